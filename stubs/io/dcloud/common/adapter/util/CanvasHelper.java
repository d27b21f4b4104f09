// Stand-in for DCloud's HTML5+ SDK: loads the images that pages name (by file path).
package io.dcloud.common.adapter.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;

public class CanvasHelper {
    /** The decoded image file, or null when it can't be read. */
    public static Bitmap getBitmap(String path) {
        return path == null ? null : BitmapFactory.decodeFile(path);
    }

    public static Drawable getDrawable(String path) {
        return path == null ? null : Drawable.createFromPath(path);
    }
}
