/*
 * A TextureView render layer for the GSY video player. The static factory builds it, wires its
 * callbacks and places it into a container. Surface lifecycle events from the TextureView are
 * turned into a Surface and forwarded to the player's surface listener. Measuring goes through a
 * MeasureHelper that reads video size and sample aspect ratio from a params listener, and the
 * render mode decides whether that result or the default TextureView measure is used. Screenshots
 * copy the current TextureView frame into a bitmap of the measured size.
 */
package com.dravator.gsyplayer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.listener.GSYVideoShotListener;
import com.shuyu.gsyvideoplayer.listener.GSYVideoShotSaveListener;
import com.shuyu.gsyvideoplayer.render.GSYRenderView;
import com.shuyu.gsyvideoplayer.render.glrender.GSYVideoGLViewBaseRender;
import com.shuyu.gsyvideoplayer.render.view.GSYVideoGLView;
import com.shuyu.gsyvideoplayer.render.view.IGSYRenderView;
import com.shuyu.gsyvideoplayer.render.view.listener.IGSYSurfaceListener;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.utils.FileUtils;
import com.shuyu.gsyvideoplayer.utils.MeasureHelper;

import java.io.File;

/**
 * 继承TextureView的渲染显示层,默认GSY用的是TextureView
 * <p>
 */
public class CustomGSYTextureView extends TextureView implements TextureView.SurfaceTextureListener, IGSYRenderView, MeasureHelper.MeasureFormVideoParamsListener {

    /**
     * Computes the view size from the video parameters and rotation; it reads them back through
     * this view's own getters.
     */
    private MeasureHelper measureHelper;

    /**
     * Source of the raw video width, height and sample aspect ratio; while it is null, every
     * getter below returns 0.
     */
    private MeasureHelper.MeasureFormVideoParamsListener mVideoParamsListener;

    /**
     * Receives the Surface events; null is tolerated and simply drops them.
     */
    private IGSYSurfaceListener mIGSYSurfaceListener;

    /**
     * Created once the SurfaceTexture becomes available; until then the size-changed, updated and
     * destroyed callbacks pass null.
     */
    private Surface mSurface;

    /**
     * Default 1 keeps TextureView's own measuring; any other value applies the MeasureHelper size.
     */
    private int mMode = 1;

    public CustomGSYTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomGSYTextureView(Context context) {
        super(context);
        init();
    }

    @Override
    public View getRenderView() {
        return this;
    }

    /**
     * 增加TextureView到控件
     */
    public static CustomGSYTextureView addTextureView(Context context, ViewGroup textureViewContainer, int rotate,
                                                      IGSYSurfaceListener gsySurfaceListener, MeasureHelper.MeasureFormVideoParamsListener mVideoParamsListener, int mode) {
        //添加渲染view到主布局
        if (textureViewContainer.getChildCount() > 0) {
            // Clears any previous render view so the new one is the container's only child.
            textureViewContainer.removeAllViews();
        }
        CustomGSYTextureView gsyTextureView = new CustomGSYTextureView(context);

        // Set before the view is attached, so the surface-available callback that follows
        // attachment can reach the listener.
        gsyTextureView.setIGSYSurfaceListener(gsySurfaceListener);
        gsyTextureView.setVideoParamsListener(mVideoParamsListener);
        // The rotation is stored on the view and read back in onMeasure through getRotation.
        gsyTextureView.setRotation(rotate);
        gsyTextureView.setRenderMode(mode);
        GSYRenderView.addToParent(textureViewContainer, gsyTextureView);
        return gsyTextureView;
    }

    private void init() {
        // Passes this view as the video-params source, so measuring sees the aspect-corrected
        // height below rather than the raw one.
        measureHelper = new MeasureHelper(this, this);
    }

    /**
     * 视频高度，按采样宽高比换算
     */
    @Override
    public int getCurrentVideoHeight() {
        if (mVideoParamsListener != null) {
            if (getVideoSarNum() > 0 && getVideoSarDen() > 0) {
                // Corrects only the height for non-square pixels, e.g. height 720 with SAR 4/3
                // gives 720*3/4 = 540. Integer division truncates, and any zero or negative SAR
                // part returns the raw height.
                return mVideoParamsListener.getCurrentVideoHeight() * getVideoSarDen() / getVideoSarNum();
            }
            return mVideoParamsListener.getCurrentVideoHeight();
        }
        return 0;
    }

    @Override
    public int getCurrentVideoWidth() {
        if (mVideoParamsListener != null) {
            // Width is passed through unchanged; the aspect correction is applied through the
            // height alone.
            return mVideoParamsListener.getCurrentVideoWidth();
        }
        return 0;
    }

    @Override
    public int getVideoSarDen() {
        if (mVideoParamsListener != null) {
            return mVideoParamsListener.getVideoSarDen();
        }
        return 0;
    }

    @Override
    public int getVideoSarNum() {
        if (mVideoParamsListener != null) {
            return mVideoParamsListener.getVideoSarNum();
        }
        return 0;
    }

    @Override
    public IGSYSurfaceListener getIGSYSurfaceListener() {
        return mIGSYSurfaceListener;
    }

    @Override
    public int getSizeH() {
        return measureHelper.getMeasuredHeight();
    }

    @Override
    public int getSizeW() {
        return measureHelper.getMeasuredWidth();
    }

