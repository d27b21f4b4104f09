package net.dravator.handshoot.mvp.ui.widgets.empty;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;

import net.dravator.handshoot.R;
import net.dravator.handshoot.app.base.empty.callback.ErrorCallback;
import net.dravator.handshoot.app.base.empty.callback.NoDataCallback;
import net.dravator.handshoot.app.base.empty.callback.NoNetWorkCallback;
import net.dravator.handshoot.app.base.empty.callback.ProgressCallback;
import net.dravator.handshoot.app.base.empty.emptyViewHelp.EmptyLoad;

/**
 * The SDK's empty pages, for one screen's EmptyLoad or as a list's empty view.
 */
public class EmptyUtils {

    /** Registers the loading, no-data, error and no-network pages on the builder. */
    public static EmptyLoad.Builder registerEmptyCallback(EmptyLoad.Builder builder) {
        // Returns the same builder for further chained calls.
        return builder.registerLoadingPageCallback(new ProgressCallback())
                .registerNoDataPageCallback(new NoDataCallback())
                .registerErrorPageCallback(new ErrorCallback())
                .registerNoNetWorkPageCallback(new NoNetWorkCallback());
    }

    /**
     * Shows the no-data page as the list's empty view, below any header and only as tall as its
     * content; a tap on it calls the listener.
     */
    public static void setAdapterEmptyNoDataWrap(Context context, BaseQuickAdapter adapter, OnEmptyClickListener listener) {
        // Inflated with no parent, so the root's own layout size is dropped and is set by hand
        // below.
        View empty = LayoutInflater.from(context).inflate(R.layout.hand_shoot_layout_empty_no_data, null);
        empty.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The method reference reads listener now, so a null listener throws here rather than on a
        // tap.
        empty.setOnClickListener(listener::onClick);
        // Keeps the header rows and shows the empty view after them.
        adapter.setHeaderWithEmptyEnable(true);
        adapter.setEmptyView(empty);
    }
}
