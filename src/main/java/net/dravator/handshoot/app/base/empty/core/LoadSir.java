package net.dravator.handshoot.app.base.empty.core;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import net.dravator.handshoot.app.base.empty.callback.Callback;
import net.dravator.handshoot.app.base.empty.callback.SuccessCallback;

/**
 * Wraps a target (an Activity's content or a View) in a LoadLayout that can show the registered
 * pages instead of it. getDefault() holds the pages committed with Builder.commit(); build() makes
 * a separate set.
 */
public class LoadSir {
    private static volatile LoadSir defaultLoadSir;
    /**
     * Not final, because Builder.commit replaces it on the default instance.
     */
    private Builder builder;

    private LoadSir(Builder builder) {
        this.builder = builder;
    }

    public static LoadSir getDefault() {
        // Lazy creation with double checking; volatile makes the new instance visible to every
        // thread. Its builder stays empty until commit.
        if (defaultLoadSir == null) {
            synchronized (LoadSir.class) {
                if (defaultLoadSir == null) {
                    defaultLoadSir = new LoadSir(new Builder());
                }
            }
        }
        return defaultLoadSir;
    }

    public static Builder beginBuilder() {
        return new Builder();
    }

    /**
     * target is an Activity (its content view is wrapped) or a View that has a parent; the
     * LoadLayout takes the view's place and layout params. onReloadListener gets taps on the pages
     * and may be null.
     */
    public LoadService register(Object target, Callback.OnReloadListener onReloadListener) {
        ViewGroup parent;
        View content;
        if (target instanceof Activity) {
            parent = ((Activity) target).findViewById(android.R.id.content);
            // The root of the activity's layout; before setContentView there is no child, and the
            // check below throws.
            content = parent.getChildAt(0);
        } else if (target instanceof View) {
            content = (View) target;
            parent = (ViewGroup) content.getParent();
        } else {
            throw new IllegalArgumentException("the target must be an Activity or a View");
        }
        if (parent == null || content == null) {
            throw new IllegalArgumentException("the target has no content or no parent");
        }
        // The index and params are kept so the LoadLayout takes exactly the content's slot.
        int index = parent.indexOfChild(content);
        ViewGroup.LayoutParams params = content.getLayoutParams();
        // The content has to leave its old parent before the LoadLayout can add it as a child.
        parent.removeView(content);
        LoadLayout loadLayout = new LoadLayout(content.getContext(), content, onReloadListener);
        // Pages are copied at register time, so callbacks added to the builder later do not reach
        // this layout.
        for (Callback callback : builder.callbacks) {
            loadLayout.addCallback(callback);
        }
        parent.addView(loadLayout, index, params);
        LoadService loadService = new LoadService(loadLayout);
        // A default of SuccessCallback, or none, leaves the content showing.
        if (builder.defaultCallback != null && builder.defaultCallback != SuccessCallback.class) {
            loadService.showCallback(builder.defaultCallback);
        }
        return loadService;
    }

    public static class Builder {
        private final List<Callback> callbacks = new ArrayList<>();
        private Class<? extends Callback> defaultCallback;

        public Builder addCallback(Callback callback) {
            callbacks.add(callback);
            return this;
        }

        /**
         * The page shown right after register; SuccessCallback (or none) shows the content.
         */
        public Builder setDefaultCallback(Class<? extends Callback> defaultCallback) {
            this.defaultCallback = defaultCallback;
            return this;
        }

        public LoadSir build() {
            return new LoadSir(this);
        }

        /**
         * Makes these pages the ones getDefault() registers from now on.
         */
        public void commit() {
            // Only later registrations use these pages; layouts registered earlier keep the pages
            // they already have.
            getDefault().builder = this;
        }
    }
}
