package net.dravator.handshoot.app.base.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import net.dravator.handshoot.R;
import net.dravator.handshoot.app.base.mvp.IPresenter;

/**
 * A title screen whose content is a paged list: the content layout holds a SmartRefreshLayout
 * (R.id.refreshLayout) around a RecyclerView (R.id.recyclerView). Pull-down refreshes from page 1,
 * pull-up asks for the next page; subclasses load mPage in onRefresh/onLoadMore after calling
 * super, and look at isRefresh to replace or append the rows. hideLoading (the end of a request,
 * from the presenter) closes the header or footer; noMoreData(true) stops further pull-ups.
 */
public abstract class HSBaseRecyclerViewActivity<P extends IPresenter> extends HSBaseTitleActivity<P> {
    public SmartRefreshLayout mRefreshLayout;
    public RecyclerView mRecyclerView;
    public BaseQuickAdapter mAdapter;
    /**
     * Page to load, from 1.
     */
    public int mPage = 1;
    /**
     * Whether the latest load started from page 1 (refresh) or asked for the next page.
     */
    public boolean isRefresh = true;
    /**
     * Once true, hideLoading closes with "no more data" until noMoreData(false) is called.
     */
    public boolean noMoreData = false;

    public abstract BaseQuickAdapter getRecyclerAdapter();

    /**
     * Decoration between the rows, or null for none.
     */
    public abstract RecyclerView.ItemDecoration getDividerItemDecoration();

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // Both ids must be in the content layout. onBindViewBefore has already inflated it when
        // initWidget runs.
        mRefreshLayout = findViewById(R.id.refreshLayout);
        mRecyclerView = findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        RecyclerView.ItemDecoration itemDecoration = getDividerItemDecoration();
        if (itemDecoration != null) {
            mRecyclerView.addItemDecoration(itemDecoration);
        }
        // getRecyclerAdapter must not return null.
        mAdapter = getRecyclerAdapter();
        mAdapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
        mRecyclerView.setAdapter(mAdapter);
        mRefreshLayout.setOnRefreshListener(this::onRefresh);
        mRefreshLayout.setOnLoadMoreListener(this::onLoadMore);
    }

    /**
     * position is the row in the adapter's data (headers not counted).
     */
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    public void onRefresh(RefreshLayout refreshLayout) {
        isRefresh = true;
        // A refresh always restarts at page 1; for example, after pages 1 to 3, a pull-down loads
        // page 1 again.
        mPage = 1;
    }

    public void onLoadMore(RefreshLayout refreshLayout) {
        isRefresh = false;
        // For example, with page 1 shown, a pull-up asks for page 2.
        mPage++;
    }

    public void noMoreData(boolean noMore) {
        // This only sets the flag; it takes effect at the next hideLoading.
        noMoreData = noMore;
    }

    public void hideLoading() {
        // Whether the header or the footer closes depends on the direction of the latest load.
        if (isRefresh) {
            if (noMoreData) {
                mRefreshLayout.finishRefreshWithNoMoreData();
            } else {
                mRefreshLayout.finishRefresh();
            }
        } else {
            if (noMoreData) {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                mRefreshLayout.finishLoadMore();
            }
        }
    }
}
