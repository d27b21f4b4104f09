/*
 * Start-up data for the tenant: its id, a license string and a display name, as public fields with
 * getters and setters that do no checks.
 */
package net.dravator.handshoot.mvp.model.entity;

public class HandShootInitData {

    public String lesseeId;
    public String license;
    public String showName;

    public String getLesseeId() {
        return lesseeId;
    }

    public String getLicense() {
        return license;
    }

    public String getShowName() {
        return showName;
    }

    public void setLesseeId(String lesseeId) {
        this.lesseeId = lesseeId;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }
}
