package net.dravator.handshoot.mvp.model.entity;

/**
 * A topic an event belongs to, as listed in the event's topicList.
 */
public class HandShootEventTopicData {

    /**
     * All fields come from the reply and are null when it leaves them out.
     */
    public String id;
    public String name;
    public String groupId;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getGroupId() {
        return groupId;
    }
}
