package net.dravator.handshoot.app.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.Window;
import android.view.WindowManager;

import com.blankj.utilcode.util.BarUtils;

/**
 * Status bar colour, icon shade and immersion for the HandShoot screens.
 */
public class SystemBarUtils {

    public static void setStatusBarColor(Activity activity, int color) {
        Window window = activity.getWindow();
        // A translucent status bar would be drawn over the colour set below, so that flag is
        // cleared first.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // The window has to draw the system bar backgrounds itself, or setStatusBarColor has no
        // effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    /**
     * Dark status bar icons and text, for a light status bar.
     */
    public static void setDarkMode(Activity activity) {
        BarUtils.setStatusBarLightMode(activity, true);
    }

    /**
     * Light status bar icons and text, for a dark status bar.
     */
    public static void setLightMode(Activity activity) {
        BarUtils.setStatusBarLightMode(activity, false);
    }

    /**
     * The content is laid out under a transparent status bar.
     */
    public static void setImmersiveStatusBar(Activity activity) {
        BarUtils.transparentStatusBar(activity);
    }

    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        // Looks the platform dimen up by name; when the device has none, the height is 0.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
    }
}
