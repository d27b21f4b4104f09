/*
 * A confirm dialog whose texts are held in fields set by chained setters and copied into the views
 * by refreshView. The setters may be called before or after creation: onCreate inflates the
 * layout, finds the views and fills them, and every show() fills them again, so changes appear on
 * the next show. Button clicks are only forwarded to the listener, and tapping the phone number
 * opens the dialer with that number.
 */
package com.nornevan.jiangxiannews.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.nornevan.jiangxiannews.R;

/**
 * 自定义dialog：标题、正文、可拨打的手机号，“确定”“取消”两个按钮（单按钮时只有“确定”）。
 * 按钮只通知监听者，由监听者关闭弹窗。
 */
public class CommonDialog extends Dialog {

    private String title;
    private String message;
    private String positive;
    private String negtive;
    private String mobile;
    /**
     * When true, the negative button and its divider are hidden, leaving the positive button
     * alone.
     */
    private boolean isSingle = false;

    private Button positiveBn, negtiveBn;
    private TextView titleTv, messageTv, mobileTv;
    /**
     * Divider between the two buttons. It is shown and hidden together with the negative button.
     */
    private View columnLineView;

    private OnClickBottomListener onClickBottomListener;

    public CommonDialog(Context context) {
        super(context, R.style.CustomDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_dialog_layout);
        // Outside taps do not close the dialog, so it closes only through the listener or the back
        // key.
        setCanceledOnTouchOutside(false);
        // Order matters: the views must be found before refreshView and initEvent use them, or
        // those fields would still be null.
        initView();
        refreshView();
        initEvent();
    }

    private void initView() {
        negtiveBn = (Button) findViewById(R.id.negtive);
        positiveBn = (Button) findViewById(R.id.positive);
        titleTv = (TextView) findViewById(R.id.title);
        messageTv = (TextView) findViewById(R.id.message);
        mobileTv = (TextView) findViewById(R.id.mobile_tv);
        columnLineView = findViewById(R.id.column_line);
    }

    private void initEvent() {
        positiveBn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, the buttons do nothing, not even dismiss the dialog.
                if (onClickBottomListener != null) {
                    onClickBottomListener.onPositiveClick();
                }
            }
        });
        negtiveBn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickBottomListener != null) {
                    onClickBottomListener.onNegtiveClick();
                }
            }
        });
        mobileTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_DIAL only opens the dialer with the number filled in. The call itself
                // still needs the user's action.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobile));
                getContext().startActivity(intent);
            }
        });
    }

    /**
     * 把设置的文字填到界面上；onCreate 之后每次 show 都会调用，所以两次 show 之间的修改也会显示
     */
    private void refreshView() {
        showText(titleTv, title);
        showText(messageTv, message);
        showText(mobileTv, mobile);
        // A null or empty label falls back to the default text.
        positiveBn.setText(TextUtils.isEmpty(positive) ? "确定" : positive);
        negtiveBn.setText(TextUtils.isEmpty(negtive) ? "取消" : negtive);
        // 单按钮：隐藏“取消”和分隔线
        int negtiveVisibility = isSingle ? View.GONE : View.VISIBLE;
        negtiveBn.setVisibility(negtiveVisibility);
        // The divider follows the negative button so no stray line is left when only one button
        // shows.
        columnLineView.setVisibility(negtiveVisibility);
    }

    /**
     * 有文字时显示，没有时隐藏
     */
    private static void showText(TextView textView, String text) {
        // Text is set even when it is empty, so an old value does not stay behind a hidden view.
        textView.setText(text);
        textView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void show() {
        // On the first show, super.show() runs onCreate and creates the views that refreshView
        // needs. On later shows, the refresh picks up texts changed in between.
        super.show();
        refreshView();
    }

    /**
     * 只接受 String，写到自定义的标题栏上（不是窗口标题）
     */
    public CommonDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public CommonDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    public CommonDialog setPositive(String positive) {
        this.positive = positive;
        return this;
    }

    public CommonDialog setNegtive(String negtive) {
        this.negtive = negtive;
        return this;
    }

    /**
     * 联系电话，点击打开拨号界面
     */
    public CommonDialog setMobile(String mobile) {
        this.mobile = mobile;
        return this;
    }

    public CommonDialog setSingle(boolean isSingle) {
        this.isSingle = isSingle;
        return this;
    }

    public CommonDialog setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }

    /**
     * Called from the buttons' click handlers on the UI thread. Each implementation has to dismiss
     * the dialog itself.
     */
    public interface OnClickBottomListener {
        /**
         * 点击确定
         */
        void onPositiveClick();

        /**
         * 点击取消
         */
        void onNegtiveClick();
    }
}
