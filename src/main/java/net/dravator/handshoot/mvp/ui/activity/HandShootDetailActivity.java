/*
 * Shows one event's detail screen: a detail fragment in a container, a follow button added to the
 * title bar, and a comment input bar. The event and its follow count come from the bundle, where
 * start stores them under "KEY_DATA" and "KEY_NUM". The detail presenter records the browse, loads
 * the detail and the feedback, both handed to the fragment, and toggles following. The comment
 * presenter is used only to post new comments, so the list callbacks of the shared comment
 * contract do nothing here. After a successful follow change, the local status and count are
 * updated and broadcast on EventBus.
 */
package net.dravator.handshoot.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.OnClick;

import com.scwang.smart.refresh.layout.util.SmartUtil;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import net.dravator.handshoot.R;
import net.dravator.handshoot.app.base.activity.HSBaseTitleActivity;
import net.dravator.handshoot.app.utils.SystemBarUtils;
import net.dravator.handshoot.core.ConfigManager;
import net.dravator.handshoot.core.FollowStatusManager;
import net.dravator.handshoot.mvp.contract.HandShootCommentListContract;
import net.dravator.handshoot.mvp.contract.HandShootDetailContract;
import net.dravator.handshoot.mvp.model.entity.HandShootCommentData;
import net.dravator.handshoot.mvp.model.entity.HandShootCommentLikeData;
import net.dravator.handshoot.mvp.model.entity.HandShootEventListData;
import net.dravator.handshoot.mvp.model.entity.HandShootFeedbackData;
import net.dravator.handshoot.mvp.model.event.HandShootSupportChangedEvent;
import net.dravator.handshoot.mvp.presenter.HandShootCommentListPresenter;
import net.dravator.handshoot.mvp.presenter.HandShootDetailPresenter;
import net.dravator.handshoot.mvp.ui.fragment.HandShootDetailFragment;
import net.dravator.handshoot.mvp.ui.widgets.AddLoveCustomeView;
import net.dravator.handshoot.mvp.ui.widgets.comment.CommentUtils;
import net.dravator.handshoot.mvp.ui.widgets.comment.OnCommentListener;

public class HandShootDetailActivity extends HSBaseTitleActivity implements HandShootCommentListContract.View, HandShootDetailContract.View {
    public HandShootEventListData entity;
    public TextView tvCommentNum;
    public HandShootCommentListPresenter commentPresenter;
    public HandShootDetailPresenter detailPresenter;
    public RelativeLayout rlBottomContainer;
    public View shadowView;
    public AddLoveCustomeView addLoveCustomeView;
    /**
     * Count shown on the follow button; it moves by one on each successful follow or unfollow.
     */
    public long followNum;

    @Override
    public int getContentLayoutId() {
        return R.layout.hand_shoot_activity_news_detail;
    }

