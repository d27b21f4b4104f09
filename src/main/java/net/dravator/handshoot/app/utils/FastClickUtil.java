/*
 * Filters out rapid clicks using shared static timestamps: a click within 500 ms of the previously
 * recorded one counts as fast.
 */
package net.dravator.handshoot.app.utils;

/**
 * 防止快速点击
 */
public class FastClickUtil {
    public static long lastClickTime;
    public static long lastNoRecordClickTime;
    public final static int MIN_DELAY_TIME = 500;

    public static boolean isFastClick() {
        long currentTime = System.currentTimeMillis();
        boolean isClick2;
        if (currentTime - lastClickTime < MIN_DELAY_TIME) {
            isClick2 = true;
        } else {
            isClick2 = false;
        }
        lastClickTime = currentTime;
        //分离出来一个时间
        lastNoRecordClickTime=currentTime;
        return isClick2;
    }

    /**
     * Records now as a click time, so an isFastClick within 500 ms afterwards reports fast; the
     * return value is constant.
     */
    public static boolean isRecordWithOtherClick() {
        lastClickTime=System.currentTimeMillis();
        return false;
    }
}
