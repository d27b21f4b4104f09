/*
 * Loads the two lists shown when choosing an event's topic: the event types and the topics, each
 * handed to the view through its own callback. Both requests run on the io scheduler and report to
 * the view on the main thread. A stream error shows a network message from string resources, while
 * a failed response shows the server's own message. Only the topic request shows and hides the
 * loading view.
 */
package net.dravator.handshoot.mvp.presenter;

import android.content.Context;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import net.dravator.handshoot.R;
import net.dravator.handshoot.app.base.mvp.HSBasePresenter;
import net.dravator.handshoot.app.config.ErrorHandleObserver;
import net.dravator.handshoot.app.utils.RxUtils;
import net.dravator.handshoot.mvp.contract.HandShootTopicChooseContract;
import net.dravator.handshoot.mvp.model.data.HandShootTopicChooseModel;
import net.dravator.handshoot.mvp.model.entity.HandShootEventTypeData;
import net.dravator.handshoot.mvp.model.entity.HandShootTopicData;
import net.dravator.handshoot.mvp.model.entity.base.HSBaseResponse;

public class HandShootTopicChoosePresenter extends HSBasePresenter<HandShootTopicChooseContract.Model, HandShootTopicChooseContract.View> {

    /**
     * Context used for string resources; cleared in onDestroy, so the error handlers rely on it
     * still being set when they run.
     */
    public Context mApplication;

    public HandShootTopicChoosePresenter(HandShootTopicChooseContract.View view, Context mApplication) {
        super(new HandShootTopicChooseModel(), view);
        this.mApplication = mApplication;
    }

    /**
     * 获取事件类型列表
     */
    public void getHandShootTypes() {
        // No loading view for this request; on success the type list goes to handleTypes.
        mModel.getHandShootTypes()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleObserver<HSBaseResponse<List<HandShootEventTypeData>>>() {
                    @Override
                    public void onError(Throwable e) {
                        mRootView.showMessage(mApplication.getString(R.string.hand_shoot_network_not_geili));
                    }

                    @Override
                    public void onNext(HSBaseResponse<List<HandShootEventTypeData>> baseResponse) {
                        if (baseResponse.isSuccess()){
                            mRootView.handleTypes(baseResponse.getData());
                        }else {
                            mRootView.showMessage(baseResponse.getMessage());
                        }
                    }
                });
    }

    /**
     * 获取事件话题列表
     */
    public void getTopicList(){
        // The second subscribeOn makes the doOnSubscribe above it run on the main thread, so the
        // loading view is shown there, while the first keeps the request itself on the io
        // scheduler; doAfterTerminate hides the loading view after both success and error.
        mModel.getTopicList()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe((disposable)-> showLoadingOnSubscribe(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(()->hideLoadingOnTerminate())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleObserver<HSBaseResponse<List<HandShootTopicData>>>() {
                    @Override
                    public void onError(Throwable e) {
                        mRootView.showMessage(mApplication.getString(R.string.hand_shoot_network_not_geili));
                    }

                    @Override
                    public void onNext(HSBaseResponse<List<HandShootTopicData>> baseResponse) {
                        if (baseResponse.isSuccess()) {
                            List<HandShootTopicData> records = baseResponse.getData();
                            // The records are passed on as they are, including null if the
                            // response has no data.
                            mRootView.handTopicList(records);
                        } else {
                            mRootView.showMessage(baseResponse.getMessage());
                        }
                    }
                });
    }

    /**
     * 显示加载动画
     */
    private void showLoadingOnSubscribe(Disposable disposable) throws Exception {
        // The disposable is not used; the parameter only lets this method serve as the
        // doOnSubscribe callback.
        mRootView.showLoading();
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
        this.mApplication = null;
    }

}
