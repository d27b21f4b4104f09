/*
 * Draws two sine curves across the view and animates them. After each draw it advances a shared
 * phase and asks for another frame 40 ms later, for as long as the view is visible.
 */
package com.nornevan.jiangxiannews.robot.MyView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * The moving sound wave shown while the robot listens: two sine lines that drift while the view is visible.
 */
public class WaveView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private float phase;

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        // A stroke three density-independent pixels wide, converted to pixels.
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        float middle = getHeight() / 2f;
        for (int line = 0; line < 2; line++) {
            path.reset();
            // Points are placed every 4 px from left to right, and each curve spans two full
            // periods; for example, width 400 and x 100 give an angle of pi plus the phase.
            for (int x = 0; x <= width; x += 4) {
                // The amplitude is 60% of half the height, and the second line is shifted by a
                // quarter period.
                float y = middle + (float) (middle * 0.6 * Math.sin(2 * Math.PI * x / width * 2 + phase + line * Math.PI / 2));
                if (x == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            paint.setColor(line == 0 ? Color.rgb(33, 150, 243) : Color.argb(128, 33, 150, 243));
            canvas.drawPath(path, paint);
        }
        // Once the view is not visible, no new frame is queued, so the motion stops until
        // something invalidates the view again.
        if (getVisibility() == VISIBLE) {
            phase += 0.3f;
            postInvalidateDelayed(40);
        }
    }
}
