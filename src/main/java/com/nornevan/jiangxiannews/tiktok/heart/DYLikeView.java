package com.nornevan.jiangxiannews.tiktok.heart;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nornevan.jiangxiannews.R;

/**
 * 点赞按钮：心形图标（选中即已赞）和下方的点赞数。点击先切换状态，再回调 OnLikeListener
 */
public class DYLikeView extends LinearLayout implements View.OnClickListener {
    private final ImageView heartIv;
    private final TextView numTv;
    private OnLikeListener onLikeListener;

    public DYLikeView(Context context) {
        this(context, null);
    }

    public DYLikeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        heartIv = new ImageView(context);
        heartIv.setImageResource(R.drawable.dy_heart);
        // 36dp in pixels: a density of 3.0 gives 108 px.
        int size = (int) (36 * getResources().getDisplayMetrics().density);
        addView(heartIv, new LayoutParams(size, size));
        numTv = new TextView(context);
        numTv.setTextColor(Color.WHITE);
        addView(numTv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setOnClickListener(this);
    }

    public void setHeartNum(String num) {
        numTv.setText(num);
    }

    public void setLiked(boolean liked) {
        // Setting the layout selected also selects its child views.
        setSelected(liked);
    }

    public void setOnLikeListener(OnLikeListener onLikeListener) {
        this.onLikeListener = onLikeListener;
    }

    @Override
    public void onClick(View v) {
        // The state flips before the listener runs, so the callbacks see the new state. It still
        // flips when no listener is set.
        boolean liked = !isSelected();
        setLiked(liked);
        if (onLikeListener == null) return;
        if (liked) {
            onLikeListener.liked(this);
        } else {
            onLikeListener.unLiked(this);
        }
    }
}
