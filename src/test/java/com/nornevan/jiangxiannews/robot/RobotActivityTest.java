/*
 * Opens RobotActivity without extras and checks both ways of asking a question. A question typed
 * and sent from the keyboard is answered with text. A preset question is answered with a news list
 * whose item opens through an ACTION_VIEW intent. Answers arrive asynchronously, so each test
 * waits until the chat list holds two rows: the question at 0 and the answer at 1.
 */
package com.nornevan.jiangxiannews.robot;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static server.Await.await;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nornevan.jiangxiannews.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;


import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class RobotActivityTest {
    private RobotActivity activity;
    private RecyclerView list;

    @Before
    public void start() {
        StandInServer.start();
        // The screen's own permission requests name no permission (blanked) and throw on SDK 35, so the
        // microphone is granted beforehand.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // Every media source reports a 300 ms duration with no preparation delay, since
        // Robolectric's MediaPlayer needs media info for any source it is given.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
        // Helper.jump starts the screen without extras.
        activity = Robolectric.buildActivity(RobotActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RobotActivity.class)).setup().get();
        list = activity.findViewById(R.id.recyclerView);
    }

    @Test
    public void typedQuestionGetsItsTextAnswer() {
        EditText input = activity.findViewById(R.id.question_et);
        input.setText("静夜思");
        // The question is sent through the IME send action on the field, not through a button.
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);

        await(() -> list.getAdapter().getItemCount() == 2);
        // Once a question has been asked, the preset questions are hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.preset_q_layout).getVisibility());
        assertEquals("静夜思", text(row(0), R.id.question_tv));
        assertEquals("床前明月光，疑是地上霜。举头望明月，低头思故乡。", text(row(1), R.id.answer_tv));
        // A text answer hides the news list in the answer row. The preset test checks the reverse.
        assertEquals(View.GONE, row(1).findViewById(R.id.news_answer_lv).getVisibility());
    }

    @Test
    public void presetQuestionGetsANewsList() {
        activity.findViewById(R.id.preset1_tv).performClick();

        await(() -> list.getAdapter().getItemCount() == 2);
        ListView news = row(1).findViewById(R.id.news_answer_lv);
        assertEquals(View.VISIBLE, news.getVisibility());
        assertEquals(View.GONE, row(1).findViewById(R.id.answer_tv).getVisibility());
        // The answer's list holds two news items. Row views come from the adapter directly,
        // because the ListView inside the row is not laid out.
        assertEquals(2, news.getAdapter().getCount());
        View first = news.getAdapter().getView(0, null, news);
        assertEquals("北京地铁新线今日开通", text(first, R.id.news_title_tv));

        // Runs the list's item click listener for item 0. The article's page URL is opened with
        // ACTION_VIEW.
        news.performItemClick(first, 0, 0);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("http://news-api.example:9001/news/1001.html", opened.getDataString());
    }

    private View row(int position) {
        // Lays the list out at exactly 1080×1920 so that its rows exist.
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, which
        // would throw here.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
