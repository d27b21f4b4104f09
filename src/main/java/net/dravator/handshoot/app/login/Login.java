/*
 * Static hook that forwards login requests to the last registered listener; calls made with no
 * listener set do nothing.
 */
package net.dravator.handshoot.app.login;

import net.dravator.handshoot.IHandShootLoginListener;

public class Login {

    public static IHandShootLoginListener loginListener;

    public static void setLoginListener(IHandShootLoginListener loginListener) {
        Login.loginListener = loginListener;
    }

    public static void login() {
        if (loginListener != null) {
            loginListener.login();
        }
    }

}
