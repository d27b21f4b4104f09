/*
 * Callback that receives the address list entry that was clicked.
 */
package net.dravator.handshoot.mvp.ui.adapter;

import net.dravator.handshoot.mvp.model.entity.HandShootAddressListData;

/**
 * 行政区划条目点击接口
 */

public interface HandShootOnAddressItemClickListener {
    void onClick(HandShootAddressListData data);
}
