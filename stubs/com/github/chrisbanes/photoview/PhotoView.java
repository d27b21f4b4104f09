// Stand-in for the PhotoView library (com.github.chrisbanes:PhotoView), which no registry here serves:
// an ImageView that zooms with a pinch or a double tap (between the minimum and maximum scale, around the
// touch point) and reports single taps. Only the members HandShoot calls.
package com.github.chrisbanes.photoview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {
    private final Matrix zoom = new Matrix();
    private float scale = 1f;
    private float minScale = 1f;
    private float maxScale = 3f;
    private int zoomDuration = 200;
    private boolean zoomable = true;
    private ScaleType baseType = ScaleType.FIT_CENTER;
    private Matrix fitted;
    private OnViewTapListener tapListener;
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomTo(scale * detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (tapListener != null) {
                    tapListener.onViewTap(PhotoView.this, e.getX(), e.getY());
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Doubles the scale, capped at the maximum, and jumps back to the minimum from the
                // maximum; PhotoView itself steps from minimum to medium to maximum scale.
                float target = scale < maxScale ? Math.min(scale * 2, maxScale) : minScale;
                ValueAnimator animator = ValueAnimator.ofFloat(scale, target).setDuration(zoomDuration);
                animator.addUpdateListener(a -> zoomTo((float) a.getAnimatedValue(), e.getX(), e.getY()));
                animator.start();
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                if (scale > 1f) {
                    // The drag is not held to the image's edges, unlike PhotoView, which stops the
                    // zoomed image at its borders.
                    zoom.postTranslate(-dx, -dy);
                    apply();
                }
                return scale > 1f;
            }
        });
    }

    public void setZoomable(boolean zoomable) {
        this.zoomable = zoomable;
        if (!zoomable) {
            zoomTo(1f, 0, 0);
        }
    }

    /**
     * No check of the scale order here; PhotoView throws IllegalArgumentException unless minimum,
     * medium and maximum scale rise in that order.
     */
    public void setMinimumScale(float minimumScale) {
        minScale = minimumScale;
    }

    public void setMaximumScale(float maximumScale) {
        maxScale = maximumScale;
    }

    public void setZoomTransitionDuration(int milliseconds) {
        zoomDuration = milliseconds;
    }

    public void setOnViewTapListener(OnViewTapListener listener) {
        tapListener = listener;
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        if (scaleType != ScaleType.MATRIX) {
            baseType = scaleType;
        }
        super.setScaleType(scaleType);
    }

    private void zoomTo(float newScale, float focusX, float focusY) {
        newScale = Math.max(minScale, Math.min(maxScale, newScale));
        zoom.postScale(newScale / scale, newScale / scale, focusX, focusY);
        scale = newScale;
        if (scale == 1f) {
            zoom.reset();
        }
        apply();
    }

    /** Zoomed, the image is drawn through the fitted image's matrix and then the zoom; at scale 1 the base scale type draws it. */
    private void apply() {
        if (scale == 1f || getDrawable() == null) {
            fitted = null;
            super.setScaleType(baseType);
            return;
        }
        if (fitted == null) {
            fitted = new Matrix(getImageMatrix());
            super.setScaleType(ScaleType.MATRIX);
        }
        Matrix matrix = new Matrix(fitted);
        matrix.postConcat(zoom);
        setImageMatrix(matrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (zoomable) {
            scaleDetector.onTouchEvent(event);
        }
        return gestureDetector.onTouchEvent(event) || zoomable || super.onTouchEvent(event);
    }
}
