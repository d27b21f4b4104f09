/*
 * Drives PictureEditActivity under Robolectric with native graphics. It opens a 120×80 gradient
 * PNG written to the app's files directory, with all seven tool extras set. Each test clicks
 * buttons through helpers that idle the main looper afterwards, then reads the bitmap in the main
 * image view. A tool is opened, acted on, then saved or cancelled, and the back button's enabled
 * state serves as a count of history steps. GPUImage is swapped for a shadow that returns copies
 * and records, in a static identity map, which filter made each copy. The picture file and the
 * OpenGL ES configuration are prepared before the activity is built.
 */
package com.lantavel.picture_edit;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ConfigurationInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lantavel.picture_edit.utils.BitmapUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.IdentityHashMap;
import java.util.Map;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGrayscaleFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageMonochromeFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = PictureEditActivityTest.CopyingGPUImage.class)
public class PictureEditActivityTest {
    /**
     * Being non-square matters: a rotation swaps width and height, and a 1:1 crop gives an H×H
     * (80×80) picture, both of which the tests check.
     */
    private static final int W = 120, H = 80;

    /**
     * The caller's picture, which must still exist after the editor is destroyed.
     */
    private File source;
    /**
     * Kept so a test can destroy the activity and then check what it left in the cache directory.
     */
    private ActivityController<PictureEditActivity> controller;
    private PictureEditActivity editor;

