/*
 * Shows a dialog with an optional title, message, image and up to two tappable phone numbers, plus
 * one confirm button. Callers set its content through chained setters that only store values.
 * onCreate inflates the layout, looks up the views, applies the stored values and wires the
 * confirm button. show() applies the stored values again, so changes made between shows appear on
 * screen. Tapping a phone number opens the dialer with that number, and confirm taps go to the
 * registered listener.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nornevan.jiangxiannews.R;

public class LocationDialog extends Dialog {
    private String title;
    private TextView titleTv;
    private String message;
    private String negtive;
    private String positive;
    /**
     * The value -1 means "no image": refreshView hides the ImageView until a real resource id is
     * set.
     */
    private int imageResId = -1;
    private ImageView imageIv;
    private Button positiveBn;
    private TextView messageTv;
    private boolean isSingle = false;
    public OnClickBottomListener onClickBottomListener;
    private View columnLineView;
    private TextView phoneNumberTv1;
    private TextView phoneNumberTv2;
    private LinearLayout phoneLayout;
    private String phoneNumber1;
    private String phoneNumber2;

    public LocationDialog(Context context) {
        super(context, R.style.CustomDialog);
        // Kept because callPhone starts the dialer activity through this context.
        this.context = context;
    }

    private Context context;

    private void initEvent() {

        positiveBn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Confirm taps do nothing when no listener has been registered.
                if (onClickBottomListener != null) {
                    onClickBottomListener.onPositiveClick();
                }
            }
        });
    }

    /**
     * Must run after setContentView in onCreate, because the lookups below only find views once
     * the layout is set.
     */
    private void initView() {
        positiveBn = (Button) findViewById(R.id.positive);
        titleTv = (TextView) findViewById(R.id.title);
        messageTv = (TextView) findViewById(R.id.message);
        imageIv = (ImageView) findViewById(R.id.image);
        columnLineView = findViewById(R.id.column_line);
        columnLineView = findViewById(R.id.column_line);
        columnLineView = findViewById(R.id.column_line);

        phoneNumberTv1 = (TextView) findViewById(R.id.phone_number1_tv);
        phoneNumberTv2 = (TextView) findViewById(R.id.phone_number2_tv);
        phoneLayout = (LinearLayout) findViewById(R.id.phone_layout);

        phoneNumberTv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the number back from the view, so it dials whatever refreshView last
                // displayed.
                callPhone(phoneNumberTv1.getText().toString());
            }
        });

        phoneNumberTv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callPhone(phoneNumberTv2.getText().toString());
            }
        });
    }

    /**
     * Needs the views from initView, so it only works after onCreate. TextUtils.isEmpty treats
     * null and "" alike, so setTitle("") hides the title just as leaving it unset does.
     */
    private void refreshView() {
        if (!TextUtils.isEmpty(title)) {
            titleTv.setText(title);
            titleTv.setVisibility(View.VISIBLE);
        } else {
            titleTv.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(message)) {
            messageTv.setText(message);
        } else {
            messageTv.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(positive)) {
            positiveBn.setText(positive);
        } else {
            // Fallback confirm-button label, used when no positive text was set.
            positiveBn.setText("确定");
        }
        if (imageResId != -1) {
            imageIv.setImageResource(imageResId);
            imageIv.setVisibility(View.VISIBLE);
        } else {
            imageIv.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(phoneNumber1)) {
            phoneNumberTv1.setText(phoneNumber1);
            phoneNumberTv1.setVisibility(View.VISIBLE);
        } else {
            phoneNumberTv1.setVisibility(View.GONE);
            // With no first number, the whole phone layout is hidden, not just the first number's
            // view.
            phoneLayout.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(phoneNumber2)) {
            phoneNumberTv2.setText(phoneNumber2);
            phoneNumberTv2.setVisibility(View.VISIBLE);
        } else {
            phoneNumberTv2.setVisibility(View.GONE);
        }

    }

    /**
     * Builds a URI such as "tel:123" from "123". ACTION_DIAL opens the dialer with the number
     * filled in and does not place the call.
     */
    public void callPhone(String phoneNumber) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNumber);
        intent.setData(data);
        context.startActivity(intent);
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
        setContentView(R.layout.location_dialog_layout);
        // Touches outside the dialog do not dismiss it.
        setCanceledOnTouchOutside(false);
        initView();
        // Applies the stored values before the click handler is attached.
        refreshView();
        initEvent();
    }

    /**
     * 图片ID
     *
     * @param imageResId
     * @return
     */
    public LocationDialog setImageResId(int imageResId) {
        this.imageResId = imageResId;
        return this;
    }

    /**
     * 设置信息
     *
     * @param message
     * @return
     */
    public LocationDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    /**
     * 设置取消按钮文字
     *
     * @param negtive
     * @return
     */
    public LocationDialog setNegtive(String negtive) {
        this.negtive = negtive;
        return this;
    }

    /**
     * Returns this, like the other setters, so calls can be chained before show().
     */
    public LocationDialog setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }

    public LocationDialog setPhoneNumber1(String phoneNumber) {
        this.phoneNumber1 = phoneNumber;
        return this;
    }

    public LocationDialog setPhoneNumber2(String phoneNumber) {
        this.phoneNumber2 = phoneNumber;
        return this;
    }

    /**
     * 设置确定按钮文字
     *
     * @param positive
     * @return
     */
    public LocationDialog setPositive(String positive) {
        this.positive = positive;
        return this;
    }

    public LocationDialog setSingle(boolean isSingle) {
        this.isSingle = isSingle;
        return this;
    }

    /**
     * 设置标题
     *
     * @param title
     * @return
     */
    public LocationDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    @Override
    public void show() {
        // On the first call, super.show() creates the dialog and runs onCreate, so the views exist
        // before refreshView runs here.
        super.show();
        refreshView();
    }

    /**
     * Of its two callbacks, this class only ever invokes onPositiveClick.
     */
    public interface OnClickBottomListener {
        /**
         * 点击确定按钮事件
         */
        public void onPositiveClick();

        public void onNegtiveClick();
    }
}
