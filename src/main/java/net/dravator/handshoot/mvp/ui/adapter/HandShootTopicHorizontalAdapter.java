/*
 * Binds topic items to the horizontal topic row layout, setting only each item's title into
 * tv_title; unlike HandShootTopicAdapter, it loads no cover image.
 */
package net.dravator.handshoot.mvp.ui.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import net.dravator.handshoot.R;
import net.dravator.handshoot.mvp.model.entity.HandShootTopicData;

public class HandShootTopicHorizontalAdapter extends BaseQuickAdapter<HandShootTopicData, BaseViewHolder> {

    public HandShootTopicHorizontalAdapter(){
        super(R.layout.hand_shoot_recycler_item_topic_horizontal);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, HandShootTopicData item) {
        helper.setText(R.id.tv_title, item.getTitle());
    }
}
