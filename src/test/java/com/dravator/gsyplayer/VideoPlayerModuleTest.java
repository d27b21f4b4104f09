/*
 * Robolectric tests of the video player module: the play activity, live versus on-demand handling,
 * progress memory, the mobile-data tip and the cover view. setUp registers fake media with
 * ShadowMediaPlayer so the players can prepare the three URLs, and marks the network as Wi-Fi.
 * Each test then advances the main looper with idle to let simulated playback time pass. tearDown
 * releases GSYVideoManager and resets the static tip flags and the stored progress, because they
 * outlive a single test and would leak into the next one.
 */
package com.dravator.gsyplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dravator.gsyplayer.activity.CommonVideoPlayActivity;
import com.dravator.gsyplayer.builder.GSYNewVideoOptionBuilder;
import com.dravator.gsyplayer.cover.VideoCoverEvent;
import com.dravator.gsyplayer.cover.VideoCoverView;
import com.dravator.gsyplayer.databinding.ActivityCommonPlayBinding;
import com.dravator.gsyplayer.databinding.NoahGsyVideoLayoutBinding;
import com.dravator.gsyplayer.databinding.VideoPlayerCoverDefaultViewBinding;
import com.dravator.gsyplayer.progress.memory.VideoProgressMemoryManager;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayerModuleTest {
    private static final String FILE = "/sdcard/Movies/report.mp4";
    private static final String VOD = "http://media.example:9001/video/clip.mp4";
    private static final String LIVE = "rtmp://media.example:9001/live/news";

    private Activity activity;

    @Before
    public void setUp() {
        // ShadowMediaPlayer only prepares data sources it knows. MediaInfo takes a duration and a
        // preparation delay, so FILE and VOD report 60000 ms and are ready at once.
        for (String url : new String[]{FILE, VOD}) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(60000, 0));
        }
        // The live stream is given an hour, so a seek on it would have room to move; the live test
        // checks that it does not.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(LIVE), new ShadowMediaPlayer.MediaInfo(3600000, 0));
        // Wi-Fi by default, so playing through the Wi-Fi check shows no tip unless a test switches
        // the network.
        network(ConnectivityManager.TYPE_WIFI);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        // These managers and flags are process-wide, so each one is reset here to keep the tests
        // independent of their order.
        GSYVideoManager.releaseAllVideos();
        GSYWifiTipsManager.setShowWifiOnlyFirst(false);
        GSYWifiTipsManager.setAlreadyAgreeForShowWifi(false);
        VideoProgressMemoryManager.getInstance().clear();
    }

    @Test
    public void commonVideoPlayActivityPlaysThePath() {
        // startActivity only records an intent on the launching activity. The test reads it back
        // with getNextStartedActivity and builds the screen from it.
        CommonVideoPlayActivity.startActivity(activity, FILE, "Report");
        CommonVideoPlayActivity screen = Robolectric.buildActivity(CommonVideoPlayActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        // Five seconds of simulated looper time let the shadow player prepare and run, so the
        // position should pass 4000 ms.
        idle(Duration.ofSeconds(5));

        // The content view's first child is the layout root of the activity's binding, and
        // gsyVideoView is the player inside it.
        StandardGSYVideoPlayer player = ActivityCommonPlayBinding.bind(
                ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0)).gsyVideoView;
        assertEquals("Report", player.getTitleTextView().getText().toString());
        assertEquals(60000, player.getDuration());
        assertTrue(player.getCurrentPositionWhenPlaying() >= 4000);
    }

    @Test
    public void liveUrlsShowNoSeekBarAndDoNotSeek() {
        LiveGSYVideoPlayer player = new LiveGSYVideoPlayer(activity);
        activity.setContentView(player);
        NoahGsyVideoLayoutBinding views = NoahGsyVideoLayoutBinding.bind(player.getChildAt(0));
        for (String url : new String[]{LIVE, VOD}) {
            // One player is set up twice, live first and then VOD, so both URLs go through the
            // same view.
            player.setUp(url, false, null, "News");
            player.startPlayLogic();
            idle(Duration.ofSeconds(1));
            // A sideways drag over half the player's width is a seek gesture on seekable video;
            // the live stream must ignore it.
            drag(views.surfaceContainer, player.getWidth() / 2f);

            boolean live = url.equals(LIVE);
            assertEquals(live, player.isLiveAddress());
            // Live hides the seek bar as INVISIBLE rather than GONE; VOD keeps it visible.
            assertEquals(live ? View.INVISIBLE : View.VISIBLE, views.progress.getVisibility());
            // After one second of play, the live position stays under 10 s, while the VOD drag
            // must have moved it to 10 s or more.
            assertEquals(live, player.getCurrentPositionWhenPlaying() < 10000);
        }
    }

    @Test
    public void progressMemoryResumesTheSameUrl() {
        LiveGSYVideoPlayer first = new LiveGSYVideoPlayer(activity);
        // The builder applies the URL and progress memory to the player, so its position is saved
        // per URL.
        new GSYNewVideoOptionBuilder().setMemoryProgress(true).setUrl(FILE).build(first);
        first.startPlayLogic();
        idle(Duration.ofSeconds(20));
        GSYVideoManager.onPause();
        GSYVideoManager.releaseAllVideos();

        // After 20 s of play, pausing and releasing the manager leaves the saved position for FILE
        // readable.
        long saved = VideoProgressMemoryManager.getInstance().readProgress(FILE);
        assertTrue(saved >= 19000);
        // VOD was never played in this test, so it has no saved position and reads 0.
        assertEquals(0, VideoProgressMemoryManager.getInstance().readProgress(VOD));
        LiveGSYVideoPlayer second = new LiveGSYVideoPlayer(activity);
        new GSYNewVideoOptionBuilder().setMemoryProgress(true).setUrl(FILE).build(second);
        second.startPlayLogic();
        // Idling for zero runs the tasks that are due without moving the clock, so the second
        // player's position comes only from the resume; the 500 ms delta allows for rounding.
        idle(Duration.ZERO);
        assertEquals(saved, second.getCurrentPositionWhenPlaying(), 500);
    }

    @Test
    public void mobileDataTipShowsOnlyTheFirstTime() {
        network(ConnectivityManager.TYPE_MOBILE);
        // With mobile data and show-only-first set, the tip should appear for the first play only.
        GSYWifiTipsManager.setShowWifiOnlyFirst(true);
        for (int i = 0; i < 2; i++) {
            LiveGSYVideoPlayer player = new LiveGSYVideoPlayer(activity);
            player.setUp(VOD, false, null, "Clip");
            player.startPlayLogicJudgeWifi();
            if (i == 0) {
                AlertDialog tip = ShadowAlertDialog.getLatestAlertDialog();
                assertEquals(activity.getString(R.string.tips_not_wifi), shadowOf(tip).getMessage().toString());
                // Agreeing starts playback and sets the static agreement flag that tearDown
                // clears.
                tip.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            }
            idle(Duration.ofSeconds(1));
            // A 60000 ms duration shows the clip prepared on both passes, with and without the
            // tip.
            assertEquals(60000, player.getDuration());
        }
        // Counts every dialog shown in the test; exactly one means the second play skipped the
        // tip.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void coverViewShowsItsCoverAndStartIcon() {
        // A one-element array lets the anonymous class count clicks through an effectively final
        // local.
        int[] starts = {0};
        VideoCoverView cover = new VideoCoverView(activity);
        cover.setVideoCoverEvent(new VideoCoverEvent() {
            @Override
            public void loadCoverUrl(ImageView imageView, String url, int defaultCoverRes) {
                // Instead of loading the remote image, the stub shows the default resource and
                // stores the URL in the content description, so the test can check which URL
                // arrived.
                imageView.setImageResource(defaultCoverRes);
                imageView.setContentDescription(url);
            }

            @Override
            public String coverUrl() {
                return "http://img-server.example:9001/cover/1.jpg";
            }

            @Override
            public int coverDefaultRes() {
                return R.drawable.noah_gsy_ic_video_enlarge;
            }

            @Override
            public int coverStartLocation() {
                // Bottom-right, checked below as ALIGN_PARENT_BOTTOM with a right margin of
                // coverStartMargin.
                return COVER_START_LOCATION_BOTTOM_RIGHT;
            }

            @Override
            protected boolean needVideoStartClick() {
                // True asks the cover to route taps on its start icon to onVideoStartClick.
                return true;
            }

            @Override
            protected void onVideoStartClick(View view) {
                starts[0]++;
            }
        });
        cover.applyCoverEvent();

        VideoPlayerCoverDefaultViewBinding views = VideoPlayerCoverDefaultViewBinding.bind(cover.getChildAt(0));
        assertNotNull(views.ivPlayerCover.getDrawable());
        assertEquals("http://img-server.example:9001/cover/1.jpg", views.ivPlayerCover.getContentDescription());
        assertEquals(View.VISIBLE, views.ivBigStart.getVisibility());
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) views.ivBigStart.getLayoutParams();
        // RelativeLayout stores TRUE in a boolean rule's slot when the rule is set.
        assertEquals(RelativeLayout.TRUE, params.getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM]);
        assertEquals(activity.getResources().getDimensionPixelSize(R.dimen.coverStartMargin), params.rightMargin);
        views.ivBigStart.performClick();
        // One performClick must reach onVideoStartClick exactly once.
        assertEquals(1, starts[0]);
    }

    private static void network(int type) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The shadow ConnectivityManager reports this NetworkInfo as the active network:
        // connected, of the given type, with subtype 0 and available.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                type, 0, true, NetworkInfo.State.CONNECTED));
    }

    /** A sideways drag across the video from its left edge. */
    private static void drag(View view, float distance) {
        long now = SystemClock.uptimeMillis();
        float y = view.getHeight() / 2f;
        // Starts 10 px in from the left at half height; move and up follow 100 ms apart, then the
        // looper runs half a second so the seek takes effect.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_MOVE, 10 + distance, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 200, MotionEvent.ACTION_UP, 10 + distance, y, 0));
        idle(Duration.ofMillis(500));
    }

    private static void idle(Duration duration) {
        // Advances the main looper's clock by the duration and runs each task that falls due,
        // which is how playback time passes in these tests.
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }
}
