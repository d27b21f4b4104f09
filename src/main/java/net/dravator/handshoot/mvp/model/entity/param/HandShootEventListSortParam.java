/*
 * List request parameter that adds an int sort value on top of whatever HSBaseListParam carries.
 */
package net.dravator.handshoot.mvp.model.entity.param;

import net.dravator.handshoot.mvp.model.entity.base.HSBaseListParam;

public class HandShootEventListSortParam extends HSBaseListParam {

    public int sort;

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }
}
