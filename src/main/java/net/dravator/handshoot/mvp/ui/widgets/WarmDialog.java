/*
 * Confirm/cancel dialog built from a fixed layout whose four text views are looked up once in the
 * constructor. Callers set the texts with setDigViewTxt, and may set colours and a listener. Each
 * button click dismisses the dialog before it calls the listener.
 */
package net.dravator.handshoot.mvp.ui.widgets;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import net.dravator.handshoot.R;

/**
 * A prompt with a title, a message and a confirm and a cancel button. An empty title or button text
 * hides that part. Either button closes the dialog, then tells the listener.
 */
public class WarmDialog extends Dialog {
    private final TextView title;
    private final TextView message;
    private final TextView sure;
    private final TextView cancel;
    /**
     * Optional; while it is null, a button click only closes the dialog.
     */
    private OnActionBtnClickListener listener;

    public WarmDialog(Context context) {
        super(context);
        setContentView(R.layout.hand_shoot_dialog_warm);
        title = findViewById(R.id.tv_title);
        message = findViewById(R.id.tv_message);
        sure = findViewById(R.id.tv_sure);
        cancel = findViewById(R.id.tv_cancel);
        // Both handlers read the listener field at click time, so a listener set after
        // construction is still used.
        sure.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onSure();
            }
        });
        cancel.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onCancel();
            }
        });
    }

    /** Colour resources of the title, the message, the confirm and the cancel text. */
    public void setDialogTxtColor(int titleColor, int messageColor, int sureColor, int cancelColor) {
        Context context = getContext();
        // Arguments are colour resource ids resolved through ContextCompat, not ARGB values. A raw
        // colour int would not be found as a resource.
        title.setTextColor(ContextCompat.getColor(context, titleColor));
        message.setTextColor(ContextCompat.getColor(context, messageColor));
        sure.setTextColor(ContextCompat.getColor(context, sureColor));
        cancel.setTextColor(ContextCompat.getColor(context, cancelColor));
    }

    /**
     * Meant to be called with all four texts; any argument left null or empty hides its view.
     */
    public void setDigViewTxt(String titleText, String messageText, String sureText, String cancelText) {
        show(title, titleText);
        show(message, messageText);
        show(sure, sureText);
        show(cancel, cancelText);
    }

    private static void show(TextView view, String text) {
        view.setText(text);
        // Null or empty text hides the view with GONE, so it takes no space. For example, an empty
        // cancel text leaves only the confirm button.
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    public void setActionBtnClickListener(OnActionBtnClickListener listener) {
        this.listener = listener;
    }

    /**
     * Both callbacks run after the dialog has already been dismissed.
     */
    public interface OnActionBtnClickListener {
        void onSure();

        void onCancel();
    }
}
