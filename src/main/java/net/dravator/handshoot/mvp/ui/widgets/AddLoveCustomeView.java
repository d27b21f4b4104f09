/*
 * Builds the follow button in code as a horizontal row with an icon and a count label, which its
 * caller fills through setDingImage and setLoveCount. Nothing is inflated, and only the
 * one-argument constructor exists, so no XML attributes reach it.
 */
package net.dravator.handshoot.mvp.ui.widgets;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.dravator.handshoot.R;

/**
 * The follow button of the event detail title bar: an icon (ding or love, selected or not) and the
 * follow count.
 */
public class AddLoveCustomeView extends LinearLayout {
    private final ImageView image;
    private final TextView count;

    public AddLoveCustomeView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        image = new ImageView(context);
        // The icon carries the follow description for screen readers, since the count alone
        // doesn't name the action.
        image.setContentDescription(context.getString(R.string.hand_shoot_follow));
        addView(image);
        count = new TextView(context);
        count.setTextColor(getResources().getColor(R.color.hand_shoot_main_title_color));
        // The 8 is in pixels, so the gap is fewer dp on denser screens.
        count.setPadding(8, 0, 0, 0);
        addView(count);
    }

    public void setLoveCount(String loveCount) {
        // The count arrives already formatted as text.
        count.setText(loveCount);
    }

    public void setDingImage(int resId) {
        image.setImageResource(resId);
    }
}
