/*
 * Pull-to-refresh header with one centred text line that changes with the refresh layout's state
 * and shows success or failure when the refresh ends. Its static addLine also builds the footer's
 * line, so both get the same colour, centring and fixed-height layout.
 */
package net.dravator.handshoot.mvp.ui.widgets;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;
import com.scwang.smart.refresh.layout.util.SmartUtil;

import net.dravator.handshoot.R;

/**
 * Pull-to-refresh header of the SDK's lists: one line of text that follows the pull (pull, release,
 * refreshing, done).
 */
public class HandShootRefreshHeader extends SimpleComponent implements RefreshHeader {
    private final TextView text;

    public HandShootRefreshHeader(Context context) {
        super(context, null, 0);
        text = addLine(this, R.string.hand_shoot_refresh_pull, 56);
    }

    /** The one line of text of a header or footer, heightDp high. */
    static TextView addLine(SimpleComponent component, int textRes, int heightDp) {
        TextView text = new TextView(component.getContext());
        // Colour comes from the SDK's empty-text colour resource.
        text.setTextColor(component.getResources().getColor(R.color.hand_shoot_base_empty_text));
        text.setGravity(Gravity.CENTER);
        text.setText(textRes);
        // Full width, with a fixed height converted from dp; for example, 56 dp is 168 px at
        // density 3.
        component.addView(text, new LayoutParams(LayoutParams.MATCH_PARENT, SmartUtil.dp2px(heightDp)));
        return text;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        switch (newState) {
            case PullDownToRefresh:
                text.setText(R.string.hand_shoot_refresh_pull);
                break;
            case ReleaseToRefresh:
                text.setText(R.string.hand_shoot_refresh_release);
                break;
            case Refreshing:
                text.setText(R.string.hand_shoot_refresh_refreshing);
                break;
            // Any other state leaves the current text, so the result set by onFinish stays until
            // the next pull.
            default:
                break;
        }
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        // A failed refresh shows the network-error string instead of the finished text.
        text.setText(success ? R.string.hand_shoot_refresh_finish : R.string.hand_shoot_network_not_geili);
        // The layout waits this many milliseconds before closing the header, which keeps the
        // result line on screen for a moment.
        return 300;
    }
}
