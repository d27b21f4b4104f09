/*
 * Starts the server, opens the topic picker and waits until its fragment's adapter holds three
 * topics. It then calls the adapter's item listener for position 1. It checks that the screen
 * finishes with RESULT_OK and returns that item's id under KEY_DATA.
 */
package net.dravator.handshoot.mvp.ui.activity;

import static server.Await.await;
import static net.dravator.handshoot.HandShootScreens.fragment;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import net.dravator.handshoot.HandShootScreens;
import net.dravator.handshoot.mvp.model.entity.HandShootTopicData;
import net.dravator.handshoot.mvp.ui.fragment.HandShootTopicFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The topic picker lists the lessee's topics and gives the tapped one back. */
@RunWith(RobolectricTestRunner.class)
public class HandShootTopicActivityTest {

    @Test
    public void listsTopicsAndReturnsThePickedOne() {
        HandShootScreens.startServer();
        HandShootTopicActivity screen = Robolectric.buildActivity(HandShootTopicActivity.class).setup().get();
        // The fragment is looked up again on every try, since it may not be attached yet right
        // after setup.
        await(() -> fragment(screen.getSupportFragmentManager(), HandShootTopicFragment.class).mAdapter.getData().size() == 3);
        HandShootTopicFragment topics = fragment(screen.getSupportFragmentManager(), HandShootTopicFragment.class);

        // The listener is called directly with a null view, so the pick depends only on the
        // adapter and position 1, the second topic.
        topics.mAdapter.getOnItemClickListener().onItemClick(topics.mAdapter, null, 1);
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        HandShootTopicData picked = shadowOf(screen).getResultIntent().getParcelableExtra("KEY_DATA");
        assertEquals(topics.mAdapter.getItem(1).getId(), picked.getId());
    }
}
