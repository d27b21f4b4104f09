package net.dravator.handshoot.mvp.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A section heading of the comment list, shown between double quotation marks.
 */
public class DoubleCommaTextView extends AppCompatTextView {

    public DoubleCommaTextView(Context context) {
        super(context);
    }

    public DoubleCommaTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Wraps the text in curly quotes; a null text shows as “null”, since string concatenation
     * turns null into that word.
     */
    public void text(String text) {
        setText("“" + text + "”");
    }
}
