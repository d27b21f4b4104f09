/*
 * Loads a topic's detail page: the topic itself, a paged list of events that joined it, stats for
 * the events on each page, and the topic's share data. getTopicNewsList asks for one page of ten,
 * passes its records to the view and then calls getFollowQty, which requests stats for the ids of
 * that page. Share data is cached in shareData after the first success, so later calls answer from
 * it without a request. Failures of the detail, stats and share requests are dropped silently;
 * only the page request shows a message.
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
import net.dravator.handshoot.mvp.contract.HandShootTopicDetailContract;
import net.dravator.handshoot.mvp.model.data.HandShootTopicDetailModel;
import net.dravator.handshoot.mvp.model.entity.HandShootEventListData;
import net.dravator.handshoot.mvp.model.entity.HandShootEventShareData;
import net.dravator.handshoot.mvp.model.entity.HandShootEventStatusData;
import net.dravator.handshoot.mvp.model.entity.HandShootTopicDetailData;
import net.dravator.handshoot.mvp.model.entity.base.HSBaseListResponse;
import net.dravator.handshoot.mvp.model.entity.base.HSBaseResponse;
import net.dravator.handshoot.mvp.model.entity.param.HandShootIdListParam;
import net.dravator.handshoot.mvp.model.entity.param.HandShootTopicDetailParam;

public class HandShootTopicDetailPresenter extends HSBasePresenter<HandShootTopicDetailContract.Model, HandShootTopicDetailContract.View> {

    /**
     * Context used for string resources; cleared in onDestroy.
     */
    public Context context;
    /**
     * Share data cached after the first successful request; stays null after a failed one and is
     * cleared in onDestroy.
     */
    public HandShootEventShareData shareData;

    public HandShootTopicDetailPresenter(HandShootTopicDetailContract.View view, Context context) {
        super(new HandShootTopicDetailModel(),view);
        this.context = context;
    }

    /**
     * 获取话题详情
     */
    public void getTopicDetail(String topicId){
        // The view hears only of a successful response; a failed response or stream error leaves
        // it unchanged.
        mModel.getTopicDetail(topicId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe((disposable)-> {})
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(()-> {})
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleObserver<HSBaseResponse<HandShootTopicDetailData>>() {
                    @Override
                    public void onNext(HSBaseResponse<HandShootTopicDetailData> baseResponse) {
                        if (baseResponse.isSuccess()) {
                            mRootView.handleTopicDetail(baseResponse.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }


    /**
     * 根据话题id， 获取参与列表
     */
    public void getTopicNewsList(int pageIndex,String topicId){
        // Page size is fixed at ten; pageIndex is sent as the page number unchanged, so the caller
        // decides where counting starts.
        HandShootTopicDetailParam param = new HandShootTopicDetailParam();
        param.setTopicId(topicId);
        param.setPageNum(pageIndex);
        param.setPageSize(10);

        // The loading view is shown on subscribe and hidden after termination; a successful page
        // then starts getFollowQty, which shows and hides the loading view again for its own
        // request.
        mModel.getTopicsDetails(param)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe((disposable)-> showLoadingBeforeRequest(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(()->hideLoadingAfterRequest())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleObserver<HSBaseResponse<HSBaseListResponse<HandShootEventListData>>>() {
                    @Override
                    public void onError(Throwable e) {
                        mRootView.showMessage(context.getString(R.string.hand_shoot_network_not_geili));
                    }

                    @Override
                    public void onNext(HSBaseResponse<HSBaseListResponse<HandShootEventListData>> baseResponse) {
                        if (baseResponse.isSuccess()) {
                            HSBaseListResponse<HandShootEventListData> response = baseResponse.getData();
                            if (response != null) {
                                // noMoreData is told whether this page held no records before the
                                // records themselves are passed on.
                                mRootView.noMoreData(response.isEmptyRecords());
                                mRootView.handleTopicsDetails(response.getRecords());
                                getFollowQty(response.getRecords());
                            } else {
                                // A success without data still calls handleTopicsDetails, with
                                // null, and no stats request follows.
                                mRootView.handleTopicsDetails(null);
                            }
                        } else {
                            mRootView.showMessage(baseResponse.getMessage());
                        }
                    }
                });
    }


    /**
     * 获取参与的事件的参与量
     */
    public void getFollowQty(List<HandShootEventListData> dataList) {
        // A null or empty page makes no stats request.
        if(dataList!=null&&dataList.size()>0){
            // A set, so an id that appears twice in the page is sent only once.
            HashSet idList = new HashSet<>();
            for (HandShootEventListData data:dataList){
                idList.add(data.getId());
            }
            mModel.getEventStats(new HandShootIdListParam(idList))
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe((disposable)-> showLoadingOnSubscribe(disposable))
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doAfterTerminate(()->hideLoadingOnTerminate())
                    .compose(RxUtils.bindToLifecycle(mRootView))
                    .subscribe(new ErrorHandleObserver<HSBaseResponse<List<HandShootEventStatusData>>>() {
                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(HSBaseResponse<List<HandShootEventStatusData>> response) {
                            // Stats reach the view only when the response succeeds and carries
                            // data.
                            if (response.isSuccess() && response.getData()!=null){
                                mRootView.handEventStats(response.getData());
                            }
                        }
                    });
        }

    }

    /**
     * 查询话题分享信息
     */
    public void getTopicShareData(String topicId){
        // A cached value answers at once without a request; while the cache is null each call
        // makes a new request.
        if(shareData!=null){
            mRootView.handleShareData(shareData);
            return;
        }
        mModel.getTopicShareData(topicId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe((disposable)-> {})
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(()-> {})
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleObserver<HSBaseResponse<HandShootEventShareData>>() {
                    @Override
                    public void onNext(HSBaseResponse<HandShootEventShareData> response) {
                        if (response.isSuccess()) {
                            shareData = response.getData();
                            mRootView.handleShareData(shareData);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }


    /**
     * 显示加载动画
     */
    private void showLoadingOnSubscribe(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    /**
     * Same effect as showLoadingOnSubscribe; used as the doOnSubscribe callback of the page
     * request.
     */
    private void showLoadingBeforeRequest(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    /**
     * 隐藏加载动画
     */
    private void hideLoadingAfterRequest() throws Exception {
        mRootView.hideLoading();
    }

    /**
     * 隐藏加载动画
     */
    private void hideLoadingOnTerminate() throws Exception {
        mRootView.hideLoading();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.context = null;
        this.shareData = null;
    }

}
