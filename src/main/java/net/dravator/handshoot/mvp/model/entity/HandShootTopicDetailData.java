/*
 * Topic data with one extra int, eventCount, kept beside the inherited topic fields.
 */
package net.dravator.handshoot.mvp.model.entity;

public class HandShootTopicDetailData extends HandShootTopicData {
    public int eventCount;

    public int getEventCount() {
        return eventCount;
    }

    public void setEventCount(int eventCount) {
        this.eventCount = eventCount;
    }
}
