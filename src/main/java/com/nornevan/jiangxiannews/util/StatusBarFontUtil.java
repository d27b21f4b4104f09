/*
 * Gives the status bar a solid colour from a resource. On API 23 and later it also switches the
 * bar's icons and text between dark and light.
 */
package com.nornevan.jiangxiannews.util;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

/**
 * 状态栏颜色与字体颜色
 */
public class StatusBarFontUtil {

    /**
     * @param darkFont true 为深色字体（浅色状态栏），false 为浅色字体
     * @param colorId  状态栏颜色资源id
     */
    public static void setStatusBarMode(Activity activity, boolean darkFont, int colorId) {
        Window window = activity.getWindow();
        // A translucent status flag would override the colour set below. It is cleared, and the
        // window is told to draw the system bar background itself.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(activity, colorId));
        // The light-status-bar flag exists only from API 23. Earlier versions get the colour but
        // keep their default icon shade.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = window.getDecorView();
            // The current flags are read and only the light-status-bar bit is changed, so any
            // other system UI flags stay as they were.
            int visibility = decorView.getSystemUiVisibility();
            if (darkFont) {
                visibility |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                visibility &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decorView.setSystemUiVisibility(visibility);
        }
    }
}
