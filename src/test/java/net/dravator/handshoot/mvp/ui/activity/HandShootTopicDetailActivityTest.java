/*
 * Opens the topic detail screen with an id, title and group id in its extras. It waits until the
 * post count is filled in and ten events are listed. It then checks that the list header shows the
 * title extra and that the count reads "发帖数：12".
 */
package net.dravator.handshoot.mvp.ui.activity;

import static server.Await.await;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import net.dravator.handshoot.HandShootScreens;
import net.dravator.handshoot.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A topic's detail, opened as a topic tag opens it: its header and its events. */
@RunWith(RobolectricTestRunner.class)
public class HandShootTopicDetailActivityTest {

    @Test
    public void showsHeaderAndEvents() {
        HandShootScreens.startServer();
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, HandShootTopicDetailActivity.class)
                .putExtra("KEY_ID", "t1").putExtra("KEY_TITLE", "路灯不亮随手拍").putExtra("KEY_GROUP_ID", "g1");
        HandShootTopicDetailActivity screen = Robolectric.buildActivity(HandShootTopicDetailActivity.class, intent).setup().get();

        // The list holds ten events while the count text says 12, so the count is not the list's
        // length.
        await(() -> screen.tvNum.length() > 0 && screen.mAdapter.getData().size() == 10);
        assertEquals("路灯不亮随手拍", ((TextView) screen.mAdapter.getHeaderLayout().findViewById(R.id.tv_title)).getText().toString());
        assertEquals("发帖数：12", screen.tvNum.getText().toString());
    }
}
