/*
 * Tests VideoPlayActivity with a connected Wi-Fi network. Given a videoUrl, the player takes that
 * URL, reaches the playing state and hides the thumbnail. Without a URL, the activity only shows a
 * toast and the player stays idle. setUp also registers the URL with ShadowMediaPlayer so that
 * playback can actually start.
 */
package com.nornevan.jiangxiannews.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;


import com.nornevan.jiangxiannews.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;

import xyz.doikki.videoplayer.player.BaseVideoView;
import xyz.doikki.videoplayer.player.VideoView;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayActivityTest {
    private static final String URL = "http://media.example:9001/video/news.mp4";

    @Before
    public void onWifi() {
        // Makes the active network a connected Wi-Fi one, so the activity sees Wi-Fi when it
        // checks the connection.
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // Declares a 60 s duration with no preparation delay, so the shadow player can prepare and
        // start at once.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(URL), new ShadowMediaPlayer.MediaInfo(60000, 0));
    }

    /** Helper.playVideo1(activity, url, cover) puts videoUrl and coverImgPath. */
    @Test
    public void playsTheGivenUrl() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlayActivity.class)
                .putExtra("videoUrl", URL).putExtra("coverImgPath", "http://media.example:9001/video/news.jpg");
        VideoPlayActivity activity = Robolectric.buildActivity(VideoPlayActivity.class, intent).setup().get();
        // Runs queued main-thread work, so the player reaches its state before the asserts.
        shadowOf(Looper.getMainLooper()).idle();

        VideoView player = activity.findViewById(R.id.player);
        // The URL the player holds must be exactly the videoUrl extra.
        assertEquals(URL, url(player));
        assertEquals(BaseVideoView.STATE_PLAYING, player.getCurrentPlayState());
        assertEquals(View.GONE, activity.findViewById(R.id.thumb_iv).getVisibility());
    }

    @Test
    public void missingUrlOnlyTellsTheUser() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlayActivity.class);
        // The intent carries neither videoUrl nor coverImgPath.
        VideoPlayActivity activity = Robolectric.buildActivity(VideoPlayActivity.class, intent).setup().get();

        assertNotNull(ShadowToast.getLatestToast());
        VideoView player = activity.findViewById(R.id.player);
        assertNull(url(player));
        // The player never got a URL, so it remains idle.
        assertEquals(BaseVideoView.STATE_IDLE, player.getCurrentPlayState());
    }

    /**
     * BaseVideoView keeps the URL in a private field, so it is read by reflection; a player never
     * given a URL yields null.
     */
    private static String url(VideoView player) throws Exception {
        Field field = BaseVideoView.class.getDeclaredField("mUrl");
        field.setAccessible(true);
        return (String) field.get(player);
    }
}
