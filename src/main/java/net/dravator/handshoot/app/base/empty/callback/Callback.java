package net.dravator.handshoot.app.base.empty.callback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * One page state (loading, no data, error, ...) that a LoadLayout can show over its content. An
 * instance only describes the page: every LoadLayout inflates its own view from onCreateView, so one
 * registered instance serves any number of screens.
 */
public abstract class Callback {

    /**
     * Layout resource of this page.
     */
    protected abstract int onCreateView();

    public View createView(Context context, ViewGroup parent) {
        // Inflated against parent without attaching, so the layout params fit the parent;
        // LoadLayout adds the view later.
        return LayoutInflater.from(context).inflate(onCreateView(), parent, false);
    }

    /**
     * A tap on this page goes to the reload listener unless this returns true.
     */
    public boolean onReloadEvent(Context context, View view) {
        // By default a tap goes to the reload listener.
        return false;
    }

    public interface OnReloadListener {
        void onReload(View v);
    }
}
