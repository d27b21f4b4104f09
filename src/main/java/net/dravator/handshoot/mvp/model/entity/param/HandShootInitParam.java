/*
 * Initialization request parameter. Callers set accessId, duid and signature through setters,
 * while the device name and device type are fixed once in the constructor and cannot change
 * afterwards.
 */
package net.dravator.handshoot.mvp.model.entity.param;

import android.os.Build;

public class HandShootInitParam {

    public String accessId;
    public String duid;
    public String signature;

    public final String dname;
    public final String dtype;

    public HandShootInitParam() {
        // Joins manufacturer and model with one space: manufacturer M and model N give "M N".
        dname = Build.MANUFACTURER + " " + Build.MODEL;
        dtype = "Android";
    }

    public String getAccessId() {
        return accessId;
    }

    public String getDname() {
        return dname;
    }

    /**
     * Returns the literal rather than the field; both hold the same value, since the constructor
     * assigns "Android" to dtype.
     */
    public String getDtype() {
        return "Android";
    }

    public String getDuid() {
        return duid;
    }

    public String getSignature() {
        return signature;
    }

    public void setAccessId(String accessId) {
        this.accessId = accessId;
    }

    public void setDuid(String duid) {
        this.duid = duid;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }
}
