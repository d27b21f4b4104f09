/*
 * Shows one topic: a header with its cover image and post count above a paged list of events, with
 * pull-to-refresh and load-more. Bundle extras fill the ids, title and cover URL, then initData
 * asks the presenter for the topic detail and the first page of events. The presenter answers
 * through handleTopicDetail, handleTopicsDetails, handEventStats and showMessage. Per-event status
 * sits in a map that is shared with the adapter and kept current by support-changed events. The
 * camera button fills uploadBundle before the dialog opens, and onActivityResult hands that bundle
 * on with the result.
 */
package net.dravator.handshoot.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.luck.picture.lib.tools.DoubleUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import net.dravator.handshoot.HandShootShareData;
import net.dravator.handshoot.R;
import net.dravator.handshoot.app.base.activity.HSBaseRecyclerViewActivity;
import net.dravator.handshoot.app.base.smartrefresh.itemdivider.HorizontalDividerItemDecoration;
import net.dravator.handshoot.app.login.Login;
import net.dravator.handshoot.app.share.Share;
import net.dravator.handshoot.app.utils.FastClickUtil;
import net.dravator.handshoot.app.utils.NativeCameraUtils;
import net.dravator.handshoot.app.utils.SystemBarUtils;
import com.blankj.utilcode.util.SizeUtils;
import net.dravator.handshoot.core.UserManager;
import net.dravator.handshoot.mvp.contract.HandShootTopicDetailContract;
import net.dravator.handshoot.mvp.model.entity.HandShootEventListData;
import net.dravator.handshoot.mvp.model.entity.HandShootEventShareData;
import net.dravator.handshoot.mvp.model.entity.HandShootEventStatusData;
import net.dravator.handshoot.mvp.model.entity.HandShootTopicDetailData;
import net.dravator.handshoot.mvp.model.event.HandShootSupportChangedEvent;
import net.dravator.handshoot.mvp.presenter.HandShootTopicDetailPresenter;
import net.dravator.handshoot.mvp.ui.adapter.HandShootEventListAdapter;
import net.dravator.handshoot.mvp.ui.widgets.HandShootRefreshFooter;
import net.dravator.handshoot.mvp.ui.widgets.HandShootRefreshHeader;
import net.dravator.handshoot.mvp.ui.widgets.empty.EmptyUtils;
import net.dravator.handshoot.mvp.ui.widgets.empty.OnEmptyClickListener;

