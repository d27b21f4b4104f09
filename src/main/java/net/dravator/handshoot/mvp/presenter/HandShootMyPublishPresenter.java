/*
 * Loads pages of events from the model's getMyPublish request, with scope fixed at 1, and then the
 * follow stats for each page's events. getMyPublish runs on an IO thread, shows a loader when it
 * subscribes and hides it when the stream ends, and delivers on the main thread bound to the
 * view's lifecycle. On success with a data body, the view is told whether the records are empty,
 * receives the records, and getFollowQty sends their distinct ids in a second request. Those stats
 * go to handEventStats, and the context is used for error text until onDestroy clears it.
 */
package net.dravator.handshoot.mvp.presenter;

import android.content.Context;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashSet;
import java.util.List;

import net.dravator.handshoot.R;
import net.dravator.handshoot.app.base.mvp.HSBasePresenter;
import net.dravator.handshoot.app.config.ErrorHandleObserver;
import net.dravator.handshoot.app.utils.RxUtils;
import net.dravator.handshoot.mvp.contract.HandShootMyPublishContract;
import net.dravator.handshoot.mvp.model.data.HandShootMyPublishModel;
import net.dravator.handshoot.mvp.model.entity.HandShootEventListData;
import net.dravator.handshoot.mvp.model.entity.HandShootEventStatusData;
import net.dravator.handshoot.mvp.model.entity.base.HSBaseListResponse;
import net.dravator.handshoot.mvp.model.entity.base.HSBaseResponse;
import net.dravator.handshoot.mvp.model.entity.param.HandShootIdListParam;
import net.dravator.handshoot.mvp.model.entity.param.HandShootMyEventParam;

public class HandShootMyPublishPresenter extends HSBasePresenter<HandShootMyPublishContract.Model, HandShootMyPublishContract.View> {

    /**
     * Used only for the network-error string in getMyPublish's onError, and set to null in
     * onDestroy.
     */
    public Context context;

    public HandShootMyPublishPresenter(HandShootMyPublishContract.View rootView, Context context) {
        super(new HandShootMyPublishModel(), rootView);
        this.context = context;
    }

    /**
     * 获取事件的关注统计数据
     */
    public void getFollowQty(List<HandShootEventListData> data) {
        // A null or empty page sends no stats request. Otherwise the ids go into a HashSet, so
        // each distinct id is sent once.
        if (data != null && data.size() > 0) {
            HashSet<String> set = new HashSet<>();
            for (HandShootEventListData eventListData : data) {
                set.add(eventListData.getId());
            }
            mModel.getEventStats(new HandShootIdListParam(set))
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(disposable -> showStatsLoading(disposable))
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(() -> {
                        hideStatsLoading();
                    })
                    .compose(RxUtils.bindToLifecycle(mRootView))
                    .subscribe(new ErrorHandleObserver<HSBaseResponse<List<HandShootEventStatusData>>>() {
                        // Stats failures show no message, unlike failures of the publish list
                        // itself.
                        @Override
                        public void onError(final Throwable e) {
                        }

                        @Override
                        public void onNext(final HSBaseResponse<List<HandShootEventStatusData>> listResponse) {
                            if (listResponse.isSuccess() && listResponse.getData() != null) {
                                mRootView.handEventStats(listResponse.getData());
                            }
                        }
                    });
        }
    }

    private void showStatsLoading(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hideStatsLoading() throws Exception {
        mRootView.hideLoading();
    }

    /**
     * 获取我的发布数据
     *
     * @param pageNum 当前页码
     */
    public void getMyPublish(int pageNum) {
        HandShootMyEventParam param = new HandShootMyEventParam();
        // Scope is always 1 here, and only the page number varies between calls; any other fields
        // keep the values HandShootMyEventParam starts with.
        param.setScope(1);
        param.setPageNum(pageNum);
        mModel.getMyPublish(param)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showMyPublishLoading(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    hideMyPublishLoading();
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleObserver<HSBaseResponse<HSBaseListResponse<HandShootEventListData>>>() {
                    @Override
                    public void onError(final Throwable e) {
                        mRootView.showMessage(context.getString(R.string.hand_shoot_network_not_geili));
                    }

                    @Override
                    public void onNext(final HSBaseResponse<HSBaseListResponse<HandShootEventListData>> listResponse) {
                        // A failed response shows the server message and calls neither noMoreData
                        // nor handMyPublish.
                        if (listResponse.isSuccess()) {
                            HSBaseListResponse<HandShootEventListData> data = listResponse.getData();
                            if (data != null) {
                                // noMoreData gets isEmptyRecords before the records go to
                                // handMyPublish. A null data body skips noMoreData and passes null
                                // instead.
                                mRootView.noMoreData(data.isEmptyRecords());
                                mRootView.handMyPublish(data.getRecords());
                                // Stats are requested after the page reaches the view, so
                                // handEventStats for this page comes after handMyPublish.
                                getFollowQty(data.getRecords());
                            } else {
                                mRootView.handMyPublish(null);
                            }
                        } else {
                            mRootView.showMessage(listResponse.getMessage());
                        }
                    }
                });
    }

    private void showMyPublishLoading(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hideMyPublishLoading() throws Exception {
        mRootView.hideLoading();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base teardown, so the presenter no longer holds the Context.
        this.context = null;
    }

}
