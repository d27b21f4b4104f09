package net.dravator.handshoot.mvp.ui.fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.HashMap;
import java.util.List;

import net.dravator.handshoot.app.base.mvp.IPresenter;
import net.dravator.handshoot.mvp.model.entity.HandShootEventListData;
import net.dravator.handshoot.mvp.model.entity.HandShootEventStatusData;
import net.dravator.handshoot.mvp.model.event.HandShootSupportChangedEvent;
import net.dravator.handshoot.mvp.ui.activity.HandShootDetailActivity;
import net.dravator.handshoot.mvp.ui.adapter.HandShootEventListAdapter;
import net.dravator.handshoot.mvp.ui.widgets.empty.EmptyUtils;

/**
 * A paged list of events (the hot lists, my follows, my posts). Pull-down loads page 1 again,
 * pull-up the next page; an empty page ends the list. Each row shows its follow count from the
 * stats the presenter loads after a page, and opens the event's detail.
 */
public abstract class HandShootEventListFragment<P extends IPresenter> extends HandShootListFragment<P> {
    public HandShootEventListAdapter mAdapter;
    /**
     * Keyed by event id. Handed to the adapter in createListAdapter, filled by handleStats and
     * changed by onSupportChanged; nothing here clears it, so entries from earlier pages and
     * refreshes stay.
     */
    public final HashMap<String, HandShootEventStatusData> eventStatusMap = new HashMap<>();

    public HandShootEventListAdapter createAdapter() {
        return new HandShootEventListAdapter(mContext, false, true);
    }

    @Override
    public BaseQuickAdapter<?, ?> createListAdapter() {
        mAdapter = createAdapter();
        mAdapter.setEventStatusMap(eventStatusMap);
        mAdapter.setOnItemClickListener((adapter, view, position) -> openDetail(mAdapter.getItem(position)));
        return mAdapter;
    }

    private void openDetail(HandShootEventListData item) {
        HandShootEventStatusData stats = eventStatusMap.get(item.getId());
        // A row whose stats have not arrived yet opens its detail with a follow count of 0.
        HandShootDetailActivity.start(mContext, item, stats == null ? 0 : stats.getFollowQty());
    }

    /** A page of events: replaces the list on page 1, else appends; an empty page ends the list. */
    public void handleEvents(List<HandShootEventListData> events) {
        // A null page and an empty page are treated alike.
        boolean empty = events == null || events.isEmpty();
        if (mPage == 1) {
            mAdapter.setList(events);
            if (empty) {
                // Retrying from the empty view runs a pull-down refresh, so page 1 is asked for
                // again.
                EmptyUtils.setAdapterEmptyNoDataWrap(mContext, mAdapter, view -> mRefreshLayout.autoRefresh());
            }
        } else if (!empty) {
            mAdapter.addData(events);
        } else {
            // Undoes the step load made, so the next pull-up asks for the same page again.
            // Example: page 3 comes back empty, mPage goes back to 2, and the next pull-up asks
            // for 3.
            mPage--;
        }
        // Any empty page, page 1 included, turns pull-up off; a non-empty page turns it back on.
        mRefreshLayout.setNoMoreData(empty);
    }

    public void handleStats(List<HandShootEventStatusData> stats) {
        for (HandShootEventStatusData data : stats) {
            eventStatusMap.put(data.getEventId(), data);
        }
        // Stats can match any row, so every row is redrawn, with the payload limiting the rebind
        // to the stats part.
        mAdapter.notifyItemRangeChanged(0, mAdapter.getItemCount(), HandShootEventListAdapter.PAYLOAD_EVENT_STATS);
    }

    /** A follow changed on another screen: its new count shows here. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSupportChanged(HandShootSupportChangedEvent event) {
        // Events for ids that have no stats in this list are ignored.
        HandShootEventStatusData stats = eventStatusMap.get(event.getId());
        if (stats != null) {
            stats.setFollowQty(event.getCount());
            mAdapter.notifyItemRangeChanged(0, mAdapter.getItemCount(), HandShootEventListAdapter.PAYLOAD_EVENT_STATS);
        }
    }
}
