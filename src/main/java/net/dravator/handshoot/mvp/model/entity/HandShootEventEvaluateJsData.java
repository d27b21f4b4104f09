/*
 * Wraps one boolean result, set through the constructor or the public field.
 */
package net.dravator.handshoot.mvp.model.entity;

public class HandShootEventEvaluateJsData {
    public boolean result;


    public HandShootEventEvaluateJsData(boolean result) {
        this.result = result;
    }
}
