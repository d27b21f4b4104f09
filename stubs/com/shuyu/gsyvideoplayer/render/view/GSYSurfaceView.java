// Stand-in for GSYVideoPlayer's GSYSurfaceView: a SurfaceView that hands its surface to the player and sizes itself
// to the video. Its picture can only be read back asynchronously (PixelCopy), so initCover gives none.
package com.shuyu.gsyvideoplayer.render.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Handler;
import android.os.Looper;
import android.view.PixelCopy;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.listener.GSYVideoShotListener;
import com.shuyu.gsyvideoplayer.listener.GSYVideoShotSaveListener;
import com.shuyu.gsyvideoplayer.render.GSYRenderView;
import com.shuyu.gsyvideoplayer.render.glrender.GSYVideoGLViewBaseRender;
import com.shuyu.gsyvideoplayer.render.view.listener.IGSYSurfaceListener;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.utils.FileUtils;
import com.shuyu.gsyvideoplayer.utils.MeasureHelper;

import java.io.File;

/**
 * Relays the holder's create, change and destroy events to the IGSYSurfaceListener; setting that
 * listener is also what registers the view as holder callback. The view measures itself through
 * MeasureHelper at its current rotation, and each new params listener replaces the helper. A frame
 * shot copies the surface with PixelCopy and answers on the main looper, giving null when the view
 * has no size, the surface is invalid or the copy fails; saveFrame writes the file only when a
 * picture came back. The lifecycle, mode, transform and GL calls only log.
 */
public class GSYSurfaceView extends SurfaceView implements SurfaceHolder.Callback, IGSYRenderView {

    private IGSYSurfaceListener mSurfaceListener;
    private MeasureHelper mMeasureHelper = new MeasureHelper(this, null);

    public GSYSurfaceView(Context context) {
        super(context);
    }

    public static GSYSurfaceView addSurfaceView(Context context, ViewGroup textureViewContainer, int rotate,
                                                IGSYSurfaceListener gsySurfaceListener,
                                                MeasureHelper.MeasureFormVideoParamsListener videoParamsListener) {
        textureViewContainer.removeAllViews();
        GSYSurfaceView view = new GSYSurfaceView(context);
        return attach(view, textureViewContainer, rotate, gsySurfaceListener, videoParamsListener);
    }

    static <T extends GSYSurfaceView> T attach(T view, ViewGroup container, int rotate, IGSYSurfaceListener listener,
                                               MeasureHelper.MeasureFormVideoParamsListener videoParamsListener) {
        view.setIGSYSurfaceListener(listener);
        view.setVideoParamsListener(videoParamsListener);
        view.setRotation(rotate);
        GSYRenderView.addToParent(container, view);
        return view;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        mMeasureHelper.prepareMeasure(widthMeasureSpec, heightMeasureSpec, (int) getRotation());
        setMeasuredDimension(mMeasureHelper.getMeasuredWidth(), mMeasureHelper.getMeasuredHeight());
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (mSurfaceListener != null) {
            mSurfaceListener.onSurfaceAvailable(holder.getSurface());
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (mSurfaceListener != null) {
            mSurfaceListener.onSurfaceSizeChanged(holder.getSurface(), width, height);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (mSurfaceListener != null) {
            mSurfaceListener.onSurfaceDestroyed(holder.getSurface());
        }
    }

    @Override
    public IGSYSurfaceListener getIGSYSurfaceListener() {
        return mSurfaceListener;
    }

    @Override
    public void setIGSYSurfaceListener(IGSYSurfaceListener surfaceListener) {
        getHolder().addCallback(this);
        mSurfaceListener = surfaceListener;
    }

    @Override
    public int getSizeH() {
        return mMeasureHelper.getMeasuredHeight();
    }

    @Override
    public int getSizeW() {
        return mMeasureHelper.getMeasuredWidth();
    }

    @Override
    public void taskShotPic(final GSYVideoShotListener gsyVideoShotListener, boolean high) {
        if (getWidth() <= 0 || getHeight() <= 0 || !getHolder().getSurface().isValid()) {
            gsyVideoShotListener.getBitmap(null);
            return;
        }
        final Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(),
                high ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
        PixelCopy.request(this, bitmap, result ->
                gsyVideoShotListener.getBitmap(result == PixelCopy.SUCCESS ? bitmap : null), new Handler(Looper.getMainLooper()));
    }

    @Override
    public void saveFrame(final File file, boolean high, final GSYVideoShotSaveListener gsyVideoShotSaveListener) {
        taskShotPic(bitmap -> {
            if (bitmap != null) {
                FileUtils.saveBitmap(bitmap, file);
            }
            gsyVideoShotSaveListener.result(bitmap != null, file);
        }, high);
    }

    @Override
    public Bitmap initCover() {
        return null;
    }

    @Override
    public Bitmap initCoverHigh() {
        return null;
    }

    @Override
    public View getRenderView() {
        return this;
    }

    @Override
    public void onRenderResume() {
        Debuger.printfLog(getClass().getSimpleName() + " keeps no render state to resume");
    }

    @Override
    public void onRenderPause() {
        Debuger.printfLog(getClass().getSimpleName() + " keeps no render state to pause");
    }

    @Override
    public void releaseRenderAll() {
        Debuger.printfLog(getClass().getSimpleName() + " keeps no render state to release");
    }

    @Override
    public void setRenderMode(int mode) {
        Debuger.printfLog(getClass().getSimpleName() + " always sizes itself to the video");
    }

    @Override
    public void setRenderTransform(Matrix transform) {
        Debuger.printfLog(getClass().getSimpleName() + " can't transform a SurfaceView");
    }

    @Override
    public void setGLRenderer(GSYVideoGLViewBaseRender renderer) {
        Debuger.printfLog(getClass().getSimpleName() + " has no GL renderer");
    }

    @Override
    public void setGLMVPMatrix(float[] MVPMatrix) {
        Debuger.printfLog(getClass().getSimpleName() + " has no GL matrix");
    }

    @Override
    public void setGLEffectFilter(GSYVideoGLView.ShaderInterface effectFilter) {
        Debuger.printfLog(getClass().getSimpleName() + " has no GL effect");
    }

    @Override
    public void setVideoParamsListener(MeasureHelper.MeasureFormVideoParamsListener listener) {
        mMeasureHelper = new MeasureHelper(this, listener);
    }
}
