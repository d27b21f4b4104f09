package net.dravator.handshoot.core;

import android.text.TextUtils;

import net.dravator.handshoot.mvp.model.entity.HandShootInitData;

/**
 * Holds what SDK initialisation grants: the licence and the lessee (tenant) id. Both stay empty
 * until the init call succeeds, for the life of the process.
 */
public class LicenseManager {

    /**
     * Null until setInitData; the getters read null as "".
     */
    public String license;
    public String lesseeId;

    public static class Holder {
        public static LicenseManager INSTANCE = new LicenseManager();
    }

    private LicenseManager() {
    }

    public static LicenseManager getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Never returns null; no licence reads as "".
     */
    public String getLicense() {
        return TextUtils.isEmpty(license) ? "" : license;
    }

    /**
     * Never returns null; without a lessee the id reads as "".
     */
    public String getLesseeId() {
        return TextUtils.isEmpty(lesseeId) ? "" : lesseeId;
    }

    /**
     * Takes the licence and lessee id from a successful init reply.
     */
    public void setInitData(HandShootInitData initData) {
        // Both are overwritten together. A field missing from the reply becomes null here and
        // reads as "" through the getters.
        this.license = initData.getLicense();
        this.lesseeId = initData.getLesseeId();
    }
}
