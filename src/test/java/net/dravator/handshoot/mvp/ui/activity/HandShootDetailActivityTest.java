/*
 * Opens an event's detail with the extras a list row passes: the event parsed from JSON with only
 * its id set, and a follower count of 2. It waits until the content and feedback are filled in,
 * then checks that exactly one browse call was made. The follow view is then tapped twice. The
 * count and local follow state are expected to flip and then return, with two follow requests sent
 * in all.
 */
package net.dravator.handshoot.mvp.ui.activity;

import static server.Await.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.google.gson.Gson;

import net.dravator.handshoot.HandShootScreens;
import net.dravator.handshoot.R;
import net.dravator.handshoot.core.FollowStatusManager;
import net.dravator.handshoot.core.UserManager;
import net.dravator.handshoot.mvp.model.api.HandShootService;
import net.dravator.handshoot.mvp.model.entity.HandShootEventListData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.HandShootApi;

/** An event's detail, opened as the lists open it, loads the event and its feedback, counts the view, and follows. */
@RunWith(RobolectricTestRunner.class)
public class HandShootDetailActivityTest {

    @Test
    public void detailLoadsCountsTheBrowseAndFollows() {
        HandShootScreens.startServer();
        Context app = RuntimeEnvironment.getApplication();
        UserManager.getInstance().login(app, "张三", "", "m1");
        // as a list row has it, from the server's JSON
        HandShootEventListData event = new Gson().fromJson("{\"id\":\"e1\"}", HandShootEventListData.class);
        // KEY_NUM is a long holding the follow count shown before any tap.
        Intent intent = new Intent(app, HandShootDetailActivity.class).putExtra("KEY_DATA", event).putExtra("KEY_NUM", 2L);
        HandShootDetailActivity screen = Robolectric.buildActivity(HandShootDetailActivity.class, intent).setup().get();

        TextView feedback = screen.findViewById(R.id.tv_feedback);
        await(() -> feedback.isShown() && ((TextView) screen.findViewById(R.id.tv_content)).length() > 0);
        assertEquals("中山路路灯连续三晚不亮", ((TextView) screen.findViewById(R.id.tv_content)).getText().toString());
        assertEquals("已安排维修，预计两天内恢复", feedback.getText().toString());
        assertEquals(1, HandShootApi.calls(HandShootService.API.EVENT_BROWSE));

        // the follow button in the title bar: follow, then unfollow
        boolean followed = FollowStatusManager.getInstance().isFollow("e1");
        screen.addLoveCustomeView.performClick();
        await(() -> FollowStatusManager.getInstance().isFollow("e1") != followed);
        assertEquals(followed ? 1 : 3, screen.followNum);
        screen.addLoveCustomeView.performClick();
        await(() -> FollowStatusManager.getInstance().isFollow("e1") == followed);
        // After the second tap the count is back to its starting 2, whichever way it moved first.
        assertEquals(2, screen.followNum);
        assertEquals(2, HandShootApi.calls(HandShootService.API.FOLLOW));
        // After both taps the screen is still open and the follow view still visible.
        assertTrue(screen.addLoveCustomeView.isShown());
        assertFalse(screen.isFinishing());
    }
}
