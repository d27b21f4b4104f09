/*
 * Builds the hot tab from the types the server returns. initWidget reads isSingle from the
 * arguments and shows or hides the title bar to match. It then creates the presenter and attaches
 * an empty HandShootHomePagerAdapter to the shared tab layout. initData asks the presenter for the
 * types, and handleTypes hands them to the adapter, which supplies the pages and their tabs.
 * Presenter messages show only as a short toast.
 */
package net.dravator.handshoot.mvp.ui.fragment;

import android.os.Bundle;
import android.widget.Toast;



import java.util.ArrayList;
import java.util.List;

import net.dravator.handshoot.R;
import net.dravator.handshoot.app.base.fragment.HSBaseTitleFragment;
import net.dravator.handshoot.mvp.contract.HandShootTopicChooseContract;
import net.dravator.handshoot.mvp.model.entity.HandShootEventTypeData;
import net.dravator.handshoot.mvp.model.entity.HandShootTopicData;
import net.dravator.handshoot.mvp.presenter.HandShootTopicChoosePresenter;
import net.dravator.handshoot.mvp.ui.adapter.HandShootHomePagerAdapter;

/**
 * The hot tab: one list per type the server names (comprehensive, newest, most commented, most
 * followed), as tabs. Alone (isSingle) it has its own title bar with a back button.
 */
public class HandShootHotFragment extends HSBaseTitleFragment<HandShootTopicChoosePresenter> implements HandShootTopicChooseContract.View {
    public HandShootHomePagerAdapter pagerAdapter;
    public boolean isSingle;

    public static HandShootHotFragment newInstance() {
        // Used inside the home pager, where the tab has no title bar of its own.
        return newInstance(false);
    }

    public static HandShootHotFragment newInstance(boolean isSingle) {
        HandShootHotFragment fragment = new HandShootHotFragment();
        Bundle bundle = new Bundle();
        // initWidget reads this back through requireArguments, so an instance created without
        // these arguments throws there.
        bundle.putBoolean("KEY_SINGLE", isSingle);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.hand_shoot_fragment_tabs;
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        isSingle = requireArguments().getBoolean("KEY_SINGLE");
        HandShootMyFragment.showTitle(this, isSingle, R.string.hand_shoot_tab_hot);
        mPresenter = new HandShootTopicChoosePresenter(this, mContext);
        // The adapter starts with no pages, so the tab row stays empty until handleTypes arrives.
        pagerAdapter = new HandShootHomePagerAdapter(getChildFragmentManager(), new ArrayList<>());
        HandShootMyFragment.showTabs(this, pagerAdapter);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The types are requested once per initData, and the tabs appear only after the reply.
        mPresenter.getHandShootTypes();
    }

    @Override
    public void handleTypes(List<HandShootEventTypeData> eventTypeDataList) {
        pagerAdapter.replaceData(eventTypeDataList);
    }

    @Override
    public void handTopicList(List<HandShootTopicData> topicDataList) {
    }

    @Override
    public void showMessage(String message) {
        // There is no refresh layout here, so a message only raises a toast; unlike in the list
        // base, no page counter is reset.
        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
    }
}
