/*
 * Backs a ViewPager with one fragment page per event type, where each page shows a
 * HandShootInnerNewsFragment built from that type's code and titled with its name. The adapter
 * keeps the type list, and replaceData refills it in place before forcing every page to be
 * rebuilt. The adapter shares that list with the caller, so both see later edits.
 */
package net.dravator.handshoot.mvp.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

import net.dravator.handshoot.mvp.model.entity.HandShootEventTypeData;
import net.dravator.handshoot.mvp.ui.fragment.HandShootInnerNewsFragment;

/**
 * 首页ViewPager适配器
 */
public class HandShootHomePagerAdapter extends FragmentStatePagerAdapter {

    public List<HandShootEventTypeData> handShootTypeEntityList = new ArrayList<>();

    /**
     * The field points at the caller's list itself, not a copy, so replaceData later clears and
     * refills that same list.
     */
    public HandShootHomePagerAdapter(FragmentManager fm, List<HandShootEventTypeData> handShootTypeEntityList) {
        super(fm);
        this.handShootTypeEntityList = handShootTypeEntityList;


    }

    @Override
    public int getCount() {
        return handShootTypeEntityList != null ? handShootTypeEntityList.size() : 0;
    }

    @Override
    public Fragment getItem(int position) {
        if (handShootTypeEntityList != null && !handShootTypeEntityList.isEmpty()) {
            HandShootEventTypeData handShootEventTypeData = handShootTypeEntityList.get(position);
            if (handShootEventTypeData != null) {
                return HandShootInnerNewsFragment.newInstance(handShootEventTypeData.getCode());
            }
        }
        return null;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Positions past the end of the list, or a null list, fall back to the base class title
        // instead of throwing.
        if (handShootTypeEntityList == null || position >= handShootTypeEntityList.size()) return super.getPageTitle(position);
        HandShootEventTypeData handShootEventTypeData = handShootTypeEntityList.get(position);
        if (handShootEventTypeData != null) return handShootEventTypeData.getName();
        return super.getPageTitle(position);
    }

    public void replaceData(List<HandShootEventTypeData> handShootTypeEntityList) {

        // Null or empty input is ignored, so the current tabs stay and an empty result never
        // clears them.
        if (handShootTypeEntityList == null || handShootTypeEntityList.isEmpty()) return;
        if (this.handShootTypeEntityList != null) {
            // The copy is taken first because the argument may be this same list object; clearing
            // it first would also empty the source and leave no tabs.
            List<HandShootEventTypeData> newData = new ArrayList<>(handShootTypeEntityList);
            this.handShootTypeEntityList.clear();
            this.handShootTypeEntityList.addAll(newData);
        } else {
            this.handShootTypeEntityList = handShootTypeEntityList;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Returning POSITION_NONE makes the pager drop every existing page on
        // notifyDataSetChanged, so the pages are rebuilt from the new type codes.
        return POSITION_NONE;
    }
}
