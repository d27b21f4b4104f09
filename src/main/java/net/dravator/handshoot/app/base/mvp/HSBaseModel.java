/*
 * Implements IModel with an empty onDestroy, so extending models need no teardown.
 */
package net.dravator.handshoot.app.base.mvp;

public class HSBaseModel implements IModel {

    @Override
    public void onDestroy() {
    }

}
