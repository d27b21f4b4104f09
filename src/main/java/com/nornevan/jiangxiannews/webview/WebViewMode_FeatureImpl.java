/*
 * A webview plugin feature that answers a single action with a fixed string and does nothing on
 * init or dispose.
 */
package com.nornevan.jiangxiannews.webview;

import io.dcloud.common.DHInterface.AbsMgr;
import io.dcloud.common.DHInterface.IFeature;
import io.dcloud.common.DHInterface.IWebview;
import io.dcloud.common.util.JSUtil;

public class WebViewMode_FeatureImpl implements IFeature {

    @Override
    public String execute(IWebview pWebview, String action, String[] aargs) {
        // Any other action, including null, returns null to the calling page.
        if("test".equals(action)){
            // wrapJsVar turns the Java string into a JavaScript value for the page.
            return JSUtil.wrapJsVar("xxxxxxxxxx");
        }
        return null;
    }

    @Override
    public void dispose(String pAppid) {
    }

    @Override
    public void init(AbsMgr pFeatureMgr, String pFeatureName) {
    }

}
