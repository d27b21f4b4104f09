package net.dravator.handshoot.app.base.empty.callback;

import net.dravator.handshoot.R;

/**
 * No-network page; image ivEmptyNoNetWork, text tvEmptyNoNetWork. A tap reloads.
 */
public class NoNetWorkCallback extends Callback {

    @Override
    protected int onCreateView() {
        // The default onReloadEvent is kept, so a tap goes to the reload listener.
        return R.layout.hand_shoot_layout_empty_no_network;
    }
}
