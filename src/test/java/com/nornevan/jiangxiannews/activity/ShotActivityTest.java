/*
 * Robolectric tests that drive ShotActivity through the buttons of its camera view and check what
 * reaches the WebView of the entry activity. setUp grants camera and audio permissions and then
 * starts the entry activity. Each test builds a ShotActivity from an intent carrying a type,
 * presses labelled buttons, and waits until the screen finishes or a failure is shown. The success
 * cases compare the file saved under LocalPathUtil's folders with the bytes fetched from the URL
 * the page received. The failure cases check the dialogs and that the page evaluated no script.
 */
package com.nornevan.jiangxiannews.activity;

import static server.Await.await;
import static com.nornevan.jiangxiannews.activity.PictureSelectActivityTest.failureShown;
import static com.nornevan.jiangxiannews.activity.PictureSelectActivityTest.fetch;
import static com.nornevan.jiangxiannews.activity.PictureSelectActivityTest.isFailure;
import static com.nornevan.jiangxiannews.activity.PictureSelectActivityTest.pageCall;
import static com.nornevan.jiangxiannews.activity.PictureSelectActivityTest.startApp;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.nornevan.jiangxiannews.R;
import com.nornevan.jiangxiannews.util.LocalPathUtil;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

/** Helper.jump2 with selectType 0 starts ShotActivity; what the camera view takes is uploaded and sent to the page. */
@RunWith(RobolectricTestRunner.class)
public class ShotActivityTest {
    /**
     * The controller is kept so closeApp can destroy it after each test. page is the WebView whose
     * calls the tests read.
     */
    private ActivityController<MyPandoraEntryActivity> app;
    private WebView page;

    @Before
    public void setUp() {
        // Helper.jump2 starts the screen only once both are granted
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        app = startApp();
        page = app.get().getWebView();
    }

    @After
    public void closeApp() {
        app.destroy();
    }

    /** Helper.jump2(activity, 9, 0, 0, 16, fail) puts recordVideoTime, type and number. */
    @Test
    public void photoIsUploadedAndSentToThePage() throws Exception {
        // Type 0 has a working upload here, unlike type 5 in the failure test.
        ShotActivity activity = start(0);

        press(activity, "拍照");
        await(activity::isFinishing);

        // A photo reaches the page as getImgs with second argument 1, and a video uses 2.
        JSONObject result = pageCall(page, "getImgs", 1);
        assertTrue(result.getBoolean("status"));
        // The "shot_" prefix separates the captured photo from other files in the image folder.
        // Exactly one must exist.
        File[] shots = new File(LocalPathUtil.getImagePath()).listFiles((dir, name) -> name.startsWith("shot_"));
        assertEquals(1, shots.length);
        // The bytes fetched back from the first URL in data must match the saved file byte for
        // byte.
        assertArrayEquals(Files.readAllBytes(shots[0].toPath()), fetch(result.getJSONArray("data").getString(0)));
    }

    /** 录像 then 停止: the clip is uploaded and the page gets its URL as getImgs(…,2). */
    @Test
    public void videoIsUploadedAndSentToThePage() throws Exception {
        ShotActivity activity = start(0);

        press(activity, "录像");
        press(activity, "停止");
        await(activity::isFinishing);

        JSONObject result = pageCall(page, "getImgs", 2);
        // The video result is checked through "success", while the photo result uses "status".
        assertTrue(result.getBoolean("success"));
        File[] clips = new File(LocalPathUtil.getVideoPath()).listFiles((dir, name) -> name.startsWith("video_"));
        assertEquals(1, clips.length);
        assertArrayEquals(Files.readAllBytes(clips[0].toPath()), fetch(result.getJSONArray("data").getString(0)));
    }

    /** Type 5 (questionnaire) has no upload address here: the shot fails visibly and the page hears nothing. */
    @Test
    public void failedUploadIsShownAndNothingReachesThePage() {
        ShotActivity activity = start(5);

        photoFails(activity);
        // Null means no JavaScript was evaluated on the page at all.
        assertNull(shadowOf(page).getLastEvaluatedJavascript());
    }

    /** A photo that can't be written (a file stands where the image folder goes) fails visibly too. */
    @Test
    public void unsavedPhotoIsShownAsFailed() throws Exception {
        File images = new File(LocalPathUtil.getImagePath());
        // File.delete only removes an empty directory or a file. Asserting both steps stops the
        // setup from silently leaving the folder in place.
        assertTrue(images.delete());
        assertTrue(images.createNewFile());
        ShotActivity activity = start(0);

        photoFails(activity);
    }

    /** 拍照 shows the failure, the progress dialog has gone and the screen stays open. */
    private static void photoFails(ShotActivity activity) {
        press(activity, "拍照");
        await(PictureSelectActivityTest::failureShown);
        // Each dialog must belong to another activity, be hidden, or be the failure dialog. So a
        // progress dialog still showing for this activity fails the test.
        assertTrue(ShadowDialog.getShownDialogs().stream()
                .allMatch(dialog -> dialog.getOwnerActivity() != activity || !dialog.isShowing() || isFailure(dialog)));
        assertFalse(activity.isFinishing());
    }

    private static ShotActivity start(int type) {
        // recordVideoTime 16 and number 9 match the values that Helper.jump2 puts.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShotActivity.class)
                .putExtra("recordVideoTime", 16).putExtra("type", type).putExtra("number", 9);
        // setup() runs create, start and resume, so the camera view exists before any press.
        return Robolectric.buildActivity(ShotActivity.class, intent).setup().get();
    }

    private static void press(ShotActivity activity, String label) {
        ArrayList<View> buttons = new ArrayList<>();
        activity.findViewById(R.id.view_jcameraview).findViewsWithText(buttons, label, View.FIND_VIEWS_WITH_TEXT);
        // Exactly one view must carry the label. performClick returns true only when a click
        // listener handled the click.
        assertEquals(1, buttons.size());
        assertTrue(buttons.get(0).performClick());
    }
}
