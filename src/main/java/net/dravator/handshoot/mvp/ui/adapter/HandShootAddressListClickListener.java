/*
 * Callback reporting a tapped HandShootAddressListData item and its list position.
 */
package net.dravator.handshoot.mvp.ui.adapter;

import net.dravator.handshoot.mvp.model.entity.HandShootAddressListData;

public interface HandShootAddressListClickListener {
    void onClick(HandShootAddressListData data, int position);
}
