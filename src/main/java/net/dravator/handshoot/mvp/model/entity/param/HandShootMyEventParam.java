/*
 * List request parameter that adds an int scope for the events requested, on top of
 * HSBaseListParam; the allowed scope values are not defined here.
 */
package net.dravator.handshoot.mvp.model.entity.param;

import net.dravator.handshoot.mvp.model.entity.base.HSBaseListParam;

public class HandShootMyEventParam extends HSBaseListParam {

    /**
     * 事件范围
     */
    public int scope;

    public int getScope() {
        return scope;
    }

    public void setScope(int scope) {
        this.scope = scope;
    }
}
