/*
 * Binds each HandShootPictureData to a list item. Glide loads a cover image into iv_cover with a
 * default placeholder, and iv_start is shown only for video entries. Video items load their video
 * cover, and image items load their thumbnail.
 */
package net.dravator.handshoot.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import net.dravator.handshoot.R;
import net.dravator.handshoot.mvp.model.entity.HandShootPictureData;

/**
 * 首页适配器--展示图片和视频图片用于条目列表展示
 */
public class HandShootPicAdapter extends BaseQuickAdapter<HandShootPictureData, BaseViewHolder> {


    public HandShootPicAdapter() {
        super(R.layout.hand_shoot_recycle_handphoto_item_pic);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, HandShootPictureData handShootPictureData) {
        ImageView iv_cover = helper.getView(R.id.iv_cover);
        ImageView iv_start = helper.getView(R.id.iv_start);

        // Type is matched by prefix, so a value such as "video/mp4" counts as video. A type
        // matching neither prefix leaves the recycled view's previous image and icon visibility
        // unchanged.
        if (handShootPictureData.getType().startsWith("video")) {
            iv_start.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(handShootPictureData.getVideoCover())
                    .placeholder(R.drawable.hand_shoot_bg_common_default_1_1).into(iv_cover);

        } else if (handShootPictureData.getType().startsWith("image")) {
            // Only the image branch catches exceptions: a failure is printed and the row keeps
            // whatever it showed before.
            try {
                iv_start.setVisibility(View.GONE);
                Glide.with(getContext()).load(handShootPictureData.getImageThumbnail())
                        .placeholder(R.drawable.hand_shoot_bg_common_default_1_1).into(iv_cover);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
