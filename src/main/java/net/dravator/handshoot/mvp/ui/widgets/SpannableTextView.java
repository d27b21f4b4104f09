package net.dravator.handshoot.mvp.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A topic's name in the topic lists, shown as a tag: #name#.
 */
public class SpannableTextView extends AppCompatTextView {

    public SpannableTextView(Context context) {
        super(context);
    }

    public SpannableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Null and empty pass unchanged, so there is never a bare "##". Setting getText() back
        // adds a second pair of hashes.
        super.setText(text == null || text.length() == 0 ? text : "#" + text + "#", type);
    }
}
