// Stand-in for DCloud's HTML5+ SDK: the runtime's entry for hosts; lists the web views of the running web app.
package io.dcloud.feature.internal.sdk;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import io.dcloud.common.DHInterface.ICore;
import io.dcloud.common.DHInterface.IWebview;

public class SDK {
    private static final List<IWebview> webviews = new CopyOnWriteArrayList<>();

    /** The web views that are open now, oldest first. */
    public static ArrayList<IWebview> obtainAllIWebview() {
        return new ArrayList<>(webviews);
    }

    /** Called by the host activity when it opens a web view. */
    public static void addWebview(IWebview webview) {
        webviews.add(webview);
    }

    /** Called by the host activity when it closes one. */
    public static void removeWebview(IWebview webview) {
        webviews.remove(webview);
    }

    /** The stand-in runtime has no separate core to hand over; the host activity runs the web app itself. */
    public static void initSDK(ICore core) {
    }

    /** The host makes every feature of dcloud_properties.xml when it opens its web view (FeatureBridge). */
    public static void requestAllFeature() {
    }
}
