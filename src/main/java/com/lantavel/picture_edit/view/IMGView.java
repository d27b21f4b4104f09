/*
 * Keeps every layer in picture pixels and shows them through mMatrix, a centred fit rebuilt by
 * updateMatrix before each draw and each touch. Touches go through the inverse matrix, so strokes,
 * sticker rects and the clip frame stay in picture space while dp sizes are divided by scale().
 * drawLayers serves both onDraw and saveBitmap, while the clip frame and the sticker handles are
 * drawn only in onDraw. touchDown picks one of mStroke, mDragged or mClipEdges by mode, touchMove
 * acts on whichever is set, and ACTION_UP clears all three.
 */
package com.lantavel.picture_edit.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.lantavel.picture_edit.core.IMGMode;
import com.lantavel.picture_edit.core.IMGText;
import com.lantavel.picture_edit.listener.IMGAddOneListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The editing canvas: one picture shown fitted to the view, with layers kept in picture
 * coordinates (mosaic strokes, doodle strokes, image and text stickers). Touches draw in DOODLE
 * and MOSAIC mode, move the clip frame's edges in CLIP mode and move stickers with no mode; a text
 * sticker's "+" handle asks its listener for one more text. saveBitmap() draws the picture with
 * all layers into a new bitmap at the picture's size. Rotating and clipping bake the layers into
 * a new picture; resetClip() goes back to the picture first set.
 */
public class IMGView extends View {

    /**
     * Sizes in dp: they are multiplied by mDensity and divided by scale() to get picture pixels,
     * so they look the same on screen at any zoom; at density 2 and scale 0.5 a doodle is 4*2/0.5
     * = 16 picture pixels wide.
     */
    private static final float STROKE_DP = 4f;
    private static final float MOSAIC_DP = 24f;
    private static final float HANDLE_DP = 12f;
    /**
     * The text size is the picture's long side divided by this, so a 1200 px picture gives 100 px
     * text.
     */
    private static final float TEXT_SIZE_PART = 12f;
    /**
     * The mosaic block is the long side divided by this: a 4000x3000 picture gets 100 px blocks.
     */
    private static final int MOSAIC_BLOCKS = 40;

    private final float mDensity;
    /**
     * The picture given to setImageBitmap; resetClip goes back to it, while mImage is replaced by
     * each clip and rotation.
     */
    private Bitmap mOriginal;
    private Bitmap mImage;
    /**
     * Pixelated copy of mImage, built lazily by mosaicImage() and dropped by setImage so it always
     * matches the current picture.
     */
    private Bitmap mMosaicImage;
    private IMGMode mMode;
    private int mPenColor = Color.RED;
    /**
     * Clip frame in picture coordinates; setMode and setImage set it only in CLIP mode, while
     * resetRation sets it in any mode, and onDraw shows it whenever it is non-null.
     */
    private RectF mClip;
    private final List<Stroke> mDoodles = new ArrayList<>();
    /**
     * Strokes taken off by undoDoodle, given back newest first by revertDoodle; a new doodle
     * stroke empties it, and mosaic strokes have no such stack.
     */
    private final List<Stroke> mRedoDoodles = new ArrayList<>();
    private final List<Stroke> mMosaics = new ArrayList<>();
    /**
     * List order is draw order, so later stickers lie on top; touchDown scans from the end so the
     * topmost one takes the touch.
     */
    private final List<Sticker> mStickers = new ArrayList<>();

    /**
     * Picture to view; mInverse maps view to picture and is refreshed together with it in
     * updateMatrix.
     */
    private final Matrix mMatrix = new Matrix();
    private final Matrix mInverse = new Matrix();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    /**
     * The stroke under the finger; it is already in mDoodles or mMosaics, so growing its path
     * shows at once.
     */
    private Stroke mStroke;
    private Sticker mDragged;
    /**
     * Bit mask of the frame edges being dragged: 1 left, 2 top, 4 right, 8 bottom.
     */
    private int mClipEdges;
    /**
     * Previous touch in picture coordinates; touchMove moves a dragged sticker by the difference.
     */
    private float mLastX, mLastY;

    public IMGView(Context context) {
        this(context, null);
    }

