/*
 * Static int codes for a feedback review state: waiting, passed or not passed.
 */
package net.dravator.handshoot.mvp.model.entity.enums;

public class HandShootFeedBackStatus {

    public static int WAIT = 0; //待审核
    public static int PASSED = 1;//通过
    public static int UNPASSED = 2;//未通过
}
