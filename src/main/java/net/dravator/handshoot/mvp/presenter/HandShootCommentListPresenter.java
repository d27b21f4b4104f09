/*
 * Drives a comment list. It pages through comments by following the next-page URL returned with
 * each page, posts comments and replies, toggles likes and looks up like data for the comments on
 * screen. After each page is shown, its usable comment ids are collected for a like lookup. The
 * server's like counts and states are merged with a local database of likes, and the view receives
 * the result keyed by comment id. Network work is subscribed on the io scheduler and results reach
 * the view on the main thread. The context resolves error text and opens the local database.
 */
package net.dravator.handshoot.mvp.presenter;

import android.content.Context;
import android.text.TextUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.dravator.handshoot.R;
import net.dravator.handshoot.app.base.mvp.HSBasePresenter;
import net.dravator.handshoot.app.config.ErrorHandleObserver;
import net.dravator.handshoot.app.utils.GsonTools;
import net.dravator.handshoot.app.utils.RxUtils;
import net.dravator.handshoot.mvp.contract.HandShootCommentListContract;
import net.dravator.handshoot.mvp.model.data.HandShootCommentListModel;
import net.dravator.handshoot.mvp.model.db.AppDataBase;
import net.dravator.handshoot.mvp.model.db.dao.CommentLikeDao;
import net.dravator.handshoot.mvp.model.db.entities.CommentLikeData;
import net.dravator.handshoot.mvp.model.entity.HandShootAddCommentData;
import net.dravator.handshoot.mvp.model.entity.HandShootCommentData;
import net.dravator.handshoot.mvp.model.entity.HandShootCommentLikeData;
import net.dravator.handshoot.mvp.model.entity.base.HSBaseListResponse;
import net.dravator.handshoot.mvp.model.entity.base.HSBaseResponse;
import net.dravator.handshoot.mvp.model.entity.param.HandShootAddCommentParam;

public class HandShootCommentListPresenter extends HSBasePresenter<HandShootCommentListContract.Model, HandShootCommentListContract.View>{

    public Context context;

    public HandShootCommentListPresenter(HandShootCommentListContract.View rootView, Context context) {
        super(new HandShootCommentListModel(), rootView);
        this.context = context;
    }

