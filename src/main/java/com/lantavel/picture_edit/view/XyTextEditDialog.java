/*
 * The views are found in onCreate, the text is cleared on each showing, and any click closes the
 * dialog. Only Done with a non-empty text builds an IMGText from the text and the checked colour.
 */
package com.lantavel.picture_edit.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

import com.lantavel.picture_edit.R;
import com.lantavel.picture_edit.core.IMGText;

/**
 * Asks for a text and its colour; Done hands a non-empty text to the callback.
 */
public class XyTextEditDialog extends Dialog implements View.OnClickListener {

    private final Callback mCallback;
    private EditText mEditText;
    private XyColorRadioGroup mColorGroup;

    public XyTextEditDialog(Context context, Callback callback) {
        super(context);
        mCallback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, as Android requires window features to be requested
        // before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.xy_text_edit_dialog);
        mEditText = findViewById(R.id.et_text);
        mColorGroup = findViewById(R.id.cg_colors);
        findViewById(R.id.tv_done).setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Each opening asks for a new text.
        mEditText.setText(null);
    }

    @Override
    public void onClick(View v) {
        // Cancel, and Done with an empty text, just close the dialog without calling back.
        if (v.getId() == R.id.tv_done) {
            String text = mEditText.getText().toString();
            if (!TextUtils.isEmpty(text)) {
                mCallback.onText(new IMGText(text, mColorGroup.getCheckColor()));
            }
        }
        dismiss();
    }

    /**
     * Gets each text confirmed with Done, at most once per click.
     */
    public interface Callback {
        void onText(IMGText text);
    }
}
