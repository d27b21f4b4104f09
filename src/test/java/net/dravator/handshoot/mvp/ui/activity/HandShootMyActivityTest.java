/*
 * Logs a member in and opens my centre with BUNDLE_KEY_POSITION set to 1, then checks that the
 * ViewPager starts on that page. It waits until both the follows list and the my-posts list hold
 * data. The follows are expected in the order e2 then e1. Every post is expected to carry the
 * logged-in member's nickname.
 */
package net.dravator.handshoot.mvp.ui.activity;

import static server.Await.await;
import static net.dravator.handshoot.HandShootScreens.fragment;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import net.dravator.handshoot.HandShootScreens;
import net.dravator.handshoot.R;
import net.dravator.handshoot.core.UserManager;
import net.dravator.handshoot.mvp.model.entity.HandShootEventListData;
import net.dravator.handshoot.mvp.ui.fragment.HandShootAttentionFragment;
import net.dravator.handshoot.mvp.ui.fragment.HandShootEventListFragment;
import net.dravator.handshoot.mvp.ui.fragment.HandShootMyPublishFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** My centre, opened as the submit screen opens it (on my posts): my follows and my posts. */
@RunWith(RobolectricTestRunner.class)
public class HandShootMyActivityTest {

    @Test
    public void showsMyFollowsAndMyPosts() {
        HandShootScreens.startServer();
        Context app = RuntimeEnvironment.getApplication();
        UserManager.getInstance().login(app, "张三", "", "m1");
        // Position 1 selects the second page, the posts, as the submit screen does.
        Intent intent = new Intent(app, HandShootMyActivity.class).putExtra("BUNDLE_KEY_POSITION", 1);
        HandShootMyActivity screen = Robolectric.buildActivity(HandShootMyActivity.class, intent).setup().get();

        assertEquals(1, ((ViewPager) screen.findViewById(R.id.view_pager)).getCurrentItem());
        // Both fragments are polled, because either may be attached or loaded later than the
        // other.
        await(() -> loaded(fragment(screen.getSupportFragmentManager(), HandShootAttentionFragment.class))
                && loaded(fragment(screen.getSupportFragmentManager(), HandShootMyPublishFragment.class)));
        // The order matters: e2 is expected before e1.
        assertEquals(List.of("e2", "e1"), ids(fragment(screen.getSupportFragmentManager(), HandShootAttentionFragment.class)));
        // The wait above ensured at least one post, so this loop never passes on an empty list.
        for (HandShootEventListData event : fragment(screen.getSupportFragmentManager(), HandShootMyPublishFragment.class).mAdapter.getData()) {
            assertEquals("张三", event.getMemberNickname());
        }
    }

    /**
     * True only when the fragment is found, its adapter exists and the adapter holds data.
     */
    private static boolean loaded(HandShootEventListFragment<?> list) {
        return list != null && list.mAdapter != null && !list.mAdapter.getData().isEmpty();
    }

    /**
     * Collects the ids in the adapter's order, so the list comparison also checks order.
     */
    private static List<String> ids(HandShootEventListFragment<?> list) {
        List<String> ids = new ArrayList<>();
        for (HandShootEventListData event : list.mAdapter.getData()) {
            ids.add(event.getId());
        }
        return ids;
    }
}
