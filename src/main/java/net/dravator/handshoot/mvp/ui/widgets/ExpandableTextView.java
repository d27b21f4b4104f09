/*
 * Keeps the full text a caller sets and, after layout, swaps in a shortened copy when the text
 * runs past four lines and a hint or image is set. setText records the full text unless the
 * folding flag is raised, so the widget's own swaps don't overwrite it. onLayout builds the folded
 * copy with a clickable tail and posts it. A tap on the tail restores the full text and marks it
 * expanded, so later layouts leave it alone.
 */
package net.dravator.handshoot.mvp.ui.widgets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text that folds to a few lines. When it is longer and a hint (or an image) is set, the folded
 * text ends with "…" and the hint, and a tap on the hint shows the whole text.
 */
public class ExpandableTextView extends AppCompatTextView {
    private static final int FOLDED_LINES = 4;
    private CharSequence fullText = "";
    private String toExpandHint = "";
    private Drawable toExpandImage;
    private boolean expanded;
    /**
     * Raised only around the widget's own setText calls. While it is set, setText keeps fullText
     * and expanded unchanged, and onLayout returns at once.
     */
    private boolean folding;

    public ExpandableTextView(Context context) {
        super(context);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setToExpandHint(String hint) {
        toExpandHint = hint == null ? "" : hint;
    }

    public void setToExpandImage(Drawable image) {
        toExpandImage = image;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (!folding) {
            fullText = text == null ? "" : text;
            // A new text from outside starts folded again, even if the previous text had been
            // opened.
            expanded = false;
        }
        super.setText(text, type);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        Layout layout = getLayout();
        boolean canFold = !TextUtils.isEmpty(toExpandHint) || toExpandImage != null;
        if (expanded || !canFold || layout == null || layout.getLineCount() <= FOLDED_LINES || folding) {
            return;
        }
        // Cuts at the end of the fourth line, less room for the hint plus three chars, and never
        // below zero. For example, a line end of 120 with a 4-char hint keeps 113 chars.
        SpannableStringBuilder folded = new SpannableStringBuilder(fullText.subSequence(0,
                Math.max(0, layout.getLineEnd(FOLDED_LINES - 1) - toExpandHint.length() - 3)));
        folded.append("…");
        int start = folded.length();
        // With an image set, one space carries the ImageSpan and the hint text is ignored;
        // otherwise the hint text itself is the tap target.
        folded.append(toExpandImage != null ? " " : toExpandHint);
        if (toExpandImage != null) {
            folded.setSpan(new ImageSpan(toExpandImage), start, folded.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        folded.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                expanded = true;
                folding = true;
                setText(fullText);
                folding = false;
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }
        }, start, folded.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // ClickableSpan only receives taps through a link-aware movement method; an existing one
        // is kept.
        if (getMovementMethod() == null) {
            setMovementMethod(LinkMovementMethod.getInstance());
        }
        final CharSequence source = fullText;
        // Applied after layout rather than during it. If the text was replaced in the meantime,
        // the identity check drops the stale folded copy.
        post(() -> {
            if (source != fullText) {
                return;
            }
            folding = true;
            setText(folded);
            folding = false;
        });
    }
}
