// Stand-in for GSYVideoPlayer's IGSYRenderView: what the player asks of the view that shows the video.
package com.shuyu.gsyvideoplayer.render.view;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.View;

import com.shuyu.gsyvideoplayer.listener.GSYVideoShotListener;
import com.shuyu.gsyvideoplayer.listener.GSYVideoShotSaveListener;
import com.shuyu.gsyvideoplayer.render.glrender.GSYVideoGLViewBaseRender;
import com.shuyu.gsyvideoplayer.render.view.listener.IGSYSurfaceListener;
import com.shuyu.gsyvideoplayer.utils.MeasureHelper;

import java.io.File;

/**
 * Gathers surface reporting, measured size, frame shots and covers, pause, resume and release
 * hooks, and render-mode, transform and GL setters.
 */
public interface IGSYRenderView {
    IGSYSurfaceListener getIGSYSurfaceListener();

    void setIGSYSurfaceListener(IGSYSurfaceListener surfaceListener);

    int getSizeH();

    int getSizeW();

    void taskShotPic(GSYVideoShotListener gsyVideoShotListener, boolean high);

    void saveFrame(File file, boolean high, GSYVideoShotSaveListener gsyVideoShotSaveListener);

    Bitmap initCover();

    Bitmap initCoverHigh();

    View getRenderView();

    void onRenderResume();

    void onRenderPause();

    void releaseRenderAll();

    void setRenderMode(int mode);

    void setRenderTransform(Matrix transform);

    void setGLRenderer(GSYVideoGLViewBaseRender renderer);

    void setGLMVPMatrix(float[] MVPMatrix);

    void setGLEffectFilter(GSYVideoGLView.ShaderInterface effectFilter);

    void setVideoParamsListener(MeasureHelper.MeasureFormVideoParamsListener listener);
}
