/*
 * Load-more footer with a single text line, built by the header's addLine at 48 dp, that follows
 * the refresh layout's load states. A no-more-data flag, set through setNoMoreData, freezes that
 * text until it is cleared.
 */
package net.dravator.handshoot.mvp.ui.widgets;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

import net.dravator.handshoot.R;

/**
 * Load-more footer of the SDK's lists: one line of text (pull up, loading, or no more data once the
 * list has ended).
 */
public class HandShootRefreshFooter extends SimpleComponent implements RefreshFooter {
    private final TextView text;
    private boolean noMoreData;

    public HandShootRefreshFooter(Context context) {
        super(context, null, 0);
        text = HandShootRefreshHeader.addLine(this, R.string.hand_shoot_refresh_load_more, 48);
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // Once the list has ended, later state changes leave the no-more-data text in place.
        if (noMoreData) {
            return;
        }
        // Both the released pull and the running load show the loading text; other states keep the
        // current line.
        if (newState == RefreshState.Loading || newState == RefreshState.LoadReleased) {
            text.setText(R.string.hand_shoot_refresh_loading);
        } else if (newState == RefreshState.PullUpToLoad) {
            text.setText(R.string.hand_shoot_refresh_load_more);
        }
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        // Clearing the flag resets the line to the pull-up prompt. Returning true tells the layout
        // the footer handles the no-more-data state itself.
        text.setText(noMoreData ? R.string.hand_shoot_no_more_data : R.string.hand_shoot_refresh_load_more);
        return true;
    }
}
