package net.dravator.handshoot.app.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import net.dravator.handshoot.R;

/**
 * Title bar of the HSBaseTitle* screens: a left button (text and/or icon), a centred title and, on
 * the right, title_right_btn that screens place their own views against. Its only child
 * (getChildAt(0)) is the RelativeLayout that holds them. The left button stays hidden until one of
 * the setLeftBtn methods is called.
 */
public class HSTitleBar extends FrameLayout {
    public TextView mLeftBtn;
    public TextView mTitle;

    public HSTitleBar(Context context) {
        this(context, null);
    }

    public HSTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot is true, so the layout's root becomes this FrameLayout's only child.
        LayoutInflater.from(context).inflate(R.layout.hand_shoot_layout_title_bar, this, true);
        mLeftBtn = findViewById(R.id.title_left_btn);
        mTitle = findViewById(R.id.title_text);
    }

    /**
     * @param textRes string shown on the button, 0 for none
     * @param iconRes drawable left of the text, 0 for none
     */
    public void setLeftBtn(int textRes, int iconRes, View.OnClickListener listener) {
        // Text 0 clears the text instead of looking up resource 0, which would throw.
        mLeftBtn.setText(textRes != 0 ? getContext().getString(textRes) : "");
        // iconRes 0 removes the left drawable. Top, right and bottom are always cleared.
        mLeftBtn.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
        mLeftBtn.setOnClickListener(listener);
        mLeftBtn.setVisibility(View.VISIBLE);
    }

    public void setLeftBtnOnlyImage(int iconRes) {
        // Clears the text so only the icon shows. The click listener already set is kept.
        mLeftBtn.setText("");
        mLeftBtn.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
        mLeftBtn.setVisibility(View.VISIBLE);
    }

    public void setLeftBtnOnClickListen(View.OnClickListener listener) {
        mLeftBtn.setOnClickListener(listener);
    }

    public void setLeftBtnTextColor(int color) {
        mLeftBtn.setTextColor(color);
    }

    public void setTitle(int titleRes) {
        // titleRes must be a real string resource; 0 throws.
        mTitle.setText(titleRes);
    }

    public TextView getTitle() {
        return mTitle;
    }

    public void setTitleBarBackgroundColor(int color) {
        setBackgroundColor(color);
    }

    public void setTitleBarBackgroundRes(int backgroundRes) {
        setBackgroundResource(backgroundRes);
    }
}
