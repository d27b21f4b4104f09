/*
 * Opens the media viewer on an image page and a local video page, then checks that the page
 * counter follows the pager. It then clicks the visible video page's cover and checks that this
 * player becomes GSYVideoManager's listener with the duration Robolectric's media player was
 * given. The video's media info and a connected Wi-Fi network are set up before the screen opens.
 * tearDown releases every GSY video afterwards.
 */
package net.dravator.handshoot.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.time.Duration;
import java.util.ArrayList;

import net.dravator.handshoot.R;
import net.dravator.handshoot.mvp.model.entity.HandShootPictureData;
import net.dravator.handshoot.mvp.ui.widgets.CarouselVideoPlayer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.util.DataSource;

/** The media viewer, opened as an event's pictures open it: it pages the media and plays a video from its cover. */
@RunWith(RobolectricTestRunner.class)
public class HandShootPictureDetailActivityTest {
    /**
     * Serves both as the second page's URL and as the data source ShadowMediaPlayer knows, so the
     * player can prepare it.
     */
    private static final String VIDEO = "/sdcard/Movies/report.mp4";

    @After
    public void tearDown() {
        // GSYVideoManager.instance() is shared by the whole process, so without this the listener
        // from one test would still be set in the next.
        GSYVideoManager.releaseAllVideos();
    }

    @Test
    public void pagesMediaAndPlaysTheVideo() {
        // MediaInfo(60000, 0) means a 60 000 ms clip with no preparation delay; the 60000 asserted
        // at the end comes from here.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(VIDEO), new ShadowMediaPlayer.MediaInfo(60000, 0));
        Context app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        ArrayList<HandShootPictureData> media = new ArrayList<>();
        for (String url : new String[]{"https://oss-test.example/upload/a.jpg", VIDEO}) {
            HandShootPictureData data = new HandShootPictureData();
            // The type is chosen by extension: "a.jpg" gives "image" and the .mp4 path gives
            // "video".
            data.setType(url.endsWith(".mp4") ? "video" : "image");
            data.setRegionUrl(url);
            media.add(data);
        }
        Intent intent = new Intent(app, HandShootPictureDetailActivity.class)
                .putParcelableArrayListExtra("imageUrls", media).putExtra("index", 0);
        HandShootPictureDetailActivity screen = Robolectric.buildActivity(HandShootPictureDetailActivity.class, intent).setup().get();
        // Start index 0 with two items reads "1/2".
        assertEquals("1/2", screen.tvPageNumLeft.getText().toString());

        screen.photoViewPager.setCurrentItem(1);
        // Runs the work posted by the page change before the counter is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2/2", screen.tvPageNumLeft.getText().toString());
        CarouselVideoPlayer player = null;
        // Every page layout has a video_player view. The loop keeps the last child whose player is
        // visible and takes it as the video page. If no child qualifies, player stays null and the
        // click below throws.
        for (int i = 0; i < screen.photoViewPager.getChildCount(); i++) {
            CarouselVideoPlayer page = screen.photoViewPager.getChildAt(i).findViewById(R.id.video_player);
            if (page.getVisibility() == View.VISIBLE) {
                player = page;
            }
        }
        player.findViewById(R.id.iv_player_cover).performClick();
        // Lets the cover click's posted and delayed start work run for one simulated second before
        // the manager is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(player, GSYVideoManager.instance().listener());
        assertEquals(60000, player.getDuration());
    }
}
