package net.dravator.handshoot.mvp.model.entity.param;

import java.util.Set;

import net.dravator.handshoot.mvp.model.entity.base.HSBaseParam;

/**
 * A request about several events or comments at once, each id sent once.
 */
public class HandShootIdListParam extends HSBaseParam {

    /**
     * A Set, so duplicates collapse; the caller's own set is kept.
     */
    public final Set<String> ids;

    public HandShootIdListParam(Set<String> ids) {
        this.ids = ids;
    }
}
