/*
 * Loads paged lists of events for four tabs, plus the topics for two of them, and hands the
 * results to the view. getEventList picks one of four private loaders by its type string. Each
 * loader runs its model request on an IO thread, shows a loading indicator when it subscribes, and
 * delivers results on the main thread. It hides the indicator when the stream ends and is bound to
 * the view's lifecycle. Each page that arrives with a data body goes to handleEventList, and its
 * ids then feed getFollowQty, which sends a second request and passes the stats to
 * handleEventStats.
 */
package net.dravator.handshoot.mvp.presenter;

import android.content.Context;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import net.dravator.handshoot.R;
import net.dravator.handshoot.app.base.mvp.HSBasePresenter;
import net.dravator.handshoot.app.config.ErrorHandleObserver;
import net.dravator.handshoot.app.utils.RxUtils;
import net.dravator.handshoot.mvp.contract.HandShootInnerNewsContract;
import net.dravator.handshoot.mvp.model.data.HandShootInnerNewsModel;
import net.dravator.handshoot.mvp.model.entity.HandShootEventListData;
import net.dravator.handshoot.mvp.model.entity.HandShootEventStatusData;
import net.dravator.handshoot.mvp.model.entity.HandShootTopicData;
import net.dravator.handshoot.mvp.model.entity.base.HSBaseListResponse;
import net.dravator.handshoot.mvp.model.entity.base.HSBaseResponse;
import net.dravator.handshoot.mvp.model.entity.param.HandShootIdListParam;

public class HandShootInnerNewsPresenter extends HSBasePresenter<HandShootInnerNewsContract.Model, HandShootInnerNewsContract.View> {
    /**
     * Used to resolve the network-error string in the onError handlers; onDestroy sets it to null.
     */
    public Context context;

    public HandShootInnerNewsPresenter(HandShootInnerNewsContract.View rootView, Context context) {
        // Each presenter builds its own HandShootInnerNewsModel and passes it, with the view, to
        // the base class; the methods below use the inherited mModel and mRootView.
        super(new HandShootInnerNewsModel(), rootView);
        this.context = context;
    }

