// Stand-in for the FloatWindow library's fork (com.yhao.floatwindow, not served): a view floating over every screen
// as a system overlay window (needs the "draw over other apps" permission). Sizes and positions are fractions of the
// screen's width or height; windows are found again by their tag. The window is always a desktop overlay and keeps
// its place on rotation, the only modes the project asks for (setDesktopShow(true), setAutoRotate(false)).
package com.yhao.floatwindow;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.yhao.floatwindow.enums.EMoveType;
import com.yhao.floatwindow.enums.EScreen;
import com.yhao.floatwindow.interfaces.BaseFloatWindow;

import java.util.HashMap;
import java.util.Map;

public class FloatWindow {
    private static final Map<String, BaseFloatWindow> windows = new HashMap<>();

    public static Builder with(Context context) {
        return new Builder(context.getApplicationContext());
    }

    /** The window built with this tag, or null. */
    public static BaseFloatWindow get(String tag) {
        return windows.get(tag);
    }

    public static class Builder {
        private final Context context;
        private View view;
        private final float[] ratio = new float[4];
        private final EScreen[] side = new EScreen[4];
        private EMoveType moveType;
        private long duration;
        private TimeInterpolator interpolator;
        private boolean desktopShow;
        private boolean autoRotate;
        private String tag;

        Builder(Context context) {
            this.context = context;
        }

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        public Builder setWidth(EScreen screen, float ratio) {
            return set(0, screen, ratio);
        }

        public Builder setHeight(EScreen screen, float ratio) {
            return set(1, screen, ratio);
        }

        public Builder setX(EScreen screen, float ratio) {
            return set(2, screen, ratio);
        }

        public Builder setY(EScreen screen, float ratio) {
            return set(3, screen, ratio);
        }

        private Builder set(int i, EScreen screen, float ratio) {
            this.side[i] = screen;
            this.ratio[i] = ratio;
            return this;
        }

        public Builder setMoveType(EMoveType moveType) {
            this.moveType = moveType;
            return this;
        }

        public Builder setMoveStyle(long duration, TimeInterpolator interpolator) {
            this.duration = duration;
            this.interpolator = interpolator;
            return this;
        }

        /**
         * The flag is stored here but never read, so the window always shows over other apps. In
         * the library, false keeps the window only over the app's own activities.
         */
        public Builder setDesktopShow(boolean desktopShow) {
            this.desktopShow = desktopShow;
            return this;
        }

        public Builder setAutoRotate(boolean autoRotate) {
            this.autoRotate = autoRotate;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        /** Builds the window (hidden until show()) and keeps it under the tag. */
        public void build() {
            if (windows.containsKey(tag)) {
                throw new IllegalArgumentException("FloatWindow of this tag has been added");
            }
            windows.put(tag, new Window(this));
        }

        private int px(int i, DisplayMetrics metrics) {
            return (int) ((side[i] == EScreen.WIDTH ? metrics.widthPixels : metrics.heightPixels) * ratio[i]);
        }
    }

    private static class Window implements BaseFloatWindow, View.OnTouchListener {
        private final Builder b;
        private final WindowManager windowManager;
        private final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        private final int screenWidth;
        private boolean added;
        private float downX, downY;
        private int startX, startY;
        private boolean moved;

        Window(Builder b) {
            this.b = b;
            windowManager = (WindowManager) b.context.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics metrics = b.context.getResources().getDisplayMetrics();
            screenWidth = metrics.widthPixels;
            params.type = Build.VERSION.SDK_INT >= 26 ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                    : WindowManager.LayoutParams.TYPE_PHONE;
            params.format = PixelFormat.RGBA_8888;
            params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
            params.gravity = Gravity.START | Gravity.TOP;
            params.width = b.px(0, metrics);
            params.height = b.px(1, metrics);
            params.x = b.px(2, metrics);
            params.y = b.px(3, metrics);
            if (b.moveType == EMoveType.SLIDE) {
                b.view.setOnTouchListener(this);
            }
        }

        @Override
        public void show() {
            if (!added) {
                windowManager.addView(b.view, params);
                added = true;
            }
            b.view.setVisibility(View.VISIBLE);
        }

        @Override
        public void hide() {
            b.view.setVisibility(View.INVISIBLE);
        }

        /** Drags the window; a drag ends with a slide to the nearer side, a tap stays a click. */
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getRawX();
                    downY = event.getRawY();
                    startX = params.x;
                    startY = params.y;
                    moved = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    float dx = event.getRawX() - downX;
                    float dy = event.getRawY() - downY;
                    if (moved || Math.abs(dx) > 10 || Math.abs(dy) > 10) {
                        moved = true;
                        params.x = startX + (int) dx;
                        params.y = startY + (int) dy;
                        windowManager.updateViewLayout(v, params);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    if (moved) {
                        int end = params.x + params.width / 2 < screenWidth / 2 ? 0 : screenWidth - params.width;
                        ValueAnimator animator = ValueAnimator.ofInt(params.x, end).setDuration(b.duration);
                        if (b.interpolator != null) {
                            animator.setInterpolator(b.interpolator);
                        }
                        animator.addUpdateListener(a -> {
                            params.x = (int) a.getAnimatedValue();
                            if (added) {
                                windowManager.updateViewLayout(v, params);
                            }
                        });
                        animator.start();
                        return true;
                    }
                    break;
            }
            return false;
        }
    }
}
