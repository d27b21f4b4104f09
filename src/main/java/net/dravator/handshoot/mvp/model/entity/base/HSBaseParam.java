/*
 * Base request parameter whose constructor copies the lessee id from LicenseManager into every
 * instance, including subclasses.
 */
package net.dravator.handshoot.mvp.model.entity.base;

import net.dravator.handshoot.core.LicenseManager;

public class HSBaseParam {

    public final String lesseeId;


    public HSBaseParam() {
        lesseeId = LicenseManager.getInstance().getLesseeId();
    }

}
