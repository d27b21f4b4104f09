package net.dravator.handshoot.mvp.model.entity;

/**
 * Reply to a new comment: msg is the text shown to the user.
 */
public class HandShootAddCommentData {

    /**
     * Filled from the reply; it reads null when the reply leaves it out.
     */
    public String msg;

    public String getMsg() {
        return msg;
    }
}
