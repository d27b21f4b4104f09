package net.dravator.handshoot.mvp.model.entity;

/**
 * An area matched from province, city and district names; code is its area code.
 */
public class HandShootAreaLocateData {

    /**
     * Null when the reply has no code; name has no getter here.
     */
    public String code;
    public String name;

    public String getCode() {
        return code;
    }
}
