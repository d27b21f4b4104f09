/*
 * Builds CoverActivity with the intent extras the web app would pass, chooses a cover, publishes
 * through the release button and its confirm dialog, and checks the story ContributionApi holds
 * afterwards. Publishing ends asynchronously, so each test waits for the screen to finish before
 * reading the stored story. Numbers in a stored story compare as Longs.
 */
package com.nornevan.jiangxiannews.activity;

import static server.Await.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.nornevan.jiangxiannews.R;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.ContributionApi;
import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class CoverActivityTest {
    private static final String COVER = "http://media-api.example:9001/files/cover.jpg";

    /** Release, then "yes" in the question that follows. */
    private static void publish(CoverActivity screen) {
        screen.findViewById(R.id.release_tv).performClick();
        Dialog question = ShadowDialog.getLatestDialog();
        question.findViewById(R.id.positive).performClick();
        // Runs the work the click posted to the main looper, so the check right after sees its
        // toast or its start.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The web app starts the screen with the story's fields. */
    @Test
    public void picksABigCoverAndPublishes() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CoverActivity.class)
                .putExtra("firstImg", "http://media-api.example:9001/files/first.jpg").putExtra("subId", "3")
                .putExtra("title", "新桥通车").putExtra("content", "新桥今天通车").putExtra("htmlContent", "<p>新桥今天通车。</p>")
                .putExtra("origination", "融媒体中心").putExtra("userId", "7").putExtra("reference", "");
        // The server runs before the screen is built, and the story count is taken before
        // publishing so the new story can be found as the next one.
        StandInServer.start();
        CoverActivity screen = Robolectric.buildActivity(CoverActivity.class, intent).setup().get();
        int stories = ContributionApi.stories().size();

        screen.findViewById(R.id.big_img_rb).performClick();
        publish(screen);
        // With the big-cover option and no picture chosen, publishing stops with this toast and
        // keeps the screen open.
        assertEquals("请选择图片", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());

        screen.findViewById(R.id.big_cover_img).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(PictureSelectActivity.class.getName(), picker.intent.getComponent().getClassName());
        // Hands the picker's result back to the screen as if COVER had been picked, which becomes
        // the big cover.
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putExtra("imgPath", COVER));
        publish(screen);
        await(screen::isFinishing);

        assertEquals(400, shadowOf(screen).getResultCode());
        List<Map<String, Object>> all = ContributionApi.stories();
        assertEquals(stories + 1, all.size());
        // The new story is taken as the last one in the list.
        Map<String, Object> story = all.get(all.size() - 1);
        assertEquals("新桥通车", story.get("title"));
        assertEquals(COVER, story.get("coverLists"));
        // A big cover is stored as coverType 2 with defaultCoverSwitch 0; the stored numbers are
        // Longs, so an int 2 would not equal them.
        assertEquals(2L, story.get("coverType"));
        assertEquals(0L, story.get("defaultCoverSwitch"));
    }

    /** With a storyId the story goes back to the editorial queue, here with the first image as its cover. */
    @Test
    public void editsAStoryWithTheFirstImage() {
        StandInServer.start();
        String first = "http://media-api.example:9001/files/first.jpg";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CoverActivity.class).putExtra("storyId", "201")
                .putExtra("firstImg", first).putExtra("subId", "3").putExtra("title", "河堤整修完工（更新）");
        CoverActivity screen = Robolectric.buildActivity(CoverActivity.class, intent).setup().get();

        screen.findViewById(R.id.first_img_rb).performClick();
        publish(screen);
        await(screen::isFinishing);

        // findFirst().get() throws if no story has storyId "201", so the test fails there instead
        // of passing.
        Map<String, Object> story = ContributionApi.stories().stream().filter(s -> "201".equals(s.get("storyId"))).findFirst().get();
        assertEquals("河堤整修完工（更新）", story.get("title"));
        assertEquals("1", story.get("isSubmit"));
        assertEquals(first, story.get("coverLists"));
        // Choosing the first image stores that image as coverLists and sets defaultCoverSwitch to
        // 1.
        assertEquals(1L, story.get("defaultCoverSwitch"));
    }
}
