/*
 * Binds topic rows, each showing the topic title in a SpannableTextView and loading the topic's
 * cover image URI into tv_pic's ImageView with Glide. A 3:1 default drawable is shown as the
 * placeholder while the cover loads.
 */
package net.dravator.handshoot.mvp.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import net.dravator.handshoot.R;
import net.dravator.handshoot.mvp.model.entity.HandShootTopicData;
import net.dravator.handshoot.mvp.ui.widgets.SpannableTextView;

public class HandShootTopicAdapter extends BaseQuickAdapter<HandShootTopicData, BaseViewHolder> {

    public HandShootTopicAdapter() {
        super(R.layout.hand_shoot_recycer_item_handphoto_topic);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, HandShootTopicData item) {
        SpannableTextView tvTitle = helper.getView(R.id.tv_topic);
        tvTitle.setText(item.getTitle());
        ImageView topicImageView=helper.getView(R.id.iv_pic);
        Glide.with(getContext())
                .load(item.getCoverImageUri())
                .placeholder(R.drawable.hand_shoot_bg_common_default_3_1)
                .into(topicImageView);
    }
}
