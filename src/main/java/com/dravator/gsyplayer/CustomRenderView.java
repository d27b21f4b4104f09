/*
 * Builds the video render view for the player. On each call it reads the global render type and
 * puts a SurfaceView, a GL view or this package's TextureView into the given group, storing the
 * result as the shown view.
 */
package com.dravator.gsyplayer;

import android.content.Context;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.render.GSYRenderView;
import com.shuyu.gsyvideoplayer.render.glrender.GSYVideoGLViewBaseRender;
import com.shuyu.gsyvideoplayer.render.view.GSYSurfaceView;
import com.shuyu.gsyvideoplayer.render.view.GSYVideoGLView;
import com.shuyu.gsyvideoplayer.render.view.listener.IGSYSurfaceListener;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.utils.MeasureHelper;

/**
 * 用于适配所有的渲染View<br>
 */
public class CustomRenderView extends GSYRenderView {

    @Override
    public void addView(Context context, ViewGroup viewGroup, int rotate,
                        IGSYSurfaceListener gsySurfaceListener, MeasureHelper.MeasureFormVideoParamsListener videoParamsListener,
                        GSYVideoGLView.ShaderInterface effectFilter,
                        float[] matrixGL,
                        GSYVideoGLViewBaseRender customRenderer,
                        int mode) {

        // 1: SurfaceView, 2: GLSurfaceView, 其他: TextureView
        if (GSYVideoType.getRenderType() == 1) {
            // The SurfaceView branch receives no effect filter, GL matrix, custom renderer or
            // mode.
            mShowView = GSYSurfaceView.addSurfaceView(context, viewGroup, rotate, gsySurfaceListener, videoParamsListener);
        } else if (GSYVideoType.getRenderType() == 2) {
            mShowView = GSYVideoGLView.addGLView(context, viewGroup, rotate, gsySurfaceListener,
                    videoParamsListener, effectFilter, matrixGL, customRenderer, mode);
        } else {
            // Uses the local TextureView class, so the mode decides between default and
            // helper-based measuring.
            mShowView = CustomGSYTextureView.addTextureView(context, viewGroup, rotate, gsySurfaceListener, videoParamsListener, mode);
        }
    }
}
