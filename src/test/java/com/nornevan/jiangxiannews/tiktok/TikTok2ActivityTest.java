/*
 * Runs the short video feed from end to end. The signed host is built, page one is fetched from
 * the server and handed to TikTok2Activity, and the test then pages, likes, unlikes, follows,
 * comments and replies. Each change is checked on screen and, through post(), in what the server
 * stores for user 100. Finally the activity is torn down, and the test checks that the list the
 * host page receives carries every change.
 */
package com.nornevan.jiangxiannews.tiktok;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.Await.await;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.Signature;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.danikula.videocache.file.Md5FileNameGenerator;
import com.nornevan.jiangxiannews.R;
import com.nornevan.jiangxiannews.activity.MyPandoraEntryActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import server.StandInServer;
import xyz.doikki.videoplayer.player.BaseVideoView;

/** The short video feed as the web app opens it, against the stand-in server (stubs/server/BlogApi). */
@RunWith(RobolectricTestRunner.class)
public class TikTok2ActivityTest {
    /**
     * The same page-one body is posted here, by the test and by video(), so positions match the
     * list the activity was given.
     */
    private static final String FEED = "http://api-server.example:9001/blog/getBlogVedio";
    /**
     * Clip URLs in the feed are this base plus clipN.mp4. assertPlaying rebuilds them from it.
     */
    private static final String MEDIA = "http://media.example:9001/shortvideo/";

    @Before
    public void setUp() {
        StandInServer.start();
        // Any source reports 60 s with no preparation delay, so the player can reach the playing
        // state under Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
    }

