/*
 * Switches one frame between the content view and registered status pages. The constructor
 * attaches the content once, and later it is only made visible or invisible. obtainView inflates
 * each other page on first use and caches it by callback class. A page stays attached only while
 * shown, so at most one of them is attached at a time.
 */
package net.dravator.handshoot.app.base.empty.core;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

import net.dravator.handshoot.app.base.empty.callback.Callback;
import net.dravator.handshoot.app.base.empty.callback.SuccessCallback;

/**
 * Takes the place of the registered content in its parent and holds it. The content stays attached
 * (invisible while another page shows); the other pages are inflated when first needed and laid
 * over it one at a time.
 */
public class LoadLayout extends FrameLayout {
    /**
     * Keyed by class, so registering two callbacks of the same class keeps the last.
     */
    private final Map<Class<? extends Callback>, Callback> callbacks = new HashMap<>();
    /**
     * The content view is stored under SuccessCallback, so obtainView never inflates a page for
     * it.
     */
    private final Map<Class<? extends Callback>, View> pageViews = new HashMap<>();
    private final View successView;
    private final Callback.OnReloadListener onReloadListener;
    private Class<? extends Callback> currentCallback = SuccessCallback.class;

    public LoadLayout(Context context, View successView, Callback.OnReloadListener onReloadListener) {
        super(context);
        this.successView = successView;
        this.onReloadListener = onReloadListener;
        addView(successView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        pageViews.put(SuccessCallback.class, successView);
    }

    void addCallback(Callback callback) {
        callbacks.put(callback.getClass(), callback);
    }

    private View obtainView(Class<? extends Callback> clazz) {
        View view = pageViews.get(clazz);
        if (view != null) {
            return view;
        }
        final Callback callback = callbacks.get(clazz);
        if (callback == null) {
            throw new IllegalArgumentException(clazz.getSimpleName() + " is not registered with this LoadSir");
        }
        view = callback.createView(getContext(), this);
        // A tap reloads only when the callback does not consume it, as ProgressCallback does, and
        // a listener was given.
        view.setOnClickListener(v -> {
            if (!callback.onReloadEvent(getContext(), v) && onReloadListener != null) {
                onReloadListener.onReload(v);
            }
        });
        pageViews.put(clazz, view);
        return view;
    }

    void setCallBack(Class<? extends Callback> clazz, Transport transport) {
        transport.order(getContext(), obtainView(clazz));
    }

    void showCallback(Class<? extends Callback> clazz) {
        View page = obtainView(clazz);
        // Only a previous non-content page is detached; the content view always stays attached.
        // Example: Progress then Error detaches the progress page and attaches the error page, and
        // a later Success detaches the error page and shows the content.
        if (currentCallback != SuccessCallback.class && currentCallback != clazz) {
            removeView(pageViews.get(currentCallback));
        }
        if (clazz == SuccessCallback.class) {
            successView.setVisibility(View.VISIBLE);
        } else {
            successView.setVisibility(View.INVISIBLE);
            // Showing the current page again finds it already attached, so it is not added twice.
            if (page.getParent() == null) {
                addView(page);
            }
        }
        currentCallback = clazz;
    }
}
