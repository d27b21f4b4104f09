/*
 * Lists the followed events page by page: loadPage asks the presenter for a page, and the two
 * presenter callbacks pass the events and their counts to the shared handling in
 * HandShootEventListFragment.
 */
package net.dravator.handshoot.mvp.ui.fragment;

import android.os.Bundle;

import java.util.List;

import net.dravator.handshoot.mvp.contract.HandShootAttentionContract;
import net.dravator.handshoot.mvp.model.entity.HandShootEventListData;
import net.dravator.handshoot.mvp.model.entity.HandShootEventStatusData;
import net.dravator.handshoot.mvp.presenter.HandShootAttentionPresenter;

/** My centre's first tab: the events the member follows. */
public class HandShootAttentionFragment extends HandShootEventListFragment<HandShootAttentionPresenter>
        implements HandShootAttentionContract.View {

    public static HandShootAttentionFragment newInstance() {
        return new HandShootAttentionFragment();
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        // Set before super.initWidget so the presenter already exists while the base class sets
        // up.
        mPresenter = new HandShootAttentionPresenter(this, mContext);
        super.initWidget(savedInstanceState);
    }

    @Override
    public void loadPage(int page) {
        mPresenter.getMyAttention(page);
    }

    @Override
    public void handMyAttention(List<HandShootEventListData> handShootEventListDataList) {
        handleEvents(handShootEventListDataList);
    }

    /**
     * Follow counts arrive apart from the events and are merged by handleStats.
     */
    @Override
    public void handFollowQty(List<HandShootEventStatusData> attentionStatisticsDataList) {
        handleStats(attentionStatisticsDataList);
    }
}
