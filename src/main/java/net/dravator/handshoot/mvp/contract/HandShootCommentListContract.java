package net.dravator.handshoot.mvp.contract;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;
import java.util.Set;

import net.dravator.handshoot.app.base.mvp.IModel;
import net.dravator.handshoot.app.base.mvp.IView;
import net.dravator.handshoot.mvp.model.entity.HandShootAddCommentData;
import net.dravator.handshoot.mvp.model.entity.HandShootCommentData;
import net.dravator.handshoot.mvp.model.entity.HandShootCommentLikeData;
import net.dravator.handshoot.mvp.model.entity.base.HSBaseListResponse;
import net.dravator.handshoot.mvp.model.entity.base.HSBaseResponse;
import net.dravator.handshoot.mvp.model.entity.param.HandShootAddCommentParam;

/**
 * Drives a comment list that pages by URL, loads like data for the shown comments, posts new
 * comments and changes like state. The model returns Observables wrapped in HSBaseResponse. The
 * view gets the next page URL, the comments, the like data together with the comments, the new
 * comment's id, and like results.
 */
public interface HandShootCommentListContract {
    interface View extends IView {
        void handleNextJsonUrl(String nextJsonUrl);

        void handleCommentList(List<HandShootCommentData> commentDataList);

        /**
         * Receives the like map in the same call as the comment list it was loaded for, so the
         * view can merge both without keeping its own copy.
         */
        void handleCommentLikes(Map<String, HandShootCommentLikeData> commentLikeDataMap,
                                List<HandShootCommentData> commentDataList);

        /**
         * 评论成功
         */
        void handleCommentSuccess(String commentId);

        /**
         * Both like callbacks have empty default bodies, so a view that does not show likes need
         * not implement them.
         */
        default void handleCommentLikeList(List<HandShootCommentLikeData> commentLikeDataList) {
        }

        default void handleLikeSuccess(String commentId, int likeQty) {
        }
    }

    interface Model extends IModel {
        /**
         * Takes a full URL rather than a page number; the view's handleNextJsonUrl receives the
         * string used to page further.
         */
        Observable<HSBaseResponse<HSBaseListResponse<HandShootCommentData>>> getCommentList(String url);

        /**
         * The ids arrive as a Set, so duplicate comment ids are collapsed before any request is
         * built.
         */
        Observable<HSBaseResponse<List<HandShootCommentLikeData>>> getCommentLikes(Set<String> commentIds);

        /**
         * 添加评论
         */
        Observable<HSBaseResponse<HandShootAddCommentData>> addComment(HandShootAddCommentParam param);

        /**
         * Returns an HSBaseResponse with no typed payload, so a caller can read only the success
         * flag and message.
         */
        Observable<HSBaseResponse> likeComment(String id, int likeStatus);
    }
}
