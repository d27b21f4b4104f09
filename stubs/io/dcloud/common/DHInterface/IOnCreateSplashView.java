// Stand-in for DCloud's HTML5+ SDK: a host's own splash view while the runtime starts.
package io.dcloud.common.DHInterface;

import android.content.Context;

public interface IOnCreateSplashView {
    Object onCreateSplash(Context context);

    void onCloseSplash();
}
