package net.dravator.handshoot.mvp.ui.widgets.comment;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import net.dravator.handshoot.R;

/**
 * The comment input: a box at the bottom of the screen with a text field and a send button. Send
 * with text closes it and hands the text on; with none it asks for text.
 */
public class CommentUtils {

    public static void showCommentView(Activity activity, OnCommentListener listener) {
        // With no nick and no hint, the field keeps the layout's own hint.
        showCommentView(activity, null, null, listener);
    }

    /**
     * @param nick the member replied to, shown before the hint; null for a new comment
     * @param hint the field's hint; null for the default
     */
    public static void showCommentView(Activity activity, String nick, String hint, OnCommentListener listener) {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.hand_shoot_dialog_comment_input);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The keyboard opens with the dialog.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
        EditText input = dialog.findViewById(R.id.et_comment);
        // A nick without a hint is ignored. With both, the hint reads the reply-to text followed
        // by the hint.
        if (hint != null) {
            input.setHint(TextUtils.isEmpty(nick) ? hint : activity.getString(R.string.hand_shoot_reply_to, nick) + hint);
        }
        dialog.findViewById(R.id.tv_send).setOnClickListener(v -> {
            // Trimmed: text of only spaces counts as empty, and the listener never gets
            // surrounding whitespace.
            String text = input.getText().toString().trim();
            if (text.isEmpty()) {
                Toast.makeText(activity, R.string.hand_shoot_comment_empty, Toast.LENGTH_SHORT).show();
                return;
            }
            // Closes before the listener runs; an empty send keeps the box open.
            dialog.dismiss();
            listener.onComment(text);
        });
        dialog.show();
    }
}
