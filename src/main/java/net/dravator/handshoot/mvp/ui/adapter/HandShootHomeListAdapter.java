/*
 * Binds each group entry to a home-list row, putting its title and content into the name and
 * description text views and loading its image URL into the icon with Glide, with no placeholder
 * set and no click handling defined here.
 */
package net.dravator.handshoot.mvp.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import net.dravator.handshoot.R;
import net.dravator.handshoot.mvp.model.entity.HandShootEventGroupData;

public class HandShootHomeListAdapter extends BaseQuickAdapter<HandShootEventGroupData, BaseViewHolder> {

    public HandShootHomeListAdapter() {
        super(R.layout.hand_shoot_recycler_item_home);
    }

    @Override
    public void convert(BaseViewHolder holder, HandShootEventGroupData item) {
        holder.setText(R.id.tv_name, item.getTitle());
        holder.setText(R.id.tv_description, item.getContent());
        ImageView imageView = holder.getView(R.id.iv_icon);
        Glide.with(getContext()).load(item.getImageUrl()).into(imageView);
    }

}
