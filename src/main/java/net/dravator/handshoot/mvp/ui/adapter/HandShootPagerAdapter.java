/*
 * Supplies the pages of a ViewPager2. There are either three fixed pages (home, hot, mine) or one
 * hot page in single mode.
 */
package net.dravator.handshoot.mvp.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import net.dravator.handshoot.mvp.ui.fragment.HandShootHomeFragment;
import net.dravator.handshoot.mvp.ui.fragment.HandShootHotFragment;
import net.dravator.handshoot.mvp.ui.fragment.HandShootMyFragment;

public class HandShootPagerAdapter extends FragmentStateAdapter {
    public final boolean isSingle;   //单页模式：只显示一个热门页

    public HandShootPagerAdapter(Fragment fragment, boolean isSingle) {
        super(fragment);
        this.isSingle = isSingle;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // In single mode every position gets the hot page created with the true flag.
        if (isSingle)
            return HandShootHotFragment.newInstance(true);
        else {
            if (position == 0)
                return HandShootHomeFragment.newInstance();
            else if (position == 1)
                return HandShootHotFragment.newInstance();
            else if (position == 2)
                return HandShootMyFragment.newInstance();
        }
        // Positions outside 0 to 2 fall back to a plain hot page.
        return HandShootHotFragment.newInstance();
    }

    @Override
    public int getItemCount() {
        // Stays consistent with createFragment: one page when single, otherwise the three mapped
        // positions.
        return isSingle ? 1 : 3;
    }
}
