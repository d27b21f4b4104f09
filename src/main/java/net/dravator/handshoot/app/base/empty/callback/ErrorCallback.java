package net.dravator.handshoot.app.base.empty.callback;

import net.dravator.handshoot.R;

/**
 * Load-error page; image ivEmptyError, text tvEmptyError. A tap reloads.
 */
public class ErrorCallback extends Callback {

    @Override
    protected int onCreateView() {
        // The default onReloadEvent is kept, so a tap goes to the reload listener.
        return R.layout.hand_shoot_layout_empty_error;
    }
}
