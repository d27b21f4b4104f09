/*
 * Shows one level of areas as a list with load-more switched off. loadPage asks the presenter for
 * the children of the parent code kept in the arguments, and handleStaticArea turns the reply into
 * selectable rows. A tap runs pick, which moves the single selection mark, redraws the list and
 * passes the area on; current keeps the picked row so its name can be read back.
 */
package net.dravator.handshoot.mvp.ui.fragment;

import android.os.Bundle;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import net.dravator.handshoot.mvp.contract.HandShootAddressListContract;
import net.dravator.handshoot.mvp.model.entity.HandShootAddressListData;
import net.dravator.handshoot.mvp.model.entity.HandShootStaticAreaData;
import net.dravator.handshoot.mvp.presenter.HandShootAddressListPresenter;
import net.dravator.handshoot.mvp.ui.adapter.HandShootOnAddressItemClickListener;
import net.dravator.handshoot.mvp.ui.widgets.AddressPickerView;

/**
 * One level of the area tree as a page of an area picker: the areas under the "KEY_PARENT_CODE"
 * argument, from the server (pull-down loads them again). A tap picks an area (its name becomes the page's tab title) and hands
 * it to the listener.
 */
public class HandShootAddressListFragment extends HandShootListFragment<HandShootAddressListPresenter>
        implements HandShootAddressListContract.View {
    public AddressPickerView.AreaAdapter mAdapter;
    public HandShootAddressListData current;
    /**
     * Set only by newInstance and not kept in the arguments, so a fragment the system recreates
     * has no listener; pick checks for null.
     */
    public HandShootOnAddressItemClickListener listener;

    public static HandShootAddressListFragment newInstance(String parentCode, HandShootOnAddressItemClickListener listener) {
        HandShootAddressListFragment fragment = new HandShootAddressListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("KEY_PARENT_CODE", parentCode);
        fragment.setArguments(bundle);
        fragment.listener = listener;
        return fragment;
    }

    public String getCurrentAddressName() {
        return current == null ? null : current.getName();
    }

    @Override
    public BaseQuickAdapter<?, ?> createListAdapter() {
        // loadPage calls mPresenter, so it has to be set here or earlier.
        mPresenter = new HandShootAddressListPresenter(this, mContext);
        mAdapter = new AddressPickerView.AreaAdapter();
        mAdapter.setOnItemClickListener((adapter, view, position) -> pick(mAdapter.getItem(position)));
        return mAdapter;
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        mRefreshLayout.setEnableLoadMore(false);
    }

    /**
     * The page number is ignored: the request has no paging, so the whole level arrives at once.
     */
    @Override
    public void loadPage(int page) {
        mPresenter.getAreaSublist(requireArguments().getString("KEY_PARENT_CODE"));
    }

    /**
     * Unmarks the previous pick before marking the new one, so at most one row shows as selected;
     * tapping the same row again reselects it and calls the listener again.
     */
    private void pick(HandShootAddressListData area) {
        if (current != null) {
            current.setSelect(false);
        }
        area.setSelect(true);
        current = area;
        mAdapter.notifyDataSetChanged();
        if (listener != null) {
            listener.onClick(area);
        }
    }

    @Override
    public void handleStaticArea(List<HandShootStaticAreaData> staticAreaDataList) {
        // A null reply gives an empty list, so the page is cleared rather than left showing stale
        // areas.
        List<HandShootAddressListData> areas = new ArrayList<>();
        if (staticAreaDataList != null) {
            for (HandShootStaticAreaData area : staticAreaDataList) {
                areas.add(new HandShootAddressListData(area.getCode(), area.getName()));
            }
        }
        mAdapter.setList(areas);
    }
}
