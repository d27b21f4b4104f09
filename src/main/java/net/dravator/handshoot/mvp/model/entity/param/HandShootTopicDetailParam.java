/*
 * List request parameter that names one topic by topicId, on top of whatever HSBaseListParam
 * carries.
 */
package net.dravator.handshoot.mvp.model.entity.param;

import net.dravator.handshoot.mvp.model.entity.base.HSBaseListParam;

public class HandShootTopicDetailParam extends HSBaseListParam {

    public String topicId;

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }
}
