/*
 * Drives EditActivity against StandInServer, with a DCloud host page opened by Screens. The test
 * loads draft 101, refuses to save empty content, inserts a picked video and then saves an edited
 * title and body, which it checks on the server. startEditor builds the intent the web app would
 * send and returns once the draft has filled the title. type pushes HTML through the editor's
 * JavaScript bridge, as the page does when its text changes. ReleaseActivityTest reuses
 * startEditor, so both classes rely on the same host setup and the same teardown.
 */
package com.nornevan.jiangxiannews.activity;

import static server.Await.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.nornevan.jiangxiannews.R;
import com.nornevan.jiangxiannews.view.RichEditor;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import io.dcloud.PandoraEntryActivity;
import server.ContributionApi;

@RunWith(RobolectricTestRunner.class)
public class EditActivityTest {
    /**
     * Screens keeps the host in a static field. Destroying it after each test drops its page from
     * the SDK's web views, which Screens.lastScript reads at index 0.
     */
    @After
    public void close() {
        Screens.closeHost();
    }

    /** Helper.startEditor(activity, json) puts the web app's JSON as "data". */
    static EditActivity startEditor(PandoraEntryActivity host, String articleId) {
        // The "data" extra is a JSON string. Its articleId picks which draft the server hands
        // back, for example 101 here and 102 in ReleaseActivityTest.
        Intent intent = new Intent(host, EditActivity.class).putExtra("data",
                "{\"userId\":\"7\",\"articleId\":\"" + articleId + "\",\"pagePath\":\"index.html\"}");
        EditActivity editor = Robolectric.buildActivity(EditActivity.class, intent).setup().get();
        EditText title = editor.findViewById(R.id.title_et);
        // The draft loads asynchronously. A non-empty title is taken as the sign it has arrived,
        // so callers can read the fields at once.
        await(() -> title.length() > 0);
        return editor;
    }

    /** What the editor's page reports when its text changes. */
    static void type(EditActivity editor, String html) throws Exception {
        // The bridge's class can't be named here, so onTextChange is looked up and invoked by
        // reflection. setAccessible lets the call reach a method declared on a non-public class.
        Object bridge = shadowOf((RichEditor) editor.findViewById(R.id.re_main_editor)).getJavascriptInterface("RichEditorBridge");
        Method onTextChange = bridge.getClass().getMethod("onTextChange", String.class);
        onTextChange.setAccessible(true);
        onTextChange.invoke(bridge, html);
        // Running the main looper applies whatever the bridge posted, such as the word count
        // update, before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void loadsTheDraftEditsItAndSavesIt() throws Exception {
        PandoraEntryActivity host = Screens.host();
        EditActivity editor = startEditor(host, "101");
        EditText title = editor.findViewById(R.id.title_et);
        RichEditor text = editor.findViewById(R.id.re_main_editor);
        assertEquals("县城早市见闻", title.getText().toString());
        // setKey's pattern is blank in the source, so it puts "/>" between the draft's characters
        assertEquals("<p>清晨六点，早市已经热闹起来。</p>", text.getHtml().replace("/>", ""));

        // Blank HTML followed by a tap on save is expected to leave the editor open and show the
        // empty-content toast.
        type(editor, "");
        editor.findViewById(R.id.save_tv).performClick();
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(editor.isFinishing());

        // 视频: PictureSelectActivity uploads the picked clip; its URL and first frame go into the text
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The editor is given focus first, as a real tap on it would do, before the video button
        // is pressed.
        text.getOnFocusChangeListener().onFocusChange(text, true);
        editor.findViewById(R.id.button_video).performClick();
        ShadowActivity.IntentForResult select = shadowOf(editor).getNextStartedActivityForResult();
        File clip = PictureSelectActivityTest.file("clip.mp4", "a short video");
        // pick runs PictureSelectActivity with the intent the editor launched, uploads the clip
        // and returns its result intent, which is then delivered to the editor.
        shadowOf(editor).receiveResult(select.intent, Activity.RESULT_OK, PictureSelectActivityTest.pick(select.intent, clip));
        // Once the page reports it has finished loading, the last script run in it must be exactly
        // one RE.insertVideo call.
        shadowOf(text).getWebViewClient().onPageFinished(text, text.getUrl());
        String js = shadowOf(text).getLastEvaluatedJavascript();
        Matcher video = Pattern.compile("RE\\.insertVideo\\((.+)\\);").matcher(js);
        assertTrue(js, video.matches());
        // The call's arguments are wrapped in brackets and parsed as a JSON array. Index 0 is the
        // uploaded clip's URL and index 1 is the URL of its first frame.
        JSONArray urls = new JSONArray("[" + video.group(1) + "]");
        assertArrayEquals(Files.readAllBytes(clip.toPath()), PictureSelectActivityTest.fetch(urls.getString(0)));
        byte[] frame = PictureSelectActivityTest.fetch(urls.getString(1));
        // ImageIO.read returns null for bytes it cannot decode, so a non-null result shows the
        // frame is a real image.
        assertNotNull("the first frame is a picture", ImageIO.read(new ByteArrayInputStream(frame)));

        title.setText("县城早市见闻（续）");
        String html = "<p>七点，早点摊前排起了队。</p>";
        type(editor, html);
        // The count equals the HTML string's length with its tags: 3 for "<p>", plus 12
        // characters, plus 4 for "</p>", giving "19".
        assertEquals(String.valueOf(html.length()), ((TextView) editor.findViewById(R.id.word_count_tv)).getText().toString());
        editor.findViewById(R.id.save_tv).performClick();
        // Saving goes through the server, so the test waits until the editor closes itself.
        await(editor::isFinishing);

        Map<String, Object> draft = ContributionApi.contribution("101");
        assertEquals("县城早市见闻（续）", draft.get("title"));
        assertEquals(html, draft.get("htmlContent"));
        // "0" marks a draft save; a submission through ReleaseActivity stores "1".
        assertEquals("0", draft.get("commitStatus"));
        assertEquals("保存草稿成功", ShadowToast.getTextOfLatestToast());
        // After a save, the host page's last evaluated script must be dropdown().
        assertEquals("dropdown()", Screens.lastScript());
    }
}
