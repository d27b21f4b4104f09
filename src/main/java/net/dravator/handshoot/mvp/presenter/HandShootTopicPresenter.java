/*
 * Loads a topic list through the model and hands the result to the view. getTopicList runs the
 * request on the IO scheduler, shows the loader when the subscription starts and delivers on the
 * main thread. doFinally hides the loader once the stream ends, and the stream is bound to the
 * view's lifecycle. The Context is kept only to look up the error string, and onDestroy clears it.
 */
package net.dravator.handshoot.mvp.presenter;

import android.content.Context;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import net.dravator.handshoot.R;
import net.dravator.handshoot.app.base.mvp.HSBasePresenter;
import net.dravator.handshoot.app.config.ErrorHandleObserver;
import net.dravator.handshoot.app.utils.RxUtils;
import net.dravator.handshoot.mvp.contract.HandShootTopicContract;
import net.dravator.handshoot.mvp.model.data.HandShootTopicModel;
import net.dravator.handshoot.mvp.model.entity.HandShootTopicData;
import net.dravator.handshoot.mvp.model.entity.base.HSBaseListResponse;
import net.dravator.handshoot.mvp.model.entity.base.HSBaseResponse;

public class HandShootTopicPresenter
        extends HSBasePresenter<HandShootTopicContract.Model, HandShootTopicContract.View> {

    /**
     * Only onError reads this, to resolve the error message string; onDestroy sets it to null.
     */
    public Context context;

    public HandShootTopicPresenter(HandShootTopicContract.View view, Context context) {
        super(new HandShootTopicModel(), view);
        this.context = context;
    }

    private void onRequestStarted(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    /**
     * The first subscribeOn(io) decides where the model request runs. The later
     * subscribeOn(mainThread) applies to the doOnSubscribe side effect, so showLoading runs on the
     * main thread.
     */
    public void getTopicList(String key, String sortName, int order) {
        ((HandShootTopicContract.Model) mModel).getTopicList(key, sortName, order).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .doOnSubscribe((Consumer<Disposable>) disposable -> onRequestStarted(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> onRequestFinished())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleObserver<HSBaseResponse<HSBaseListResponse<HandShootTopicData>>>() {
                    @Override
                    public void onError(Throwable e) {
                        // Every stream error shows the same fixed string, whatever its cause; the
                        // server message is never used here.
                        mRootView.showMessage(context.getString(R.string.hand_shoot_network_not_geili));
                    }

                    @Override
                    public void onNext(HSBaseResponse<HSBaseListResponse<HandShootTopicData>> response) {
                        // There are three outcomes. Success with data sets noMoreData from
                        // isEmptyRecords and then passes the records. Success with null data
                        // passes null and leaves noMoreData unchanged. A failure shows the
                        // server's message.
                        if (response.isSuccess()) {
                            HSBaseListResponse<HandShootTopicData> baseListResponse = response.getData();
                            if (baseListResponse != null) {
                                mRootView.noMoreData(baseListResponse.isEmptyRecords());
                                mRootView.handleTopicList(baseListResponse.getRecords());
                            } else {
                                mRootView.handleTopicList(null);
                            }
                        } else {
                            mRootView.showMessage(response.getMessage());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The Context is dropped after the base teardown; a later onError would read this field.
        this.context = null;
    }

    /**
     * Called from doFinally, which runs after completion, after an error or on disposal, so the
     * loader is hidden in each case.
     */
    private void onRequestFinished() throws Exception {
        mRootView.hideLoading();
    }
}
