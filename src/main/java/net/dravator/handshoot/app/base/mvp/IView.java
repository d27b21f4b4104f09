/*
 * View contract whose six UI callbacks all default to no-ops, so implementers override only the
 * ones they support.
 */
package net.dravator.handshoot.app.base.mvp;

import android.content.Intent;

public interface IView {
    default void showLoading(){};
    default void hideLoading(){};
    default void showMessage(String message){};
    default void launchActivity(Intent intent){};
    default void killMyself(){};
    default void noMoreData(boolean noMore){};

}
