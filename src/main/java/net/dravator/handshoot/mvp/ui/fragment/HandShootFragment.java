/*
 * Builds the SDK home screen in initWidget. It first shows the title bar with the first tab's
 * title, and adds the strategy button only when the manager returns a non-empty URL. It then
 * connects a ViewPager2 of HandShootPagerAdapter pages to the bottom TabLayout through
 * TabLayoutMediator. TABS feeds both the tab labels and the title bar, so a pager position indexes
 * both.
 */
package net.dravator.handshoot.mvp.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import net.dravator.handshoot.HandShootManager;
import net.dravator.handshoot.R;
import net.dravator.handshoot.app.base.fragment.HSBaseTitleFragment;
import net.dravator.handshoot.app.base.mvp.IPresenter;
import net.dravator.handshoot.mvp.ui.activity.HandShootLinkActivity;
import net.dravator.handshoot.mvp.ui.adapter.HandShootPagerAdapter;

/**
 * The SDK's home: the home, hot and my pages behind a bottom tab bar, under a title bar with a back
 * button and, when the host set one, a link to its strategy page.
 */
public class HandShootFragment extends HSBaseTitleFragment<IPresenter> {
    /**
     * Tab titles in page order. Pager position i reads TABS[i] for its tab label and for the
     * title, so the array needs an entry for every page of HandShootPagerAdapter.
     */
    private static final int[] TABS = {R.string.hand_shoot_tab_home, R.string.hand_shoot_tab_hot, R.string.hand_shoot_tab_my};

    public static HandShootFragment newInstance() {
        return new HandShootFragment();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.hand_shoot_fragment_main;
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // Starts with the home tab's title; the page callback below replaces it whenever another
        // page is selected.
        HandShootMyFragment.showTitle(this, true, TABS[0]);
        String strategyUrl = HandShootManager.getInstance().getStrategyUrl();
        if (!TextUtils.isEmpty(strategyUrl)) {
            TextView strategy = findViewById(R.id.title_right_btn);
            strategy.setText(R.string.hand_shoot_strategy);
            strategy.setVisibility(View.VISIBLE);
            // The lambda captures strategyUrl as read here, so a URL set on the manager afterwards
            // doesn't reach a fragment that already exists.
            strategy.setOnClickListener(v -> HandShootLinkActivity.start(mContext, strategyUrl));
        }
        ViewPager2 pager = findViewById(R.id.view_pager2);
        pager.setAdapter(new HandShootPagerAdapter(this, false));
        // Swiping is off, so the page changes only when a bottom tab is tapped and the mediator
        // moves the pager.
        pager.setUserInputEnabled(false);
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                mTitleBar.setTitle(TABS[position]);
            }
        });
        TabLayout tabs = findViewById(R.id.bottom_tabs);
        // The mediator reads the pager's adapter when it attaches, so attach() has to come after
        // setAdapter. It then builds one tab per page and keeps tab selection and pager position
        // in step.
        new TabLayoutMediator(tabs, pager, (tab, position) -> tab.setText(TABS[position])).attach();
    }
}
