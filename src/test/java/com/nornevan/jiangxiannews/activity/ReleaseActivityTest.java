/*
 * Tests ReleaseActivity, the submission form reached from EditActivity's contribution button. The
 * release button is enabled only once name and mobile are both filled. A successful submit stores
 * commitStatus "1" with the contact details and swaps the form for the success layout. The second
 * test builds the form's extras by hand for an unknown article and expects the refusal to leave
 * the form in place.
 */
package com.nornevan.jiangxiannews.activity;

import static server.Await.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.nornevan.jiangxiannews.R;

import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import io.dcloud.PandoraEntryActivity;
import server.ContributionApi;
import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ReleaseActivityTest {
    /**
     * Only the first test opens a host, so the close does nothing after the second one.
     */
    @After
    public void close() {
        Screens.closeHost();
    }

    @Test
    public void checksTheFormSubmitsAndShowsSuccess() {
        PandoraEntryActivity host = Screens.host();
        EditActivity editor = EditActivityTest.startEditor(host, "102");
        editor.findViewById(R.id.contribution_tv).performClick();
        // The form is started for result with the extras the editor put, such as the draft's
        // title.
        Intent intent = shadowOf(editor).getNextStartedActivityForResult().intent;
        ReleaseActivity form = Robolectric.buildActivity(ReleaseActivity.class, intent).setup().get();
        View release = form.findViewById(R.id.release_tv);

        ((EditText) form.findViewById(R.id.name_et)).setText("王芳");
        // A name alone keeps the button disabled. performClick still runs its listener, so the
        // missing-mobile toast can be checked.
        assertFalse(release.isEnabled());
        release.performClick();
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();

        ((EditText) form.findViewById(R.id.mobile_et)).setText("13800000000");
        assertTrue(release.isEnabled());
        release.performClick();
        View success = form.findViewById(R.id.release_success_layout);
        // The submission goes through the server, so the test waits for the success layout.
        await(success::isShown);

        assertEquals(View.GONE, form.findViewById(R.id.release_layout).getVisibility());
        Map<String, Object> manuscript = ContributionApi.contribution("102");
        assertEquals("1", manuscript.get("commitStatus"));
        assertEquals("王芳", manuscript.get("contactPerson"));
        assertEquals("13800000000", manuscript.get("contactMobile"));
        // The title comes from draft 102 as stored on the server; it is not typed into the form.
        assertEquals("社区义诊", manuscript.get("title"));
        assertEquals("dropdown()", Screens.lastScript());

        form.findViewById(R.id.home).performClick();
        assertTrue(form.isFinishing());
        // Leaving through home sets RESULT_OK for the editor that started the form.
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
    }

    /** The extras EditActivity puts, for a manuscript the server doesn't know: it refuses, and the form stays. */
    @Test
    public void aRefusedSubmissionKeepsTheForm() {
        // No host is opened in this test, so the server is started directly.
        StandInServer.start();
        // Article 999 is one the server doesn't have, so it refuses the save.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReleaseActivity.class).putExtra("articleId", "999")
                .putExtra("title", "旧稿").putExtra("htmlContent", "<p>旧稿</p>").putExtra("reference", "")
                .putExtra("userId", "7").putExtra("pagePath", "index.html");
        ReleaseActivity form = Robolectric.buildActivity(ReleaseActivity.class, intent).setup().get();
        ((EditText) form.findViewById(R.id.name_et)).setText("王芳");
        ((EditText) form.findViewById(R.id.mobile_et)).setText("13800000000");

        form.findViewById(R.id.release_tv).performClick();
        // The refusal shows a toast asynchronously, so the test waits for that exact text.
        await(() -> "保存稿件失败".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(form.findViewById(R.id.release_layout).isShown());
        assertFalse(form.findViewById(R.id.release_success_layout).isShown());
        assertFalse(form.isFinishing());
    }
}
