/*
 * Starts the main activity before each test and calls the rest of Helper's methods on it, reading
 * back what Robolectric records: the media player and the scripts run in the page, files under the
 * app's paths, started intents, installed packages and the HandShoot library's user and server
 * calls. The floating player test checks both directions, from the page's commands to the player
 * and from the player's buttons back to the page as JavaScript. The restart test swaps in a
 * security manager that turns System.exit into an exception and restores the previous one
 * afterwards.
 */
package com.nornevan.jiangxiannews;

import static server.Await.await;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.media.MediaPlayer;
import android.widget.TextView;

import com.luck.picture.lib.PicturePlayAudioActivity;
import com.nornevan.jiangxiannews.activity.MyPandoraEntryActivity;
import com.nornevan.jiangxiannews.util.LocalPathUtil;
import com.yzq.zxinglibrary.android.CaptureActivity;

import net.dravator.handshoot.HandShootScreens;
import net.dravator.handshoot.core.UserManager;
import net.dravator.handshoot.mvp.model.api.HandShootService;
import net.dravator.handshoot.mvp.ui.activity.HandShootActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.RandomAccessFile;
import java.security.Permission;
import java.util.ArrayList;
import java.util.List;

import server.HandShootApi;

/** Helper's floating news player and the rest of its methods, called with the main activity. */
@RunWith(RobolectricTestRunner.class)
public class HelperTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final Helper helper = new Helper();
    private MyPandoraEntryActivity main;

    @Before
    public void setUp() {
        main = AppStartTest.start();
    }

    /**
     * The last JavaScript run in the main activity's WebView, which is how the player tells the
     * page what happened.
     */
    private String lastScript() {
        return shadowOf(main.getWebView()).getLastEvaluatedJavascript();
    }

    @Test
    public void playNewsReplaysPausesAndPlaysTheFloatingPlayerWhichTellsThePage() {
        String url = "http://news-api.example:9001/audio/n1.mp3";
        // Registers a 60-second clip at that address so the shadow player can prepare it instead
        // of failing on an unknown source.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(60000, 0));
        List<MediaPlayer> players = new ArrayList<>();
        // Collects each MediaPlayer the shadow creates, so the test can reach the one Helper
        // makes.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));

        helper.playNews(main, "{\"state\":1,\"url\":\"" + url + "\",\"title\":\"早新闻\",\"pagePath\":\"\"}");
        // Runs the main looper's queued work, so preparation completes and playback starts before
        // the checks.
        shadowOf(getMainLooper()).idle();
        MediaPlayer player = players.get(0);
        assertTrue(player.isPlaying());
        assertEquals("早新闻", ((TextView) main.findViewById(R.id.title_voice_tv)).getText().toString());
        // State 2 pauses and state 3 resumes the same player, as the checks on it show.
        helper.playNews(main, "{\"state\":2}");
        assertFalse(player.isPlaying());
        helper.playNews(main, "{\"state\":3}");
        assertTrue(player.isPlaying());

        // The listener's own taps reach the page: pause (2), then close (4), which removes the player.
        main.findViewById(R.id.play_voice_iv).performClick();
        assertFalse(player.isPlaying());
        assertEquals("listsAudio(2)", lastScript());
        main.findViewById(R.id.close_voice_iv).performClick();
        assertEquals("listsAudio(4)", lastScript());
        assertNull(main.findViewById(R.id.play_voice_iv));
    }

    /**
     * Creates or resizes the file to exactly the given length without writing data, which is
     * enough for a size count.
     */
    private static void write(String dir, String name, int bytes) throws Exception {
        try (RandomAccessFile file = new RandomAccessFile(new File(dir, name), "rw")) {
            file.setLength(bytes);
        }
    }

    @Test
    public void cacheIsReportedInMegabytesAndCleared() throws Exception {
        // The start downloads the adverts into the app's files; let it finish first.
        await(() -> app.getSharedPreferences("info", Context.MODE_PRIVATE).contains("advertInfo"));
        // Empties the paths first, so the sizes below start from zero.
        helper.clearCache();
        assertEquals("0.0", helper.getCache());
        write(LocalPathUtil.getImagePath(), "a.png", 1024 * 1024);
        write(LocalPathUtil.getCachePath(), "b.tmp", 512 * 1024);
        // The apps folder is made before writing into it.
        new File(LocalPathUtil.getAppsPath()).mkdirs();
        write(LocalPathUtil.getAppsPath(), "c.wgt", 1024 * 1024);
        // 1 MiB + 0.5 MiB + 1 MiB = 2,621,440 bytes, which divided by 1,048,576 is reported as
        // "2.5".
        assertEquals("2.5", helper.getCache());
        helper.clearCache();
        assertEquals("0.0", helper.getCache());
        assertFalse(new File(LocalPathUtil.getAppsPath(), "c.wgt").exists());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void screenSizeInPixels() {
        // At xhdpi one dp is two pixels, so 360dp by 640dp gives 720 by 1280.
        assertEquals(720, helper.getScreenWidth(main));
        assertEquals(1280, helper.getScreenHeight(main));
    }

    @Test
    public void appChecksBackQuitAndRestart() {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(app.getPackageManager()).installPackage(weChat);
        assertTrue(helper.checkApkExist(main, "com.tencent.mm"));
        assertFalse(helper.checkApkExist(main, "com.tencent.mobileqq"));
        // An empty package name counts as not installed.
        assertFalse(helper.checkApkExist(main, ""));

        helper.appBack(main);
        assertTrue(shadowOf(main).isTaskMovedToBack());

        // The restart opens the launcher again, then ends the process.
        SecurityManager before = System.getSecurityManager();
        // Allows every other permission check, so installing this manager and the code that
        // follows run as before, and turns the exit into an exception the test can catch.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            helper.reStart(main);
            fail("the process goes on");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            // Restores the previous manager however the restart ends, so later tests in this JVM
            // run without it.
            System.setSecurityManager(before);
        }
        // The launcher intent was queued before exit(0), so it is still there to read.
        assertEquals(MyPandoraEntry.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        helper.quit(main);
        assertTrue(main.isFinishing());
    }

    @Test
    public void scanAndPlayAudioOpenTheirScreens() {
        helper.scan(main);
        // The scanner opens for a result with request code 1000.
        ShadowActivity.IntentForResult scan = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), scan.intent.getComponent().getClassName());
        assertEquals(1000, scan.requestCode);
        // The same start is also in the plain queue; popping it keeps the next read on the audio
        // screen.
        shadowOf(main).getNextStartedActivity();

        helper.playAudio(main, "/sdcard/Music/n1.mp3");
        Intent audio = shadowOf(main).getNextStartedActivity();
        assertEquals(PicturePlayAudioActivity.class.getName(), audio.getComponent().getClassName());
        assertEquals("/sdcard/Music/n1.mp3", audio.getStringExtra("audioPath"));
    }

    @Test
    public void openHandShootSignsInAndOpensTheHomeAndClearUserInfoStopsAtTheLicence() {
        // Started before signing in, so the library's calls have a server that counts them.
        HandShootScreens.startServer();
        helper.openHandShoot(main, "{\"userName\":\"张三\",\"userAvatar\":\"\",\"userId\":\"m1\"}");
        assertEquals("m1", UserManager.getInstance().getUserId());
        assertEquals(HandShootActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Without a licence the sign-in asks for one (always refused) instead of telling the server.
        await(() -> HandShootApi.calls(HandShootService.API.INIT) == 1);
        assertEquals(0, HandShootApi.calls(HandShootService.API.UPDATE_USER_INFO));

        helper.clearUserInfo();
        // Signing out also waits on the licence, so the user stays signed in and the server hears
        // no update.
        assertTrue("signing out needs the licence too", UserManager.getInstance().isLogin());
        assertEquals(0, HandShootApi.calls(HandShootService.API.UPDATE_USER_INFO));
    }
}
