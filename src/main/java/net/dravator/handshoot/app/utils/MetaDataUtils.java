/*
 * Reads an entry from the app's manifest meta-data by name and returns it as a string, or "" when
 * it is absent or the lookup fails.
 */
package net.dravator.handshoot.app.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class MetaDataUtils {
    public static String getMetaDataValue(Context context,String name) {
        Object value = null;
        PackageManager packageManager = context.getPackageManager();
        ApplicationInfo applicationInfo;
        try {
            applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (applicationInfo != null && applicationInfo.metaData != null) {
                value = applicationInfo.metaData.get(name);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if(value == null){
            value = "";
        }
        // Non-string values go through toString, so an integer meta-data value 5 gives "5".
        return value.toString();
    }
}
