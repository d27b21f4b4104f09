/*
 * Request parameter pairing an event id with an int followed value. Because it extends
 * HSBaseParam, the lessee id is also filled in when it is constructed.
 */
package net.dravator.handshoot.mvp.model.entity.param;

import net.dravator.handshoot.mvp.model.entity.base.HSBaseParam;

public class HandShootDingParam extends HSBaseParam {

    public String eventId;
    public int followed;

    public String getEventId() {
        return eventId;
    }

    public int getFollowed() {
        return followed;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public void setFollowed(int followed) {
        this.followed = followed;
    }
}
