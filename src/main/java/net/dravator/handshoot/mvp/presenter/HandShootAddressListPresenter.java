/*
 * Loads the child areas under one parent area and hands them to the view. The model's request is
 * subscribed on the io scheduler, and the view's loading indicator is shown when it starts and
 * hidden when it ends. The area list, or a message, reaches the view on the main thread. The
 * stored context is used only to look up the network-error text and is released in onDestroy.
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
import net.dravator.handshoot.mvp.contract.HandShootAddressListContract;
import net.dravator.handshoot.mvp.model.data.HandShootAddressListModel;
import net.dravator.handshoot.mvp.model.entity.HandShootStaticAreaData;
import net.dravator.handshoot.mvp.model.entity.base.HSBaseResponse;

public class HandShootAddressListPresenter extends HSBasePresenter<HandShootAddressListContract.Model, HandShootAddressListContract.View> {

    public Context mApplication;

    public HandShootAddressListPresenter(HandShootAddressListContract.View rootView, Context application) {
        super(new HandShootAddressListModel(), rootView);
        this.mApplication = application;
    }

    /**
     * 获取下级地址数据
     */
    public void getAreaSublist(String parentId ) {
        ((HandShootAddressListContract.Model) mModel).getAreaSublist(parentId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(this::showLoadingOnSubscribe)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::hideLoadingOnFinally)
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleObserver<HSBaseResponse<List<HandShootStaticAreaData>>>() {
                    // Any failure of the request itself ends with one fixed network-error message,
                    // and doFinally still hides the loading indicator afterwards.
                    @Override
                    public void onError(Throwable e) {
                        mRootView.showMessage(mApplication.getString(R.string.hand_shoot_network_not_geili));
                    }

                    @Override
                    public void onNext(HSBaseResponse<List<HandShootStaticAreaData>> response) {
                        // A null body or a response that reports failure passes null to
                        // showMessage and returns, so handleStaticArea is reached only for
                        // successful responses.
                        if (response == null || !response.isSuccess()) {
                            mRootView.showMessage(null);
                            return;
                        }

                        // The data is forwarded as returned, so the view must accept a null list
                        // inside a successful response.
                        mRootView.handleStaticArea(response.getData());
                    }
                });
    }

    /**
     * Bound as the doOnSubscribe action, so it runs on the main thread because of the
     * subscribeOn(mainThread) after it in the chain. The first subscribeOn(io) still decides where
     * the request itself is subscribed.
     */
    private void showLoadingOnSubscribe(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    /**
     * Runs once the stream ends in success or error, or is disposed.
     */
    private void hideLoadingOnFinally() throws Exception {
        mRootView.hideLoading();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Released only after the base presenter's own teardown has run.
        this.mApplication = null;
    }
}
