package net.dravator.handshoot.mvp.model.entity;

/**
 * A tab of the hot list: code is the list type (COMPLEX, NEW, COMMENT or FOCUS), name its title.
 */
public class HandShootEventTypeData {

    /**
     * Compare code with the list types as they stand; name is only for display.
     */
    public String code;
    public String name;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
