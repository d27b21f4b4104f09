/*
 * Feeds one hot-page list through the event-list base. loadPage asks for events with a fixed page
 * size, and on page 1 it also asks for the topic row. Events and their stats come back to
 * handleEventList and handleEventStats, which pass them on to the base's handleEvents and
 * handleStats. The topic row is built lazily as a header the first time a non-empty topic list
 * arrives, so types without topics never get a header.
 */
package net.dravator.handshoot.mvp.ui.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import net.dravator.handshoot.mvp.contract.HandShootInnerNewsContract;
import net.dravator.handshoot.mvp.model.entity.HandShootEventListData;
import net.dravator.handshoot.mvp.model.entity.HandShootEventStatusData;
import net.dravator.handshoot.mvp.model.entity.HandShootTopicData;
import net.dravator.handshoot.mvp.presenter.HandShootInnerNewsPresenter;
import net.dravator.handshoot.mvp.ui.adapter.HandShootTopicHorizontalAdapter;

/**
 * One list of the hot page (type: a HotTabType code): its events page by page, and over them a row
 * of topics for the types that have them.
 */
public class HandShootInnerNewsFragment extends HandShootEventListFragment<HandShootInnerNewsPresenter>
        implements HandShootInnerNewsContract.View {
    /**
     * Number of events per request; every page uses the same size.
     */
    private static final int PAGE_SIZE = 10;
    public String type;
    public HandShootTopicHorizontalAdapter topicAdapter;

    public static HandShootInnerNewsFragment newInstance(String typeCode) {
        HandShootInnerNewsFragment fragment = new HandShootInnerNewsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("KEY_TYPE", typeCode);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        // type and the presenter are set before super.initWidget, so both exist before the base
        // sets up the list and starts loading.
        type = requireArguments().getString("KEY_TYPE");
        mPresenter = new HandShootInnerNewsPresenter(this, mContext);
        super.initWidget(savedInstanceState);
    }

    @Override
    public void loadPage(int page) {
        // Topics are fetched only with page 1, so a pull-down refresh reloads them and a pull-up
        // doesn't.
        if (page == 1) {
            mPresenter.getTopicList(type);
        }
        mPresenter.getEventList(type, page, PAGE_SIZE);
    }

    @Override
    public void handleEventList(List<HandShootEventListData> eventListDataList) {
        handleEvents(eventListDataList);
    }

    @Override
    public void handleEventStats(List<HandShootEventStatusData> attentionStatisticsDataList) {
        handleStats(attentionStatisticsDataList);
    }

    @Override
    public void handleTopicList(List<HandShootTopicData> topicDataList) {
        // An empty or null list returns early: no header is added, and a row already on screen
        // keeps its earlier topics.
        if (topicDataList == null || topicDataList.isEmpty()) {
            return;
        }
        // The header is added at most once; later calls only replace its items.
        if (topicAdapter == null) {
            RecyclerView topics = new RecyclerView(mContext);
            topics.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
            topicAdapter = new HandShootTopicHorizontalAdapter();
            topicAdapter.setOnItemClickListener((adapter, view, position) ->
                    HandShootHomeFragment.openTopic(mContext, topicAdapter.getItem(position)));
            topics.setAdapter(topicAdapter);
            // mAdapter is the base's event adapter, which createListAdapter has already made by
            // the time replies arrive.
            mAdapter.addHeaderView(topics);
        }
        topicAdapter.setList(topicDataList);
    }
}
