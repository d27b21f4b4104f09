package net.dravator.handshoot.app.base.empty.core;

import android.content.Context;
import android.view.View;

/**
 * Fills in a page's view, e.g. its text or image; view is the root of that page.
 */
public interface Transport {
    /**
     * Implementations look up the views they fill below view, by id.
     */
    void order(Context context, View view);
}
