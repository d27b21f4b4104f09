/*
 * Callback for a tap on a list's empty page; it receives the view that was tapped.
 */
package net.dravator.handshoot.mvp.ui.widgets.empty;

import android.view.View;

public interface OnEmptyClickListener {
    void onClick(View view);
}
