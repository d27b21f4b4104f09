/*
 * Binds each event record to a list card showing the poster, text, optional topic links and
 * address, an image grid or single video cover, a handling-status button and a follow count with
 * icon. Full binds run convert, which calls the helper binders in a fixed order; partial binds
 * carrying PAYLOAD_EVENT_STATS rerun only convertEventStats. Follow counts come from
 * eventStatusMap, which the host supplies and which toggleFollow updates in place. Follow state is
 * read from FollowStatusManager, changes go to the server through a lazily created presenter, and
 * each change is posted on EventBus so other screens can update.
 */
package net.dravator.handshoot.mvp.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.scwang.smart.refresh.layout.util.SmartUtil;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.tools.DoubleUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import net.dravator.handshoot.R;
import net.dravator.handshoot.app.login.Login;
import net.dravator.handshoot.app.share.Share;
import net.dravator.handshoot.app.utils.FastClickUtil;
import net.dravator.handshoot.app.utils.NumberUtils;
import com.blankj.utilcode.util.SizeUtils;
import net.dravator.handshoot.core.FollowStatusManager;
import net.dravator.handshoot.core.UserManager;
import net.dravator.handshoot.mvp.model.entity.HandShootEventListData;
import net.dravator.handshoot.mvp.model.entity.HandShootEventStatusData;
import net.dravator.handshoot.mvp.model.entity.HandShootEventTopicData;
import net.dravator.handshoot.mvp.model.entity.HandShootPictureData;
import net.dravator.handshoot.mvp.model.event.HandShootSupportChangedEvent;
import net.dravator.handshoot.mvp.presenter.HandShootDetailPresenter;
import net.dravator.handshoot.mvp.ui.activity.HandShootPictureDetailActivity;
import net.dravator.handshoot.mvp.ui.activity.HandShootTopicDetailActivity;
import net.dravator.handshoot.mvp.ui.widgets.AspectRatioImageView;
import net.dravator.handshoot.mvp.ui.widgets.ExpandableTextView;

public class HandShootEventListAdapter extends BaseQuickAdapter<HandShootEventListData, BaseViewHolder> {

    /**
     * Payload tag for partial rebinds: notifying an item change with this Integer as payload makes
     * the payload convert refresh only the status button and the follow count and icon, without
     * rebinding the rest of the card.
     */
    public static final int PAYLOAD_EVENT_STATS = 666;

    /**
     * When true, the follow and share controls are hidden on items whose isPublish() is false.
     */
    public boolean isMyPublish;
    public boolean needMarginVertical;
    /**
     * Topic mode: topic names become clickable links ahead of the content, the area name is shown,
     * and the handling-status button is hidden.
     */
    public boolean isTopic;

    /**
     * Follow counts keyed by event id. The map is mutated in place by putEventFollowStatus, so the
     * caller that set it sees the same counts. If it is null, every count reads as 0 and the count
     * text stays empty.
     */
    public HashMap<String, HandShootEventStatusData> eventStatusMap;
    /**
     * Bitmap of the styled "top" label, drawn as an inline image after the nickname of pinned
     * items.
     */
    public Drawable topDrawable;
    public HandShootDetailPresenter detailPresenter;
    /**
     * Id of the topic whose page hosts this list; tapping a link to that same topic does nothing.
     */
    public String topicId;

