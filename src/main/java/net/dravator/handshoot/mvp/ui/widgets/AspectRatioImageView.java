/*
 * Measures the view at the width its parent allows, then replaces the height so the view keeps its
 * drawable's intrinsic proportions.
 */
package net.dravator.handshoot.mvp.ui.widgets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image as wide as its parent gives it and as high as its picture's aspect ratio asks.
 */
public class AspectRatioImageView extends AppCompatImageView {

    public AspectRatioImageView(Context context) {
        super(context);
    }

    public AspectRatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Drawable drawable = getDrawable();
        if (drawable != null && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            int width = getMeasuredWidth();
            // Integer division truncates: a 300x200 drawable in a 900 px wide view gives
            // 900*200/300 = 600 px high. With no drawable, or with a non-positive intrinsic size,
            // the parent's measurement stands.
            setMeasuredDimension(width, width * drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth());
        }
    }
}