    /**
     * 获取事件评论列表数据
     */
    private void getHotCommentEvent(int pageNum, int pageSize) {
        // The first subscribeOn sends the request to the IO pool. The second, placed after
        // doOnSubscribe, makes the subscribe-time side effect (showing the loader) run on the main
        // thread. observeOn delivers onNext and onError on the main thread so the view can be
        // touched. doFinally hides the loader on completion, error or disposal.
        mModel.getHotCommentEvent(pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showCommentLoading(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    hideCommentLoading();
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleObserver<HSBaseResponse<HSBaseListResponse<HandShootEventListData>>>() {
                    @Override
                    public void onError(final Throwable e) {
                        // Any transport or parsing error shows the same generic message and leaves
                        // the view's list unchanged.
                        mRootView.showMessage(context.getString(R.string.hand_shoot_network_not_geili));
                    }

                    @Override
                    public void onNext(final HSBaseResponse<HSBaseListResponse<HandShootEventListData>> listResponse) {
                        // A failed response shows the server's message instead of touching the
                        // list. A success with no data body passes null to handleEventList and
                        // sends no stats request.
                        if (listResponse.isSuccess()) {
                            if (listResponse.getData() != null) {
                                mRootView.handleEventList(listResponse.getData().getRecords());
                                // The stats request is subscribed only after the list has been
                                // handed to the view, so handleEventStats for this page follows
                                // handleEventList. A null or empty records list makes getFollowQty
                                // do nothing.
                                getFollowQty(listResponse.getData().getRecords());
                            } else {
                                mRootView.handleEventList(null);
                            }
                        } else {
                            mRootView.showMessage(listResponse.getMessage());
                        }
                    }
                });
    }

    /**
     * 获取事件综合列表数据
     */
    private void getHotComplexEvent(int pageNum) {
        Observable<HSBaseResponse<List<HandShootEventListData>>> topEvent;
        // Pinned top events are fetched only for page 1. Later pages pair with a placeholder from
        // Observable.just so that zip still has a partner for the page request. The merge adds its
        // data only if it reports success and holds items.
        if (pageNum == 1) {
            topEvent = mModel.getHotComplexTopEvent();
        } else {
            topEvent = Observable.just(new HSBaseResponse<>());
        }
        Observable<HSBaseResponse<HSBaseListResponse<HandShootEventListData>>> listResponseObservable = mModel.getHotComplexEvent(pageNum);
        // zip waits for both requests and combines one top response with one page response. If
        // either request errors, the combined stream errors and onError shows the network message.
        Observable.zip(topEvent, listResponseObservable, new BiFunction<HSBaseResponse<List<HandShootEventListData>>, HSBaseResponse<HSBaseListResponse<HandShootEventListData>>, HSBaseResponse<HSBaseListResponse<HandShootEventListData>>>() {
            @Override
            public HSBaseResponse<HSBaseListResponse<HandShootEventListData>> apply(HSBaseResponse<List<HandShootEventListData>> listResponse, HSBaseResponse<HSBaseListResponse<HandShootEventListData>> hsBaseListResponse) {
                ArrayList<HandShootEventListData> lists = new ArrayList<>();
                if (listResponse.isSuccess()) {
                    List<HandShootEventListData> data = listResponse.getData();
                    if (data != null && !data.isEmpty()) {
                        for (HandShootEventListData event : data) {
                            // Top events are flagged with setTop(true) and placed first in the
                            // merged list.
                            event.setTop(true);
                        }
                        lists.addAll(data);
                    }
                }

                // With no top events, the page response is passed through unchanged, including
                // when it reports failure.
                if (lists.isEmpty()) {
                    return hsBaseListResponse;
                } else {
                    if (!hsBaseListResponse.isSuccess()) {
                        // When top events exist and the page response reports failure, its code is
                        // overwritten with 0 before the pinned items are merged into it.
                        hsBaseListResponse.setCode((long) 0);
                    }
                    HSBaseListResponse<HandShootEventListData> data = hsBaseListResponse.getData();
                    // A missing data body is replaced with a new HSBaseListResponse so that the
                    // merged records have a holder.
                    if (data == null) {
                        data = new HSBaseListResponse<>();
                    }
                    List<HandShootEventListData> records = data.getRecords();
                    // Page records are appended after the top events. For example, 2 top events
                    // and a page of 10 records give 12 items, with the pinned ones at indexes 0
                    // and 1.
                    if (records != null && !records.isEmpty()) {
                        lists.addAll(records);
                    }
                    // The merged list replaces the page's records on the same response object, and
                    // that object is what reaches onNext.
                    data.setRecords(lists);
                    hsBaseListResponse.setData(data);
                    return hsBaseListResponse;
                }

            }
        })
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showComplexLoading(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    hideComplexLoading();
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleObserver<HSBaseResponse<HSBaseListResponse<HandShootEventListData>>>() {
                    @Override
                    public void onError(final Throwable e) {
                        mRootView.showMessage(context.getString(R.string.hand_shoot_network_not_geili));
                    }

                    @Override
                    public void onNext(final HSBaseResponse<HSBaseListResponse<HandShootEventListData>> listResponse) {
                        if (listResponse.isSuccess()) {
                            if (listResponse.getData() != null) {
                                mRootView.handleEventList(listResponse.getData().getRecords());
                                getFollowQty(listResponse.getData().getRecords());
                            } else {
                                mRootView.handleEventList(null);
                            }
                        } else {
                            mRootView.showMessage(listResponse.getMessage());
                        }
                    }
                });
    }


    /**
     * Each tab has its own show/hide pair, and all of them call the view's shared showLoading and
     * hideLoading.
     */
    private void showComplexLoading(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hideComplexLoading() throws Exception {
        mRootView.hideLoading();
    }

    private void showCommentLoading(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hideCommentLoading() throws Exception {
        mRootView.hideLoading();
    }

    /**
     * 获取事件关注列表数据
     */
    private void getHotFocusEvent(int pageNum, int pageSize) {
        // Same pipeline and result handling as the comment tab, with both pageNum and pageSize
        // passed to the model.
        mModel.getHotFocusEvent(pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showFocusLoading(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    hideFocusLoading();
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleObserver<HSBaseResponse<HSBaseListResponse<HandShootEventListData>>>() {
                    @Override
                    public void onError(final Throwable e) {
                        mRootView.showMessage(context.getString(R.string.hand_shoot_network_not_geili));
                    }

                    @Override
                    public void onNext(final HSBaseResponse<HSBaseListResponse<HandShootEventListData>> listResponse) {
                        if (listResponse.isSuccess()) {
                            if (listResponse.getData() != null) {
                                mRootView.handleEventList(listResponse.getData().getRecords());
                                getFollowQty(listResponse.getData().getRecords());
                            } else {
                                mRootView.handleEventList(null);
                            }
                        } else {
                            mRootView.showMessage(listResponse.getMessage());
                        }
                    }
                });
    }

    private void showFocusLoading(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hideFocusLoading() throws Exception {
        mRootView.hideLoading();
    }

    /**
     * 获取事件新鲜列表数据
     */
    private void getHotNewEvent(int pageNum) {
        // Only pageNum is passed here; the pageSize given to getEventList is not forwarded for
        // this tab.
        mModel.getHotNewEvent(pageNum)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showNewLoading(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    hideNewLoading();
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleObserver<HSBaseResponse<HSBaseListResponse<HandShootEventListData>>>() {
                    @Override
                    public void onError(final Throwable e) {
                        mRootView.showMessage(context.getString(R.string.hand_shoot_network_not_geili));
                    }

                    @Override
                    public void onNext(final HSBaseResponse<HSBaseListResponse<HandShootEventListData>> listResponse) {
                        if (listResponse.isSuccess()) {
                            if (listResponse.getData() != null) {
                                mRootView.handleEventList(listResponse.getData().getRecords());
                                getFollowQty(listResponse.getData().getRecords());
                            } else {
                                mRootView.handleEventList(null);
                            }
                        } else {
                            mRootView.showMessage(listResponse.getMessage());
                        }
                    }
                });
    }

    private void showNewLoading(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hideNewLoading() throws Exception {
        mRootView.hideLoading();
    }


    /**
     * Removes from mData, in place, each item whose id equals the id of any item in mExistList,
     * and returns that same mData list. For example, existing ids [a, b] and new ids [b, c, b]
     * give [c]. A null or empty mExistList returns mData untouched. Otherwise mData must be
     * non-null and mutable, and every id in mData must be non-null.
     */
    public List<HandShootEventListData> duplicateRemoval(List<HandShootEventListData> mExistList, List<HandShootEventListData> mData) {
        if (mExistList != null && mExistList.size() != 0) {
            ArrayList<HandShootEventListData> repeatList = new ArrayList<>();
            for (HandShootEventListData data : mData) {
                for (HandShootEventListData existData : mExistList) {
                    if (data.getId().equals(existData.getId())) {
                        repeatList.add(data);
                    }
                }
            }
            // repeatList holds the very objects taken from mData, so removeAll drops each matched
            // item even when equals falls back to identity.
            mData.removeAll(repeatList);
        }
        return mData;
    }

    /**
     * 获取热点事件列表
     *
     * @param type     事件类型
     * @param pageNum  页码
     * @param pageSize 每页数量
     */
    public void getEventList(String type, int pageNum, int pageSize) {
        // A type other than the four cases does nothing, and a null type throws
        // NullPointerException from the string switch.
        switch (type) {
            case "COMPLEX":
                getHotComplexEvent(pageNum);
                break;
            case "NEW":
                getHotNewEvent(pageNum);
                break;
            case "COMMENT":
                getHotCommentEvent(pageNum, pageSize);
                break;
            case "FOCUS":
                getHotFocusEvent(pageNum, pageSize);
                break;
        }
    }

    /**
     * 获取事件的关注统计数据
     *
     * @param data 事件数据
     */
    public void getFollowQty(List<HandShootEventListData> data) {
        if (data != null && data.size() > 0) {
            // Ids are collected in a HashSet, so an id repeated within a page is sent once; their
            // order is not kept.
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
                        @Override
                        public void onError(final Throwable e) {
                        }

                        @Override
                        public void onNext(final HSBaseResponse<List<HandShootEventStatusData>> listResponse) {
                            // Stats reach the view only when the response succeeds and has a
                            // non-null body.
                            if (listResponse.isSuccess() && listResponse.getData() != null) {
                                mRootView.handleEventStats(listResponse.getData());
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
     * 获取新鲜综合事件话题列表数据
     *
     * @param type 事件类型
     */
    public void getTopicList(String type) {
        // Only the COMPLEX and NEW types request topics; any other type sends nothing.
        if ("COMPLEX".equals(type) || "NEW".equals(type)) {
            // No loader is shown for topics: both subscribeOn calls use IO, and the subscribe and
            // finally hooks are empty.
            mModel.getTopicList(type)
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(disposable -> {
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(() -> {
                    })
                    .compose(RxUtils.bindToLifecycle(mRootView))
                    .subscribe(new ErrorHandleObserver<HSBaseResponse<List<HandShootTopicData>>>() {
                        @Override
                        public void onError(final Throwable e) {
                            mRootView.showMessage(context.getString(R.string.hand_shoot_network_not_geili));
                        }

                        @Override
                        public void onNext(final HSBaseResponse<List<HandShootTopicData>> listResponse) {
                            if (listResponse.isSuccess()) {
                                // Unlike the event lists, a successful response is passed on even
                                // when its data is null.
                                mRootView.handleTopicList(listResponse.getData());
                            } else {
                                mRootView.showMessage(listResponse.getMessage());
                            }
                        }
                    });
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base teardown, so the presenter no longer holds the Context.
        this.context = null;
    }
}
