// Stand-in for the Tencent QQ SDK: the share service. Sharing needs the QQ app and QQ's own share protocol, which
// the stand-in doesn't have, so each share reports an error to its listener (whether QQ is missing or not) and
// never a success.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class Tencent {
    private static final String QQ_PACKAGE = "com.tencent.mobileqq";
    private static final int ERROR_QQ_NOT_INSTALLED = -1;
    private static final int ERROR_NOT_SUPPORTED = -2;

    private final String appId;
    private final Context context;

    private Tencent(String appId, Context context) {
        this.appId = appId;
        this.context = context.getApplicationContext();
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId, context);
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        // Params are ignored and QQ is never opened, unlike the SDK.
        fail(activity, listener);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        fail(activity, listener);
    }

    private void fail(Activity activity, final IUiListener listener) {
        final UiError error;
        if (!isQQInstalled()) {
            error = new UiError(ERROR_QQ_NOT_INSTALLED, "QQ is not installed", null);
        } else {
            error = new UiError(ERROR_NOT_SUPPORTED, "sharing to QQ is not available (app id " + appId + ")", null);
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                listener.onError(error);
            }
        });
    }

    private boolean isQQInstalled() {
        try {
            context.getPackageManager().getPackageInfo(QQ_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
