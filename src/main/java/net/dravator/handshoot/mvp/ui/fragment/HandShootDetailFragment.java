/*
 * Renders one event passed in the "KEY_DATA" argument, and later a feedback reply, into a fixed
 * layout with the base title bar and divider hidden. setData for the event fills the text, status,
 * avatar and a three-column media grid, keeping a parallel pictures list that the grid's click
 * handler passes whole to the viewer along with the tapped index. setData for feedback only
 * reveals the feedback views when there is text.
 */
package net.dravator.handshoot.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import net.dravator.handshoot.R;
import net.dravator.handshoot.app.base.fragment.HSBaseTitleFragment;
import net.dravator.handshoot.app.base.mvp.IPresenter;
import net.dravator.handshoot.mvp.model.entity.HandShootEventListData;
import net.dravator.handshoot.mvp.model.entity.HandShootFeedbackData;
import net.dravator.handshoot.mvp.model.entity.HandShootPictureData;
import net.dravator.handshoot.mvp.ui.activity.HandShootPictureDetailActivity;
import net.dravator.handshoot.mvp.ui.adapter.HandShootPicAdapter;

/**
 * The body of an event's detail: author, time, status, text and media (a tap opens the media
 * viewer there), then the official feedback once there is one.
 */
public class HandShootDetailFragment extends HSBaseTitleFragment<IPresenter> {
    public HandShootPicAdapter picAdapter;
    /**
     * Backs the viewer intent; the adapter gets a copy, so clearing this list in a later setData
     * does not change the rows shown until setList runs.
     */
    public ArrayList<HandShootPictureData> pictures = new ArrayList<>();

    public static HandShootDetailFragment newInstance(HandShootEventListData entity) {
        HandShootDetailFragment fragment = new HandShootDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("KEY_DATA", entity);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.hand_shoot_fragment_detail;
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        mTitleBar.setVisibility(View.GONE);
        mViewDivider.setVisibility(View.GONE);
        RecyclerView photos = findViewById(R.id.recycler_photo);
        photos.setLayoutManager(new GridLayoutManager(mContext, 3));
        picAdapter = new HandShootPicAdapter();
        picAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            // The whole list goes with the tapped position, so the viewer receives every item plus
            // the index to start at.
            bundle.putParcelableArrayList("imageUrls", pictures);
            bundle.putInt("index", position);
            startActivity(new Intent(mContext, HandShootPictureDetailActivity.class).putExtras(bundle));
        });
        photos.setAdapter(picAdapter);
        HandShootEventListData entity = requireArguments().getParcelable("KEY_DATA");
        if (entity != null) {
            setData(entity);
        }
    }

    public void setData(HandShootEventListData data) {
        // Returns while the view is absent, since every findViewById below needs it; the views
        // then keep what they showed before.
        if (data == null || mRootView == null) {
            return;
        }
        ((TextView) findViewById(R.id.tv_name)).setText(data.getMemberNickname());
        ((TextView) findViewById(R.id.tv_time)).setText(data.getCreateTime());
        ((TextView) findViewById(R.id.tv_content)).setText(data.getContent());
        ((TextView) findViewById(R.id.tv_status)).setText(data.getHandleStatus() == 1 ? R.string.hand_shoot_to_be_handle
                : data.getHandleStatus() == 2 ? R.string.hand_shoot_handle : R.string.hand_shoot_end);
        Glide.with(this).load(data.getMemberAvatarUrl()).placeholder(R.mipmap.hand_shoot_login_default_user_head)
                .into((ImageView) findViewById(R.id.iv_head));
        // A null attachment list leaves pictures and the grid as an earlier call set them; an
        // empty list clears both.
        if (data.getAttachmentList() != null) {
            pictures.clear();
            for (HandShootEventListData.AttachmentListBean attachment : data.getAttachmentList()) {
                HandShootPictureData picture = new HandShootPictureData();
                // Type 2 maps to a video and any other type, including 1, to an image; the one
                // thumbnail URL serves as both video cover and image thumbnail.
                picture.setType(attachment.getType() == 2 ? "video" : "image");
                picture.setVideoCover(attachment.getThumbnailUrl());
                picture.setImageThumbnail(attachment.getThumbnailUrl());
                picture.setRegionUrl(attachment.getRawUrl());
                pictures.add(picture);
            }
            picAdapter.setList(new ArrayList<>(pictures));
        }
    }

    public void setData(HandShootFeedbackData data) {
        // Missing or empty feedback text returns before the feedback title and body are made
        // visible.
        if (data == null || mRootView == null || TextUtils.isEmpty(data.getContent())) {
            return;
        }
        TextView feedback = findViewById(R.id.tv_feedback);
        feedback.setText(data.getContent());
        feedback.setVisibility(View.VISIBLE);
        findViewById(R.id.tv_feedback_title).setVisibility(View.VISIBLE);
    }
}
