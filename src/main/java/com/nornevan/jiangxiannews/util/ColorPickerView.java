package com.nornevan.jiangxiannews.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 横向色条：黑、红、黄、绿、青、蓝、品红、白依次渐变，按下或拖动时把手指下的颜色告诉监听者。
 */
public class ColorPickerView extends View {
    private static final int[] COLORS = {Color.BLACK, Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE,
            Color.MAGENTA, Color.WHITE};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnColorPickerChangeListener onColorPickerChangeListener;

    public interface OnColorPickerChangeListener {
        void onColorChanged(ColorPickerView picker, int color);

        void onStartTrackingTouch(ColorPickerView picker);

        void onStopTrackingTouch(ColorPickerView picker);
    }

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnColorPickerChangeListener(OnColorPickerChangeListener listener) {
        onColorPickerChangeListener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Rebuilt for each size so the eight stops span exactly 0 to w. Passing null positions
        // spreads them evenly.
        paint.setShader(new LinearGradient(0, 0, w, 0, COLORS, null, Shader.TileMode.CLAMP));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Still consumes the touch with no listener or zero width. The divisions below therefore
        // never divide by zero.
        if (onColorPickerChangeListener == null || getWidth() == 0) {
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                onColorPickerChangeListener.onStartTrackingTouch(this);
                onColorPickerChangeListener.onColorChanged(this, colorAt(event.getX() / getWidth()));
                break;
            case MotionEvent.ACTION_MOVE:
                onColorPickerChangeListener.onColorChanged(this, colorAt(event.getX() / getWidth()));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                onColorPickerChangeListener.onStopTrackingTouch(this);
                break;
        }
        return true;
    }

    /** 色条上 fraction（0-1）处的颜色 */
    private static int colorAt(float fraction) {
        // Fraction is clamped, so touches past the ends give black or white. For example, 0.5
        // gives position 3.5, i 3 and t 0.5: halfway from green to cyan, rgb(0, 255, 128).
        float position = Math.max(0f, Math.min(1f, fraction)) * (COLORS.length - 1);
        // Capped at 6 so fraction 1 (position 7) uses the last pair with t 1 rather than indexing
        // past the array.
        int i = Math.min((int) position, COLORS.length - 2);
        float t = position - i;
        int from = COLORS[i];
        int to = COLORS[i + 1];
        return Color.rgb(mix(Color.red(from), Color.red(to), t), mix(Color.green(from), Color.green(to), t),
                mix(Color.blue(from), Color.blue(to), t));
    }

    private static int mix(int from, int to, float t) {
        return Math.round(from + (to - from) * t);
    }
}
