/*
 * Reads a value from the application's manifest meta-data bundle by key. It returns null when the
 * context or key is null, when the package lookup fails or when there is no bundle.
 */
package com.nornevan.jiangxiannews.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class ValueUtil {


    public static String getMetaValue(Context context, String metaKey) {

        if ((context == null) || (metaKey == null))
            return null;
        String value = null;
        ApplicationInfo appInfo = null;
        try {
            appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(),
                            PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        Bundle bundle = appInfo != null ? appInfo.metaData : null;
        if (bundle != null) {
            // QQ_APPID is read as an int, because numeric manifest values are stored as integers.
            // getInt returns 0 for a missing key, which gives "0".
            if (metaKey.equals("QQ_APPID")) {
                value = String.valueOf(bundle.getInt(metaKey));
                if (value == null) {
                    value = bundle.getString(metaKey);
                }
            } else {
                value = bundle.getString(metaKey);
            }
        }
        return value;
    }


}