public class HandShootTopicDetailActivity extends HSBaseRecyclerViewActivity<HandShootTopicDetailPresenter> implements
		HandShootTopicDetailContract.View {
	/**
	 * Keyed by event id; the adapter gets this same map object, so entries put here later reach it
	 * without handing it over again.
	 */
	public HashMap<String, HandShootEventStatusData> eventStatusMap = new HashMap<>();
	@Override
	public int getContentLayoutId() {
		return R.layout.hand_shoot_fragment_handphoto_topic_recycler_view;
	}

	@Override
	public void setupActivityComponent() {
		mPresenter = new HandShootTopicDetailPresenter(this, this);
	}
	public String topicId;
	public String groupId;
	public String title;
	public String cover;

	@Override
	public boolean initBundle(Bundle bundle) {
		if (bundle != null) {
			topicId = bundle.getString("KEY_ID");
			groupId = bundle.getString("KEY_GROUP_ID");
			title = bundle.getString("KEY_TITLE");
			cover = bundle.getString("KEY_URL");
		}
		return super.initBundle(bundle);
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		// Inflated with no parent view because the adapter owns it as a header; ivCover and tvNum
		// are kept so the detail response can update them.
		View headerView = LayoutInflater.from(this).inflate(R.layout.hand_shoot_layout_topic_detail_header, null);
		((TextView) headerView.findViewById(R.id.tv_title)).setText(title);
		ivCover = headerView.findViewById(R.id.iv_cover);
		Glide.with(this)
				.load(cover)
				.placeholder(
						R.drawable.hand_shoot_bg_common_default_3_1)
				.into(ivCover);
		tvNum = headerView.findViewById(R.id.tv_num);
		mAdapter.addHeaderView(headerView);
		// Keeps the header visible when the empty view is shown, so title and cover stay on screen
		// with no events.
		mAdapter.setHeaderWithEmptyEnable(true);
		mPresenter.getTopicDetail(topicId);
		mPresenter.getTopicNewsList(mPage, topicId);
	}

	@Override
	public void initWidget(Bundle savedInstanceState) {
		super.initWidget(savedInstanceState);
		mTitleBar.setVisibility(View.VISIBLE);
		mTitleBar.setTitleBarBackgroundColor(Color.WHITE);
		mTitleBar.setLeftBtnOnlyImage(R.drawable.hand_shoot_white_back_click);
		mTitleBar.setLeftBtnOnClickListen(this::onBackClick);
		mTitleBar.setTitle(R.string.hand_shoot_topic_detail);
		mTitleBar.getTitle().setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
		mTitleBar.getTitle().setTypeface(mTitleBar.getTitle().getTypeface(), Typeface.BOLD);
		mRootContentView.setBackgroundResource(R.color.hand_shoot_home_bg);

		mRefreshLayout.setRefreshHeader(new HandShootRefreshHeader(this));
		mRefreshLayout.setRefreshFooter(new HandShootRefreshFooter(this));
		dp56 = SizeUtils.dp2px(56);
	}

	private void onBackClick(View view) {
		finish();
	}

	@Override
	public BaseQuickAdapter getRecyclerAdapter() {
		// The adapter receives the current topicId and the shared status map.
		final HandShootEventListAdapter handShootEventListAdapter = new HandShootEventListAdapter(this, false, false, true);
		handShootEventListAdapter.setTopicId(topicId);
		handShootEventListAdapter.setEventStatusMap(eventStatusMap);
		return handShootEventListAdapter;
	}


	@Override
	public RecyclerView.ItemDecoration getDividerItemDecoration() {
		return new HorizontalDividerItemDecoration.Builder(this)
				.space(SizeUtils.dp2px(8)).showFirstDivider().showLastDivider().build();
	}

	public ImageView ivCover;
	public TextView tvNum;

	@Override
	public void handleTopicDetail(HandShootTopicDetailData data) {
		if (data == null) {
			return;
		}
		// Reloads only when the server cover differs from the URL passed in the bundle, avoiding a
		// second load of the same image.
		if (!TextUtils.equals(cover, data.getCoverImageUri())) {
			Glide.with(this).load(data.getCoverImageUri()).placeholder(R.drawable.hand_shoot_bg_common_default_3_1).into(ivCover);
		}
		// Writes the topic's event count into the header label.
		tvNum.setText(String.format("发帖数：%d", data.getEventCount()));
	}

	public void myClick(View view) {
		if (view.getId() == R.id.iv_photo) {
			// A fast repeat tap is dropped before the login check.
			if (FastClickUtil.isFastClick()) return;
			if (!UserManager.getInstance().isLogin()) {
				Login.login();
			} else {
				// Filled before the dialog opens because onActivityResult passes this bundle to
				// handleCameraResult; submit type 1 goes with the group and topic ids.
				uploadBundle.putString("BUNDLE_GROUP_ID", groupId);
				uploadBundle.putString("BUNDLE_TOPIC_ID", topicId);
				uploadBundle.putInt("BUNDLE_SUBMIT_TYPE", 1);
				NativeCameraUtils.showCameraDialog(this, null, getSupportFragmentManager());
			}
		}
	}


	@Override
	public void handleShareData(HandShootEventShareData data) {
		HandShootShareData shareData = new HandShootShareData();
		shareData.setShareUrl(data.getShareUrl());
		shareData.setShareDescription(data.getDescription());
		shareData.setShareTitle(data.getTitle());
		shareData.setShareImageUrl(data.getShareImageUrl());
		Share.share(this, shareData);
	}


	@Override
	public void initWindow() {
		super.initWindow();
		SystemBarUtils.setStatusBarColor(this, Color.WHITE);
		SystemBarUtils.setDarkMode(this);
	}

	@Override
	public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
		super.onItemClick(adapter, view, position);
		if (DoubleUtils.isFastDoubleClick()) {
			return;
		}
		Object obj = mAdapter.getItem(position);
		if (obj instanceof HandShootEventListData) {
			// When no status has arrived for this event, the detail screen gets a follow quantity
			// of 0.
			HandShootEventStatusData handShootEventStatusData = eventStatusMap.get(((HandShootEventListData) obj).getId());
			HandShootDetailActivity.start(this, ((HandShootEventListData) obj),handShootEventStatusData==null?0:handShootEventStatusData.getFollowQty());

		}

	}

	public Bundle uploadBundle = new Bundle();

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		NativeCameraUtils.handleCameraResult(requestCode, resultCode, data, this, uploadBundle);
	}

	@Override
	public void onLoadMore(RefreshLayout mRefreshLayout) {
		// Calls super first, so any paging change the base class makes is in place before mPage is
		// read.
		super.onLoadMore(mRefreshLayout);
		mPresenter.getTopicNewsList(mPage, topicId);
	}

	@Override
	public void onRefresh(RefreshLayout mRefreshLayout) {
		super.onRefresh(mRefreshLayout);
		// A refresh reloads both the header detail and the event list.
		mPresenter.getTopicDetail(topicId);
		mPresenter.getTopicNewsList(mPage, topicId);
	}

	@Override
	public void handleTopicsDetails(List<HandShootEventListData> data) {
		// Null and empty lists are handled the same way.
		if (data == null || data.isEmpty()) {
			if (isRefresh) {
				// Pull-to-refresh is turned off on an empty first page and turned back on once a
				// refresh returns data.
				mRefreshLayout.setEnableRefresh(false);
				mAdapter.setList(new ArrayList<>());
				// Subtracting the header count finds the data rows: one header and no events gives
				// 1 - 1 = 0, so the empty view is shown.
				if (mAdapter.getItemCount() - mAdapter.getHeaderLayoutCount() == 0) {
					EmptyUtils.setAdapterEmptyNoDataWrap(this, mAdapter, new OnEmptyClickListener() {
						@Override
						public void onClick(View view) {
							// Tapping the empty view runs the same path as a pull-to-refresh.
							onRefresh(mRefreshLayout);
						}
					});
				}
			} else {
				// An empty load-more page leaves the list as it is and only shows a toast.
				Toast.makeText(this, getString(R.string.hand_shoot_no_more_data), Toast.LENGTH_SHORT).show();
			}
			return;
		}
		if (isRefresh) {
			mRefreshLayout.setEnableRefresh(true);
			mAdapter.setList(data);
		} else {
			mAdapter.addData(data);
		}
	}

	@Override
	public void handEventStats(List<HandShootEventStatusData> data) {
		for (HandShootEventStatusData data1 : data) {
			// A later status with the same event id replaces the earlier one.
			eventStatusMap.put(data1.getEventId(), data1);
		}
		// Rebinds every row, header included, with the payload 666 instead of a full rebind.
		mAdapter.notifyItemRangeChanged(0, mAdapter.getItemCount(), 666);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void OnSupportChangedSubscribe(HandShootSupportChangedEvent event) {
		if (event != null) {
			String id = event.getId();
			// Only events that already have a status get updated; ids not yet in the map are
			// ignored.
			if (eventStatusMap.containsKey(id)) {
				HandShootEventStatusData handShootEventStatusData = eventStatusMap.get(id);
				if (handShootEventStatusData != null) {
					handShootEventStatusData.setFollowQty(event.getCount());
					// Puts back the same object that was just changed.
					eventStatusMap.put(id, handShootEventStatusData);
					mAdapter.notifyItemRangeChanged(0, mAdapter.getItemCount(), 666);
				}
			}

		}
	}

	@Override
	public void showMessage(String message) {
		// With no data rows the error becomes the tappable empty view; otherwise the list stays
		// and a toast shows the message, or a fallback string when it is null.
		if (mAdapter.getItemCount() - mAdapter.getHeaderLayoutCount() == 0) {
			EmptyUtils.setAdapterEmptyNoDataWrap(this, mAdapter, new OnEmptyClickListener() {
				@Override
				public void onClick(View view) {
					onRefresh(mRefreshLayout);
				}
			});
		}else {
			Toast.makeText(this, message == null ? getString(R.string.hand_shoot_network_not_geili) : message, Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Replaced in initWidget with 56dp converted to pixels.
	 */
	public int dp56 = 178;
}
