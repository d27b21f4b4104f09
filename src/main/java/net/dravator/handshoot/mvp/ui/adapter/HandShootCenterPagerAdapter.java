/*
 * Supplies a two-page pager whose getItem builds a new fragment for each position: position 0
 * gives HandShootAttentionFragment and position 1 gives HandShootMyPublishFragment. getPageTitle
 * takes matching titles from string resources. The number of pages is not derived from these cases
 * but read from pageCount, which the caller sets through setPageCount.
 */
package net.dravator.handshoot.mvp.ui.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import net.dravator.handshoot.R;
import net.dravator.handshoot.mvp.ui.fragment.HandShootAttentionFragment;
import net.dravator.handshoot.mvp.ui.fragment.HandShootMyPublishFragment;

public class HandShootCenterPagerAdapter extends FragmentPagerAdapter {

    public Context mContext;
    /**
     * Starts at 0, so the pager shows no pages until setPageCount is called; only values from 0 to
     * 2 match pages that getItem can build.
     */
    public int pageCount;

    public HandShootCenterPagerAdapter(Context mContext, FragmentManager fm) {
        super(fm);
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return HandShootAttentionFragment.newInstance();
        } else if (position == 1) {
            return HandShootMyPublishFragment.newInstance();
        }
        // Positions past 1 get no fragment here and an empty title from getPageTitle.
        return null;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (position == 0) {
            return mContext.getString(R.string.hand_shoot_my_attention);
        } else if (position == 1) {
            return mContext.getString(R.string.hand_shoot_my_publish);
        }
        return "";
    }
    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

}
