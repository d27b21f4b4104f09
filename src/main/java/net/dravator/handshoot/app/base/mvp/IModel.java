/*
 * Model contract with a single lifecycle callback, onDestroy, for teardown.
 */
package net.dravator.handshoot.app.base.mvp;

public interface IModel {
    void onDestroy();
}
