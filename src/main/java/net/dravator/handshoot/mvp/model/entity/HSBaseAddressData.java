package net.dravator.handshoot.mvp.model.entity;

import java.io.Serializable;

/**
 * An area of the address tree: its area code and its name.
 */
public class HSBaseAddressData implements Serializable {

    /**
     * Serializable, so an area can go into an Intent or Bundle; every field must stay
     * serializable.
     */
    public String code;
    public String name;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
