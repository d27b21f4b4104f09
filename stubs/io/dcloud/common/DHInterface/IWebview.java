// Stand-in for DCloud's HTML5+ SDK: one web view of the web app, as native code sees it.
package io.dcloud.common.DHInterface;

import android.app.Activity;
import android.content.Context;
import android.webkit.WebView;

public interface IWebview {
    WebView obtainWebview();

    /** The URL of the page the web view shows. */
    String obtainFullUrl();

    /** Runs a script ("javascript:" prefix allowed) in the page. */
    void executeScript(String script);

    Activity getActivity();

    Context getContext();

    IFrameView obtainFrameView();
}
