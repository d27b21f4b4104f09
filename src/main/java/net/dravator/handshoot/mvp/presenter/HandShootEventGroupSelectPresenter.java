/*
 * Loads the list of event groups of a given type for a selection screen. While the request runs on
 * an IO thread, the view shows a loading indicator that is hidden again once the stream
 * terminates. On success the view receives the group records, preceded by a has-more flag. Server
 * failures and stream errors are shown as messages instead. None of the callbacks checks mRootView
 * for null, so a view must be supplied and stay attached.
 */
package net.dravator.handshoot.mvp.presenter;

import android.content.Context;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import net.dravator.handshoot.R;
import net.dravator.handshoot.app.base.mvp.HSBasePresenter;
import net.dravator.handshoot.app.config.ErrorHandleObserver;
import net.dravator.handshoot.mvp.contract.HandShootEventGroupSelectContract;
import net.dravator.handshoot.mvp.model.data.HandShootEventGroupSelectModel;
import net.dravator.handshoot.mvp.model.entity.HandShootEventGroupData;
import net.dravator.handshoot.mvp.model.entity.base.HSBaseListResponse;
import net.dravator.handshoot.mvp.model.entity.base.HSBaseResponse;

/**
 * 栏目选择
 */
public class HandShootEventGroupSelectPresenter extends HSBasePresenter<HandShootEventGroupSelectContract.Model, HandShootEventGroupSelectContract.View> {

    /**
     * Used only to look up the localized network-error string in onError.
     */
    public Context context;

    public HandShootEventGroupSelectPresenter(HandShootEventGroupSelectContract.View rootView, Context context) {
        super(new HandShootEventGroupSelectModel(), rootView);
        this.context = context;
    }

    /**
     * 显示loading
     */
    private void showLoadingOnSubscribe(Disposable subscriptionConsumer) throws Exception {
        // Called from doOnSubscribe, so it runs on the thread that subscribes. Here that is the
        // main thread, because the subscribeOn after doOnSubscribe uses the main thread scheduler.
        mRootView.showLoading();
    }

    /**
     * 隐藏loading
     */
    private void hideLoadingOnTerminate() throws Exception {
        // Reached from doAfterTerminate, which sits after observeOn, so it runs on the main thread
        // after either a completed or a failed stream.
        mRootView.hideLoading();
    }


    /**
     * 获取栏目组合列表
     */
    public void getHomeEventGroupList(int type) {
        // The type is passed to the model unchanged, and every call starts a new request with its
        // own loading cycle.
        mModel.getEventGroupList(type)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                        // Shows the loading indicator before the request leaves, so the user sees
                        // progress for the whole round trip.
                        showLoadingOnSubscribe(disposable);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        // doAfterTerminate fires after the observer's terminal callback. The
                        // loading indicator is therefore hidden only after the list or the error
                        // message has reached the view.
                        hideLoadingOnTerminate();
                    }
                })
                .subscribe(new ErrorHandleObserver<HSBaseResponse<HSBaseListResponse<HandShootEventGroupData>>>() {

                    @Override
                    public void onError(Throwable e) {
                        // Any stream error becomes one generic localized message. No list callback
                        // is made, so the view keeps its previous content.
                        mRootView.showMessage(context.getString(R.string.hand_shoot_network_not_geili));
                    }

                    @Override
                    public void onNext(HSBaseResponse<HSBaseListResponse<HandShootEventGroupData>> hsBaseListResponseHSBaseResponse) {

                        if (hsBaseListResponseHSBaseResponse.isSuccess()) {
                            if (hsBaseListResponseHSBaseResponse.getData() != null) {
                                List<HandShootEventGroupData> data = hsBaseListResponseHSBaseResponse.getData().getRecords();
                                // Has-more is true only for a non-empty record list: 3 records
                                // gives true, while an empty or null list gives false. It is
                                // reported before the list is handed over.
                                mRootView.handleHasMore(data != null && data.size() != 0);
                                mRootView.handleEventGroupList(data);
                            } else {
                                // When a successful response carries no data, the view gets a null
                                // list and no has-more update.
                                mRootView.handleEventGroupList(null);
                            }
                        } else {
                            // A server-side failure is shown using the message text from the
                            // response as-is.
                            mRootView.showMessage(hsBaseListResponseHSBaseResponse.getMessage());
                        }
                    }
                });
    }

}
