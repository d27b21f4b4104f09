// Stand-in for GSYVideoPlayer's MeasureHelper: sizes a render view so the whole video fits its space at the video's
// aspect ratio (turned for a rotation of 90 or 270 degrees).
package com.shuyu.gsyvideoplayer.utils;

import android.view.View;

public class MeasureHelper {

    /** The video's size and sample aspect ratio, as the player knows them (0 while unknown). */
    public interface MeasureFormVideoParamsListener {
        int getCurrentVideoWidth();

        int getCurrentVideoHeight();

        int getVideoSarNum();

        int getVideoSarDen();
    }

    private final MeasureFormVideoParamsListener mParamsListener;
    private int mMeasuredWidth;
    private int mMeasuredHeight;

    /** The view itself needs no keeping: its specs come with each measure. */
    public MeasureHelper(View view, MeasureFormVideoParamsListener listener) {
        mParamsListener = listener;
    }

    /**
     * This always fits the whole video; the library also honours GSYVideoType's show type (16:9,
     * 4:3, full screen, cropped fill).
     */
    public void prepareMeasure(int widthMeasureSpec, int heightMeasureSpec, int rotate) {
        int videoWidth = mParamsListener == null ? 0 : mParamsListener.getCurrentVideoWidth();
        int videoHeight = mParamsListener == null ? 0 : mParamsListener.getCurrentVideoHeight();
        if (mParamsListener != null && mParamsListener.getVideoSarNum() > 0 && mParamsListener.getVideoSarDen() > 0) {
            videoWidth = videoWidth * mParamsListener.getVideoSarNum() / mParamsListener.getVideoSarDen();
        }
        if (rotate % 180 != 0) {
            int swap = videoWidth;
            videoWidth = videoHeight;
            videoHeight = swap;
        }
        int width = View.getDefaultSize(videoWidth, widthMeasureSpec);
        int height = View.getDefaultSize(videoHeight, heightMeasureSpec);
        if (videoWidth > 0 && videoHeight > 0 && width > 0 && height > 0) {
            if ((long) videoWidth * height > (long) width * videoHeight) {
                height = (int) ((long) width * videoHeight / videoWidth);
            } else {
                width = (int) ((long) height * videoWidth / videoHeight);
            }
        }
        mMeasuredWidth = width;
        mMeasuredHeight = height;
    }

    public int getMeasuredWidth() {
        return mMeasuredWidth;
    }

    public int getMeasuredHeight() {
        return mMeasuredHeight;
    }
}
