/*
 * Holds two process-wide static flags for the Wi-Fi playback prompt: whether the user already
 * chose to keep playing, and whether the prompt shows only once. Both start false.
 */
package com.dravator.gsyplayer;

public class GSYWifiTipsManager {
    private static boolean mShowWifiOnlyFirst;
    private static boolean mAlreadyAgreeForShowWifi = false;

    /**
     * Wifi下是否已经继续播放
     */
    public static boolean isAlreadyAgreeForShowWifi() {
        return mAlreadyAgreeForShowWifi;
    }

    /**
     * 是否只提示第一次播放
     */
    public static boolean isShowWifiOnlyFirst() {
        return mShowWifiOnlyFirst;
    }

    /**
     * Wifi下是否已经继续播放
     */
    public static void setAlreadyAgreeForShowWifi(boolean alreadyAgreeForShowWifi) {
        mAlreadyAgreeForShowWifi = alreadyAgreeForShowWifi;
    }

    /**
     * 是否只提示第一次播放
     */
    public static void setShowWifiOnlyFirst(boolean mShowWifiOnlyFirst) {
        // The parameter shadows the field, so the assignment must be class-qualified.
        GSYWifiTipsManager.mShowWifiOnlyFirst = mShowWifiOnlyFirst;
    }


}
