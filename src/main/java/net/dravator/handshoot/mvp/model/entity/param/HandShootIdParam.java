package net.dravator.handshoot.mvp.model.entity.param;

import net.dravator.handshoot.mvp.model.entity.base.HSBaseParam;

/**
 * A request about one item, here a topic of the lessee.
 */
public class HandShootIdParam extends HSBaseParam {

    /**
     * Fixed at construction; a null id is omitted from the JSON.
     */
    public final String id;

    public HandShootIdParam(String id) {
        this.id = id;
    }
}
