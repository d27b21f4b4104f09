/*
 * Holds a single comment count, which stays 0 until set.
 */
package net.dravator.handshoot.mvp.model.entity;

public class HandShootCommentQuantityData {
    public int commentQty;

    public int getCommentQty() {
        return commentQty;
    }

    public void setCommentQty(int commentQty) {
        this.commentQty = commentQty;
    }
}
