/*
 * Request parameter naming a comment by id, with an int followed value. It does not extend
 * HSBaseParam, so it carries no lessee id.
 */
package net.dravator.handshoot.mvp.model.entity.param;

public class HandShootCommentIdParam {

    public String commentId;
    public int followed;

    public String getCommentId() {
        return commentId;
    }

    public int getFollowed() {
        return followed;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public void setFollowed(int followed) {
        this.followed = followed;
    }
}
