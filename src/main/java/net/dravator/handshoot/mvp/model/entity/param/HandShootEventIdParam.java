/*
 * Wraps a single event id, fixed at construction, into a request that also carries the HSBaseParam
 * fields.
 */
package net.dravator.handshoot.mvp.model.entity.param;

import net.dravator.handshoot.mvp.model.entity.base.HSBaseParam;

/**
 * A request about one event.
 */
public class HandShootEventIdParam extends HSBaseParam {

    public final String eventId;

    public HandShootEventIdParam(String eventId) {
        this.eventId = eventId;
    }
}
