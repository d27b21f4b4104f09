package net.dravator.handshoot.app.base.sp;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small values kept across launches, in the HandShoot SDK's own SharedPreferences file.
 */
public class DataHelper {
    public static final String SP_NAME = "hand_shoot_config";

    private static SharedPreferences getSharedPreferences(Context context) {
        // MODE_PRIVATE keeps the file readable only by this app. Android caches the instance per
        // name, so the lookup on each call is cheap.
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * null when nothing is stored under key.
     */
    public static String getStringSF(Context context, String key) {
        return getSharedPreferences(context).getString(key, null);
    }

    public static void setStringSF(Context context, String key, String value) {
        // apply writes to disk in the background. A read right after already sees the value in
        // memory.
        getSharedPreferences(context).edit().putString(key, value).apply();
    }

    public static void setBooleanSF(Context context, String key, boolean value) {
        getSharedPreferences(context).edit().putBoolean(key, value).apply();
    }
}
