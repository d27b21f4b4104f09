/*
 * Exercises PictureSelectActivity, which launches PictureSelector, uploads the returned files and
 * reports their URLs by running a script in the main app's page. Each test starts
 * MyPandoraEntryActivity, whose WebView receives the result. It then starts the activity with
 * number, type and selectType extras, answers the gallery request with a fabricated
 * PictureSelector result and parses the page's last evaluated script. The paths covered are
 * images, video through ffmpeg, an empty pick and a failed upload. The static helpers are shared
 * with EditActivityTest, which drives the same activity from the editor.
 */
package com.nornevan.jiangxiannews.activity;

import static server.Await.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.Signature;
import android.os.Looper;
import android.webkit.WebView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DoubleUtils;
import com.nornevan.jiangxiannews.util.LocalPathUtil;
import com.nornevan.jiangxiannews.util.UploadUtils;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import io.dcloud.common.DHInterface.IWebview;
import okhttp3.OkHttpClient;
import io.dcloud.feature.internal.sdk.SDK;
import server.StandInServer;

/** Helper.jump2 starts PictureSelectActivity, which opens PictureSelector, uploads the pick and tells the page. */
@RunWith(RobolectricTestRunner.class)
public class PictureSelectActivityTest {
    /**
     * Created before and destroyed after each test, so every test gets a fresh host and page.
     */
    private ActivityController<MyPandoraEntryActivity> app;
    /**
     * The page whose last evaluated script carries the upload result.
     */
    private WebView page;

    @Before
    public void setUp() throws Exception {
        app = startApp();
        page = app.get().getWebView();
        allowPickerStart();
    }

