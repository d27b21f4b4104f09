// Stand-in for GSYVideoPlayer's GSYVideoGLView (the GL render view, render type 2). Here the video goes straight
// onto a surface as in GSYSurfaceView; the effect filter, matrix and renderer are kept but not drawn with (nothing
// in the project sets them).
package com.shuyu.gsyvideoplayer.render.view;

import android.content.Context;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.render.glrender.GSYVideoGLViewBaseRender;
import com.shuyu.gsyvideoplayer.render.view.listener.IGSYSurfaceListener;
import com.shuyu.gsyvideoplayer.utils.MeasureHelper;

/**
 * Unlike the library's GL view, this stub never renders through GL: the filter, matrix and
 * renderer are stored but never drawn with.
 */
public class GSYVideoGLView extends GSYSurfaceView {

    /** A GL effect; the project only passes one on. */
    public interface ShaderInterface {
    }

    private ShaderInterface mEffect;
    private float[] mMVPMatrix;
    private GSYVideoGLViewBaseRender mRenderer;

    public GSYVideoGLView(Context context) {
        super(context);
    }

    public static GSYVideoGLView addGLView(Context context, ViewGroup textureViewContainer, int rotate,
                                           IGSYSurfaceListener gsySurfaceListener,
                                           MeasureHelper.MeasureFormVideoParamsListener videoParamsListener,
                                           ShaderInterface effect, float[] transform,
                                           GSYVideoGLViewBaseRender customRender, int renderMode) {
        textureViewContainer.removeAllViews();
        GSYVideoGLView view = new GSYVideoGLView(context);
        view.setGLEffectFilter(effect);
        view.setGLMVPMatrix(transform);
        view.setGLRenderer(customRender);
        return attach(view, textureViewContainer, rotate, gsySurfaceListener, videoParamsListener);
    }

    @Override
    public void setGLEffectFilter(ShaderInterface effectFilter) {
        mEffect = effectFilter;
    }

    @Override
    public void setGLMVPMatrix(float[] MVPMatrix) {
        mMVPMatrix = MVPMatrix;
    }

    @Override
    public void setGLRenderer(GSYVideoGLViewBaseRender renderer) {
        mRenderer = renderer;
    }
}
