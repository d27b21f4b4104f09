/*
 * Shows the comments for one event in an expandable list with pull-to-refresh and load-more, and
 * lets the user post comments, replies and likes. The event id comes from the bundle under
 * "KEY_ID". initData and onRefresh request the first page from a URL built from that id, while
 * onLoadMore requests whatever URL the presenter last reported through handleNextJsonUrl. The
 * isRefresh flag is set before each request and is read by the presenter callbacks. It decides
 * whether list and like data are replaced or appended, and which finish call hideLoading makes on
 * the refresh layout. Like results are mirrored into a local database table keyed by comment id.
 */
package net.dravator.handshoot.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import net.dravator.handshoot.R;
import net.dravator.handshoot.app.base.activity.HSBaseTitleActivity;
import net.dravator.handshoot.app.base.empty.callback.Callback;
import net.dravator.handshoot.app.base.empty.emptyViewHelp.EmptyLoad;
import net.dravator.handshoot.app.utils.OssHostUtils;
import net.dravator.handshoot.app.utils.SystemBarUtils;
import net.dravator.handshoot.core.ConfigManager;
import net.dravator.handshoot.mvp.contract.HandShootCommentListContract;
import net.dravator.handshoot.mvp.model.db.AppDataBase;
import net.dravator.handshoot.mvp.model.db.dao.CommentLikeDao;
import net.dravator.handshoot.mvp.model.db.entities.CommentLikeData;
import net.dravator.handshoot.mvp.model.entity.HandShootCommentData;
import net.dravator.handshoot.mvp.model.entity.HandShootCommentLikeData;
import net.dravator.handshoot.mvp.presenter.HandShootCommentListPresenter;
import net.dravator.handshoot.mvp.ui.adapter.HandShootCommentAdapter;
import net.dravator.handshoot.mvp.ui.widgets.HandShootRefreshFooter;
import net.dravator.handshoot.mvp.ui.widgets.HandShootRefreshHeader;
import net.dravator.handshoot.mvp.ui.widgets.comment.CommentUtils;
import net.dravator.handshoot.mvp.ui.widgets.comment.OnCommentListener;
import net.dravator.handshoot.mvp.ui.widgets.empty.EmptyUtils;

