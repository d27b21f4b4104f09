/*
 * Wraps a single topic id, fixed at construction, into a request that also carries the HSBaseParam
 * fields.
 */
package net.dravator.handshoot.mvp.model.entity.param;

import net.dravator.handshoot.mvp.model.entity.base.HSBaseParam;

/**
 * A request about one topic.
 */
public class HandShootTopicIdParam extends HSBaseParam {

    public final String topicId;

    public HandShootTopicIdParam(String topicId) {
        this.topicId = topicId;
    }
}
