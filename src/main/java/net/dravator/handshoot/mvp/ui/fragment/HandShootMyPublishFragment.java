/*
 * Plugs the my-posts request into the event-list base. loadPage asks the presenter for a page, and
 * the posts and their stats return through handMyPublish and handEventStats to the base's
 * handleEvents and handleStats, which handle the paging, the empty state and the follow counts.
 */
package net.dravator.handshoot.mvp.ui.fragment;

import android.os.Bundle;

import java.util.List;

import net.dravator.handshoot.mvp.contract.HandShootMyPublishContract;
import net.dravator.handshoot.mvp.model.entity.HandShootEventListData;
import net.dravator.handshoot.mvp.model.entity.HandShootEventStatusData;
import net.dravator.handshoot.mvp.presenter.HandShootMyPublishPresenter;
import net.dravator.handshoot.mvp.ui.adapter.HandShootEventListAdapter;

/** My centre's second tab: the member's own posts, published or not yet. */
public class HandShootMyPublishFragment extends HandShootEventListFragment<HandShootMyPublishPresenter>
        implements HandShootMyPublishContract.View {

    public static HandShootMyPublishFragment newInstance() {
        return new HandShootMyPublishFragment();
    }

    @Override
    public HandShootEventListAdapter createAdapter() {
        // Matches the base's adapter except for the second flag, which is true here where the base
        // passes false.
        return new HandShootEventListAdapter(mContext, true, true);
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        // Set before super.initWidget so the presenter exists once the base sets up the list and
        // starts loading.
        mPresenter = new HandShootMyPublishPresenter(this, mContext);
        super.initWidget(savedInstanceState);
    }

    @Override
    public void loadPage(int page) {
        mPresenter.getMyPublish(page);
    }

    @Override
    public void handMyPublish(List<HandShootEventListData> handShootEventListDataList) {
        handleEvents(handShootEventListDataList);
    }

    @Override
    public void handEventStats(List<HandShootEventStatusData> eventStatusDataList) {
        handleStats(eventStatusDataList);
    }
}
