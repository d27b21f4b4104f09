package net.dravator.handshoot.app.base.empty.callback;

/**
 * Stands for the registered content itself: showing it hides every other page. It has no layout of
 * its own; the LoadLayout holds the content view.
 */
public class SuccessCallback extends Callback {

    @Override
    protected int onCreateView() {
        // 0 is never inflated. LoadLayout maps this class to the content view, so createView is
        // never called for it.
        return 0;
    }
}
