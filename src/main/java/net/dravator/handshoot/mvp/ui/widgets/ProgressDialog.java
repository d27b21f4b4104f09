package net.dravator.handshoot.mvp.ui.widgets;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import net.dravator.handshoot.R;

/**
 * A small modal box with a busy indicator and a message (e.g. the upload percentage). Style 0 shows a
 * spinner, 1 a horizontal bar; hideProgress hides the indicator and leaves the message.
 */
public class ProgressDialog extends Dialog {
    public static final int STYLE_SPINNER = 0;
    public static final int STYLE_HORIZONTAL = 1;
    private final ProgressBar spinner;
    private final ProgressBar bar;
    private final TextView message;

    public ProgressDialog(Context context) {
        super(context);
        // The layout must hold pb_spinner, pb_horizontal and tv_message, or the fields below are
        // null.
        setContentView(R.layout.hand_shoot_dialog_progress);
        spinner = findViewById(R.id.pb_spinner);
        bar = findViewById(R.id.pb_horizontal);
        message = findViewById(R.id.tv_message);
    }

    public void setMessage(String text) {
        message.setText(text);
    }

    /**
     * Any style other than 0 or 1 hides both indicators, the same as hideProgress.
     */
    public void setProgressStyle(int style) {
        spinner.setVisibility(style == STYLE_SPINNER ? View.VISIBLE : View.GONE);
        bar.setVisibility(style == STYLE_HORIZONTAL ? View.VISIBLE : View.GONE);
    }

    public void hideProgress() {
        spinner.setVisibility(View.GONE);
        bar.setVisibility(View.GONE);
    }
}
