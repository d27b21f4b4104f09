package com.nornevan.jiangxiannews.activity;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import io.dcloud.PandoraEntryActivity;
import io.dcloud.common.DHInterface.IWebview;
import io.dcloud.feature.internal.sdk.SDK;
import server.StandInServer;

/** For the contribution screens' tests: the stand-in server and the DCloud host of the web app's page. */
final class Screens {
    /**
     * One host at a time; closeHost() destroys it and clears the field.
     */
    private static ActivityController<PandoraEntryActivity> host;

    private Screens() {
    }

    /** Starts the server and the host of the web app's page (file:///android_asset/www/index.html), the only page open. */
    static PandoraEntryActivity host() {
        StandInServer.start();
        // Removing pages left by earlier tests makes the host's page the only one, which
        // lastScript() relies on.
        for (IWebview left : SDK.obtainAllIWebview()) {
            SDK.removeWebview(left);
        }
        host = Robolectric.buildActivity(PandoraEntryActivity.class).setup();
        // Runs the host's posted startup work, so its page exists before a test uses it.
        shadowOf(Looper.getMainLooper()).idle();
        return host.get();
    }

    /** The last script that native code ran in the page. */
    static String lastScript() {
        // Index 0 is the host's page only because host() removed every other one.
        WebView page = SDK.obtainAllIWebview().get(0).obtainWebview();
        return shadowOf(page).getLastEvaluatedJavascript();
    }

    /** Closes the host, so that its page leaves the web views that native code looks through. */
    static void closeHost() {
        if (host != null) {
            host.destroy();
            host = null;
        }
    }
}
