package net.dravator.handshoot.mvp.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import net.dravator.handshoot.R;
import net.dravator.handshoot.app.base.fragment.HSBaseTitleFragment;
import net.dravator.handshoot.app.base.mvp.IPresenter;
import net.dravator.handshoot.mvp.ui.adapter.HandShootCenterPagerAdapter;

/**
 * My centre: my follows and my posts as two tabs, opened at position. On its own screen
 * (showTitle) it has a title bar with a back button.
 */
public class HandShootMyFragment extends HSBaseTitleFragment<IPresenter> {

    public static HandShootMyFragment newInstance() {
        // Embedded with no title, opened at the first tab.
        return newInstance(false, 0);
    }

    public static HandShootMyFragment newInstance(boolean showTitle, int position) {
        HandShootMyFragment fragment = new HandShootMyFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("KEY_SHOW_TITLE", showTitle);
        // The tab to open: 0 for my follows, 1 for my posts.
        bundle.putInt("BUNDLE_KEY_POSITION", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    /** Shows the fragment's title bar with the title and a back button that closes the screen, or hides it. */
    static void showTitle(HSBaseTitleFragment<?> fragment, boolean show, int title) {
        fragment.mTitleBar.setVisibility(show ? View.VISIBLE : View.GONE);
        fragment.mViewDivider.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show) {
            fragment.mTitleBar.setTitle(title);
            // Back finishes the whole activity.
            fragment.mTitleBar.setLeftBtn(0, R.mipmap.hand_shoot_detail_back_default, v -> fragment.requireActivity().finish());
        }
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.hand_shoot_fragment_tabs;
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        Bundle bundle = requireArguments();
        showTitle(this, bundle.getBoolean("KEY_SHOW_TITLE"), R.string.hand_shoot_tab_my);
        HandShootCenterPagerAdapter pagerAdapter = new HandShootCenterPagerAdapter(mContext, getChildFragmentManager());
        pagerAdapter.setPageCount(2);
        // The position is set after the adapter, so it takes effect.
        showTabs(this, pagerAdapter).setCurrentItem(bundle.getInt("BUNDLE_KEY_POSITION"));
    }

    /** The pages of the fragment's tab layout (hand_shoot_fragment_tabs), with their titles as tabs. */
    static ViewPager showTabs(HSBaseTitleFragment<?> fragment, PagerAdapter pagerAdapter) {
        ViewPager viewPager = fragment.findViewById(R.id.view_pager);
        viewPager.setAdapter(pagerAdapter);
        TabLayout tabs = fragment.findViewById(R.id.tab_layout);
        tabs.setupWithViewPager(viewPager);
        return viewPager;
    }
}
