/*
 * Holds an ordered list of address-level fragments shown as tabs, where index 0 is the first level
 * and later indexes are deeper levels. Callers add tabs one by one and cut the list back to a
 * given depth, and each change calls notifyDataSetChanged. getItemPosition and getItemId both work
 * from fragment identity, so the pager can tell moved, new and removed fragments apart after a
 * truncation.
 */
package net.dravator.handshoot.mvp.ui.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import net.dravator.handshoot.mvp.ui.fragment.HandShootAddressListFragment;

public class HandShootInnerFragmentAdapter extends FragmentPagerAdapter {

    public List<Fragment> fragments = new ArrayList<>();
    public FragmentManager fm;

    public HandShootInnerFragmentAdapter(FragmentManager fm) {
        super(fm);
        this.fm = fm;
    }


    public void addTab(Fragment fragment) {
        fragments.add(fragment);
        notifyDataSetChanged();
    }

    public void clear() {
        fragments.clear();
        notifyDataSetChanged();
    }
    public void clearDataByProvince(){
        // Keeps only the first tab. The loop removes the same index each time because later items
        // shift left after each removal.
        while (fragments.size() > 1) {
            fragments.remove(1);
        }
        notifyDataSetChanged();
    }
    public void clearDataByCity(){
        // Keeps the first two tabs. Each extra tab is removed from index 2.
        while (fragments.size() > 2) {
            fragments.remove(2);
        }
        notifyDataSetChanged();
    }
    public void clearDataByCountry(){
        // Keeps the first three tabs.
        while (fragments.size() > 3) {
            fragments.remove(3);
        }
        notifyDataSetChanged();
    }
    /**
     * General form of the three methods above. For example, level 2 with four tabs removes index 2
     * twice and leaves two tabs. The same level is returned unchanged.
     */
    public int clearDataByLevel(int level){
        while (fragments.size() > level) {
            fragments.remove(level);
        }
        notifyDataSetChanged();
        return level;
    }
    public void remove(int index){
        fragments.remove(index);
        notifyDataSetChanged();
    }
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }


    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Every fragment must be a HandShootAddressListFragment, or the cast throws. An empty
        // current name shows a fixed placeholder label instead.
        return TextUtils.isEmpty(((HandShootAddressListFragment) fragments.get(position)).getCurrentAddressName()) ? "请选择" : ((HandShootAddressListFragment) fragments.get(position)).getCurrentAddressName();
    }
    @Override
    public int getItemPosition(@NonNull Object object) {

        if (object instanceof Fragment) {
            // A fragment still in the list keeps its current index. A removed fragment gets
            // POSITION_NONE, so the pager destroys its page.
            int i = fragments.indexOf((Fragment) object);
            if (i!=-1) return i;
            else return POSITION_NONE;
        } else {
            return super.getItemPosition(object);
        }
    }
    @Override
    public long getItemId(int position) {
        // FragmentPagerAdapter tags cached fragments by item id. Using the fragment's hash keeps a
        // new fragment at a reused position from being mistaken for the old one.
        return fragments.get(position).hashCode();
    }

    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.destroyItem(container, position, object);
    }
}
