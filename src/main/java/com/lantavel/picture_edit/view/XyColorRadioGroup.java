/*
 * Reads the checked button's tint as the chosen colour; XyTextEditDialog uses it for the text.
 */
package com.lantavel.picture_edit.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
 * A row of colour buttons; each button's colour is its button tint.
 */
public class XyColorRadioGroup extends RadioGroup {

    public XyColorRadioGroup(Context context) {
        super(context);
    }

    public XyColorRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getCheckColor() {
        RadioButton checked = findViewById(getCheckedRadioButtonId());
        // With nothing checked the id is -1, findViewById gives null and the colour falls back to
        // white.
        return checked == null ? Color.WHITE : checked.getButtonTintList().getDefaultColor();
    }
}