    @Before
    public void setUp() throws Exception {
        // A gradient, so that a mosaic changes it.
        Bitmap picture = Bitmap.createBitmap(W, H, Bitmap.Config.ARGB_8888);
        // Red is 2x and green is 3y, so both stay below 256 (at most 238 and 237). For example,
        // pixel (30, 40) is rgb(60, 120, 128), which the first test checks within 12.
        for (int x = 0; x < W; x++) {
            for (int y = 0; y < H; y++) {
                picture.setPixel(x, y, Color.rgb(x * 2, y * 3, 128));
            }
        }
        source = new File(RuntimeEnvironment.getApplication().getFilesDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(source)) {
            // PNG is lossless, so the editor decodes exactly these pixels.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // GPUImage asks the device for OpenGL ES 2 before it renders anything.
        ConfigurationInfo gles = new ConfigurationInfo();
        gles.reqGlEsVersion = 0x20000;
        // This has to happen before the activity is built, because setup() below starts it and
        // every tool is reachable from then on.
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
                .setDeviceConfigurationInfo(gles);

        // The picture is passed as a plain absolute path under EXTRA_IMAGE_URI.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PictureEditActivity.class)
                .putExtra(PictureEditActivity.EXTRA_IMAGE_URI, source.getAbsolutePath());
        for (String tool : new String[]{PictureEditActivity.PICTURE_EDIT_ADJUST, PictureEditActivity.PICTURE_EDIT_WATERMARK,
                PictureEditActivity.PICTURE_EDIT_MOSAIC, PictureEditActivity.PICTURE_EDIT_DOODLE,
                PictureEditActivity.PICTURE_EDIT_ADDTEXT, PictureEditActivity.PICTURE_EDIT_CROP,
                PictureEditActivity.PICTURE_EDIT_FILTER}) {
            // Each tool button is enabled by a boolean extra named after the tool; the tests click
            // all seven.
            intent.putExtra(tool, true);
        }
        // setup() runs create, start, resume and visible, so every view can be found right away.
        controller = Robolectric.buildActivity(PictureEditActivity.class, intent).setup();
        editor = controller.get();
        // Runs work posted during start-up before any test reads the image view.
        idle();
    }

    @Test
    public void opensTheImageAndSavesTheEditAsPng() throws Exception {
        Bitmap shown = current();
        assertEquals(W, shown.getWidth());
        assertEquals(H, shown.getHeight());
        // 60 is the red value of pixel (30, 40) from the gradient. The tolerance absorbs any
        // colour change from loading.
        assertEquals(60, Color.red(shown.getPixel(30, 40)), 12);
        // The back button is disabled until the first edit is saved.
        assertFalse(editor.findViewById(R.id.ib_picture_edit_back).isEnabled());

        // Opens the crop tool, rotates once (120×80 becomes 80×120), commits that step with the
        // bottom save, then saves the file with the top save.
        click(R.id.ib_picture_edit_crop);
        click(R.id.ib_picture_crop_bottom_rotate);
        click(R.id.ib_picture_edit_bottom_save);
        click(R.id.ib_picture_edit_save);

        assertTrue(editor.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        // The result intent returns the written file's path as the string extra PICTURE_EDIT_PATH.
        File saved = new File(shadowOf(editor).getResultIntent().getStringExtra(PictureEditActivity.PICTURE_EDIT_PATH));
        byte[] signature = new byte[4];
        try (FileInputStream in = new FileInputStream(saved)) {
            assertEquals(4, in.read(signature));
        }
        // A PNG file always starts with byte 0x89 followed by the ASCII letters PNG.
        assertArrayEquals(new byte[]{(byte) 0x89, 'P', 'N', 'G'}, signature);
        Bitmap png = BitmapUtils.decodeFile(saved, null);
        assertEquals(H, png.getWidth());
        assertEquals(W, png.getHeight());
        // sameAs compares size, config and every pixel, so the file holds exactly the shown
        // picture.
        assertTrue(png.sameAs(current()));

        // The steps' files go when the editor closes; the caller's picture and the result stay.
        controller.destroy();
        // File::isFile counts only plain files, so a subdirectory left in the cache does not fail
        // this check.
        assertEquals(0, editor.getCacheDir().listFiles(File::isFile).length);
        assertTrue(source.exists() && saved.exists());
    }

    @Test
    public void eachToolChangesThePictureAndReturnsToTheEditor() {
        // Cancel leaves the picture as it was, and a tool opens again after it removed itself.
        for (int button : new int[]{R.id.ib_picture_edit_adjust, R.id.ib_picture_edit_watermark, R.id.ib_picture_edit_text,
                R.id.ib_picture_edit_mosaic, R.id.ib_picture_edit_doodle, R.id.ib_picture_edit_crop, R.id.ib_picture_edit_filter}) {
            // These cancels must run before any save. tool() asserts that back is disabled after a
            // cancel, which holds only while the history is still empty.
            tool(button, false, () -> {
                if (button == R.id.ib_picture_edit_text) {
                    ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
                }
            });
        }
        // Selects brightness and moves its seek bar to 230, which must change the picture for
        // tool() to pass.
        tool(R.id.ib_picture_edit_adjust, true, () -> {
            click(R.id.tv_brightness);
            ((SeekBar) editor.findViewById(R.id.seekbar)).setProgress(230);
        });
        // Watermark: the first sticker (number 4, a yellow diamond) lands in the middle.
        tool(R.id.ib_picture_edit_watermark, true, () -> {
            RecyclerView list = editor.findViewById(R.id.recycler_view);
            // The sticker list holds eight entries; child 0 is the first one laid out.
            assertEquals(8, list.getAdapter().getItemCount());
            list.getChildAt(0).performClick();
        });
        assertEquals(Color.rgb(253, 216, 53), current().getPixel(W / 2, H / 2));
        // Text: the dialog opens with the tool; its text goes on the picture in the chosen colour.
        tool(R.id.ib_picture_edit_text, true, () -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            ((EditText) dialog.findViewById(R.id.et_text)).setText("WWWW");
            dialog.findViewById(R.id.color_yellow).performClick();
            dialog.findViewById(R.id.tv_done).performClick();
            // Lets the dialog's done handling, posted to the looper, finish before the tool is
            // saved.
            idle();
        });
        // Mosaic and doodle: a stroke across the middle.
        tool(R.id.ib_picture_edit_mosaic, true, () -> drag(editor.findViewById(R.id.image_canvas)));
        tool(R.id.ib_picture_edit_doodle, true, () -> {
            editor.findViewById(R.id.color_green).performClick();
            View canvas = editor.findViewById(R.id.image_canvas);
            drag(canvas);
            // Undo then redo inside the doodle tool, so the stroke is back in place when the tool
            // saves.
            click(R.id.mosaic_back);
            click(R.id.mosaic_forward);
        });
        // W/4 = 30 at H/2 = 40 lies on the stroke's row. The pen must be green by a margin of more
        // than 40 over both red and blue.
        int pen = current().getPixel(W / 4, H / 2);
        assertTrue(Color.green(pen) - Color.red(pen) > 40 && Color.green(pen) - Color.blue(pen) > 40);
        // Crop: the 1:1 frame from the ratio sheet.
        tool(R.id.ib_picture_edit_crop, true, () -> {
            click(R.id.ib_picture_crop_bottom_ratio);
            ShadowDialog.getLatestDialog().findViewById(R.id.ratio_1_1).performClick();
        });
        // The earlier tools keep the size at 120×80, so a 1:1 frame leaves 80×80.
        assertEquals(H, current().getWidth());
        assertEquals(H, current().getHeight());
        // One step for each saved tool: adjust, watermark, text, mosaic, doodle and crop. The
        // cancelled tools add none.
        assertEquals(6, historyBackSteps());
    }

    @Test
    public void filterListsItsFourFiltersAndSavesTheChosenOne() {
        click(R.id.ib_picture_edit_filter);
        RecyclerView list = editor.findViewById(R.id.recycler_view);
        String[] titles = {"Print", "Curves", "Sepia", "Mono"};
        Class<?>[] filters = {GPUImageVignetteFilter.class, GPUImageBrightnessFilter.class,
                GPUImageMonochromeFilter.class, GPUImageGrayscaleFilter.class};
        for (int i = 0; i < 4; i++) {
            View item = list.getChildAt(i);
            assertEquals(titles[i], ((TextView) item.findViewById(R.id.tv_item_filter)).getText().toString());
            // RENDERED is keyed by object identity, so each thumbnail's exact bitmap leads to the
            // filter the shadow held when it rendered it.
            assertEquals(filters[i], CopyingGPUImage.RENDERED.get(bitmap(item.findViewById(R.id.iv_item_filter))).getClass());
        }
        // Index 3 is Mono, the grayscale filter.
        list.getChildAt(3).performClick();
        Bitmap shown = bitmap(editor.findViewById(R.id.iv_filter_big_picture));
        assertEquals(GPUImageGrayscaleFilter.class, CopyingGPUImage.RENDERED.get(shown).getClass());
        // A copy, so the comparison below uses the pixels as they are now, whatever later happens
        // to the preview's bitmap object.
        Bitmap chosen = shown.copy(Bitmap.Config.ARGB_8888, false);

        click(R.id.ib_picture_edit_bottom_save);
        assertEquals(View.VISIBLE, editor.findViewById(R.id.bottom_container).getVisibility());
        assertTrue(current().sameAs(chosen) && !current().isRecycled());
        // Applying a filter adds exactly one history step.
        assertEquals(1, historyBackSteps());
    }

    @Test
    public void undoAndRedoStepThroughTheHistory() {
        Bitmap first = current();
        tool(R.id.ib_picture_edit_crop, true, () -> click(R.id.ib_picture_crop_bottom_rotate));
        Bitmap second = current();
        tool(R.id.ib_picture_edit_crop, true, () -> click(R.id.ib_picture_crop_bottom_rotate));
        // Two quarter turns bring the width back to W.
        assertEquals(W, current().getWidth());

        click(R.id.ib_picture_edit_back);
        // Undo restores the very same bitmap object, checked by ==, and that object must not be
        // recycled.
        assertTrue(current() == second && !second.isRecycled());
        click(R.id.ib_picture_edit_back);
        assertTrue(current() == first);
        // At the first picture there is nothing left to undo.
        assertFalse(editor.findViewById(R.id.ib_picture_edit_back).isEnabled());
        click(R.id.ib_picture_edit_forward);
        assertTrue(current() == second);
        // Forward stays enabled because the third step is still ahead.
        assertTrue(editor.findViewById(R.id.ib_picture_edit_forward).isEnabled());
        // A new edit drops the steps after the current one.
        tool(R.id.ib_picture_edit_crop, true, () -> click(R.id.ib_picture_crop_bottom_rotate));
        // Editing at step two drops the third step, so the history becomes first, second, new: two
        // steps back and none forward.
        assertFalse(editor.findViewById(R.id.ib_picture_edit_forward).isEnabled());
        assertEquals(2, historyBackSteps());
    }

    /** Opens a tool, runs the action, then saves (the picture must change) or cancels (it must not). */
    private void tool(int button, boolean save, Runnable... action) {
        Bitmap before = current();
        click(button);
        // The main bottom bar is hidden while a tool is open.
        assertEquals(View.GONE, editor.findViewById(R.id.bottom_container).getVisibility());
        for (Runnable step : action) {
            step.run();
        }
        click(save ? R.id.ib_picture_edit_bottom_save : R.id.ib_picture_edit_bottom_cancel);
        assertEquals(View.VISIBLE, editor.findViewById(R.id.bottom_container).getVisibility());
        // Closing the tool must remove its fragment, so opening it again starts fresh.
        assertEquals(0, editor.getSupportFragmentManager().getFragments().size());
        assertFalse(current().isRecycled());
        // Save must change the picture and cancel must leave it unchanged.
        assertEquals(save, !current().sameAs(before));
        // After a cancel, back must be disabled. Callers therefore cancel only while the history
        // is empty.
        assertEquals(save, editor.findViewById(R.id.ib_picture_edit_back).isEnabled());
    }

    /**
     * Presses back until it disables, counting the presses, which leaves the editor on the first
     * picture. Each press must change the shown bitmap.
     */
    private int historyBackSteps() {
        int steps = 0;
        while (editor.findViewById(R.id.ib_picture_edit_back).isEnabled()) {
            Bitmap shown = current();
            click(R.id.ib_picture_edit_back);
            assertNotEquals(shown, current());
            steps++;
        }
        return steps;
    }

    private Bitmap current() {
        // Assumes the main image view holds a BitmapDrawable; any other drawable fails with a cast
        // exception.
        return bitmap(editor.findViewById(R.id.iv_picture_edit));
    }

    private static Bitmap bitmap(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    private void click(int id) {
        editor.findViewById(id).performClick();
        // Every click is followed by 100 ms of looper time, so handlers posted by the click run
        // before assertions.
        idle();
    }

    private static void drag(View view) {
        long now = SystemClock.uptimeMillis();
        // All three events share the view's vertical middle. Down is at x = 5, the move at the
        // centre and up at width − 5, 50 ms apart.
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, view.getWidth() / 2f, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, view.getWidth() - 5, y, 0));
    }

