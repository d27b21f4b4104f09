package net.dravator.handshoot.app.base.empty.core;

import net.dravator.handshoot.app.base.empty.callback.Callback;
import net.dravator.handshoot.app.base.empty.callback.SuccessCallback;

/**
 * Handle on one registered target: switches the page its LoadLayout shows.
 */
public class LoadService {
    private final LoadLayout loadLayout;

    LoadService(LoadLayout loadLayout) {
        this.loadLayout = loadLayout;
    }

    /**
     * The layout that took the target's place in its parent.
     */
    public LoadLayout getLoadLayout() {
        return loadLayout;
    }

    /**
     * Runs transport on the page of that callback at once (inflating it if needed).
     */
    public LoadService setCallBack(Class<? extends Callback> clazz, Transport transport) {
        loadLayout.setCallBack(clazz, transport);
        return this;
    }

    /**
     * The class must be registered, or an IllegalArgumentException is thrown.
     */
    public void showCallback(Class<? extends Callback> clazz) {
        loadLayout.showCallback(clazz);
    }

    public void showSuccess() {
        loadLayout.showCallback(SuccessCallback.class);
    }
}
