/*
 * Binds a grid of picked local media in which an item with an empty path is the add tile, expected
 * to be the last entry. Images and videos show a thumbnail and a delete button, and videos also
 * show a play icon; deleting removes the row and calls the DeleteItemListener. Tapping the add
 * tile opens the PictureSelector gallery preloaded with the other items. Tapping a video plays it
 * in PictureVideoPlayActivity, and tapping a picture opens the external preview.
 */
package net.dravator.handshoot.mvp.ui.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.luck.picture.lib.PictureSelector;
import com.nornevan.jiangxiannews.util.GlideEngine;
import com.luck.picture.lib.PictureVideoPlayActivity;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

import net.dravator.handshoot.R;
import net.dravator.handshoot.app.utils.FileUtils;

public class HandShootSelectedPictureAdapter extends BaseQuickAdapter<LocalMedia, BaseViewHolder> {

    /**
     * Upper bound on rows shown; getItemCount reports no more than this even when the data holds
     * more.
     */
    public int MAX_SIZE = 9;
    public DeleteItemListener deleteItemListener;
    /**
     * Media type passed to openGallery when the add tile is tapped.
     */
    public int attachType = PictureMimeType.ofImage();

    public HandShootSelectedPictureAdapter() {
        super(R.layout.hand_shoot_recycler_item_handphoto_selected_picture);
    }

    @SuppressLint("CheckResult")
    @Override
    public void convert(@NonNull BaseViewHolder helper, LocalMedia item) {
        ImageView image = helper.getView(R.id.iv_video_cover);
        ImageView ivDelte = helper.getView(R.id.iv_video_delete);
        ImageView ivPlay = helper.getView(R.id.iv_play);
        // An empty path marks the add tile, which shows only the add icon, with no delete or play
        // icon.
        boolean isAddImage = TextUtils.isEmpty(item.getPath());
        if (isAddImage) {
            ivPlay.setVisibility(View.GONE);
            ivDelte.setVisibility(View.GONE);
            image.setImageResource(R.mipmap.hand_shoot_ic_attach_add);
        } else {
            ivDelte.setVisibility(View.VISIBLE);
            ivDelte.setOnClickListener(v -> {
                onDeleteClick(helper, v);
            });
            String pictureType = item.getMimeType();
            if (!TextUtils.isEmpty(pictureType) && pictureType.startsWith("image")) {
                // 图片为4：3显示
                ivPlay.setVisibility(View.GONE);
                Glide.with(image.getContext())
                        .load(item.getPath())
                        .placeholder(R.drawable.hand_shoot_bg_common_default_small_4_3)
                        .into(image);
            } else if (!TextUtils.isEmpty(pictureType) && pictureType.startsWith("video")) {
                // 如果是视频
                ivPlay.setVisibility(View.VISIBLE);
                Glide.with(image.getContext())
                        .load(item.getPath())
                        .placeholder(R.drawable.hand_shoot_bg_common_default_small_4_3)
                        .into(image);
            }
        }

        image.setOnClickListener(v -> {
            onItemClick(isAddImage, item, helper, v);
        });
    }

    private void onDeleteClick(@NonNull BaseViewHolder helper, View v) {
        // The whole list is refreshed after removal so every row rebinds with current positions.
        remove(helper.getAdapterPosition());
        notifyDataSetChanged();
        if (deleteItemListener != null) {
            deleteItemListener.delete();
        }
    }

    private void onItemClick(boolean isAddImage, LocalMedia item, @NonNull BaseViewHolder helper, View v) {
        // Copies the data and drops its last entry, taken to be the add tile, so only real media
        // are passed on as the current selection or the preview list. The list is not empty here,
        // since a row was clicked.
        List<LocalMedia> albumData = new ArrayList<>(getData());
        albumData.remove(getData().size() - 1);
        if (isAddImage) {
            // The context must be an Activity; it receives the picks under request code 188, so
            // its result handling has to use the same code.
            PictureSelector.create((Activity) getContext())
                    .openGallery(attachType)
                    .imageEngine(GlideEngine.createGlideEngine())
                    .selectionMedia(albumData)
                    .maxSelectNum(9)
                    .imageSpanCount(4)
                    .isWithVideoImage(false)
                    .selectionMode(2)
                    .isCamera(true)
                    .maxVideoSelectNum(1)
                    .previewImage(true)
                    .previewVideo(true)
                    .isGif(true)
                    .forResult(188);
        } else {
            String path = item.getPath();
            if (!TextUtils.isEmpty(path)) {
                if (FileUtils.isVideo(path)) {
                    //播放视频
                    Bundle bundle = new Bundle();
                    bundle.putString("videoPath", path);
                    Intent intent = new Intent(getContext(), PictureVideoPlayActivity.class);
                    intent.putExtras(bundle);
                    getContext().startActivity(intent);
                } else {
                    PictureSelector.create((Activity) getContext()).externalPicturePreview(helper.getAdapterPosition(), albumData, 0);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // With MAX_SIZE 9, nine photos plus the add tile make ten entries but only nine rows, so
        // the add tile is hidden once the limit is reached.
        return getData() == null ? 0 : (getData().size() > MAX_SIZE ? MAX_SIZE : getData().size());
    }

    public void setMaxSize(int MAX_SIZE) {
        this.MAX_SIZE = MAX_SIZE;
    }

    public int getAttachType() {
        return attachType;
    }

    public void setAttachType(int attachType) {
        this.attachType = attachType;
    }

    public interface DeleteItemListener {
        void delete();
    }

    public void setDeleteItemListener(DeleteItemListener deleteItemListener) {
        this.deleteItemListener = deleteItemListener;
    }
}
