/*
 * Response for one comment's like state, keyed by comment id.
 */
package net.dravator.handshoot.mvp.model.entity;

public class HandShootCommentLikeData {

    //id	评论id
    public String commentId;
    //        赞状态0：未赞1：点赞
    public Integer isLike;
    //likenum	点赞数量
    public Integer likeNum;

    public String getCommentId() {
        return commentId;
    }

    /**
     * The boxed fields stay null when a value is absent, and both getters turn null into 0, so
     * callers always get an int and never hit an unboxing error.
     */
    public int getIsLike() {
        return isLike == null ? 0 : isLike;
    }

    public int getLikeNum() {
        return likeNum == null ? 0 : likeNum;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public void setIsLike(Integer isLike) {
        this.isLike = isLike;
    }

    public void setLikeNum(Integer likeNum) {
        this.likeNum = likeNum;
    }
}