    @Test
    public void playsPagesLikesFollowsAndComments() throws Exception {
        // The web app's host (signed, as an installed app is) opens the feed with the first page it has loaded.
        Context app = RuntimeEnvironment.getApplication();
        // The host reads the package signature when it starts, and Robolectric's package has none,
        // so a one-byte signature is set first.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[]{new Signature(new byte[]{1})};
        MyPandoraEntryActivity web = Robolectric.buildActivity(MyPandoraEntryActivity.class).setup().get();
        // Ten videos for login user 100. The server tracks this user's likes, follows and
        // comments, and video() reads them back.
        String page1 = post(FEED, "{\"pageNum\":1,\"pageSize\":10,\"loginUserId\":\"100\"}");
        // index 2 opens at the third video (clip3). page 1 is the page already loaded. The
        // userInfo user_id 100 and person_name Tester become the author of the comments posted
        // below.
        Intent intent = new Intent(web, TikTok2Activity.class)
                .putExtra("videoData", page1).putExtra("index", 2).putExtra("page", 1).putExtra("videoType", 1)
                .putExtra("userInfo", "{\"user_id\":\"100\",\"person_name\":\"Tester\",\"imgurl\":\"\"}")
                .putExtra("otherUid", "");
        ActivityController<TikTok2Activity> feed = Robolectric.buildActivity(TikTok2Activity.class, intent).setup();
        TikTok2Activity activity = feed.get();
        // Idling lets the player attach to the current page and start before it is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertPlaying(activity, 2, "clip3");

        // Near the end of the list the next page comes from the server.
        ViewPager pager = activity.findViewById(R.id.vvp);
        // Jumping to position 7 of 10 makes the screen fetch page two, which adds two videos (12
        // in all), and the player moves to clip8.
        pager.setCurrentItem(7, false);
        await(() -> pager.getAdapter().getCount() == 12);
        Tiktok2Adapter.ViewHolder holder = assertPlaying(activity, 7, "clip8");

        // A like reaches the server, shows, and is still shown when the page is built again.
        holder.heartIv.performClick();
        // The like moves the count from 4 to 5, and the server's newLike for video 7 turns true.
        // Unliking below brings them back to 4 and false.
        await(() -> likeCount(holder).equals("5"));
        assertTrue(video(7).getBoolean("newLike"));
        // Moving away and back fetches page 7's holder again, and its heart must still be
        // selected.
        pager.setCurrentItem(2, false);
        pager.setCurrentItem(7, false);
        Tiktok2Adapter.ViewHolder again = holder(pager, 7);
        assertTrue(again.heartIv.isSelected());
        again.heartIv.performClick();
        await(() -> likeCount(again).equals("4"));
        assertEquals(false, video(7).getBoolean("newLike"));
        assertEquals(4, video(7).getInt("newLikes_num"));

        // The follow button hides once the server has the follow, which then reports focus true
        // for this video.
        again.followIv.performClick();
        await(() -> again.followIv.getVisibility() == View.GONE);
        assertTrue(video(7).getBoolean("focus"));

        // The comment sheet lists the video's comments; a new one is added on top and counted.
        again.commentIv.performClick();
        // The comment sheet loads the video's two existing comments from the server before any row
        // can be read.
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView list = sheet.findViewById(R.id.dialog_bottomsheet_rv_lists);
        await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("丰收了", rowText(list, 0));
        // rl_comment opens a separate input dialog, which becomes the latest one. Confirming adds
        // the comment at row 0 and raises the page's count to 3.
        sheet.findViewById(R.id.rl_comment).performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_input_message)).setText("拍得真好");
        input.findViewById(R.id.confirm_btn).performClick();
        await(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("拍得真好", rowText(list, 0));
        assertEquals("3", again.totalTv.getText().toString());
        // The server's comment list for b8, the video at position 7, has the new comment first,
        // under the person_name from userInfo.
        JSONArray comments = new JSONObject(post("http://api-server.example:9001/activities/getActivitiesComments",
                "{\"pid\":\"b8\",\"pageNo\":1,\"pageSize\":10}")).getJSONArray("data").getJSONObject(0)
                .getJSONArray("commentsList");
        assertEquals("拍得真好", comments.getJSONObject(0).getString("content"));
        assertEquals("Tester", comments.getJSONObject(0).getString("username"));

        // A comment's replies open under it, and a reply to it is added there.
        row(list, 2).findViewById(R.id.tv_reply_more).performClick();
        // The comment at row 2 has two replies. Opening them inserts them at rows 3 and 4, for 5
        // items.
        await(() -> list.getAdapter().getItemCount() == 5);
        assertEquals("谢谢", rowText(list, 3));
        // A click on the comment row itself opens the reply input. The new reply lands at row 4,
        // after "谢谢" at row 3, for 6 items.
        row(list, 2).performClick();
        Dialog reply = ShadowDialog.getLatestDialog();
        ((EditText) reply.findViewById(R.id.et_input_message)).setText("同感");
        reply.findViewById(R.id.confirm_btn).performClick();
        await(() -> list.getAdapter().getItemCount() == 6);
        assertEquals("同感", rowText(list, 4));

        // Leaving hands the list, as changed here, back to the web page with the position and page.
        feed.pause().stop().destroy();
        // Tearing the activity down leads to one exitVideo call on the host's WebView, with the
        // list, position 7 and page 2.
        String js = shadowOf(web.getWebView()).getLastEvaluatedJavascript();
        assertTrue(js, js.startsWith("exitVideo(") && js.endsWith(",7,2)"));
        // The JSON array is cut out by removing the "exitVideo(" prefix and the ",7,2)" suffix.
        JSONArray back = new JSONArray(js.substring("exitVideo(".length(), js.length() - ",7,2)".length()));
        assertEquals(12, back.length());
        // Item 7 carries the comment count 3, the follow and the withdrawn like.
        assertEquals(3, back.getJSONObject(7).getInt("comment_num"));
        assertTrue(back.getJSONObject(7).getBoolean("focus"));
        assertEquals(false, back.getJSONObject(7).getBoolean("newLike"));
    }

    /** The player sits in the page at position and plays that video, through the cache proxy or its cached file. */
    private static Tiktok2Adapter.ViewHolder assertPlaying(TikTok2Activity activity, int position, String clip)
            throws Exception {
        // Idles first so the player has moved into the current page. mUrl is private in
        // BaseVideoView and is read by reflection. For clip8 it must end in "/" followed by either
        // URLEncoder.encode of MEDIA + "clip8.mp4" or Md5FileNameGenerator's name for that
        // address.
        shadowOf(Looper.getMainLooper()).idle();
        Tiktok2Adapter.ViewHolder holder = holder(activity.findViewById(R.id.vvp), position);
        assertSame(holder.mPlayerContainer, activity.mVideoView.getParent());
        assertEquals(BaseVideoView.STATE_PLAYING, activity.mVideoView.getCurrentPlayState());
        Field field = BaseVideoView.class.getDeclaredField("mUrl");
        field.setAccessible(true);
        String url = (String) field.get(activity.mVideoView);
        String video = MEDIA + clip + ".mp4";
        assertTrue(url, url.endsWith("/" + URLEncoder.encode(video, "UTF-8"))
                || url.endsWith("/" + new Md5FileNameGenerator().generate(video)));
        return holder;
    }

    private static Tiktok2Adapter.ViewHolder holder(ViewPager pager, int position) {
        // The ViewPager keeps only nearby pages as children, and each child's tag is its
        // ViewHolder. A position outside the kept pages ends in the AssertionError below.
        for (int i = 0; i < pager.getChildCount(); i++) {
            Tiktok2Adapter.ViewHolder holder = (Tiktok2Adapter.ViewHolder) pager.getChildAt(i).getTag();
            if (holder.mPosition == position) {
                return holder;
            }
        }
        throw new AssertionError("no page " + position);
    }

    private static String likeCount(Tiktok2Adapter.ViewHolder holder) {
        // heartIv is a view group whose second child is the like count text.
        return ((TextView) holder.heartIv.getChildAt(1)).getText().toString();
    }

    private static View row(RecyclerView list, int row) {
        // The 2400-pixel height leaves room for the six comment and reply rows, so every asked-for
        // row has been laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2400);
        return list.findViewHolderForAdapterPosition(row).itemView;
    }

    private static String rowText(RecyclerView list, int row) {
        return ((TextView) row(list, row).findViewById(R.id.tv_content)).getText().toString();
    }

    /** The login user's view of a video of the first page, from the server. */
    private static JSONObject video(int position) throws Exception {
        // Fetches page one again for user 100, so only positions 0 to 9 can be read.
        return new JSONObject(post(FEED, "{\"pageNum\":1,\"pageSize\":10,\"loginUserId\":\"100\"}"))
                .getJSONArray("data").getJSONObject(position);
    }

    private static String post(String url, String json) throws Exception {
        // Sends the JSON as a UTF-8 POST body and returns the response decoded as UTF-8. An HTTP
        // error status makes getInputStream throw.
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        return new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }
}