    public void setEventStatusMap(HashMap<String, HandShootEventStatusData> eventStatusMap) {
        this.eventStatusMap = eventStatusMap;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public HandShootEventListAdapter(Context context) {
        this(context, false);
    }

    public HandShootEventListAdapter(Context context, boolean isMyPublish) {
        this(context, isMyPublish, false);
    }

    public HandShootEventListAdapter(Context context, boolean isMyPublish
            , boolean needMarginVertical) {
        this(context, isMyPublish, needMarginVertical, false);
    }

    /**
     * Every shorter constructor delegates here with false for the omitted flags.
     */
    public HandShootEventListAdapter(Context context, boolean isMyPublish
            , boolean needMarginVertical, boolean isTopic) {
        super(R.layout.hand_shoot_recycler_item_event_list);
        this.isMyPublish = isMyPublish;
        this.needMarginVertical = needMarginVertical;
        this.isTopic = isTopic;
        // Renders a throwaway TextView off screen: UNSPECIFIED specs let it measure at its
        // wrap-content size, layout gives it that size, and the drawing cache is copied into a
        // bitmap before the cache is destroyed.
        if (topDrawable == null) {
            TextView tv = new TextView(context);
            tv.setText(R.string.hand_shoot_top);
            tv.setTextSize(10);
            tv.setTextColor(ContextCompat.getColor(context, R.color.hand_shoot_event_top_text_color));
            tv.setBackground(ContextCompat.getDrawable(context, R.drawable.hand_shoot_shape_top_tag));
            tv.setPadding(SizeUtils.dp2px(4), SizeUtils.dp2px(1)
                    , SizeUtils.dp2px(4), SizeUtils.dp2px(1));
            tv.setDrawingCacheEnabled(true);
            tv.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            tv.layout(0, 0, tv.getMeasuredWidth(), tv.getMeasuredHeight());
            Bitmap bitmap = Bitmap.createBitmap(tv.getDrawingCache());
            tv.destroyDrawingCache();
            if (bitmap != null) {
                topDrawable = new BitmapDrawable(context.getResources(), bitmap);
                // Bounds must be set explicitly, because an ImageSpan draws its drawable at its
                // bounds, which start out empty.
                topDrawable.setBounds(0, 0, topDrawable.getIntrinsicWidth(), topDrawable.getIntrinsicHeight());
            }
        }
    }

    @Override
    public void convert(BaseViewHolder holder, HandShootEventListData item) {
        TextView tvTime = holder.getView(R.id.tv_time);
        tvTime.setText(item.getCreateTime());

        convertVerticalMargin(holder);
        convertUserInfo(holder, item);
        convertContent(holder, item);
        convertAddress(holder, item);
        convertEventStats(holder, item);

        TextView dingCtv = holder.getView(R.id.tv_ding);
        // Listeners are reassigned on every bind so that the lambdas capture the item now shown,
        // not one bound earlier to this holder.
        dingCtv.setOnClickListener(view -> toggleFollow(item, dingCtv, view));

        ImageView ivShareCtv = holder.getView(R.id.iv_share);
        ivShareCtv.setOnClickListener(view -> shareEvent(item, view));

        holder.setGone(R.id.tv_ding, isMyPublish && !item.isPublish());
        // Because && binds tighter than ||, share is hidden either for an unpublished item in
        // my-publish mode or whenever Share.canShare() is false.
        holder.setGone(R.id.iv_share, isMyPublish && !item.isPublish() || !Share.canShare());

        // Attachments of type 2 become video entries with a cover; any other type becomes an image
        // entry. Both keep the raw URL for the detail screen.
        ArrayList<HandShootPictureData> imageUrls = new ArrayList<>();
        for (HandShootEventListData.AttachmentListBean attachment : item.getAttachmentList()) {
            HandShootPictureData data = new HandShootPictureData();
            if (attachment.getType() == 2) { // video
                data.setType("video");
                data.setVideoCover(attachment.getThumbnailUrl());
                data.setRegionUrl(attachment.getRawUrl());
            } else {
                data.setType("image");
                data.setImageThumbnail(attachment.getThumbnailUrl());
                data.setRegionUrl(attachment.getRawUrl());
            }
            imageUrls.add(data);
        }
        AspectRatioImageView ivPic = holder.getView(R.id.iv_pic);
        ImageView ivCover = holder.getView(R.id.iv_cover);
        RecyclerView recyclerPhoto = holder.getView(R.id.recycler_photo);
        // Only a single video gets the large cover view. Anything else, including no attachments
        // or a single image, goes to the three-column grid, which is simply empty when the list is
        // empty.
        if (imageUrls.size() == 1 && imageUrls.get(0).getType().equals("video")) {
            ivPic.setVisibility(View.VISIBLE);
            ivCover.setVisibility(View.VISIBLE);
            recyclerPhoto.setVisibility(View.GONE);

            ivPic.setOnClickListener(view -> openPicturePreview(imageUrls, view));
            Glide.with(getContext()).load(imageUrls.get(0).getVideoCover())
                    .placeholder(R.drawable.hand_shoot_bg_common_default_3_4).into(ivPic);
        } else {
            ivPic.setVisibility(View.GONE);
            ivCover.setVisibility(View.GONE);
            recyclerPhoto.setVisibility(View.VISIBLE);

            convertImageList(holder, imageUrls);
        }
    }

    @Override
    public void convert(BaseViewHolder holder, HandShootEventListData item, List<?> payloads) {
        super.convert(holder, item, payloads);
        if (!payloads.isEmpty()) {
            for (Object payload : payloads) {
                if (payload instanceof Integer) {
                    if ((int) payload == PAYLOAD_EVENT_STATS) {
                        convertEventStats(holder, item);
                    }
                }
            }
        }
    }

    /**
     * Applies 4dp top and 2dp bottom margins when needMarginVertical is set and zero otherwise, so
     * a recycled card never keeps margins from another adapter setup.
     */
    private void convertVerticalMargin(BaseViewHolder holder) {
        MaterialCardView view = holder.getView(R.id.card_view);
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        if (needMarginVertical) {
            params.bottomMargin = SizeUtils.dp2px(2f);
            params.topMargin = SizeUtils.dp2px(4f);
        } else {
            params.bottomMargin = SizeUtils.dp2px(0f);
            params.topMargin = SizeUtils.dp2px(0f);
        }
        view.setLayoutParams(params);
    }

    private void convertUserInfo(BaseViewHolder holder, HandShootEventListData item) {
        ExpandableTextView tvName = holder.getView(R.id.tv_name);
        tvName.setToExpandImage(item.isTop() ? topDrawable : null);
        if (item.isTop()) {
            // Three spaces are appended and the ImageSpan covers the last two, leaving one plain
            // space as a gap. For "Ann", the text "Ann   " has length 6 and the span covers
            // indices 4 to 6.
            SpannableStringBuilder builder = new SpannableStringBuilder(item.getMemberNickname() + "   ");
            builder.setSpan(new ImageSpan(topDrawable, ImageSpan.ALIGN_CENTER)
                    , builder.length() - 2, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tvName.setText(builder);
        } else {
            tvName.setText(item.getMemberNickname());
        }

        ImageView ivHead = holder.getView(R.id.iv_head);
        Glide.with(getContext())
                .load(item.getMemberAvatarUrl())
                .placeholder(R.mipmap.hand_shoot_login_default_user_head)
                .into(ivHead);
    }

    private void convertContent(BaseViewHolder holder, HandShootEventListData item) {
        ExpandableTextView contentTv = holder.getView(R.id.tv_content);

        // Plain content is used outside topic mode or when the item has no topics. The hint and
        // movement method are cleared because this holder may have been bound earlier through the
        // topic branch.
        if (!isTopic || item.getTopicList() == null || item.getTopicList().isEmpty()) {
            contentTv.setToExpandHint("");
            contentTv.setText(item.getContent());
            contentTv.setMovementMethod(null);
        } else {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            // Each topic becomes "#name# " with its own click span and colour; finalI fixes the
            // loop index so each lambda opens its own topic.
            for (int i = 0; i < item.getTopicList().size(); i++) {
                SpannableStringBuilder topicBuilder = new SpannableStringBuilder(
                        "#" + item.getTopicList().get(i).getName() + "# ");
                int finalI = i;
                topicBuilder.setSpan(new Clickable(view -> openTopicDetail(item, finalI, view)), 0, topicBuilder.length()
                        , Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                topicBuilder.setSpan(new ForegroundColorSpan(
                                ContextCompat.getColor(getContext(), R.color.hand_shoot_home_bottom_tab)), 0, topicBuilder.length()
                        , Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.append(topicBuilder);
            }
            SpannableStringBuilder contentBuilder = new SpannableStringBuilder(item.getContent());
            // With LinkMovementMethod the TextView handles taps itself, so the body text gets its
            // own span that forwards a tap to the adapter's item click listener, using the
            // position within the data list (adapter position minus header count).
            contentBuilder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (getOnItemClickListener() != null) {
                        getOnItemClickListener().onItemClick(HandShootEventListAdapter.this, widget
                                , holder.getAdapterPosition() - getHeaderLayoutCount());
                    }
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setUnderlineText(false);
                }
            }, 0, contentBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(contentBuilder);

            contentTv.setToExpandHint(getContext().getResources().getString(R.string.hand_shoot_view_full_text));
            contentTv.setText(builder);
            // ClickableSpans only receive taps when the TextView uses a link movement method.
            contentTv.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    private void convertAddress(BaseViewHolder holder, HandShootEventListData item) {
        TextView tvAddress = holder.getView(R.id.tv_address);
        // The address row is shown only in topic mode and only when an area name exists.
        if (!isTopic || TextUtils.isEmpty(item.getAreaName())) {
            tvAddress.setVisibility(View.GONE);
        } else {
            tvAddress.setVisibility(View.VISIBLE);
            tvAddress.setText(item.getAreaName());
        }
    }

    private void convertEventStats(BaseViewHolder holder, @NonNull HandShootEventListData item) {
        MaterialButton responseBtn = holder.getView(R.id.btn_response);
        if (isTopic) {
            responseBtn.setVisibility(View.GONE);
        } else {
            responseBtn.setVisibility(View.VISIBLE);
            // Status 1 and 2 each get their own label and colours; any other value, including
            // unexpected ones, falls to the ended style.
            switch (item.getHandleStatus()) {
                case 1: // 待处理
                    responseBtn.setText(R.string.hand_shoot_to_be_handle);
                    responseBtn.setTextColor(ContextCompat.getColor(getContext(), R.color.hand_shoot_event_to_be_handle_text_color));
                    responseBtn.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.hand_shoot_event_to_be_handle_bg_color));
                    break;
                case 2: // 处理中
                    responseBtn.setText(R.string.hand_shoot_handle);
                    responseBtn.setTextColor(ContextCompat.getColor(getContext(), R.color.hand_shoot_event_handle_text_color));
                    responseBtn.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.hand_shoot_event_handle_bg_color));
                    break;
                default: // 已结束
                    responseBtn.setText(R.string.hand_shoot_end);
                    responseBtn.setTextColor(ContextCompat.getColor(getContext(), R.color.hand_shoot_event_end_text_color));
                    responseBtn.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.hand_shoot_event_end_bg_color));
                    break;
            }
        }

        // The count defaults to 0 when the map is absent, the id is empty or there is no entry for
        // the id; counts of 0 or less show as empty text instead of a number.
        long count = 0;
        if (eventStatusMap != null && !TextUtils.isEmpty(item.getId())) {
            HandShootEventStatusData statusData = eventStatusMap.get(item.getId());
            if (statusData != null) {
                count = statusData.getFollowQty();
            }
        }
        TextView dingCtv = holder.getView(R.id.tv_ding);
        if (count <= 0) {
            dingCtv.setText("");
        } else {
            dingCtv.setText(NumberUtils.formatNum(count));
        }
        // The icon depends on the locally stored follow state and the item's follow type: type 2
        // uses the love icons and any other type uses the ding icons. Bounds are set because
        // setCompoundDrawables draws at the drawable's bounds.
        if (FollowStatusManager.getInstance().isFollow(item.getId())) {
            if (item.getFollowType() == 2) {
                Drawable loveSelectedDrawable = ContextCompat.getDrawable(getContext(), R.mipmap.hand_shoot_ic_love_selected);
                if (loveSelectedDrawable != null)
                    loveSelectedDrawable.setBounds(0, 0, loveSelectedDrawable.getMinimumWidth(), loveSelectedDrawable.getMinimumHeight());
                dingCtv.setCompoundDrawables(loveSelectedDrawable, null, null, null);
            } else {
                Drawable dingSelectedDrawable = ContextCompat.getDrawable(getContext(), R.mipmap.hand_shoot_ic_ding_selected);
                if (dingSelectedDrawable != null)
                    dingSelectedDrawable.setBounds(0, 0, dingSelectedDrawable.getMinimumWidth(), dingSelectedDrawable.getMinimumHeight());
                dingCtv.setCompoundDrawables(dingSelectedDrawable, null, null, null);
            }
        } else {
            if (item.getFollowType() == 2) {
                Drawable loveUnSelectedDrawable = ContextCompat.getDrawable(getContext(), R.mipmap.hand_shoot_ic_love_unselected);
                if (loveUnSelectedDrawable != null)
                    loveUnSelectedDrawable.setBounds(0, 0, loveUnSelectedDrawable.getMinimumWidth(), loveUnSelectedDrawable.getMinimumHeight());
                dingCtv.setCompoundDrawables(loveUnSelectedDrawable, null, null, null);
            } else {
                Drawable dingUnSelectedDrawable = ContextCompat.getDrawable(getContext(), R.mipmap.hand_shoot_ic_ding_unselected);
                if (dingUnSelectedDrawable != null)
                    dingUnSelectedDrawable.setBounds(0, 0, dingUnSelectedDrawable.getMinimumWidth(), dingUnSelectedDrawable.getMinimumHeight());
                dingCtv.setCompoundDrawables(dingUnSelectedDrawable, null, null, null);
            }
        }
    }

    private void convertImageList(BaseViewHolder helper, @NonNull ArrayList<HandShootPictureData> imageUrls) {
        RecyclerView recyclerView = helper.getView(R.id.recycler_photo);
        // Touches on the inner grid can keep the card's item click from firing, so the listener
        // records the down position and treats an up within 10 px on both axes as a tap. That tap
        // is forwarded as an item click with a null view. Returning false lets the grid still
        // scroll and handle its own item clicks.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            public float scrollX;
            public float scrollY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    scrollX = event.getX();
                    scrollY = event.getY();
                }
                if (event.getAction() == MotionEvent.ACTION_UP && v.getId() != 0) {
                    if (Math.abs(scrollX - event.getX()) <= 10f
                            && Math.abs(scrollY - event.getY()) <= 10f) {
                        if (getOnItemClickListener() != null) {
                            getOnItemClickListener().onItemClick(HandShootEventListAdapter.this, null
                                    , helper.getAdapterPosition() - getHeaderLayoutCount());
                        }
                    }
                }
                return false;
            }
        });
        HandShootPicAdapter handShootPicAdapter;
        // A recycled holder keeps its nested adapter, so it is reused and only its data and
        // listener are replaced.
        if (recyclerView.getAdapter() != null) {
            handShootPicAdapter = (HandShootPicAdapter) (recyclerView.getAdapter());
        } else {
            handShootPicAdapter = new HandShootPicAdapter();
            recyclerView.setAdapter(handShootPicAdapter);
        }

        // The click listener is reset on every bind so it opens the list belonging to the current
        // item.
        handShootPicAdapter.setOnItemClickListener((adapter, view, position) -> openPictureAt(imageUrls, adapter, view, position));
        handShootPicAdapter.setList(imageUrls);

        // The layout manager and spacing decoration are added only once per RecyclerView. Without
        // the count check, each rebind would stack another decoration and widen the gaps.
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false));
        }
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, SmartUtil.dp2px(4), false));
        }
    }

    /**
     * The order matters here: debounce, require login, send the request, then update local state
     * and the UI optimistically without waiting for the server. For example, a followed event with
     * a stored count of 5 becomes unfollowed, shows 4, stores 4 and posts a SUB event with 4.
     */
    private void toggleFollow(HandShootEventListData item, TextView tvTop, View v) {
        if (FastClickUtil.isFastClick()) {
            return;
        }
        if (!UserManager.getInstance().isLogin()) {
            Login.login();
            return;
        }
        boolean isFollowed = FollowStatusManager.getInstance().isFollow(item.getId());
        // The request code is the new state: 0 cancels an existing follow and 1 follows.
        getDetailPresenter().focusUniversal(isFollowed ? 0 : 1, item.getId());

        long count = 0;
        if (eventStatusMap != null && !TextUtils.isEmpty(item.getId())) {
            HandShootEventStatusData statusData = eventStatusMap.get(item.getId());
            if (statusData != null) {
                count = statusData.getFollowQty();
            }
        }

        if (isFollowed) {
            count = count - 1;
            FollowStatusManager.getInstance().cancelFollow(getContext(), item.getId());
            if (item.getFollowType() == 2) {
                Drawable loveUnSelectedDrawable = ContextCompat.getDrawable(getContext(), R.mipmap.hand_shoot_ic_love_unselected);
                if (loveUnSelectedDrawable != null)
                    loveUnSelectedDrawable.setBounds(0, 0, loveUnSelectedDrawable.getMinimumWidth(), loveUnSelectedDrawable.getMinimumHeight());
                tvTop.setCompoundDrawables(loveUnSelectedDrawable, null, null, null);
            } else {
                Drawable dingUnSelectedDrawable = ContextCompat.getDrawable(getContext(), R.mipmap.hand_shoot_ic_ding_unselected);
                if (dingUnSelectedDrawable != null)
                    dingUnSelectedDrawable.setBounds(0, 0, dingUnSelectedDrawable.getMinimumWidth(), dingUnSelectedDrawable.getMinimumHeight());
                tvTop.setCompoundDrawables(dingUnSelectedDrawable, null, null, null);
            }

            if (count <= 0) {
                tvTop.setText("");
            } else {
                tvTop.setText(NumberUtils.formatNum(count));
            }

            // The new count is written back so later full or payload rebinds show the same number.
            putEventFollowStatus(item.getId(), count);

            HandShootSupportChangedEvent event = new HandShootSupportChangedEvent();
            event.setId(item.getId());
            event.setStatus(HandShootSupportChangedEvent.SUB);
            event.setCount(count);
            // Other screens subscribed on the default bus receive the event id, the direction and
            // the resulting count.
            EventBus.getDefault().post(event);
        } else {
            count = count + 1;
            FollowStatusManager.getInstance().follow(getContext(), item.getId());
            if (item.getFollowType() == 2) {
                Drawable loveSelectedDrawable = ContextCompat.getDrawable(getContext(), R.mipmap.hand_shoot_ic_love_selected);
                if (loveSelectedDrawable != null)
                    loveSelectedDrawable.setBounds(0, 0, loveSelectedDrawable.getMinimumWidth(), loveSelectedDrawable.getMinimumHeight());
                tvTop.setCompoundDrawables(loveSelectedDrawable, null, null, null);
            } else {
                Drawable dingSelectedDrawable = ContextCompat.getDrawable(getContext(), R.mipmap.hand_shoot_ic_ding_selected);
                if (dingSelectedDrawable != null)
                    dingSelectedDrawable.setBounds(0, 0, dingSelectedDrawable.getMinimumWidth(), dingSelectedDrawable.getMinimumHeight());
                tvTop.setCompoundDrawables(dingSelectedDrawable, null, null, null);
            }

            if (count <= 0) {
                tvTop.setText("");
            } else {
                tvTop.setText(NumberUtils.formatNum(count));
            }

            putEventFollowStatus(item.getId(), count);

            HandShootSupportChangedEvent event = new HandShootSupportChangedEvent();
            event.setId(item.getId());
            event.setStatus(HandShootSupportChangedEvent.ADD);
            event.setCount(count);
            EventBus.getDefault().post(event);
        }

    }

    /**
     * Sharing is delegated entirely to the presenter, using the event id.
     */
    private void shareEvent(HandShootEventListData item, View v) {
        getDetailPresenter().getEventShare(getContext(), item.getId());
    }

    /**
     * Opens the preview at index 0, which is the only entry when this path is taken from the
     * single-video cover.
     */
    private void openPicturePreview(ArrayList<HandShootPictureData> imageUrls, View view) {
        Intent intent = new Intent(getContext(), HandShootPictureDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("imageUrls", imageUrls);
        bundle.putInt("index", 0);
        intent.putExtras(bundle);
        getContext().startActivity(intent);
    }

    /**
     * position indexes the item's topic list as built in convertContent. Fast repeat taps and
     * links to the topic already shown are ignored.
     */
    private void openTopicDetail(HandShootEventListData item, int position, View view) {
        if (DoubleUtils.isFastDoubleClick()) {
            return;
        }
        HandShootEventTopicData topicData = item.getTopicList().get(position);
        if (TextUtils.equals(topicId, topicData.getId())) {
            return;
        }
        Intent intent = new Intent(getContext(), HandShootTopicDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("KEY_ID", topicData.getId());
        bundle.putString("KEY_TITLE", topicData.getName());
        bundle.putString("KEY_GROUP_ID", topicData.getGroupId());
        intent.putExtras(bundle);
        getContext().startActivity(intent);
    }

    /**
     * Opens the preview at the tapped grid cell; the index matches the list because the grid shows
     * imageUrls in order.
     */
    private void openPictureAt(ArrayList<HandShootPictureData> imageUrls, BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(getContext(), HandShootPictureDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("imageUrls", imageUrls);
        bundle.putInt("index", position);
        intent.putExtras(bundle);
        getContext().startActivity(intent);
    }

    /**
     * The presenter is created on first use and reused afterwards, unless one was assigned to the
     * public field first.
     */
    private HandShootDetailPresenter getDetailPresenter() {
        if (detailPresenter == null) {
            detailPresenter = new HandShootDetailPresenter();
        }
        return detailPresenter;
    }

    /**
     * Creates an entry for an id that is missing so later lookups find the count. When the map is
     * null the count is not stored anywhere, and a later rebind shows 0.
     */
    private void putEventFollowStatus(String id, long count) {
        if (eventStatusMap != null) {
            HandShootEventStatusData data = eventStatusMap.get(id);
            if (data == null) {
                data = new HandShootEventStatusData();
                data.setEventId(id);
                eventStatusMap.put(id, data);
            }
            data.setFollowQty(count);
        }
    }

    /**
     * Span that forwards clicks to a lambda and draws its text in the paint's link colour without
     * an underline.
     */
    public class Clickable extends ClickableSpan implements View.OnClickListener {

        public final View.OnClickListener mListener;

        public Clickable(View.OnClickListener listener) {
            mListener = listener;
        }

        @Override
        public void onClick(View view) {
            mListener.onClick(view);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(ds.linkColor);
            ds.setUnderlineText(false);
        }
    }

}
