/*
 * Local record of a comment count for one event, stamped with the wall-clock time it was created;
 * plain fields with getters and setters, kept whole under code shrinking by the Keep annotation.
 */
package net.dravator.handshoot.mvp.model.db.entities;

import androidx.annotation.Keep;

@Keep
public class CommentLikeData {

    public String eventID;
    public String commentId;
    public int commentQty;
    public long time;


    /**
     * The time comes from System.currentTimeMillis at construction, in milliseconds since the
     * epoch, so it records when this object was built, not when the count changed; setTime can
     * replace it afterwards.
     */
    public CommentLikeData(String eventID, String commentId, int commentQty) {
        this.eventID = eventID;
        this.commentId = commentId;
        this.commentQty = commentQty;
        this.time = System.currentTimeMillis();
    }

    public String getCommentId() {
        return commentId;
    }

    public int getCommentQty() {
        return commentQty;
    }

    public String getEventID() {
        return eventID;
    }

    public long getTime() {
        return time;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public void setCommentQty(int commentQty) {
        this.commentQty = commentQty;
    }

    public void setEventID(String eventID) {
        this.eventID = eventID;
    }

    public void setTime(long time) {
        this.time = time;
    }

    /**
     * The text leaves out time, so two records that differ only in their stamp print alike.
     */
    @Override
    public String toString() {
        return "LocalLikeData{" +
                "eventID='" + eventID + '\'' +
                ", commentId='" + commentId + '\'' +
                ", commentQty=" + commentQty +
                '}';
    }
}