    /**
     * 评论点赞
     */
    public void likeComment(String commentId, int loveStatus) {
        ((HandShootCommentListContract.Model) mModel)
                .likeComment(commentId, loveStatus)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {})
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {})
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleObserver<HSBaseResponse>() {
                    // Transport failures show the fixed network-error text and leave the view's
                    // like state as it was.
                    @Override
                    public void onError(Throwable e) {
                        mRootView.showMessage(context.getString(R.string.hand_shoot_network_not_geili));
                    }

                    @Override
                    public void onNext(HSBaseResponse response) {
                        if (response.isSuccess()) {
                            // The view gets the same comment id and status that were sent, taken
                            // from the method's arguments rather than from the response.
                            mRootView.handleLikeSuccess(commentId, loveStatus);
                        } else {
                            mRootView.showMessage(response.getMessage());
                        }
                    }
                });
    }

    /**
     * 添加评论
     */
    public void addComment(String eventId, String content) {
        // A plain comment is sent as a reply with a null reply id.
        addComment(eventId, null, content);
    }

    /**
     * 添加评论
     */
    public void addComment(String eventId, String replyId, String content) {
        HandShootAddCommentParam param = new HandShootAddCommentParam();
        param.setEventId(eventId);
        param.setContent(content);
        param.setReplyId(replyId);
        ((HandShootCommentListContract.Model) mModel)
                .addComment(param)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {})
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {})
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleObserver<HSBaseResponse<HandShootAddCommentData>>() {
                    @Override
                    public void onError(Throwable e) {
                        mRootView.showMessage(context.getString(R.string.hand_shoot_network_not_geili));
                    }

                    @Override
                    public void onNext(HSBaseResponse<HandShootAddCommentData> response) {
                        // Success needs both the success flag and a data block. The text shown
                        // comes from that data, while any other response shows the response's own
                        // message.
                        if (response.isSuccess() && response.getData() != null) {
                            mRootView.handleCommentSuccess(response.getData().getMsg());
                        } else {
                            mRootView.showMessage(response.getMessage());
                        }
                    }
                });
    }

    /**
     * 获取评论列表
     */
    public void getCommentList(String nextJsonUrl) {
        // An empty or null URL means no further page exists. The view is told there is no more
        // data and its loading indicator is hidden, and no request is made.
        if (TextUtils.isEmpty(nextJsonUrl)) {
            mRootView.noMoreData(true);
            mRootView.hideLoading();
            return;
        }
        ((HandShootCommentListContract.Model) mModel)
                .getCommentList(nextJsonUrl)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(this::showLoadingOnCommentListSubscribe)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::hideLoadingOnCommentListFinally)
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleObserver<HSBaseResponse<HSBaseListResponse<HandShootCommentData>>>() {
                    @Override
                    public void onError(Throwable e) {
                        mRootView.showMessage(context.getString(R.string.hand_shoot_network_not_geili));
                    }

                    @Override
                    public void onNext(HSBaseResponse<HSBaseListResponse<HandShootCommentData>> response) {
                        if (response.isSuccess() && response.getData() != null) {
                            HSBaseListResponse<HandShootCommentData> listResponse = response.getData();
                            // The next URL is handed over before the records, so the view already
                            // holds the URL for its following call to this method.
                            mRootView.handleNextJsonUrl(listResponse.getNextUrl());
                            List<HandShootCommentData> records = listResponse.getRecords();
                            mRootView.handleCommentList(records);
                            // records is a List, so this resolves to the list overload of
                            // getCommentLikes, which filters the ids and merges local likes.
                            getCommentLikes(records);
                        } else {
                            mRootView.showMessage(response.getMessage());
                        }
                    }
                });
    }

    /**
     * 获取评论点赞
     */
    public void getCommentLikes(String commentLikeListJson) {
        // Takes the ids as a JSON string instead of comment objects, and makes no request when the
        // string is empty or parses to a null or empty set.
        if (TextUtils.isEmpty(commentLikeListJson)) {
            return;
        }
        androidx.collection.ArraySet<String> commentIds = GsonTools.getObject(commentLikeListJson, androidx.collection.ArraySet.class, String.class);
        if (commentIds == null || commentIds.isEmpty()) {
            return;
        }

        ((HandShootCommentListContract.Model) mModel)
                .getCommentLikes(commentIds)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(this::showLoadingOnCommentLikesSubscribe)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::hideLoadingOnCommentLikesFinally)
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleObserver<HSBaseResponse<List<HandShootCommentLikeData>>>() {
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(HSBaseResponse<List<HandShootCommentLikeData>> response) {
                        // Unlike the map-based path, the data goes to the view without a success
                        // check and without merging local likes.
                        mRootView.handleCommentLikeList(response.getData());
                    }
                });
    }

    /**
     * Both like-lookup hooks are empty, so this lookup neither shows nor hides the loading
     * indicator.
     */
    private void showLoadingOnCommentLikesSubscribe(Disposable disposable) throws Exception {

    }

    private void hideLoadingOnCommentLikesFinally() throws Exception {

    }

    private void hideLoadingOnCommentListFinally() throws Exception {
        mRootView.hideLoading();
    }

    /**
     * Bound as doOnSubscribe, so it runs on the main thread because of the subscribeOn(mainThread)
     * after it, while the first subscribeOn(io) governs the request.
     */
    private void showLoadingOnCommentListSubscribe(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Released after base teardown. The error handlers and toCommentLikeMap read this field.
        this.context = null;
    }

    /**
     * Collects usable ids into an ArraySet, so repeated ids are requested once. If none pass the
     * filter, the set overload returns without a request.
     */
    public void getCommentLikes(List<HandShootCommentData> commentList) {
        if (commentList == null || commentList.isEmpty()) return;

        androidx.collection.ArraySet<String> commentIds = new androidx.collection.ArraySet<>();
        for (HandShootCommentData item : commentList) {
            if (availableId(item.getId())) {
                commentIds.add(item.getId());
            }
        }
        getCommentLikes(commentIds, commentList);
    }

    /**
     * Rejects empty ids and the literal values "-1", "-2" and "-3", so those entries never reach
     * the like request.
     */
    private boolean availableId(String id) {
        return !TextUtils.isEmpty(id)
                && !"-1".equals(id)
                && !"-2".equals(id)
                && !"-3".equals(id);
    }

    /**
     * The comment list is passed through unchanged so the view can pair it with the returned map.
     * No loading indicator is used, and errors are only printed.
     */
    public void getCommentLikes(Set<String> idSet, List<HandShootCommentData> commentList) {
        if (idSet == null || idSet.isEmpty()) return;

        ((HandShootCommentListContract.Model) mModel)
                .getCommentLikes(idSet)
                .subscribeOn(Schedulers.io())
                .map(this::toCommentLikeMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleObserver<Map<String, HandShootCommentLikeData>>() {
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Map<String, HandShootCommentLikeData> stringHandShootCommentLikeDataMap) {
                        mRootView.handleCommentLikes(stringHandShootCommentLikeDataMap, commentList);
                    }
                });
    }

    /**
     * Runs inside map, upstream of observeOn, so the database reads happen before results move to
     * the main thread. A failed response or null data yields an empty map, which the view still
     * receives.
     */
    private Map<String, HandShootCommentLikeData> toCommentLikeMap(HSBaseResponse<List<HandShootCommentLikeData>> response) throws Exception {
        Map<String, HandShootCommentLikeData> stringHandShootCommentLikeDataMap = new HashMap<>();
        if (response.isSuccess() && response.getData() != null) {
            List<HandShootCommentLikeData> data = response.getData();
            CommentLikeDao commentLikeDao = AppDataBase.getInstance(context).getLocalLikeDao();
            for (HandShootCommentLikeData itemData : data) {
                // Entries with no item or no comment id are skipped, since the id is the map key.
                if (itemData == null || TextUtils.isEmpty(itemData.getCommentId())) {
                    continue;
                }
                // Only the first local row for the id is consulted.
                List<CommentLikeData> localLikeData = commentLikeDao.getByID(itemData.getCommentId());
                if (localLikeData != null && localLikeData.size() > 0) {
                    // The larger count wins. For example, server 3 with local 5 becomes 5, while
                    // server 7 with local 5 stays 7.
                    if (localLikeData.get(0).getCommentQty() > itemData.getLikeNum()) {
                        itemData.setLikeNum(localLikeData.get(0).getCommentQty());
                    }
                    // Any local row marks the comment as liked, whatever the server reported.
                    if (itemData.getIsLike() == 0) {
                        itemData.setIsLike(1);
                    }
                }
                // If the server returns the same comment id twice, the later entry replaces the
                // earlier one.
                stringHandShootCommentLikeDataMap.put(itemData.getCommentId(), itemData);
            }
        }
        return stringHandShootCommentLikeDataMap;
    }

}