public class HandShootCommentListActivity extends HSBaseTitleActivity<HandShootCommentListPresenter> implements
        HandShootCommentListContract.View, OnRefreshLoadMoreListener, HandShootCommentAdapter.LikeClickListener {
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.eListView)
    public ExpandableListView eListView;
    @BindView(R.id.rlBottomWrapper)
    public RelativeLayout rlBottom;
    @BindView(R.id.topShadowView)
    public View shadowView;
    public HandShootCommentAdapter handShootCommentAdapter;
    /**
     * Set back to 1 on refresh and incremented on each load-more; the request itself follows
     * nextJsonUrl.
     */
    public int mPage = 1;
    /**
     * URL of the next page, as reported by the presenter; a null or empty value marks the end of
     * the list through noMoreData.
     */
    public String nextJsonUrl;
    /**
     * True for the first load and for pull-to-refresh, false during load-more; it keeps the last
     * value until the next request starts, so every callback is read against the most recent
     * request.
     */
    public boolean isRefresh = true;
    public boolean noMoreData = false;
    /**
     * Null when the bundle lacks "KEY_ID"; String.format then puts "null" into the URL path, and
     * newly liked comments are not stored locally.
     */
    public String eventId;

    @Override
    public int getContentLayoutId() {
        return R.layout.hand_shoot_fragment_comment_list_recycler_view;
    }

    @Override
    public void initWindow() {
        super.initWindow();
        SystemBarUtils.setStatusBarColor(this, Color.WHITE);
        SystemBarUtils.setDarkMode(this);
    }

    @Override
    public boolean initBundle(Bundle bundle) {
        if (bundle != null) {
            eventId = bundle.getString("KEY_ID");
        }
        return super.initBundle(bundle);
    }

    @Override
    public void initWidget(Bundle bundle) {
        super.initWidget(bundle);
        mTitleBar.setLeftBtnOnlyImage(R.mipmap.hand_shoot_detail_back_default);
        mTitleBar.setLeftBtnOnClickListen(this::onBackClick);
        mTitleBar.setTitleBarBackgroundColor(Color.WHITE);
        mTitleBar.setTitle(R.string.hand_shoot_commentClassifyTotal);
        mViewDivider.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 2));
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        mRefreshLayout.setRefreshHeader(new HandShootRefreshHeader(this));
        mRefreshLayout.setRefreshFooter(new HandShootRefreshFooter(this));
        // The comment input bar and its shadow are shown only when the configuration allows
        // commenting.
        rlBottom.setVisibility(ConfigManager.getInstance().canComment() ? View.VISIBLE : View.GONE);
        shadowView.setVisibility(ConfigManager.getInstance().canComment() ? View.VISIBLE : View.GONE);

        handShootCommentAdapter = new HandShootCommentAdapter(this);
        handShootCommentAdapter.setShowNewsSrc(false);
        handShootCommentAdapter.setLikeClickListener(this);
        eListView.setAdapter(handShootCommentAdapter);
        // A null divider removes the default separator lines between rows.
        eListView.setDivider(null);

        eListView.setOnGroupClickListener(this::onGroupClick);
    }

    /**
     * Returns true so the list treats every group tap as handled and never toggles the group;
     * groups are opened only by expandGroup.
     */
    private boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        HandShootCommentData item = handShootCommentAdapter.getGroup(groupPosition);
        //拦截分组点击，分组不会展开或收起
        if (item != null && item.getId() != null && !"-1".equals(item.getId()) && !"-2".equals(item.getId())) {
            if ("-3".equals(item.getId())) {
            }
        }
        return true;
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * Opens each group whose comment has a non-empty reply list, so replies show as children
     * without a tap; groups with null or empty replies stay collapsed. It runs after each
     * non-empty result, so groups added by load-more are opened too.
     */
    private void expandGroup() {

        for (int i = 0; i < handShootCommentAdapter.getGroupCount(); i++) {

            if (handShootCommentAdapter.getGroup(i) instanceof HandShootCommentData) {

                if (handShootCommentAdapter.getGroup(i).getReplyTo() == null || handShootCommentAdapter.getGroup(i).getReplyTo().size() == 0) {
                    continue;
                }
                eListView.expandGroup(i);


            }
        }

    }

    @Override
    public void handleCommentList(List<HandShootCommentData> list) {

        // Clears any loading or error state first; the empty view is shown again below when there
        // is nothing to display.
        mEmptyLoad.showSuccess();
        if (list == null || list.isEmpty()) {
            //列表无数据,为空
            if (isRefresh) {
                // On refresh, an empty result clears the adapter so old comments disappear, and
                // the empty view is then shown.
                handShootCommentAdapter.setData(new ArrayList<>());
                if (handShootCommentAdapter.getListData().size() == 0) {
                    mEmptyLoad.showDataEmpty();
                }
            } else {
                // On load-more, an empty result keeps the current list and only shows a toast.
                Toast.makeText(this, getString(R.string.hand_shoot_no_more_data), Toast.LENGTH_SHORT).show();
            }
        } else {
            if (isRefresh) {
                // 下拉刷新 ， setdata
                handShootCommentAdapter.setData(list);

            } else {
                //加载更多 ， add
                handShootCommentAdapter.addFooterData(list);
            }
            expandGroup();
        }
    }

    @Override
    public void handleCommentSuccess(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void handleCommentLikes(Map<String, HandShootCommentLikeData> map, List<HandShootCommentData> list) {
        // Like counts follow the same rule as comments: replaced on refresh, merged in on
        // load-more.
        if (isRefresh) {
            handShootCommentAdapter.setLikeData(map);
        } else {
            handShootCommentAdapter.addLikeData(map);
        }
    }

    /**
     * A likeType of 1 means a like was added; any other value means it was removed. The adapter
     * updates the comment and returns its new count. Only the first stored row for the comment id
     * is used: on a like it is updated with that count, and on an unlike it is deleted. With no
     * stored row, a new one is inserted only for a like with a known eventId.
     */
    @Override
    public void handleLikeSuccess(String commentId, int likeType) {
        boolean increase = likeType == 1;
        Toast.makeText(this, increase ? getString(R.string.hand_shoot_love_add_succ) : getString(R.string.hand_shoot_love_cancel_succ), Toast.LENGTH_SHORT).show();
        int count = handShootCommentAdapter.commentLike(commentId, increase);
        CommentLikeDao dao = AppDataBase.getInstance(getApplicationContext()).getLocalLikeDao();
        List<CommentLikeData> likeData = dao.getByID(commentId);
        if (likeData != null && likeData.size() > 0) {
            CommentLikeData item = likeData.get(0);
            if (increase) {
                item.setCommentQty(count);
                dao.update(item);
            } else {
                dao.delete(item);
            }
        } else {
            if (eventId != null && increase) {
                CommentLikeData data = new CommentLikeData(eventId, commentId, count);
                dao.insert(data);
            }
        }
    }

    @Override
    public void showMessage(String message) {
        // Error path: with nothing loaded, the no-network view replaces the list. Otherwise the
        // list stays and the message is toasted, or a default network text when the message is
        // null.
        if (handShootCommentAdapter.getListData().size() == 0) {
            mEmptyLoad.showNoNetWork();
        } else {
            mEmptyLoad.showSuccess();
            Toast.makeText(this, message == null ? getString(R.string.hand_shoot_network_not_geili) : message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void noMoreData(boolean nomore) {
        noMoreData = nomore;
    }

    @Override
    public void handleNextJsonUrl(String url) {
        // For example, an empty url sets noMoreData to true, so the next hideLoading call closes
        // the refresh or load with no-more-data and load-more stops firing.
        nextJsonUrl = url;
        noMoreData(TextUtils.isEmpty(nextJsonUrl));
    }

    /**
     * 请求结束
     */
    @Override
    public void hideLoading() {
        finishRefreshLayoutWithNoMoreData();
    }

    /**
     * Picks one of four finish calls from the request type (isRefresh) and whether more data
     * remains (noMoreData).
     */
    public void finishRefreshLayoutWithNoMoreData() {
        if (isRefresh) {
            //NoMoreData 表示是否确定没有更多数据了，为true时，不再触发加载更多事件
            if (noMoreData) {
                mRefreshLayout.finishRefreshWithNoMoreData();
            } else
                mRefreshLayout.finishRefresh();
        } else {
            if (noMoreData) {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                mRefreshLayout.finishLoadMore();
            }
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // For event id "42", the path is "/static/event-comment/42/comment.ecjson", which
        // OssHostUtils turns into the full URL.
        mPresenter.getCommentList(OssHostUtils.getWholeJsonUrl(String.format("/static/event-comment/%s/comment.ecjson", eventId)));

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Must be set before the request so the callbacks append instead of replacing.
        isRefresh = false;
        mPage++;
        mPresenter.getCommentList(nextJsonUrl);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        isRefresh = true;
        mPage = 1;
        mPresenter.getCommentList(OssHostUtils.getWholeJsonUrl(String.format("/static/event-comment/%s/comment.ecjson", eventId)));
    }

    @Override
    public void setupActivityComponent() {
        mPresenter = new HandShootCommentListPresenter(this, this);
    }

    @Override
    public EmptyLoad getEmptyLoad() {
        // The empty-state helper covers the refresh layout; its reload action calls
        // onClickEmptyLayout, which reloads from the first page.
        return EmptyUtils.registerEmptyCallback(
                EmptyLoad.startBuilder()
                        .bindTarget(mRefreshLayout)
                        .registerReloadListener(new Callback.OnReloadListener() {
                            @Override
                            public void onReload(View v) {
                                onClickEmptyLayout();
                            }
                        })
        ).build();

    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.llCommentInputLayout})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llCommentInputLayout:
                // Text submitted in the input view is posted as a top-level comment on this event.
                CommentUtils.showCommentView(this, new OnCommentListener() {
                    @Override
                    public void onComment(String text) {
                        mPresenter.addComment(eventId, text);
                    }
                });
                break;
            default:
                break;
        }
    }


    /**
     * Runs on the main thread for each HandShootCommentData posted on the default EventBus. It
     * opens the input view with that comment's nickname and a reply hint, and sends the submitted
     * text to addReply.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HandShootCommentData commentData) {
        CommentUtils.showCommentView(this, commentData.getNickname(), "请输入回复内容~", text -> addReply(commentData, text));
    }

    private void addReply(HandShootCommentData commentData, String text) {
        // A reply carries the parent comment's id in addition to the event id.
        mPresenter.addComment(eventId, commentData.getId(), text);
    }

    @Override
    public void onClickEmptyLayout() {
        super.onClickEmptyLayout();
        // After the base handling, the screen reloads from the first page as a pull-to-refresh
        // would.
        onRefresh(mRefreshLayout);

    }


    @Override
    public void updateLike(String id, int likeStatus) {
        // Called by the adapter when a like is toggled; the result returns through
        // handleLikeSuccess.
        mPresenter.likeComment(id, likeStatus);
    }
}