    public IMGView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = context.getResources().getDisplayMetrics().density;
    }

    /**
     * Also records the picture for resetClip; setImage then clears every layer.
     */
    public void setImageBitmap(Bitmap bitmap) {
        mOriginal = bitmap;
        setImage(bitmap);
    }

    public void setMode(IMGMode mode) {
        mMode = mode;
        // Entering CLIP starts with the frame over the whole picture; any other mode drops the
        // frame, so doClip does nothing until CLIP is set again or resetRation is called.
        mClip = mode == IMGMode.CLIP && mImage != null ? fullRect() : null;
        invalidate();
    }

    public void setPenColor(int color) {
        mPenColor = color;
    }

    public void addStickerImage(Bitmap bitmap) {
        if (mImage == null || bitmap == null) return;
        // Scales the sticker to a quarter of the picture's width: a 500 px sticker on a 1000 px
        // picture gets scale 0.5 and is 250 px wide.
        addSticker(bitmap, mImage.getWidth() / 4f / bitmap.getWidth(), null);
    }

    public void addStickerText(IMGText text, IMGAddOneListener listener) {
        if (mImage == null || text == null) return;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(text.getColor());
        paint.setTextSize(Math.max(mImage.getWidth(), mImage.getHeight()) / TEXT_SIZE_PART);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // Bitmap size comes from the measured width and the font's top-to-bottom height, kept at
        // least 1 because createBitmap rejects a zero size, as with an empty text.
        int width = Math.max(1, (int) Math.ceil(paint.measureText(text.getText())));
        int height = Math.max(1, (int) Math.ceil(metrics.bottom - metrics.top));
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // metrics.top is negative, so a baseline of -top puts the tallest glyph at row 0.
        new Canvas(bitmap).drawText(text.getText(), 0, -metrics.top, paint);
        // Scale 1 because the text is already sized in picture pixels; the listener gives this
        // sticker its "+" handle.
        addSticker(bitmap, 1f, listener);
    }

    /** Cuts the picture to the clip frame. */
    public void doClip() {
        if (mImage == null || mClip == null) return;
        // Bakes every layer in first, since setImage clears them; the crop then keeps them where
        // they were drawn.
        Bitmap all = saveBitmap();
        int left = Math.round(mClip.left), top = Math.round(mClip.top);
        // Width and height are capped so the crop ends inside the picture: left 100, a rounded
        // width of 901 on a 1000 px picture gives min(901, 900) = 900.
        int width = Math.max(1, Math.min(Math.round(mClip.width()), all.getWidth() - left));
        int height = Math.max(1, Math.min(Math.round(mClip.height()), all.getHeight() - top));
        setImage(Bitmap.createBitmap(all, left, top, width, height));
    }

    /** Back to the picture first set, whole. */
    public void resetClip() {
        // All layers and every clip and rotation since setImageBitmap are lost.
        setImage(mOriginal);
    }

    /** Turns the picture a quarter to the left. */
    public void doRotate() {
        if (mImage == null) return;
        // The layers are baked before turning; with a -90 degree matrix the new picture's width is
        // the old height.
        Bitmap all = saveBitmap();
        Matrix rotate = new Matrix();
        rotate.setRotate(-90);
        setImage(Bitmap.createBitmap(all, 0, 0, all.getWidth(), all.getHeight(), rotate, true));
    }

    /**
     * Sets the clip frame to the largest centred frame whose short side is ratio times its long
     * side, the long side lying along the picture's long side.
     */
    public void resetRation(float ratio) {
        if (mImage == null) return;
        float width = mImage.getWidth(), height = mImage.getHeight();
        float frameWidth, frameHeight;
        // Example: 1000x800 with ratio 0.5 gives min(1000, 1600) = 1000 by 500, top 150; a
        // portrait 600x1000 with ratio 0.5 gives 500 by 1000, left 50.
        if (width >= height) {
            frameWidth = Math.min(width, height / ratio);
            frameHeight = frameWidth * ratio;
        } else {
            frameHeight = Math.min(height, width / ratio);
            frameWidth = frameHeight * ratio;
        }
        float left = (width - frameWidth) / 2, top = (height - frameHeight) / 2;
        mClip = new RectF(left, top, left + frameWidth, top + frameHeight);
        invalidate();
    }

    public void undoDoodle() {
        if (!mDoodles.isEmpty()) {
            // The newest stroke moves to the redo stack instead of being dropped, so revertDoodle
            // can bring it back.
            mRedoDoodles.add(mDoodles.remove(mDoodles.size() - 1));
            invalidate();
        }
    }

    public void revertDoodle() {
        if (!mRedoDoodles.isEmpty()) {
            mDoodles.add(mRedoDoodles.remove(mRedoDoodles.size() - 1));
            invalidate();
        }
    }

    public void undoMosaic() {
        if (!mMosaics.isEmpty()) {
            // Removed mosaic strokes can't be brought back.
            mMosaics.remove(mMosaics.size() - 1);
            invalidate();
        }
    }

    /** The picture with every layer, at the picture's size; null without a picture. */
    public Bitmap saveBitmap() {
        if (mImage == null) return null;
        // Drawn without mMatrix, so picture coordinates map one to one; the clip frame and handles
        // are not included, as only onDraw draws them.
        Bitmap result = Bitmap.createBitmap(mImage.getWidth(), mImage.getHeight(), Bitmap.Config.ARGB_8888);
        drawLayers(new Canvas(result));
        return result;
    }

    private void setImage(Bitmap bitmap) {
        mImage = bitmap;
        // A new picture starts with no layers, no redo and a fresh mosaic copy; in CLIP mode the
        // frame covers the whole new picture.
        mMosaicImage = null;
        mDoodles.clear();
        mRedoDoodles.clear();
        mMosaics.clear();
        mStickers.clear();
        mClip = mMode == IMGMode.CLIP && bitmap != null ? fullRect() : null;
        invalidate();
    }

    private void addSticker(Bitmap bitmap, float scale, IMGAddOneListener listener) {
        float width = bitmap.getWidth() * scale, height = bitmap.getHeight() * scale;
        // The sticker starts centred on the picture.
        float left = (mImage.getWidth() - width) / 2, top = (mImage.getHeight() - height) / 2;
        mStickers.add(new Sticker(bitmap, new RectF(left, top, left + width, top + height), listener));
        invalidate();
    }

    private RectF fullRect() {
        return new RectF(0, 0, mImage.getWidth(), mImage.getHeight());
    }

    private float scale() {
        // The fit keeps the aspect ratio, so the matrix scales both axes alike and mapRadius(1) is
        // that one factor.
        return mMatrix.mapRadius(1f);
    }

    private void updateMatrix() {
        if (mImage == null) return;
        // Example: a 2000x1000 picture in a 1000x1000 view gets scale 0.5 and moves down 250 px to
        // be centred.
        mMatrix.setRectToRect(fullRect(), new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        mMatrix.invert(mInverse);
    }

    private void drawLayers(Canvas canvas) {
        // Order: picture, mosaic, doodles, stickers, so doodles cover mosaic and stickers cover
        // both.
        canvas.drawBitmap(mImage, 0, 0, mPaint);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        if (!mMosaics.isEmpty()) {
            // The shader image is the picture's size at the origin, so a mosaic stroke shows the
            // pixelated blocks at the very place it is drawn.
            paint.setShader(new BitmapShader(mosaicImage(), Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            for (Stroke stroke : mMosaics) {
                paint.setStrokeWidth(stroke.width);
                canvas.drawPath(stroke.path, paint);
            }
            // Cleared so doodles use their own colour instead of the mosaic image.
            paint.setShader(null);
        }
        for (Stroke stroke : mDoodles) {
            paint.setColor(stroke.color);
            paint.setStrokeWidth(stroke.width);
            canvas.drawPath(stroke.path, paint);
        }
        for (Sticker sticker : mStickers) {
            // A null source rect stretches the whole sticker bitmap into its rect.
            canvas.drawBitmap(sticker.bitmap, null, sticker.rect, mPaint);
        }
    }

    private Bitmap mosaicImage() {
        if (mMosaicImage == null) {
            // Shrinks by the block size without filtering and scales back up, giving square
            // blocks: 4000x3000 with block 100 goes to 40x30 and back.
            int block = Math.max(1, Math.max(mImage.getWidth(), mImage.getHeight()) / MOSAIC_BLOCKS);
            Bitmap small = Bitmap.createScaledBitmap(mImage, Math.max(1, mImage.getWidth() / block),
                    Math.max(1, mImage.getHeight() / block), false);
            mMosaicImage = Bitmap.createScaledBitmap(small, mImage.getWidth(), mImage.getHeight(), false);
        }
        return mMosaicImage;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mImage == null) return;
        // Rebuilt on each draw because the view's size may have changed.
        updateMatrix();
        canvas.save();
        canvas.concat(mMatrix);
        drawLayers(canvas);
        canvas.restore();
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        if (mClip != null) {
            RectF frame = new RectF();
            mMatrix.mapRect(frame, mClip);
            paint.setColor(0x99000000);
            // Four rects dim everything outside the frame without covering it.
            canvas.drawRect(0, 0, getWidth(), frame.top, paint);
            canvas.drawRect(0, frame.bottom, getWidth(), getHeight(), paint);
            canvas.drawRect(0, frame.top, frame.left, frame.bottom, paint);
            canvas.drawRect(frame.right, frame.top, getWidth(), frame.bottom, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(2 * mDensity);
            paint.setColor(Color.WHITE);
            canvas.drawRect(frame, paint);
            paint.setStyle(Paint.Style.FILL);
        }
        // Handles are drawn in view coordinates at a fixed screen size and never go into
        // saveBitmap.
        for (Sticker sticker : mStickers) {
            if (sticker.listener != null) {
                float[] handle = handle(sticker);
                paint.setColor(Color.WHITE);
                canvas.drawCircle(handle[0], handle[1], HANDLE_DP * mDensity, paint);
                paint.setColor(Color.BLACK);
                paint.setStrokeWidth(2 * mDensity);
                float arm = HANDLE_DP * mDensity / 2;
                canvas.drawLine(handle[0] - arm, handle[1], handle[0] + arm, handle[1], paint);
                canvas.drawLine(handle[0], handle[1] - arm, handle[0], handle[1] + arm, paint);
            }
        }
    }

    /** The "+" handle of a text sticker, at its top right corner, in view coordinates. */
    private float[] handle(Sticker sticker) {
        float[] point = {sticker.rect.right, sticker.rect.top};
        mMatrix.mapPoints(point);
        return point;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false without a picture lets the view take no gesture at all.
        if (mImage == null) return false;
        updateMatrix();
        float[] point = {event.getX(), event.getY()};
        // From here on x and y are picture coordinates.
        mInverse.mapPoints(point);
        float x = point[0], y = point[1];
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchDown(event, x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                touchMove(x, y);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mStroke = null;
                mDragged = null;
                mClipEdges = 0;
                break;
            default:
                break;
        }
        // Stored after every event, ACTION_DOWN included, so the first move's delta starts from
        // the down point.
        mLastX = x;
        mLastY = y;
        invalidate();
        return true;
    }

    private void touchDown(MotionEvent event, float x, float y) {
        if (mMode == IMGMode.DOODLE || mMode == IMGMode.MOSAIC) {
            // Width is fixed at the zoom of the moment the stroke starts.
            mStroke = new Stroke(mPenColor, (mMode == IMGMode.MOSAIC ? MOSAIC_DP : STROKE_DP) * mDensity / scale());
            mStroke.path.moveTo(x, y);
            // A lineTo to the same point makes a plain tap leave a round dot.
            mStroke.path.lineTo(x, y);
            (mMode == IMGMode.MOSAIC ? mMosaics : mDoodles).add(mStroke);
            if (mMode == IMGMode.DOODLE) mRedoDoodles.clear();
        } else if (mMode == IMGMode.CLIP && mClip != null) {
            float slop = 2 * HANDLE_DP * mDensity / scale();
            // Each edge within 24 dp on screen sets its bit; near the top-left corner both left
            // and top match, giving 1|2 = 3, and both edges move.
            mClipEdges = (Math.abs(x - mClip.left) < slop ? 1 : 0) | (Math.abs(y - mClip.top) < slop ? 2 : 0)
                    | (Math.abs(x - mClip.right) < slop ? 4 : 0) | (Math.abs(y - mClip.bottom) < slop ? 8 : 0);
        } else if (mMode == null) {
            for (int i = mStickers.size() - 1; i >= 0; i--) {
                Sticker sticker = mStickers.get(i);
                float[] handle = handle(sticker);
                // The handle is tested in raw view coordinates with twice the drawn radius; a hit
                // asks for one more text and stops here without dragging.
                if (sticker.listener != null && Math.hypot(event.getX() - handle[0], event.getY() - handle[1])
                        <= 2 * HANDLE_DP * mDensity) {
                    sticker.listener.addOneClick();
                    return;
                }
                if (sticker.rect.contains(x, y)) {
                    mDragged = sticker;
                    // Only the topmost sticker under the finger is dragged.
                    return;
                }
            }
        }
    }

    private void touchMove(float x, float y) {
        if (mStroke != null) {
            mStroke.path.lineTo(x, y);
        } else if (mDragged != null) {
            mDragged.rect.offset(x - mLastX, y - mLastY);
        } else if (mClipEdges != 0) {
            // Keeps the frame at least 48 dp on screen and each edge inside the picture and short
            // of the opposite edge.
            float min = 4 * HANDLE_DP * mDensity / scale();
            if ((mClipEdges & 1) != 0) mClip.left = clamp(x, 0, mClip.right - min);
            if ((mClipEdges & 2) != 0) mClip.top = clamp(y, 0, mClip.bottom - min);
            if ((mClipEdges & 4) != 0) mClip.right = clamp(x, mClip.left + min, mImage.getWidth());
            if ((mClipEdges & 8) != 0) mClip.bottom = clamp(y, mClip.top + min, mImage.getHeight());
        }
    }

    private static float clamp(float value, float min, float max) {
        // When min is above max the result is min.
        return Math.max(min, Math.min(max, value));
    }

    /**
     * Path and width are in picture pixels; color matters only for doodles, as mosaic strokes
     * paint with the shader.
     */
    private static class Stroke {
        final Path path = new Path();
        final int color;
        final float width;

        Stroke(int color, float width) {
            this.color = color;
            this.width = width;
        }
    }

    /**
     * rect is in picture coordinates and is moved in place when dragged; image stickers get a null
     * listener and so no handle.
     */
    private static class Sticker {
        final Bitmap bitmap;
        final RectF rect;
        final IMGAddOneListener listener;

        Sticker(Bitmap bitmap, RectF rect, IMGAddOneListener listener) {
            this.bitmap = bitmap;
            this.rect = rect;
            this.listener = listener;
        }
    }
}
