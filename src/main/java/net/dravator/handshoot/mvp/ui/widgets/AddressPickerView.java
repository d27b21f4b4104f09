package net.dravator.handshoot.mvp.ui.widgets;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import net.dravator.handshoot.R;
import net.dravator.handshoot.mvp.contract.HandShootAddressListContract;
import net.dravator.handshoot.mvp.model.entity.HandShootAddressDetailData;
import net.dravator.handshoot.mvp.model.entity.HandShootAddressListData;
import net.dravator.handshoot.mvp.presenter.HandShootAddressListPresenter;

/**
 * Area picker, one level at a time: a row of tabs (the areas picked so far, then "请选择") over the
 * list of the current level. Picking an area asks its host screen's presenter for the next level,
 * which comes back through setNetSourceData; tapping a tab goes back to that level.
 * The host context must be a HandShootAddressListContract.View.
 */
public class AddressPickerView extends LinearLayout {

    public LinearLayout tabLayout;
    public RecyclerView recyclerView;
    public AreaAdapter adapter;
    /** The list shown at each level, level 0 being the provinces. */
    public List<List<HandShootAddressListData>> levels = new ArrayList<>();
    /** The area picked at each level so far. */
    public List<HandShootAddressListData> picked = new ArrayList<>();
    /**
     * Made at the first pick from the host context.
     */
    public HandShootAddressListPresenter presenter;

    public AddressPickerView(Context context) {
        this(context, null);
    }

    public AddressPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        inflate(context, R.layout.hand_shoot_layout_address_picker, this);
        tabLayout = findViewById(R.id.ll_address_tabs);
        recyclerView = findViewById(R.id.recycler_address);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new AreaAdapter();
        adapter.setOnItemClickListener((a, view, position) -> pick(adapter.getItem(position)));
        recyclerView.setAdapter(adapter);
    }

    /** The areas of the level after the last one picked. */
    public void setNetSourceData(List<HandShootAddressListData> data) {
        // The new level's index is the number of areas picked; after a province and a city it is
        // 2.
        int level = picked.size();
        // Drops any levels left past that index.
        while (levels.size() > level) {
            levels.remove(levels.size() - 1);
        }
        // data must not be null. Each area is stamped with its level so pick knows where it
        // belongs, and any earlier selection is cleared.
        for (HandShootAddressListData item : data) {
            item.setCurrentLevel(level);
            item.setSelect(false);
        }
        // The list is copied, so later changes to the caller's list do not reach the picker.
        levels.add(new ArrayList<>(data));
        show(level);
    }

    /** What was picked: the name and code of each level, and the names joined as its description. */
    public HandShootAddressDetailData getAddressEntity() {
        HandShootAddressDetailData entity = new HandShootAddressDetailData();
        StringBuilder describe = new StringBuilder();
        // The index gives the level: 0 province, 1 city, 2 district, 3 town, 4 and deeper road.
        // With more than five levels each deeper one overwrites the road, so the last one wins.
        for (int i = 0; i < picked.size(); i++) {
            HandShootAddressListData area = picked.get(i);
            // Names are joined with no separator.
            describe.append(area.getName());
            switch (i) {
                case 0:
                    entity.setProvinceAddress(area.getName());
                    entity.setProvinceCode(area.getCode());
                    break;
                case 1:
                    entity.setCityAddress(area.getName());
                    entity.setCityCode(area.getCode());
                    break;
                case 2:
                    entity.setDistrictAddress(area.getName());
                    entity.setDistrictCode(area.getCode());
                    break;
                case 3:
                    entity.setTownAddress(area.getName());
                    entity.setTownCode(area.getCode());
                    break;
                default:
                    entity.setRoadAddress(area.getName());
                    entity.setRoadCode(area.getCode());
                    break;
            }
        }
        // With nothing picked the description is null, not an empty string.
        entity.setAddressDescribe(describe.length() == 0 ? null : describe.toString());
        return entity;
    }

    private void pick(HandShootAddressListData area) {
        int level = area.getCurrentLevel();
        // Picking at an earlier level drops the picks below it. With province, city and district
        // picked, tapping a province empties picked before adding the new one.
        while (picked.size() > level) {
            picked.remove(picked.size() - 1);
        }
        // Keeps the lists up to this level; deeper ones come back through setNetSourceData.
        while (levels.size() > level + 1) {
            levels.remove(levels.size() - 1);
        }
        for (HandShootAddressListData item : levels.get(level)) {
            // Compared by identity, so only the tapped row is marked.
            item.setSelect(item == area);
        }
        picked.add(area);
        // Redraws this level with the pick marked while the next level loads.
        show(level);
        if (presenter == null) {
            // The cast throws if the host context is not a HandShootAddressListContract.View.
            presenter = new HandShootAddressListPresenter((HandShootAddressListContract.View) getContext(), getContext());
        }
        // Every pick asks for a further level; nothing here limits the depth. An empty reply adds
        // an empty level under a "请选择" tab.
        presenter.getAreaSublist(area.getCode());
    }

    /** Shows the list of a level under one tab per level: the area picked there, or "请选择". */
    private void show(int level) {
        // The tabs are rebuilt on every show.
        tabLayout.removeAllViews();
        for (int i = 0; i < levels.size(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(i < picked.size() ? picked.get(i).getName() : getContext().getString(R.string.hand_shoot_please_select));
            tab.setGravity(Gravity.CENTER);
            // The padding is in pixels.
            tab.setPadding(24, 0, 24, 0);
            tab.setTextColor(ContextCompat.getColor(getContext(), i == level ? R.color.hand_shoot_submit_accent : R.color.black));
            int target = i;
            // A tab tap only shows that level; the picks stay until a new area is picked there.
            tab.setOnClickListener(v -> show(target));
            tabLayout.addView(tab, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        // level must be below levels.size().
        adapter.setList(levels.get(level));
    }

    public static class AreaAdapter extends BaseQuickAdapter<HandShootAddressListData, BaseViewHolder> {

        public AreaAdapter() {
            super(R.layout.hand_shoot_recycler_item_address);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, HandShootAddressListData item) {
            TextView name = holder.getView(R.id.tv_name);
            name.setText(item.getName());
            // The picked area of the level is shown in the accent colour.
            name.setTextColor(ContextCompat.getColor(getContext(), item.isSelect() ? R.color.hand_shoot_submit_accent : R.color.black));
        }
    }
}
