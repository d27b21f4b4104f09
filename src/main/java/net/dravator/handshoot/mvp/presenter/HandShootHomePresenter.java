/*
 * Supplies the home screen with two independent loads: the home event group list, and the topic
 * list for one event group. Both run on an IO thread, deliver on the main thread, and are bound to
 * the view's lifecycle through RxUtils, so they are disposed along with the screen. Only the group
 * list shows a loading indicator and checks the response's success flag. The topic list always
 * answers the view, passing null when it has nothing. As in the other presenters, mRootView is
 * used without a null check.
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
import net.dravator.handshoot.app.utils.RxUtils;
import net.dravator.handshoot.mvp.contract.HandShootHomeContract;
import net.dravator.handshoot.mvp.model.data.HandShootHomeModel;
import net.dravator.handshoot.mvp.model.entity.HandShootEventGroupData;
import net.dravator.handshoot.mvp.model.entity.HandShootTopicData;
import net.dravator.handshoot.mvp.model.entity.base.HSBaseListResponse;
import net.dravator.handshoot.mvp.model.entity.base.HSBaseResponse;

/**
 * 首页 Presenter
 */
public class HandShootHomePresenter extends HSBasePresenter<HandShootHomeContract.Model, HandShootHomeContract.View> {

    /**
     * Used only to look up the network-error string shown when the group list load fails.
     */
    public Context context;

    public HandShootHomePresenter(HandShootHomeContract.View rootView, Context context) {
        super(new HandShootHomeModel(), rootView);
        this.context = context;
    }

    /**
     * 显示loading
     */
    private void showLoadingOnSubscribe(Disposable subscriptionConsumer) throws Exception {
        // Runs when the stream is subscribed, on the main thread, because a subscribeOn(mainThread)
        // follows the doOnSubscribe call.
        mRootView.showLoading();
    }

    /**
     * 隐藏loading
     */
    private void hideLoadingOnTerminate() throws Exception {
        // Runs after the stream terminates, including when it fails, so the indicator never stays
        // on after an error.
        mRootView.hideLoading();
    }


    /**
     * 获取首页栏目组合列表
     */
    public void getHomeEventGroupList(int type) {
        // Follows the same flow as the group selection screen but uses getHomeEventGroupList and
        // handleHomeGroupList. It also clears has-more on error.
        mModel.getHomeEventGroupList(type)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                        // The loading indicator appears as soon as subscription happens, before
                        // the request goes out.
                        showLoadingOnSubscribe(disposable);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        // Runs after onNext/onError have handled the result, so the view has
                        // already received the list or message when loading is hidden.
                        hideLoadingOnTerminate();
                    }
                })
                //绑定生命周期,使 Disposable 和界面一起销毁
                .compose(RxUtils.<HSBaseResponse<HSBaseListResponse<HandShootEventGroupData>>>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleObserver<HSBaseResponse<HSBaseListResponse<HandShootEventGroupData>>>(){

                    @Override
                    public void onError(Throwable e) {
                        mRootView.showMessage(context.getString(R.string.hand_shoot_network_not_geili));
                        // Reports has-more as false after an error, so the view treats the list as
                        // ended rather than trying to load more.
                        mRootView.handleHasMore(false);
                    }

                    @Override
                    public void onNext(HSBaseResponse<HSBaseListResponse<HandShootEventGroupData>> hsBaseListResponseHSBaseResponse) {

                        if (hsBaseListResponseHSBaseResponse.isSuccess()) {
                            if (hsBaseListResponseHSBaseResponse.getData() != null) {
                                List<HandShootEventGroupData> data = hsBaseListResponseHSBaseResponse.getData().getRecords();
                                // Has-more is true only for a non-empty record list, for example 5
                                // records gives true and 0 records gives false.
                                mRootView.handleHasMore(data != null && data.size() != 0);
                                // getRecords is called a second time here, and the resulting list
                                // is passed on to the view.
                                mRootView.handleHomeGroupList(hsBaseListResponseHSBaseResponse.getData().getRecords());
                            } else {
                                mRootView.handleHomeGroupList(null);
                            }
                        } else {
                            mRootView.showMessage(hsBaseListResponseHSBaseResponse.getMessage());
                        }
                    }
                });
    }

    /**
     * The second and third arguments to the model are fixed to an empty string and 1. The
     * eventGroup value is passed back with every result so the view can match the topics to their
     * group.
     */
    public void getTopicList(final String eventGroup) {
        mModel.getTopicList(eventGroup, "", 1)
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
                //绑定生命周期,使 Disposable 和界面一起销毁
                .compose(RxUtils.<HSBaseResponse<HSBaseListResponse<HandShootTopicData>>>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleObserver<HSBaseResponse<HSBaseListResponse<HandShootTopicData>>>() {
                    @Override
                    public void onNext(HSBaseResponse<HSBaseListResponse<HandShootTopicData>> response) {
                        // The success flag is not checked here, so any response that carries data
                        // has its records passed through.
                        HSBaseListResponse<HandShootTopicData> topicData = response.getData();
                        if (topicData != null) {
                            mRootView.handleTopicList(topicData.getRecords(), eventGroup);
                        } else {
                            // A missing payload is reported as a null list for this group, so the
                            // view still gets an answer.
                            mRootView.handleTopicList(null, eventGroup);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Errors produce the same null-list callback as a missing payload, so the
                        // view cannot tell the two cases apart.
                        mRootView.handleTopicList(null, eventGroup);
                    }
                });
    }
}