    @Override
    public boolean initBundle(Bundle bundle) {

        if (bundle != null) {
            entity = bundle.getParcelable("KEY_DATA");
            followNum = bundle.getLong("KEY_NUM");
        }
        return super.initBundle(bundle);
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // A fragment already registered under its class-name tag is reused, so a second copy is
        // not added to the container.
        mFragment = findFragment(HandShootDetailFragment.class.getName());
        if (mFragment == null) {
            addFragment(R.id.news_detail_fragment_container, HandShootDetailFragment.newInstance(entity), HandShootDetailFragment.class.getName());
        }

        mViewDivider.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 2));

        mTitleBar.setLeftBtnOnlyImage(R.mipmap.hand_shoot_detail_back_default);
        mTitleBar.setLeftBtnOnClickListen(this::onBackClick);
        mTitleBar.setTitleBarBackgroundColor(Color.WHITE);
        addFollowButton();

        rlBottomContainer.setVisibility(ConfigManager.getInstance().canComment() ? View.VISIBLE : View.GONE);
        shadowView.setVisibility(ConfigManager.getInstance().canComment() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void handleFeedback(HandShootFeedbackData data) {
        if (mFragment != null) {
            ((HandShootDetailFragment) mFragment).setData(data);
        }
    }

    private void addFollowButton() {
        addLoveCustomeView = new AddLoveCustomeView(this);
        // The button sits left of the title bar's right button, centred vertically with a 20dp
        // right margin, inside the title bar's first child, which is cast to RelativeLayout.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.LEFT_OF, R.id.title_right_btn);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        params.rightMargin = SmartUtil.dp2px(20);
        addLoveCustomeView.setLayoutParams(params);
        ((RelativeLayout) mTitleBar.getChildAt(0)).addView(addLoveCustomeView);
        // The initial state is drawn before the click listener is attached.
        updateFollowStatus();
        addLoveCustomeView.setOnClickListener(this::onFollowClick);
    }

    private void onFollowClick(View view) {
        boolean isFollow = FollowStatusManager.getInstance().isFollow(entity.getId());
        // Sends 0 to unfollow when the event is followed and 1 to follow otherwise. Local state
        // changes only later, in handleFocusSuccess.
        detailPresenter.focusUniversal(isFollow ? 0 : 1, entity.getId());
    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    public void setupActivityComponent() {
        commentPresenter = new HandShootCommentListPresenter(this, this);
        detailPresenter = new HandShootDetailPresenter(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The browse, detail and feedback requests run only when an event id is present.
        if (entity != null && entity.getId() != null) {
            detailPresenter.eventBrowse(entity.getId());
            detailPresenter.getEventDetail(entity.getId());
            detailPresenter.feedback(entity.getId());
        }

    }

    @Override
    public void initWindow() {
        super.initWindow();
        SystemBarUtils.setStatusBarColor(this, Color.WHITE);
        SystemBarUtils.setDarkMode(this);
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.llCommentMore, R.id.llCommentInputLayout})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llCommentMore:
                Intent intent = new Intent(this, HandShootCommentListActivity.class);
                // The id goes under "KEY_ID", the key HandShootCommentListActivity reads to load
                // this event's comments.
                intent.putExtra("KEY_ID", entity.getId());
                startActivity(intent);
                break;
            case R.id.llCommentInputLayout:
                CommentUtils.showCommentView(this, new OnCommentListener() {
                    @Override
                    public void onComment(String text) {
                        commentPresenter.addComment(entity.getId(), text);
                    }
                });

            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both presenters are destroyed and dropped after the base teardown.
        commentPresenter.onDestroy();
        commentPresenter = null;
        detailPresenter.onDestroy();
        detailPresenter = null;
    }

    @Override
    public void handleEventDetail(HandShootEventListData data) {

        if (mFragment != null) {
            ((HandShootDetailFragment) mFragment).setData(data);
        }
    }

    @Override
    public void handleFocusSuccess() {
        // Flips the state the manager currently holds. For example, an unfollowed event with a
        // count of 12 becomes followed with 13, and an event carrying the id and 13 is posted.
        if (FollowStatusManager.getInstance().isFollow(entity.getId())) {
            FollowStatusManager.getInstance().cancelFollow(this, entity.getId());
            followNum -= 1;
        } else {
            FollowStatusManager.getInstance().follow(this, entity.getId());
            followNum += 1;
        }
        updateFollowStatus();
        HandShootSupportChangedEvent event = new HandShootSupportChangedEvent();
        event.setId(entity.getId());
        event.setCount(followNum);
        EventBus.getDefault().post(event);
    }

    private void updateFollowStatus() {
        // A followType of 1 uses the "ding" icons and any other value uses the "love" icons. In
        // both cases the count text is the same and the selected state follows the follow status.
        if (entity.getFollowType() == 1) {
            addLoveCustomeView.setLoveCount(String.valueOf(followNum));
            if (FollowStatusManager.getInstance().isFollow(entity.getId())) {
                addLoveCustomeView.setDingImage(R.mipmap.hand_shoot_ic_ding_detail_selected);
                addLoveCustomeView.setSelected(true);
            } else {
                addLoveCustomeView.setDingImage(R.mipmap.hand_shoot_ic_ding_detail_unselected);
                addLoveCustomeView.setSelected(false);
            }
        } else {
            addLoveCustomeView.setLoveCount(String.valueOf(followNum));
            if (FollowStatusManager.getInstance().isFollow(entity.getId())) {
                addLoveCustomeView.setDingImage(R.mipmap.hand_shoot_ic_love_detail_selected);
                addLoveCustomeView.setSelected(true);
            } else {
                addLoveCustomeView.setDingImage(R.mipmap.hand_shoot_ic_love_detail_unselected);
                addLoveCustomeView.setSelected(false);
            }
        }
    }

    @Override
    public void handleCommentSuccess(String msg) {

        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void handleCommentLikes(Map<String, HandShootCommentLikeData> map, List<HandShootCommentData> list) {

    }

    @Override
    public void handleCommentList(List<HandShootCommentData> list) {

    }

    @Override
    public void handleNextJsonUrl(String url) {

    }

    /**
     * Opens the detail screen with the event as a parcelable and its follow count, under the keys
     * initBundle reads.
     */
    public static void start(Context context, HandShootEventListData data, long num) {
        Intent intent = new Intent(context, HandShootDetailActivity.class);
        intent.putExtra("KEY_DATA", data);
        intent.putExtra("KEY_NUM", num);
        context.startActivity(intent);
    }
}
