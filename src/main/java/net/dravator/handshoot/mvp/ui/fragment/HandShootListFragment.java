package net.dravator.handshoot.mvp.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import net.dravator.handshoot.R;
import net.dravator.handshoot.app.base.fragment.HSBaseTitleFragment;
import net.dravator.handshoot.app.base.mvp.IPresenter;
import net.dravator.handshoot.mvp.ui.widgets.HandShootRefreshFooter;
import net.dravator.handshoot.mvp.ui.widgets.HandShootRefreshHeader;

/**
 * A paged list without a title bar: pull-down loads page 1 again, pull-up the page after mPage. The
 * first page loads when the fragment shows; the end of each request closes the header or footer.
 */
public abstract class HandShootListFragment<P extends IPresenter> extends HSBaseTitleFragment<P> {
    public SmartRefreshLayout mRefreshLayout;
    /**
     * The last page asked for, counting from 1.
     */
    public int mPage = 1;
    /**
     * The page before the last request, restored when a load-more fails.
     */
    private int mPreviousPage = 1;

    /** Asks the presenter for a page; page 1 replaces the list. */
    public abstract void loadPage(int page);

    /** The list's adapter, made once the views are there. */
    public abstract BaseQuickAdapter<?, ?> createListAdapter();

    @Override
    public int getContentLayoutId() {
        return R.layout.hand_shoot_fragment_event_list;
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        mTitleBar.setVisibility(View.GONE);
        mViewDivider.setVisibility(View.GONE);
        mRefreshLayout = findViewById(R.id.refreshLayout);
        mRefreshLayout.setRefreshHeader(new HandShootRefreshHeader(mContext));
        mRefreshLayout.setRefreshFooter(new HandShootRefreshFooter(mContext));
        mRefreshLayout.setOnRefreshListener(layout -> load(1));
        // mPage is updated before the request goes out, so from page 2 a pull-up asks for 3.
        mRefreshLayout.setOnLoadMoreListener(layout -> load(mPage + 1));
        RecyclerView list = findViewById(R.id.recyclerView);
        list.setLayoutManager(new LinearLayoutManager(mContext));
        // createListAdapter runs here, before initData's first load, so subclasses can make their
        // presenter inside it.
        list.setAdapter(createListAdapter());
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        load(1);
    }

    public void load(int page) {
        // Kept so showMessage can roll back a failed load-more.
        mPreviousPage = mPage;
        mPage = page;
        loadPage(page);
    }

    public void hideLoading() {
        // Both are closed because this does not know which of the two started the request.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    public void showMessage(String message) {
        // Must run before hideLoading, which ends the loading state. Only a failed load-more rolls
        // back: mPage 3 goes back to 2, so the next pull-up retries 3.
        if (mRefreshLayout.isLoading()) mPage = mPreviousPage;
        hideLoading();
        // A null message shows the default network error.
        Toast.makeText(mContext, message == null ? getString(R.string.hand_shoot_network_not_geili) : message, Toast.LENGTH_SHORT).show();
    }
}
