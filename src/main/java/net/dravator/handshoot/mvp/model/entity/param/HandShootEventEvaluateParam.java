/*
 * Request parameter carrying an int score for the event named by eventId; no range for the score
 * is enforced here.
 */
package net.dravator.handshoot.mvp.model.entity.param;

public class HandShootEventEvaluateParam {

    public String eventId;

    public int score;

    public String getEventId() {
        return eventId;
    }

    public int getScore() {
        return score;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public void setScore(int score) {
        this.score = score;
    }
}
