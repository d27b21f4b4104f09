// Stand-in for DCloud's HTML5+ SDK: the running web app.
package io.dcloud.common.DHInterface;

public interface IApp {
    void setIAppStatusListener(IAppStatusListener listener);

    IWebAppRootView obtainWebAppRootView();

    /** Resolves a path used by a page (relative to the page's URL, or absolute) to a file path. */
    String convert2AbsFullPath(String baseUrl, String path);

    interface IAppStatusListener {
        void onStart();

        String onStoped(boolean flag, String value);

        void onPause(IApp oldApp, IApp newApp);

        boolean onStop();
    }
}
