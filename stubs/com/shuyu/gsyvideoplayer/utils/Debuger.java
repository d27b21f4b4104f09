// Stand-in for GSYVideoPlayer's Debuger: the player's log.
package com.shuyu.gsyvideoplayer.utils;

import android.util.Log;

public class Debuger {
    private static final String TAG = "GSYVideoPlayer";

    public static void printfLog(String log) {
        // This logs always; the library logs only after Debuger.enable().
        Log.d(TAG, log);
    }
}
