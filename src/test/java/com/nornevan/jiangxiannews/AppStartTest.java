package com.nornevan.jiangxiannews;

import static android.os.Looper.getMainLooper;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.Await.await;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.nornevan.jiangxiannews.activity.MyPandoraEntryActivity;
import com.nornevan.jiangxiannews.activity.WebviewActivity;
import com.nornevan.jiangxiannews.service.MyIntentService;
import com.nostra13.universalimageloader.core.ImageLoader;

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
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import io.dcloud.common.DHInterface.IWebview;
import io.dcloud.feature.internal.sdk.SDK;
import server.LogApi;
import server.StandInServer;

/** The app's start, from the launcher as the program runs, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The preferences file where the app stores advertInfo and isAgree, which the tests read and
     * write.
     */
    private final SharedPreferences info = app.getSharedPreferences("info", Context.MODE_PRIVATE);

    @Before
    public void setUp() {
        prepare();
    }

    /** The server, no main activity yet, no image loader, and the app's signature. */
    static void prepare() {
        Application app = RuntimeEnvironment.getApplication();
        StandInServer.start();
        // Clears the activity's static reference left by an earlier test.
        MyPandoraEntryActivity.context = null;
        // Forgets controllers without destroying them; closeAll() is the method that destroys
        // them.
        started.clear();
        // pages left open by other tests' hosts are not this app's
        for (IWebview left : SDK.obtainAllIWebview()) {
            SDK.removeWebview(left);
        }
        // Consent checks assert that the loader is not yet initialised, so a loader from an
        // earlier test is destroyed first.
        if (ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().destroy();
        }
        // An installed app is signed; the main activity reads the signature when the web app starts.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[]{new Signature(new byte[]{1, 2, 3})};
    }

    /**
     * Static so the static helpers can record controllers; closeAll() empties it after each test.
     */
    private static final List<ActivityController<? extends Activity>> started = new ArrayList<>();

    @After
    public void tearDown() {
        closeAll();
    }

    /** Destroys what launch() started, so that the host's web views don't reach later tests. */
    static void closeAll() {
        for (ActivityController<? extends Activity> controller : started) {
            // setup() left each activity resumed, so it is taken down in lifecycle order.
            controller.pause().stop().destroy();
        }
        started.clear();
    }

    /** After prepare(), the main activity as the launcher starts it. */
    static MyPandoraEntryActivity start() {
        prepare();
        return launch(new Intent(RuntimeEnvironment.getApplication(), MyPandoraEntry.class));
    }

    /** Launches the launcher with intent and starts the main activity it routes to. */
    static MyPandoraEntryActivity launch(Intent intent) {
        ActivityController<MyPandoraEntry> launcher = Robolectric.buildActivity(MyPandoraEntry.class, intent).setup();
        started.add(launcher);
        MyPandoraEntry entry = launcher.get();
        Intent main = null;
        // Drains every intent the launcher started; each must target MyPandoraEntryActivity. The
        // last one carrying short_cut_class_name is kept, and if none carries it, main stays null
        // and the next line fails.
        for (Intent next; (next = shadowOf(entry).getNextStartedActivity()) != null; ) {
            assertEquals(MyPandoraEntryActivity.class.getName(), next.getComponent().getClassName());
            if (next.hasExtra("short_cut_class_name")) {
                main = next;
            }
        }
        assertEquals(io.dcloud.PandoraEntry.class.getName(), main.getStringExtra("short_cut_class_name"));
        ActivityController<MyPandoraEntryActivity> controller = Robolectric.buildActivity(MyPandoraEntryActivity.class, main).setup();
        started.add(controller);
        return controller.get();
    }

    private Intent launcher() {
        return new Intent(app, MyPandoraEntry.class);
    }

    private static String lastScript(MyPandoraEntryActivity main) {
        // Tests compare this script text exactly, so argument order and quoting matter.
        return shadowOf(main.getWebView()).getLastEvaluatedJavascript();
    }

    private static Dialog shownDialog(int viewId) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        // Searches newest first, so the latest shown dialog containing the view is returned;
        // returns null when none has it.
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).findViewById(viewId) != null) {
                return dialogs.get(i);
            }
        }
        return null;
    }

    @Test
    public void launcherRoutesToTheMainActivityAndForwardsPushAndLaunchUri() {
        // No consent is stored, so the image loader must stay uninitialised after launch.
        MyPandoraEntryActivity main = launch(launcher().putExtra("pushData", "{\"newsId\":7}"));
        assertFalse("no SDK starts before consent", ImageLoader.getInstance().isInited());
        // Five seconds of looper time let the push forwarding, posted with a delay, run. The
        // second argument is 1 for a push from launch extras, against 2 below for a push from the
        // intent service.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("appPush({\"newsId\":7},1)", lastScript(main));

        // A link opened while the app runs reaches the page at once.
        started.add(Robolectric.buildActivity(MyPandoraEntry.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("jiangxiannews://invite?code=ab12"))).setup());
        shadowOf(getMainLooper()).idle();
        assertEquals("invitePage(\"code=ab12\")", lastScript(main));
    }

    @Test
    public void advertIsFetchedCachedAndShownWithCountdownAndOpensItsPage() throws Exception {
        launch(launcher());
        // The first launch fetches the adverts and caches them as JSON; await polls until they are
        // written.
        await(() -> info.getString("advertInfo", null) != null);
        JSONArray adverts = new JSONObject(info.getString("advertInfo", null)).getJSONArray("data");
        assertEquals("the advert whose image is missing is left out", 1, adverts.length());
        assertTrue(new java.io.File(adverts.getJSONObject(0).getString("image")).isFile());

        // A second launch reads the cache and shows the advert dialog.
        MyPandoraEntryActivity main = launch(launcher());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        Dialog advert = shownDialog(R.id.advert_iv);
        assertTrue(advert.isShowing());
        // Glide draws the advert's own picture
        await(() -> ((ImageView) advert.findViewById(R.id.advert_iv)).getDrawable() != null);
        // The countdown text ends in 1 or 2, depending on how much of it has run.
        assertTrue(((TextView) advert.findViewById(R.id.click_tv)).getText().toString().matches("跳过 [12]"));
        advert.findViewById(R.id.advert_iv).performClick();
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(WebviewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://news-api.example:9001/files/advert/fair.html", page.getStringExtra("url"));
        // Clicking the advert opens its page in WebviewActivity and closes the dialog.
        assertFalse(advert.isShowing());
    }

    @Test
    public void versionCheckOffersTheNewerVersionAndDownloadsIt() {
        launch(launcher());
        // The update dialog is the one with a positive button; the check runs in the background,
        // so it is awaited.
        await(() -> shownDialog(R.id.positive) != null);
        Dialog update = shownDialog(R.id.positive);
        assertEquals("发现新版本", ((TextView) update.findViewById(R.id.title)).getText().toString());
        update.findViewById(R.id.positive).performClick();
        DownloadManager downloads = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(downloads).getRequestCount());
        DownloadManager.Request request = null;
        // Request ids are not exposed, so ids 0 to 999 are probed until the single stored request
        // is found.
        for (long id = 0; request == null && id < 1000; id++) {
            request = shadowOf(downloads).getRequest(id);
        }
        assertEquals(Uri.parse("http://update.example:9001/files/apk/jiangxiannews-1.2.0.apk"), shadowOf(request).getUri());
        // After the download starts, a progress dialog with a message view is shown.
        assertTrue("an update the server marks as loading shows its progress", shownDialog(android.R.id.message) != null);
    }

    @Test
    public void usageLogsAndTheReadingTimerReachTheLogServer() throws Exception {
        // commit() writes consent synchronously, before launch reads it; logs are sent only after
        // consent.
        info.edit().putBoolean("isAgree", true).commit();
        int before = LogApi.logs().size();
        MyPandoraEntryActivity main = launch(launcher());
        await(() -> LogApi.logs().stream().skip(before).anyMatch(log -> log.kind.equals("downloadAppLog")));

        // Starts reading n1, then ends it; the resulting newsReadLog goes to submit_url with a
        // duration of zero or more.
        main.startParam("{\"news_id\":\"n1\",\"submit_url\":\"http://log-server.example:10018/log_api/newsReadLog\"}");
        main.endParam("n1");
        await(() -> LogApi.logs().stream().skip(before).anyMatch(log -> log.kind.equals("newsReadLog")));
        JSONObject read = new JSONObject(LogApi.logs().stream().skip(before)
                .filter(log -> log.kind.equals("newsReadLog")).findFirst().get().json);
        assertEquals("n1", read.getString("news_id"));
        assertEquals(Build.VERSION.RELEASE, read.getString("ov"));
        assertTrue(read.getLong("duration") >= 0);
    }

    @Test
    public void locationFixReachesThePage() {
        MyPandoraEntryActivity main = launch(launcher());
        // Granted after launch, as a user would on the permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // What Helper.getLocationState does once the permission is granted: AMap's client starts, but under
        // Robolectric it gives no fix (its location service isn't run), so the fix is handed to the activity's
        // listener as the client hands it.
        main.isWeb = true;
        main.handler.sendEmptyMessage(500);
        // Message 500 is handled before the fix is delivered, so the listener is set up by the
        // time the fix arrives.
        shadowOf(getMainLooper()).idle();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(28.68);
        fix.setLongitude(115.86);
        main.onLocationChanged(new AMapLocation(fix));
        // The fix reaches the page as getPosition with type 0, and its latitude is also stored in
        // the activity's post log.
        assertEquals("getPosition({\"params\":{\"type\":0,\"latitude\":28.68,\"longitude\":115.86}})", lastScript(main));
        assertEquals("28.68", main.getPostLog().getLat());
    }

    @Test
    public void pushMessageReachesThePageAndConsentStartsTheSdks() {
        // A push that arrives before the main activity exists is dropped.
        Robolectric.buildIntentService(MyIntentService.class,
                new Intent().putExtra("payload", "{\"newsId\":8}".getBytes(UTF_8))).create().handleIntent();
        MyPandoraEntryActivity main = launch(launcher());
        Robolectric.buildIntentService(MyIntentService.class,
                new Intent().putExtra("payload", "{\"newsId\":9}".getBytes(UTF_8))).create().handleIntent();
        shadowOf(getMainLooper()).idle();
        // Only the second push arrives, tagged 2.
        assertEquals("appPush({\"newsId\":9},2)", lastScript(main));

        assertFalse(info.getBoolean("isAgree", false));
        // Request code 1 with storage granted records consent in isAgree and initialises the image
        // loader.
        main.onRequestPermissionsResult(1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(info.getBoolean("isAgree", false));
        assertTrue(ImageLoader.getInstance().isInited());
    }
}
