/*
 * Presenter contract with two lifecycle hooks: onStart and onDestroy.
 */
package net.dravator.handshoot.app.base.mvp;

public interface IPresenter {
    void onStart();
    void onDestroy();
}