    private static void idle() {
        // Advances the paused main looper's clock by 100 ms, running tasks that fall due in that
        // window. Tasks delayed longer stay queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * GPUImage renders through OpenGL, which Robolectric lacks (EGL's native init fails): this
     * shadow hands back a copy of the picture and notes which filter it was asked for.
     */
    @Implements(GPUImage.class)
    public static class CopyingGPUImage {
        /**
         * Static, so it is shared by every GPUImage instance. Identity keys matter because copies
         * of one picture have equal pixels but must each map to their own filter.
         */
        static final Map<Bitmap, GPUImageFilter> RENDERED = new IdentityHashMap<>();
        /**
         * Set by setImage; if rendering is requested before setImage, the copy call fails on null.
         */
        private Bitmap image;
        private GPUImageFilter filter;

        @Implementation
        protected void setImage(Bitmap bitmap) {
            image = bitmap;
        }

        @Implementation
        protected void setFilter(GPUImageFilter filter) {
            this.filter = filter;
        }

        @Implementation
        protected Bitmap getBitmapWithFilterApplied() {
            // Makes a new immutable bitmap on each call, so each render has its own map key.
            Bitmap copy = image.copy(Bitmap.Config.ARGB_8888, false);
            RENDERED.put(copy, filter);
            return copy;
        }
    }
}
