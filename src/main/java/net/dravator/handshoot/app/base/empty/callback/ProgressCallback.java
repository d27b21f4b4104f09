package net.dravator.handshoot.app.base.empty.callback;

import android.content.Context;
import android.view.View;

import net.dravator.handshoot.R;

/**
 * Loading page; the text is tvEmptyLoading.
 */
public class ProgressCallback extends Callback {

    @Override
    protected int onCreateView() {
        // Inflated once per LoadLayout, the first time this page is needed.
        return R.layout.hand_shoot_layout_empty_loading;
    }

    /**
     * A tap while loading does not start another load.
     */
    @Override
    public boolean onReloadEvent(Context context, View view) {
        return true;
    }
}
