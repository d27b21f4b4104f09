package com.nornevan.jiangxiannews.tiktok.comment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import com.nornevan.jiangxiannews.R;
import com.nornevan.jiangxiannews.util.ToastUtil;

/**
 * 底部的评论输入框：点发送把输入的文字交给 OnTextSendListener 并关闭
 */
public class InputTextMsgDialog extends Dialog {
    private final EditText messageTextView;
    private OnTextSendListener mOnTextSendListener;

    public interface OnTextSendListener {
        void onTextSend(String msg);

        void dismiss();
    }

    public InputTextMsgDialog(Context context, int theme) {
        super(context, theme);
        setContentView(R.layout.dialog_input_text_msg);
        messageTextView = findViewById(R.id.et_input_message);
        findViewById(R.id.confirm_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed, so whitespace-only input counts as empty. It is not sent, and the
                // dialog stays open.
                String msg = messageTextView.getText().toString().trim();
                if (msg.isEmpty()) {
                    ToastUtil.show(getContext(), "请输入文字");
                    return;
                }
                if (mOnTextSendListener != null) {
                    mOnTextSendListener.onTextSend(msg);
                }
                // Cleared before dismissing so the next open starts empty.
                messageTextView.setText("");
                dismiss();
            }
        });
        // Runs on every close, after a send or a cancel, so the listener's dismiss sees both.
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (mOnTextSendListener != null) {
                    mOnTextSendListener.dismiss();
                }
            }
        });
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            // Shows the keyboard on open and resizes the window so the bottom input stays above
            // it.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                    | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }

    public void setmOnTextSendListener(OnTextSendListener onTextSendListener) {
        this.mOnTextSendListener = onTextSendListener;
    }
}
