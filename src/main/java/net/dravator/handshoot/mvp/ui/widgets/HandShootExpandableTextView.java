package net.dravator.handshoot.mvp.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.ms.square.android.expandabletextview.ExpandableTextView;

/**
 * A comment's text that folds to a few lines and opens on a tap (ms-square's ExpandableTextView:
 * children expandable_text and expand_collapse).
 */
public class HandShootExpandableTextView extends ExpandableTextView {

    /**
     * Adds nothing of its own; folding and the expand toggle come from the library class.
     */
    public HandShootExpandableTextView(Context context) {
        super(context);
    }

    public HandShootExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
