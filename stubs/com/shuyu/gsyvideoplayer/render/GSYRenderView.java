// Stand-in for GSYVideoPlayer's GSYRenderView: puts the view that shows the video into the player's container and
// keeps it in mShowView. The player's own choice is a GSYSurfaceView; a subclass may choose another.
package com.shuyu.gsyvideoplayer.render;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.shuyu.gsyvideoplayer.render.glrender.GSYVideoGLViewBaseRender;
import com.shuyu.gsyvideoplayer.render.view.GSYSurfaceView;
import com.shuyu.gsyvideoplayer.render.view.GSYVideoGLView;
import com.shuyu.gsyvideoplayer.render.view.IGSYRenderView;
import com.shuyu.gsyvideoplayer.render.view.listener.IGSYSurfaceListener;
import com.shuyu.gsyvideoplayer.utils.MeasureHelper;

public class GSYRenderView {

    protected IGSYRenderView mShowView;

    public void addView(Context context, ViewGroup viewGroup, int rotate,
                        IGSYSurfaceListener gsySurfaceListener, MeasureHelper.MeasureFormVideoParamsListener videoParamsListener,
                        GSYVideoGLView.ShaderInterface effectFilter, float[] matrixGL,
                        GSYVideoGLViewBaseRender customRenderer, int mode) {
        // Always a GSYSurfaceView here, with the other arguments ignored; the library picks a
        // TextureView, SurfaceView or GL view by GSYVideoType.getRenderType().
        mShowView = GSYSurfaceView.addSurfaceView(context, viewGroup, rotate, gsySurfaceListener, videoParamsListener);
    }

    public IGSYRenderView getShowView() {
        return mShowView;
    }

    /** Adds the render view centred in its container, filling it. */
    public static void addToParent(ViewGroup textureViewContainer, View render) {
        int match = ViewGroup.LayoutParams.MATCH_PARENT;
        if (textureViewContainer instanceof RelativeLayout) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(match, match);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            textureViewContainer.addView(render, params);
        } else if (textureViewContainer instanceof FrameLayout) {
            textureViewContainer.addView(render, new FrameLayout.LayoutParams(match, match, Gravity.CENTER));
        } else {
            textureViewContainer.addView(render, new ViewGroup.LayoutParams(match, match));
        }
    }
}