    /**
     * 获取TextureView绘制的截图
     */
    @Override
    public Bitmap initCover() {
        // RGB_565 uses 2 bytes per pixel with no alpha; createBitmap throws if the measured width
        // or height is 0, e.g. before the first measure pass.
        Bitmap bmp = Bitmap.createBitmap(getSizeW(), getSizeH(), Bitmap.Config.RGB_565);
        // TextureView.getBitmap scales the current frame into the supplied bitmap and returns it.
        return getBitmap(bmp);
    }

    /**
     * 获取TextureView绘制的高清截图
     */
    @Override
    public Bitmap initCoverHigh() {
        // ARGB_8888 uses 4 bytes per pixel, double the memory of the plain cover.
        Bitmap bmp = Bitmap.createBitmap(getSizeW(), getSizeH(), Bitmap.Config.ARGB_8888);
        return getBitmap(bmp);
    }

    /**
     * 测量，处理旋转的角度
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Runs in both modes so getSizeW and getSizeH stay current even when the default measure
        // is used.
        measureHelper.prepareMeasure(widthMeasureSpec, heightMeasureSpec, (int) getRotation());

        if (mMode == 1) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            setMeasuredDimension(measureHelper.getMeasuredWidth(), measureHelper.getMeasuredHeight());
        }
    }

    @Override
    public void onRenderPause() {
        // Pausing is not supported here; the call only logs.
        Debuger.printfLog(CustomGSYTextureView.class.getSimpleName() + " not support onRenderPause now");
    }

    @Override
    public void onRenderResume() {
        Debuger.printfLog(CustomGSYTextureView.class.getSimpleName() + " not support onRenderResume now");
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // Wraps the texture so the player can draw into it as a plain Surface.
        mSurface = new Surface(surface);
        if (mIGSYSurfaceListener != null) {
            mIGSYSurfaceListener.onSurfaceAvailable(mSurface);
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        if (mIGSYSurfaceListener != null) {
            mIGSYSurfaceListener.onSurfaceDestroyed(mSurface);
        }
        // Returning true lets the TextureView release the SurfaceTexture itself after this
        // callback.
        return true;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        if (mIGSYSurfaceListener != null) {
            mIGSYSurfaceListener.onSurfaceSizeChanged(mSurface, width, height);
        }
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
        if (mIGSYSurfaceListener != null) {
            mIGSYSurfaceListener.onSurfaceUpdated(mSurface);
        }
    }

    @Override
    public void releaseRenderAll() {
        Debuger.printfLog(CustomGSYTextureView.class.getSimpleName() + " not support releaseRenderAll now");
    }

    /**
     * 保存当前帧成为图片
     */
    @Override
    public void saveFrame(final File file, final boolean high, final GSYVideoShotSaveListener gsyVideoShotSaveListener) {

        // The listener is invoked synchronously below, so the result callback fires before
        // saveFrame returns.
        GSYVideoShotListener gsyVideoShotListener = new GSYVideoShotListener() {
            @Override
            public void getBitmap(Bitmap bitmap) {
                if (bitmap != null) {
                    FileUtils.saveBitmap(bitmap, file);
                    // Success is reported once a bitmap has been obtained and handed to
                    // saveBitmap.
                    gsyVideoShotSaveListener.result(true, file);
                } else {
                    gsyVideoShotSaveListener.result(false, file);
                }
            }
        };

        if (high) {
            gsyVideoShotListener.getBitmap(initCoverHigh());
        } else {
            gsyVideoShotListener.getBitmap(initCover());
        }
    }

    @Override
    public void setGLEffectFilter(GSYVideoGLView.ShaderInterface effect) {
        Debuger.printfLog(CustomGSYTextureView.class.getSimpleName() + " not support setGLEffectFilter now");
    }

    @Override
    public void setGLMVPMatrix(float[] MVPMatrix) {
        Debuger.printfLog(CustomGSYTextureView.class.getSimpleName() + " not support setGLMVPMatrix now");
    }

    @Override
    public void setGLRenderer(GSYVideoGLViewBaseRender renderer) {
        Debuger.printfLog(CustomGSYTextureView.class.getSimpleName() + " not support setGLRenderer now");
    }

    @Override
    public void setIGSYSurfaceListener(IGSYSurfaceListener iGSYSurfaceListener) {
        // Registers this view for the TextureView callbacks; without this call none of the surface
        // methods above are invoked.
        setSurfaceTextureListener(this);
        this.mIGSYSurfaceListener = iGSYSurfaceListener;
    }

    @Override
    public void setRenderMode(int mode) {
        // Takes effect on the next measure pass; nothing here requests a new layout.
        mMode = mode;
    }

    @Override
    public void setRenderTransform(Matrix transform) {
        setTransform(transform);
    }

    @Override
    public void setVideoParamsListener(MeasureHelper.MeasureFormVideoParamsListener listener) {
        mVideoParamsListener = listener;
    }

    /**
     * 获取TextureView绘制的截图
     */
    @Override
    public void taskShotPic(GSYVideoShotListener gsyVideoShotListener, boolean high) {
        if (high) {
            gsyVideoShotListener.getBitmap(initCoverHigh());
        } else {
            gsyVideoShotListener.getBitmap(initCover());
        }
    }

}
