/*
 * Configures app-wide widgets once through the static initWidgets. It registers the loading,
 * no-data, error and no-network page callbacks with EmptyLoad in one builder chain that ends in
 * applyConfig, then sets the GSY player's wifi tip option.
 */
package net.dravator.handshoot.core;

import com.dravator.gsyplayer.GSYWifiTipsManager;

import net.dravator.handshoot.app.base.empty.callback.ErrorCallback;
import net.dravator.handshoot.app.base.empty.callback.NoDataCallback;
import net.dravator.handshoot.app.base.empty.callback.NoNetWorkCallback;
import net.dravator.handshoot.app.base.empty.callback.ProgressCallback;
import net.dravator.handshoot.app.base.empty.emptyViewHelp.EmptyLoad;

public class WidgetsManager {
    public static void initWidgets() {
        // The chain has effect only once applyConfig is reached, so new page callbacks must be
        // registered before that call.
        EmptyLoad.beginBeforehandConfig()
                .registerLoadingPageCallback(new ProgressCallback())
                .registerNoDataPageCallback(new NoDataCallback())
                .registerErrorPageCallback(new ErrorCallback())
                .registerNoNetWorkPageCallback(new NoNetWorkCallback())
                .defultShowStatus(4)
                .applyConfig();

        GSYWifiTipsManager.setShowWifiOnlyFirst(true);
    }

}
