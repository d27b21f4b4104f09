/*
 * Loads one page of the user's followed events, then fetches follow statistics for the events on
 * that page. For each page with a data block, getMyAttention tells the view whether the page was
 * empty and hands over the records. It then passes the same records to getFollowQty, so the stats
 * request follows the list display. Both requests are subscribed on the io scheduler, toggle the
 * view's loading indicator and deliver results on the main thread.
 */
package net.dravator.handshoot.mvp.presenter;

import android.content.Context;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.dravator.handshoot.R;
import net.dravator.handshoot.app.base.mvp.HSBasePresenter;
import net.dravator.handshoot.app.config.ErrorHandleObserver;
import net.dravator.handshoot.app.utils.RxUtils;
import net.dravator.handshoot.mvp.contract.HandShootAttentionContract;
import net.dravator.handshoot.mvp.model.data.HandShootAttentionModel;
import net.dravator.handshoot.mvp.model.entity.HandShootEventListData;
import net.dravator.handshoot.mvp.model.entity.HandShootEventStatusData;
import net.dravator.handshoot.mvp.model.entity.base.HSBaseListResponse;
import net.dravator.handshoot.mvp.model.entity.base.HSBaseResponse;
import net.dravator.handshoot.mvp.model.entity.param.HandShootIdListParam;

public class HandShootAttentionPresenter extends HSBasePresenter<HandShootAttentionContract.Model, HandShootAttentionContract.View>{

    /**
     * Used only to resolve the network-error string and cleared in onDestroy.
     */
    public Context context;

    public HandShootAttentionPresenter(HandShootAttentionContract.View rootView, Context context) {
        super(new HandShootAttentionModel(), rootView);
        this.context = context;
    }

    /**
     * 获取我的关注
     */
    public void getMyAttention(int pageIndex) {
        ((HandShootAttentionContract.Model) mModel)
                .getMyAttention(pageIndex)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(this::showLoadingOnMyAttentionSubscribe)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::hideLoadingOnMyAttentionFinally)
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleObserver<HSBaseResponse<HSBaseListResponse<HandShootEventListData>>>() {
                    // Transport failures show one fixed network-error message, while server-side
                    // failures go through the else branch below with the server's own message.
                    @Override
                    public void onError(Throwable e) {
                        mRootView.showMessage(context.getString(R.string.hand_shoot_network_not_geili));
                    }

                    @Override
                    public void onNext(HSBaseResponse<HSBaseListResponse<HandShootEventListData>> response) {
                        // A successful response with a null data block gives the view a null list
                        // but skips noMoreData, so the paging state is left as it was.
                        if (response.isSuccess()) {
                            HSBaseListResponse<HandShootEventListData> data = response.getData();
                            if (data != null) {
                                // Paging stops on the first page that comes back empty, for
                                // example page 3 with zero records, and stays open for any page
                                // with records.
                                mRootView.noMoreData(data.isEmptyRecords());
                                mRootView.handMyAttention(data.getRecords());
                                // Counts are requested for exactly the records just shown, so the
                                // view can match them to the current page.
                                getFollowQty(data.getRecords());
                            } else {
                                mRootView.handMyAttention(null);
                            }
                        } else {
                            mRootView.showMessage(response.getMessage());
                        }
                    }
                });
    }

    /**
     * 获取列表关注数
     */
    public void getFollowQty(List<HandShootEventListData> records) {
        // A null or empty list makes no request, and the loading indicator is not touched.
        if (records != null && records.size() > 0) {
            // The HashSet drops repeated ids, so a page that lists the same event twice asks for
            // its stats once.
            Set<String> idSet = new HashSet<>();
            for (HandShootEventListData eventListData : records) {
                idSet.add(eventListData.getId());
            }
            ((HandShootAttentionContract.Model) mModel)
                    .getEventStats(new HandShootIdListParam(idSet))
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(this::showLoadingOnFollowQtySubscribe)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(this::hideLoadingOnFollowQtyFinally)
                    .compose(RxUtils.bindToLifecycle(mRootView))
                    .subscribe(new ErrorHandleObserver<HSBaseResponse<List<HandShootEventStatusData>>>() {
                        @Override
                        public void onNext(HSBaseResponse<List<HandShootEventStatusData>> response) {
                            // Counts reach the view only when the server reports success and sends
                            // data. Any other response, or a failed call handled below, leaves the
                            // shown counts unchanged.
                            if (response.isSuccess() && response.getData() != null) {
                                mRootView.handFollowQty(response.getData());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {

                        }
                    });
        }
    }

    /**
     * Does the same job as the my-attention hook further down, but for the follow-count request.
     */
    private void showLoadingOnFollowQtySubscribe(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hideLoadingOnFollowQtyFinally() throws Exception {
        mRootView.hideLoading();
    }

    /**
     * Bound as doOnSubscribe, so it runs on the main thread because of the subscribeOn(mainThread)
     * placed after it. The first subscribeOn(io) still governs where the request is subscribed.
     */
    private void showLoadingOnMyAttentionSubscribe(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hideLoadingOnMyAttentionFinally() throws Exception {
        mRootView.hideLoading();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Released only after the base presenter's own teardown has run.
        this.context = null;
    }
}
