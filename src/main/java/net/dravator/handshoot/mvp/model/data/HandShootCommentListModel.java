/*
 * Wraps the comment endpoints of the remote service. These load the comments for an item, load
 * like records for a set of comment ids, post a comment and send a like state. Each method builds
 * or forwards a request object and returns the service's Observable. Subscription, threading and
 * error handling are left to the caller.
 */
package net.dravator.handshoot.mvp.model.data;

import io.reactivex.Observable;

import java.util.List;
import java.util.Set;

import net.dravator.handshoot.mvp.contract.HandShootCommentListContract;
import net.dravator.handshoot.mvp.model.api.HandShootService;
import net.dravator.handshoot.mvp.model.entity.HandShootAddCommentData;
import net.dravator.handshoot.mvp.model.entity.HandShootCommentData;
import net.dravator.handshoot.mvp.model.entity.HandShootCommentLikeData;
import net.dravator.handshoot.mvp.model.entity.base.HSBaseListResponse;
import net.dravator.handshoot.mvp.model.entity.base.HSBaseResponse;
import net.dravator.handshoot.mvp.model.entity.param.HandShootAddCommentParam;
import net.dravator.handshoot.mvp.model.entity.param.HandShootCommentIdParam;
import net.dravator.handshoot.mvp.model.entity.param.HandShootIdListParam;

public class HandShootCommentListModel extends HandShootHSBaseModel implements HandShootCommentListContract.Model {

    @Override
    public Observable<HSBaseResponse<HSBaseListResponse<HandShootCommentData>>> getCommentList(String id) {
        // The id goes to the service as a plain String rather than inside a param object.
        return retrofit.create(HandShootService.class).getCommentData(id);
    }

    @Override
    public Observable<HSBaseResponse<List<HandShootCommentLikeData>>> getCommentLikes(Set<String> ids) {
        // Because ids is a Set, each comment id appears at most once in the request.
        return retrofit.create(HandShootService.class).getCommentLikes(new HandShootIdListParam(ids));
    }

    @Override
    public Observable<HSBaseResponse<HandShootAddCommentData>> addComment(HandShootAddCommentParam param) {
        return retrofit.create(HandShootService.class).addComment(param);
    }

    @Override
    public Observable<HSBaseResponse> likeComment(String commentId, int followed) {
        HandShootCommentIdParam param=new HandShootCommentIdParam();
        // followed is passed through as an int, and this method does not restrict it to any range.
        param.setFollowed(followed);
        param.setCommentId(commentId);
        return retrofit.create(HandShootService.class).likeComment(param);
    }
}
