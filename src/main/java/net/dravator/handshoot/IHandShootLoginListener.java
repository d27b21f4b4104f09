package net.dravator.handshoot;

/**
 * Called when an action needs a signed-in member; the host shows its own login.
 */
public interface IHandShootLoginListener {
    /**
     * Set through HandShootManager.setLoginListener; after the host's login, updateUserInfo signs
     * the member in to the SDK.
     */
    void login();
}
