/*
 * Reports, in pixels, how far the display cutout reaches into the top of the screen, read from the
 * Activity's root window insets.
 */
package com.nornevan.jiangxiannews.util;

import android.app.Activity;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.WindowInsets;

/**
 * 刘海屏
 */
public class NotchScreenUtil {

    /**
     * 刘海（挖孔）在屏幕顶部占用的高度，没有刘海时为 0
     */
    public static int inScreenHeight(Activity activity) {
        // DisplayCutout exists only from API 28 (P), so earlier devices report 0.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return 0;
        }
        WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
        // Root insets are null until the decor view is attached to a window, so a call made before
        // then returns 0.
        if (insets == null) {
            return 0;
        }
        DisplayCutout cutout = insets.getDisplayCutout();
        return cutout == null ? 0 : cutout.getSafeInsetTop();
    }
}
