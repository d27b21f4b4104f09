package net.dravator.handshoot.mvp.model.entity.param;

import net.dravator.handshoot.mvp.model.entity.base.HSBaseParam;

/**
 * A new comment on an event; replyId is the comment answered, null for a top-level comment.
 */
public class HandShootAddCommentParam extends HSBaseParam {

    public String eventId;
    public String content;
    /**
     * Null when not set. Gson drops null fields by default, so a top-level comment sends no
     * replyId at all.
     */
    public String replyId;

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setReplyId(String replyId) {
        this.replyId = replyId;
    }
}
