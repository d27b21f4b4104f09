/*
 * Drives an event detail screen by sending one request per public method through
 * HandShootDetailModel. Each request runs on an IO thread, and its result comes back on the
 * Android main thread. The methods share no state apart from the model and the view held in
 * mRootView, and they can be called in any order. The view can be null when the no-argument
 * constructor is used, so most callbacks that reach the view check mRootView first. getEventShare
 * does not use the view at all: it passes share data straight to Share with the caller's Context.
 */
package net.dravator.handshoot.mvp.presenter;

import android.content.Context;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import net.dravator.handshoot.HandShootShareData;
import net.dravator.handshoot.app.base.mvp.HSBasePresenter;
import net.dravator.handshoot.app.config.ErrorHandleObserver;
import net.dravator.handshoot.app.share.Share;
import net.dravator.handshoot.core.LicenseManager;
import net.dravator.handshoot.mvp.contract.HandShootDetailContract;
import net.dravator.handshoot.mvp.model.data.HandShootDetailModel;
import net.dravator.handshoot.mvp.model.entity.HandShootEventListData;
import net.dravator.handshoot.mvp.model.entity.HandShootEventShareData;
import net.dravator.handshoot.mvp.model.entity.HandShootFeedbackData;
import net.dravator.handshoot.mvp.model.entity.base.HSBaseResponse;
import net.dravator.handshoot.mvp.model.entity.param.HandShootDingParam;
import net.dravator.handshoot.mvp.model.entity.param.HandShootEventIdParam;

/**
 * 事件详情
 */
public class HandShootDetailPresenter extends HSBasePresenter<HandShootDetailContract.Model,HandShootDetailContract.View>{

    /**
     * Leaves mRootView null, so the callbacks that check for a view finish without notifying
     * anything.
     */
    public HandShootDetailPresenter() {
        super(new HandShootDetailModel(), null);
    }

    public HandShootDetailPresenter(HandShootDetailContract.View rootView) {
        super(new HandShootDetailModel(), rootView);
    }

    /**
     * Wraps the id in HandShootEventIdParam. The view hears back only when the response reports
     * success, so a failed response produces no callback at all.
     */
    public void getEventDetail(final String eventId) {
        HandShootEventIdParam param = new HandShootEventIdParam(eventId);
        mModel.getEventDetail(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()) //指定回调方法在主线程执行
                .subscribe(new ErrorHandleObserver<HSBaseResponse<HandShootEventListData>>() {
                    @Override
                    public void onNext(HSBaseResponse<HandShootEventListData> hsBaseResponse) {
                        // The null check covers presenters built with the no-argument constructor,
                        // and views that were cleared before the response arrived.
                        if (mRootView != null && hsBaseResponse.isSuccess()) {
                            mRootView.handleEventDetail(hsBaseResponse.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only printed and the view gets no notice, so the screen keeps
                        // whatever it showed before.
                        e.printStackTrace();
                    }
                });
    }

    /**
     * The doOnSubscribe and doAfterTerminate hooks here are empty. The request itself still runs
     * on the IO scheduler, because the subscribeOn closest to the source decides where the source
     * runs.
     */
    public void feedback(final String eventId) {
        mModel.feedback(new HandShootEventIdParam(eventId))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                    }
                })
                .subscribe(new ErrorHandleObserver<HSBaseResponse<HandShootFeedbackData>>() {
                    @Override
                    public void onNext(HSBaseResponse<HandShootFeedbackData> hsBaseResponse) {
                        if (mRootView !=null && hsBaseResponse.isSuccess()) {
                            mRootView.handleFeedback(hsBaseResponse.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }
                });
    }

    /**
     * Unlike the other methods, this one reports every outcome to the view. onNext passes the
     * response's success flag, and onError passes false, so the view gets a boolean on success,
     * failure and error alike.
     */
    public void evaluate(final String eventId, final int score) {
        mModel.eventEvaluate(eventId, score)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                    }
                })
                .subscribe(new ErrorHandleObserver<HSBaseResponse>() {
                    @Override
                    public void onNext(HSBaseResponse hsBaseResponse) {
                        if (mRootView != null) {
                            mRootView.handleEvaluate(hsBaseResponse.isSuccess());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Like onNext, this path checks mRootView for null before reporting.
                        if (mRootView != null) {
                            mRootView.handleEvaluate(false);
                        }
                    }
                });
    }

    /**
     * The focus value is copied into the param's followed field, and groudId goes in as its event
     * id. The view is told only about successful responses. Errors are dropped without any
     * callback.
     */
    public void focusUniversal(int focus, final String groudId){
        HandShootDingParam param = new HandShootDingParam();
        param.setFollowed(focus);
        param.setEventId(groudId);
        mModel.focus(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleObserver<HSBaseResponse<Boolean>>() {
                    @Override
                    public void onNext(HSBaseResponse<Boolean> Response) {
                        if (mRootView != null && Response.isSuccess()) {
                            mRootView.handleFocusSuccess();
                        }
                    }
                    @Override
                    public void onError(Throwable e) {

                    }
                });

    }

    /**
     * Fire-and-forget request: both the response and any error are discarded, so the view never
     * learns the outcome.
     */
    public void eventBrowse(String eventId) {
        mModel.eventBrowse(eventId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {

                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(new Action() {
                    @Override
                    public void run() throws Exception {

                    }
                })
                .subscribe(new ErrorHandleObserver<HSBaseResponse>() {
                    @Override
                    public void onNext(HSBaseResponse hsBaseResponse) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    /**
     * The Context is captured by the observer and used later on the main thread to start sharing.
     * It must stay valid until the response arrives.
     */
    public void getEventShare(final Context context, String eventId) {
        mModel.getEventShareData(eventId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ErrorHandleObserver<HSBaseResponse<HandShootEventShareData>>() {
            @Override
            public void onNext(HSBaseResponse<HandShootEventShareData> response) {
                // A non-success response shares nothing. This path never touches mRootView, so it
                // works even without a view.
                if (response.isSuccess()) {
                    HandShootEventShareData handShootShareData = response.getData();
                    HandShootShareData shareData = new HandShootShareData();
                    // The share URL is the server URL with a fixed query string appended, carrying
                    // the SDK version and the lessee id from the LicenseManager singleton. For
                    // example, server URL "/e/7" with lessee "L1" becomes
                    // "/e/7?sdkversion=1.0.0&lesseeId=L1".
                    shareData.setShareUrl(handShootShareData.getShareUrl() + "?sdkversion=1.0.0&lesseeId=" + LicenseManager.getInstance().getLesseeId());
                    shareData.setShareTitle(handShootShareData.getTitle());
                    shareData.setShareDescription(handShootShareData.getDescription());
                    shareData.setShareImageUrl(handShootShareData.getShareImageUrl());
                    // Title, description and image URL are copied unchanged from the response;
                    // only the URL is altered before handing off to Share.
                    Share.share(context, shareData);
                }
            }

            @Override
            public void onError(Throwable t) {

            }
        });
    }
}
