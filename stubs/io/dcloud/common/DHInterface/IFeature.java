// Stand-in for DCloud's HTML5+ SDK: a native plug-in ("feature") that pages call.
package io.dcloud.common.DHInterface;

public interface IFeature {
    String execute(IWebview webview, String action, String[] args);

    void dispose(String appId);

    void init(AbsMgr featureMgr, String featureName);
}
