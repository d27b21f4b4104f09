/*
 * Runs the home tab on the shared paged-list base. createListAdapter, called during the base's
 * setup, makes the presenter and both adapters, and mounts the horizontal topic list as the header
 * of the group list. When page 1 of groups arrives, the topics of its first group are requested. A
 * tap on any group requests that group's topics, and handleTopicList then replaces the header row
 * with them. Whether more group pages exist arrives separately through handleHasMore, not from the
 * size of a page.
 */
package net.dravator.handshoot.mvp.ui.fragment;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import net.dravator.handshoot.mvp.contract.HandShootHomeContract;
import net.dravator.handshoot.mvp.model.entity.HandShootEventGroupData;
import net.dravator.handshoot.mvp.model.entity.HandShootTopicData;
import net.dravator.handshoot.mvp.presenter.HandShootHomePresenter;
import net.dravator.handshoot.mvp.ui.activity.HandShootTopicDetailActivity;
import net.dravator.handshoot.mvp.ui.adapter.HandShootHomeListAdapter;
import net.dravator.handshoot.mvp.ui.adapter.HandShootTopicHorizontalAdapter;

/**
 * The home tab: the lessee's event groups page by page, and over them a row with the topics of the
 * chosen group (the first one until another is tapped). A topic opens its detail.
 */
public class HandShootHomeFragment extends HandShootListFragment<HandShootHomePresenter> implements HandShootHomeContract.View {
    public HandShootHomeListAdapter groupAdapter;
    public HandShootTopicHorizontalAdapter topicAdapter;

    public static HandShootHomeFragment newInstance() {
        return new HandShootHomeFragment();
    }

    /** Opens a topic's detail with the extras it reads. */
    public static void openTopic(Context context, HandShootTopicData topic) {
        Intent intent = new Intent(context, HandShootTopicDetailActivity.class);
        // These key strings are the contract with HandShootTopicDetailActivity, and the cover
        // image travels under KEY_URL.
        intent.putExtra("KEY_ID", topic.getId());
        intent.putExtra("KEY_GROUP_ID", topic.getGroupId());
        intent.putExtra("KEY_TITLE", topic.getTitle());
        intent.putExtra("KEY_URL", topic.getCoverImageUri());
        context.startActivity(intent);
    }

    @Override
    public BaseQuickAdapter<?, ?> createListAdapter() {
        // The presenter is created together with the adapters because loadPage and both click
        // handlers call it.
        mPresenter = new HandShootHomePresenter(this, mContext);
        groupAdapter = new HandShootHomeListAdapter();
        // A group tap changes only the topic row in the header; the group list itself stays as it
        // is.
        groupAdapter.setOnItemClickListener((adapter, view, position) ->
                mPresenter.getTopicList(groupAdapter.getItem(position).getId()));
        RecyclerView topics = new RecyclerView(mContext);
        topics.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        topicAdapter = new HandShootTopicHorizontalAdapter();
        topicAdapter.setOnItemClickListener((adapter, view, position) -> openTopic(mContext, topicAdapter.getItem(position)));
        topics.setAdapter(topicAdapter);
        // Being a header, the topic row scrolls with the groups rather than being one of the
        // adapter's group items.
        groupAdapter.addHeaderView(topics);
        return groupAdapter;
    }

    @Override
    public void loadPage(int page) {
        mPresenter.getHomeEventGroupList(page);
    }

    @Override
    public void handleHomeGroupList(List<HandShootEventGroupData> eventGroupDataList) {
        // Page 1 replaces the groups and reloads the topic row from the new first group. An empty
        // or null page 1 sends no topic request, so the row keeps whatever it showed.
        if (mPage == 1) {
            groupAdapter.setList(eventGroupDataList);
            if (eventGroupDataList != null && !eventGroupDataList.isEmpty()) {
                mPresenter.getTopicList(eventGroupDataList.get(0).getId());
            }
        } else if (eventGroupDataList != null) {
            groupAdapter.addData(eventGroupDataList);
        }
    }

    @Override
    public void handleHasMore(boolean isLoadMore) {
        // The server's has-more flag drives the footer: false puts it in the no-more-data state,
        // so pulling up stops loading.
        mRefreshLayout.setNoMoreData(!isLoadMore);
    }

    @Override
    public void handleTopicList(List<HandShootTopicData> topicDataList, String nextPageUrl) {
        // Each reply replaces the whole topic row.
        topicAdapter.setList(topicDataList);
    }
}
