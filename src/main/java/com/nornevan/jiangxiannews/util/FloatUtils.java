/*
 * Reads pixel screen metrics from an Activity, for placing a floating window.
 */
package com.nornevan.jiangxiannews.util;

import android.app.Activity;
import android.graphics.Point;

/**
 * 悬浮窗用到的屏幕尺寸
 */
public class FloatUtils {

    /**
     * 应用可用的屏幕宽高（像素）
     */
    public static Point getScreenSize(Activity activity) {
        Point point = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(point);
        return point;
    }

    /**
     * 状态栏高度（像素）
     */
    public static int getStatusBarHeight(Activity activity) {
        // Looks up the system dimension by name. If the platform does not define it, the
        // identifier is 0 and the height is reported as 0.
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? activity.getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
