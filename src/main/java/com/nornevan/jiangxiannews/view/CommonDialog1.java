/*
 * Builds a dialog with a title, a message and three buttons, whose texts are set through chained
 * setters that return the dialog. onCreate inflates the layout, blocks closing by an outside
 * touch, then finds the views, fills them and wires the clicks, in that order. show runs
 * refreshView again after Dialog.show, so texts changed between showings appear each time. Each
 * button only calls its matching method on OnClickBottomListener, if one is set, and leaves
 * dismissing to that listener.
 */
package com.nornevan.jiangxiannews.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.nornevan.jiangxiannews.R;

/**
 * 自定义dialog，提供“确定”“取消”“不保存”三个按钮
 */

public class CommonDialog1 extends Dialog {

    private String title;
    private String message;
    private String positive;
    private String negtive;
    private String noSave;
    /**
     * -1 marks that no image was chosen; the value is only stored and returned here.
     */
    private int imageResId = -1;
    private boolean isSingle = false;
    /**
     * 确定、取消和不保存按钮
     */
    private Button positiveBn, negtiveBn, noSaveBn;
    /**
     * 标题、正文
     */
    private TextView titleTv, messageTv;
    private View columnLineView;

    public CommonDialog1(Context context) {
        super(context, R.style.CustomDialog);
    }

    /**
     * The listener is read when a click happens, not when the handler is attached, so it may be
     * set or replaced after onCreate.
     */
    private void initEvent() {
        positiveBn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
        noSaveBn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickBottomListener != null) {
                    onClickBottomListener.onNoSaveClick();
                }
            }
        });
    }

    /**
     * Must follow setContentView, since the ids are looked up in that layout.
     */
    private void initView() {
        negtiveBn = (Button) findViewById(R.id.negtive);
        positiveBn = (Button) findViewById(R.id.positive);
        noSaveBn = (Button) findViewById(R.id.nosave);
        titleTv = (TextView) findViewById(R.id.title);
        messageTv = (TextView) findViewById(R.id.message);
        columnLineView = findViewById(R.id.column_line);
    }

    /**
     * A null or empty title hides the title view. An empty message leaves the old message text in
     * place. Empty button labels fall back to 确定, 取消 and 不保存.
     */
    private void refreshView() {
        //如果用户自定了title和message
        if (!TextUtils.isEmpty(title)) {
            titleTv.setText(title);
            titleTv.setVisibility(View.VISIBLE);
        } else {
            titleTv.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(message)) {
            messageTv.setText(message);
        }
        //如果设置按钮的文字
        if (!TextUtils.isEmpty(positive)) {
            positiveBn.setText(positive);
        } else {
            positiveBn.setText("确定");
        }
        if (!TextUtils.isEmpty(negtive)) {
            negtiveBn.setText(negtive);
        } else {
            negtiveBn.setText("取消");
        }
        if (!TextUtils.isEmpty(noSave)) {
            noSaveBn.setText(noSave);
        } else {
            noSaveBn.setText("不保存");
        }
    }

    public int getImageResId() {
        return imageResId;
    }

    public String getMessage() {
        return message;
    }

    public String getNegtive() {
        return negtive;
    }

    public String getNoSave() {
        return noSave;
    }

    public String getPositive() {
        return positive;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSingle() {
        return isSingle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_dialog1_layout);
        // Touches outside the dialog do not close it.
        setCanceledOnTouchOutside(false);
        // The views must be found before refreshView writes to them and initEvent attaches
        // listeners.
        initView();
        refreshView();
        initEvent();
    }

    public CommonDialog1 setImageResId(int imageResId) {
        this.imageResId = imageResId;
        return this;
    }

    public CommonDialog1 setMessage(String message) {
        this.message = message;
        return this;
    }

    public CommonDialog1 setNegtive(String negtive) {
        this.negtive = negtive;
        return this;
    }

    public CommonDialog1 setNoSave(String noSave) {
        this.noSave = noSave;
        return this;
    }

    /**
     * 设置按钮点击回调
     */
    public CommonDialog1 setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }

    public CommonDialog1 setPositive(String positive) {
        this.positive = positive;
        return this;
    }

    public CommonDialog1 setSingle(boolean isSingle) {
        this.isSingle = isSingle;
        return this;
    }

    /**
     * Overloads Dialog's setTitle: a String argument picks this version, which only stores the
     * text that refreshView puts in titleTv.
     */
    public CommonDialog1 setTitle(String title) {
        this.title = title;
        return this;
    }

    @Override
    public void show() {
        // The first show triggers onCreate, so the views exist before refreshView runs.
        super.show();
        refreshView();
    }

    public interface OnClickBottomListener {
        /**
         * 点击是
         */
        public void onPositiveClick();

        /**
         * 点击否
         */
        public void onNegtiveClick();

        /**
         * 当用户点击不保存时
         */
        public void onNoSaveClick();
    }

    /**
     * Public, so it can also be assigned directly instead of through the setter.
     */
    public OnClickBottomListener onClickBottomListener;
}
