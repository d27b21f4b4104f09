// Stand-in for DCloud's HTML5+ SDK: the root of a web app's views.
package io.dcloud.common.DHInterface;

import android.view.View;

public interface IWebAppRootView {
    View obtainMainView();
}
