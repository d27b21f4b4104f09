/*
 * Each matrix keeps its last value between calls, so adjusting one setting keeps the others; a
 * setter takes effect only when handleImage runs with its type. Every call draws from the
 * untouched source bitmap, so results never compound.
 */
package com.lantavel.picture_edit.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

/**
 * Saturation, brightness and contrast of a bitmap through colour matrices. Each setter takes a
 * seek bar value from 0 to 255, where 127 leaves the picture as it is; handleImage(type) rebuilds
 * that type's matrix (0 saturation, 1 brightness, 2 contrast) and draws the source bitmap through
 * all three into a new bitmap.
 */
public class PhotoEnhance {

    /**
     * 127 gives saturation and contrast 1 and brightness 0; 255 gives about 2.01 and +128, 0 gives
     * 0 and -127.
     */
    private static final float MIDDLE = 127f;

    private Bitmap mBitmap;
    /**
     * Start as identity values; the matrices also start as identity.
     */
    private float mSaturation = 1f;
    private float mBrightness = 0f;
    private float mContrast = 1f;
    private final ColorMatrix mSaturationMatrix = new ColorMatrix();
    private final ColorMatrix mBrightnessMatrix = new ColorMatrix();
    private final ColorMatrix mContrastMatrix = new ColorMatrix();

    public PhotoEnhance(Bitmap bitmap) {
        mBitmap = bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        mBitmap = bitmap;
    }

    public void setSaturation(int progress) {
        mSaturation = progress / MIDDLE;
    }

    public void setBrightness(int progress) {
        mBrightness = progress - MIDDLE;
    }

    public void setContrast(int progress) {
        mContrast = progress / MIDDLE;
    }

    public Bitmap handleImage(int type) {
        if (mBitmap == null) {
            return null;
        }
        switch (type) {
            case 0:
                mSaturationMatrix.setSaturation(mSaturation);
                break;
            case 1:
                mBrightnessMatrix.set(new float[]{
                        1, 0, 0, 0, mBrightness,
                        0, 1, 0, 0, mBrightness,
                        0, 0, 1, 0, mBrightness,
                        0, 0, 0, 1, 0});
                break;
            case 2:
                // The offset keeps mid-grey fixed: 128*c + 128*(1 - c) = 128; contrast 2 gives
                // offset -128.
                float offset = 128 * (1 - mContrast);
                mContrastMatrix.set(new float[]{
                        mContrast, 0, 0, 0, offset,
                        0, mContrast, 0, 0, offset,
                        0, 0, mContrast, 0, offset,
                        0, 0, 0, 1, 0});
                break;
            default:
                // An unknown type draws nothing.
                return null;
        }
        ColorMatrix all = new ColorMatrix();
        // Applied in order: saturation, then brightness, then contrast.
        all.postConcat(mSaturationMatrix);
        all.postConcat(mBrightnessMatrix);
        all.postConcat(mContrastMatrix);
        Bitmap result = Bitmap.createBitmap(mBitmap.getWidth(), mBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        paint.setColorFilter(new ColorMatrixColorFilter(all));
        new Canvas(result).drawBitmap(mBitmap, 0, 0, paint);
        return result;
    }
}
