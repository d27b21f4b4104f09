/*
 * Checks RadioBroadcastActivity end to end against StandInServer. It lists the programmes, starts
 * the stream through MusicService and shows a floating overlay icon that reopens the screen. The
 * stream restarts when a tab reloads the list and stops when play is tapped. setUp resets
 * MyPandoraEntryActivity's static isPlay and isShowTips flags, which the activity reads and
 * writes, so the run starts from a known state. It also registers the stream with
 * ShadowMediaPlayer so the player can prepare it.
 */
package com.nornevan.jiangxiannews.activity;

import static server.Await.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.nornevan.jiangxiannews.R;
import com.nornevan.jiangxiannews.service.MusicService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class RadioBroadcastActivityTest {
    /**
     * The stream link the server gives with the programme list; the service intent must carry
     * exactly this string.
     */
    private static final String STREAM = "http://news-api.example:9001/liveInfo/stream/50";

    @Before
    public void setUp() {
        StandInServer.start();
        MyPandoraEntryActivity.isPlay = false;
        MyPandoraEntryActivity.isShowTips = false;
        // MediaInfo(10000, 0) gives the stream a 10 s duration and no preparation delay, so the
        // player reaches STARTED without waiting.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(STREAM), new ShadowMediaPlayer.MediaInfo(10000, 0));
    }

    /** Helper.toFM starts the screen with no extras. */
    @Test
    public void listsTodaysProgrammesPlaysAndStopsTheStream() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        RadioBroadcastActivity activity = Robolectric.buildActivity(RadioBroadcastActivity.class).setup().get();
        // The list arrives asynchronously, so the test waits for the first item and then expects
        // four.
        await(() -> activity.radioRv.getAdapter().getItemCount() > 0);
        assertEquals(4, activity.radioRv.getAdapter().getItemCount());
        // RecyclerView creates its row views only after measure and layout. 1080×1920 leaves room
        // for the first row at least.
        activity.radioRv.measure(0, 0);
        activity.radioRv.layout(0, 0, 1080, 1920);
        View first = activity.radioRv.getChildAt(0);
        assertEquals("06:30-07:30", ((TextView) first.findViewById(R.id.radio_time_tv)).getText().toString());
        assertEquals("早间新闻", ((TextView) first.findViewById(R.id.radio_name_tv)).getText().toString());

        // The loaded stream plays at once through MusicService.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(MusicService.class.getName(), started.getComponent().getClassName());
        assertEquals(STREAM, started.getStringExtra("streamingLink"));
        assertTrue(MyPandoraEntryActivity.isPlay);
        // The service is built from the very intent the activity started. startCommand(0, 1)
        // passes no flags and start id 1.
        ServiceController<MusicService> service = Robolectric.buildService(MusicService.class, started).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        // The service's private player field is read by reflection to check the shadow's state.
        MediaPlayer player = player(service.get());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player).getState());

        // The overlay permission is granted here, so the floating icon shows at once.
        View icon = floatingIcon(app);
        assertEquals(View.VISIBLE, icon.getVisibility());
        // A tap on it opens the radio screen again, from the application context (so in a new task).
        icon.performClick();
        Intent again = shadowOf(app).getNextStartedActivity();
        assertEquals(RadioBroadcastActivity.class.getName(), again.getComponent().getClassName());
        assertTrue((again.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        // Reloading from a tab starts the stream again and leaves it playing.
        activity.tomorrowLayout.performClick();
        await(() -> shadowOf(app).peekNextStartedService() != null);
        assertEquals(STREAM, shadowOf(app).getNextStartedService().getStringExtra("streamingLink"));
        assertTrue(MyPandoraEntryActivity.isPlay);

        // A tap on play stops the service and hides the icon.
        activity.radioPlay.performClick();
        // Stopping is checked through the stop request the activity sent. The service controller
        // is destroyed by hand below.
        assertEquals(MusicService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertFalse(MyPandoraEntryActivity.isPlay);
        assertEquals(View.INVISIBLE, icon.getVisibility());
        // Destroying the service is expected to release its player, which moves the shadow to END.
        service.destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }

    /**
     * Returns the first view added to the window manager with overlay window type. If there is
     * none, it throws an AssertionError that lists every view found.
     */
    private static View floatingIcon(Context context) {
        ShadowWindowManagerImpl windows = Shadow.extract(context.getSystemService(Context.WINDOW_SERVICE));
        List<View> views = windows.getViews();
        for (View view : views) {
            if (((WindowManager.LayoutParams) view.getLayoutParams()).type == WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY) {
                return view;
            }
        }
        throw new AssertionError("no floating window in " + views);
    }

    private static MediaPlayer player(MusicService service) throws Exception {
        Field field = MusicService.class.getDeclaredField("player");
        field.setAccessible(true);
        return (MediaPlayer) field.get(service);
    }
}
