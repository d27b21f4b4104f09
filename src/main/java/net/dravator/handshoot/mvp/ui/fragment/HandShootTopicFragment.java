/*
 * A picker list on the shared paged-list base. createListAdapter reads the group id from the
 * arguments and makes the presenter and adapter. loadPage requests each page for that group with
 * an empty second argument, and handleTopicList replaces the list or appends to it. The end of the
 * list is reported separately through noMoreData. Picking stores the topic in the activity result
 * with RESULT_OK and finishes, so the opener receives it in its result callback.
 */
package net.dravator.handshoot.mvp.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import net.dravator.handshoot.mvp.contract.HandShootTopicContract;
import net.dravator.handshoot.mvp.model.entity.HandShootTopicData;
import net.dravator.handshoot.mvp.presenter.HandShootTopicPresenter;
import net.dravator.handshoot.mvp.ui.adapter.HandShootTopicAdapter;

/**
 * The topic picker: the lessee's topics (of the group in "KEY_GROUP_ID", if given) page by page. A
 * tap closes the screen with the topic as its result under "KEY_DATA".
 */
public class HandShootTopicFragment extends HandShootListFragment<HandShootTopicPresenter> implements HandShootTopicContract.View {
    public HandShootTopicAdapter mAdapter;
    public String groupId;

    public static HandShootTopicFragment newInstance(Bundle bundle) {
        HandShootTopicFragment fragment = new HandShootTopicFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public BaseQuickAdapter<?, ?> createListAdapter() {
        // Missing arguments or a missing key give an empty group id, which is sent on as it is.
        groupId = getArguments() == null ? "" : getArguments().getString("KEY_GROUP_ID", "");
        mPresenter = new HandShootTopicPresenter(this, mContext);
        mAdapter = new HandShootTopicAdapter();
        mAdapter.setOnItemClickListener((adapter, view, position) -> pick(mAdapter.getItem(position)));
        return mAdapter;
    }

    @Override
    public void loadPage(int page) {
        mPresenter.getTopicList(groupId, "", page);
    }

    private void pick(HandShootTopicData topic) {
        Activity activity = requireActivity();
        // The topic goes into the Intent as an extra, so HandShootTopicData has to be Parcelable
        // or Serializable for this putExtra to compile.
        activity.setResult(Activity.RESULT_OK, new Intent().putExtra("KEY_DATA", topic));
        activity.finish();
    }

    @Override
    public void handleTopicList(List<HandShootTopicData> topicDataList) {
        // Page 1 replaces the list; a null later page adds nothing, and mPage stays on the
        // requested page.
        if (mPage == 1) {
            mAdapter.setList(topicDataList);
        } else if (topicDataList != null) {
            mAdapter.addData(topicDataList);
        }
    }

    @Override
    public void noMoreData(boolean noMore) {
        // true puts the footer in its no-more-data state, so pulling up stops loading further
        // pages.
        mRefreshLayout.setNoMoreData(noMore);
    }
}
