/*
 * Reports how a picture edit ended: with a result bitmap, or as cancelled.
 */
package com.lantavel.picture_edit.listener;

import android.graphics.Bitmap;

public interface OnBitmapEditFinishListener {
    void bitmapEditFinish(Bitmap bitmap);
    void bitmapEditCancel();
}
