/*
 * List request parameter that adds a category id to narrow the listed items, on top of whatever
 * HSBaseListParam carries.
 */
package net.dravator.handshoot.mvp.model.entity.param;

import net.dravator.handshoot.mvp.model.entity.base.HSBaseListParam;

public class HandShootListNewsParam extends HSBaseListParam {

    public String categoryId;

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }
}