    /** PictureSelector ignores a start within 800 ms of the last one; Robolectric's clock starts afresh in each test. */
    static void allowPickerStart() throws Exception {
        // lastClickTime is static, so it is set with a null receiver. Zeroing it makes the next
        // start count as far enough from the last one.
        Field last = DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0);
    }

    /** Starts PictureSelectActivity as its caller did, picks the files in PictureSelector and gives back its result. */
    static Intent pick(Intent caller, File... files) throws Exception {
        // The reset is repeated here because pick may follow another picker start within the same
        // test clock.
        allowPickerStart();
        PictureSelectActivity activity = Robolectric.buildActivity(PictureSelectActivity.class, caller).setup().get();
        // Robolectric records the PictureSelector launch instead of running it, so the test
        // answers it directly.
        ShadowActivity.IntentForResult gallery = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(gallery.intent, Activity.RESULT_OK, picked(files));
        // The upload runs off the main thread, and finishing marks it complete.
        await(activity::isFinishing);
        // The result PictureSelectActivity set is the one the original caller receives.
        return shadowOf(activity).getResultIntent();
    }

    @After
    public void closeApp() {
        app.destroy();
    }

    /** Helper.jump2(activity, 9, 0, 1, ms, fail): two images picked, uploaded, their URLs to the page. */
    @Test
    public void picksImagesUploadsThemAndTellsThePage() throws Exception {
        // number 9, type 0 and selectType 1 select images, which are requested with
        // picRequestCode.
        PictureSelectActivity activity = start(9, 0, 1);
        ShadowActivity.IntentForResult gallery = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(PictureSelectorActivity.class.getName(), gallery.intent.getComponent().getClassName());
        assertEquals(PictureSelectActivity.picRequestCode, gallery.requestCode);
        File one = file("one.jpg", "first image");
        File two = file("two.jpg", "second image");

        shadowOf(activity).receiveResult(gallery.intent, Activity.RESULT_OK, picked(one, two));
        await(activity::isFinishing);

        // Images report through getImgs(json,1). Their data array holds one URL per file, in the
        // order picked.
        JSONObject result = pageCall(page, "getImgs", 1);
        assertTrue(result.getBoolean("status"));
        JSONArray urls = result.getJSONArray("data");
        assertEquals(2, urls.length());
        assertArrayEquals(Files.readAllBytes(one.toPath()), fetch(urls.getString(0)));
        assertArrayEquals(Files.readAllBytes(two.toPath()), fetch(urls.getString(1)));
    }

    /** Helper.jump2 with selectType 2 puts number 1: the video is re-encoded by ffmpeg first, then uploaded. */
    @Test
    public void videoGoesThroughFfmpegBeforeTheUpload() throws Exception {
        // selectType 2 is a video request, sent with videoRequestCode.
        PictureSelectActivity activity = start(1, 0, 2);
        ShadowActivity.IntentForResult gallery = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(PictureSelectActivity.videoRequestCode, gallery.requestCode);
        // The name contains a space. The URL check below expects a numeric file name, so the
        // picked name is not what is uploaded.
        File clip = file("my clip.mp4", "a short video");

        shadowOf(activity).receiveResult(gallery.intent, Activity.RESULT_OK, picked(clip));
        await(activity::isFinishing);

        JSONObject result = pageCall(page, "getImgs", 2);
        // Video results carry "success" where image results carry "status".
        assertTrue(result.getBoolean("success"));
        String url = result.getJSONArray("data").getString(0);
        // what is uploaded is ffmpeg's output, removed once uploaded
        assertTrue(url, url.matches(".*/\\d+\\.mp4"));
        assertArrayEquals(Files.readAllBytes(clip.toPath()), fetch(url));
        assertEquals(0, new File(LocalPathUtil.getVideoPath()).list().length);
    }

    @Test
    public void emptyPickClosesWithoutTellingThePage() {
        PictureSelectActivity activity = start(9, 0, 1);
        ShadowActivity.IntentForResult gallery = shadowOf(activity).getNextStartedActivityForResult();

        // With no files, the result holds an empty media list.
        shadowOf(activity).receiveResult(gallery.intent, Activity.RESULT_OK, picked());
        // There is no condition to await, so the main looper is run, then 300 ms pass, then it
        // runs again before the checks.
        idle(300);

        assertTrue(activity.isFinishing());
        // A null last script means nothing was ever sent to the page.
        assertNull(shadowOf(page).getLastEvaluatedJavascript());
    }

    @Test
    public void failedUploadAsksToRetry() throws Exception {
        PictureSelectActivity activity = start(9, 0, 1);
        ShadowActivity.IntentForResult gallery = shadowOf(activity).getNextStartedActivityForResult();

        // The path does not exist, so the upload fails and the retry dialog is expected instead of
        // a result.
        shadowOf(activity).receiveResult(gallery.intent, Activity.RESULT_OK, picked(new File("missing.jpg")));
        await(PictureSelectActivityTest::failureShown);

        // The activity stays open so the user can retry.
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(page).getLastEvaluatedJavascript());
        // OkHttp keeps the connection of a request whose body failed half-sent; later uploads must not get it
        Field client = UploadUtils.class.getDeclaredField("client");
        client.setAccessible(true);
        ((OkHttpClient) client.get(null)).connectionPool().evictAll();
    }

    /** The main activity, as the app starts it; its page gets the results. */
    static ActivityController<MyPandoraEntryActivity> startApp() {
        // Starts the server the uploads go to.
        StandInServer.start();
        // pages left open by other tests' hosts are not this app's
        for (IWebview left : SDK.obtainAllIWebview()) {
            SDK.removeWebview(left);
        }
        Application app = RuntimeEnvironment.getApplication();
        // an installed app is signed (the main activity reads the signature when the web app starts)
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[]{new Signature(new byte[]{1})};
        // setup takes the activity through create, start and resume, which loads its page.
        return Robolectric.buildActivity(MyPandoraEntryActivity.class).setup();
    }

    private static PictureSelectActivity start(int number, int type, int selectType) {
        // The three extras are the only inputs the activity reads from this intent in these tests.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PictureSelectActivity.class)
                .putExtra("number", number).putExtra("type", type).putExtra("selectType", selectType);
        return Robolectric.buildActivity(PictureSelectActivity.class, intent).setup().get();
    }

    /** The result PictureSelector hands back. */
    private static Intent picked(File... files) {
        // Each LocalMedia gets only its path. putIntentResult packs the list the way
        // PictureSelector returns it, so an empty array gives an empty pick.
        List<LocalMedia> media = new ArrayList<>();
        for (File file : files) {
            LocalMedia item = new LocalMedia();
            item.setPath(file.getPath());
            media.add(item);
        }
        return PictureSelector.putIntentResult(media);
    }

    static File file(String name, String content) throws Exception {
        // The file goes in the app's cache directory and holds the content as UTF-8 bytes. Writing
        // to an existing name overwrites it.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(file.toPath(), content.getBytes("UTF-8"));
        return file;
    }

    /** The argument of the page's last call fn(argument,selectType). */
    static JSONObject pageCall(WebView page, String fn, int selectType) throws Exception {
        // String.valueOf turns a null script into "null", so the match fails the assertion instead
        // of throwing.
        String js = shadowOf(page).getLastEvaluatedJavascript();
        // fn is used as a regex as given. For getImgs({"status":true,"data":[…]},1), group 1 is
        // the JSON object, because the greedy .* runs up to the final ",1)".
        Matcher call = Pattern.compile(fn + "\\((.*)," + selectType + "\\)").matcher(String.valueOf(js));
        assertTrue(js, call.matches());
        return new JSONObject(call.group(1));
    }

    static byte[] fetch(String url) throws Exception {
        // Reads the whole response body from the server. try-with-resources closes the stream even
        // when reading fails.
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    /** The dialog that tells of a failed upload is up. */
    static boolean failureShown() {
        // isShowing filters the recorded dialogs down to those still on screen.
        return ShadowDialog.getShownDialogs().stream().anyMatch(dialog -> dialog.isShowing() && isFailure(dialog));
    }

    static boolean isFailure(Dialog dialog) {
        // The dialog message is a CharSequence, so it is compared with contentEquals rather than
        // equals.
        return dialog instanceof AlertDialog && "上传失败,请重试".contentEquals(shadowOf((AlertDialog) dialog).getMessage());
    }

    static void idle(long ms) {
        // The first idle runs queued main-thread work. The sleep gives background threads time,
        // and the second idle runs what they posted meanwhile.
        shadowOf(Looper.getMainLooper()).idle();
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            // Wrapping the interrupt in AssertionError lets callers use idle without a throws
            // clause.
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
