/*
 * Request parameter carrying the code of the parent area whose child areas are requested.
 */
package net.dravator.handshoot.mvp.model.entity.param;

public class HandShootAreaSublistParam {

    public String parentCode; //级别编码

    public String getParentCode() {
        return parentCode;
    }

    public void setParentCode(String parentCode) {
        this.parentCode = parentCode;
    }
}
