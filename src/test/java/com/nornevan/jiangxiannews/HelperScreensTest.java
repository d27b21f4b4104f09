/*
 * Each test calls Helper's screen-opening methods on a started main activity and then reads, in
 * the same order, the intents those calls queued, checking the target class and the extras built
 * from the arguments. Plain starts are popped from Robolectric's started-activity queue. A start
 * for a result also lands in a second queue, so both queues must be drained or a later check reads
 * a stale entry. Overloads taking a JSON string are checked next to those taking separate values,
 * and the shooting path also goes through the runtime permission request.
 */
package com.nornevan.jiangxiannews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import com.nornevan.jiangxiannews.activity.EditActivity;
import com.nornevan.jiangxiannews.activity.MyPandoraEntryActivity;
import com.nornevan.jiangxiannews.activity.PictureSelectActivity;
import com.nornevan.jiangxiannews.activity.RadioBroadcastActivity;
import com.nornevan.jiangxiannews.activity.ShotActivity;
import com.nornevan.jiangxiannews.activity.VideoPlayActivity;
import com.nornevan.jiangxiannews.activity.WebviewActivity;
import com.nornevan.jiangxiannews.activity.X5WebviewActivity;
import com.nornevan.jiangxiannews.location.LocationActivity;
import com.nornevan.jiangxiannews.location.Mark1Activity;
import com.nornevan.jiangxiannews.location.MarkActivity;
import com.nornevan.jiangxiannews.robot.RobotActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** Each of Helper's screen-opening methods, called with the main activity as the web app calls them. */
@RunWith(RobolectricTestRunner.class)
public class HelperScreensTest {
    /**
     * JUnit makes a new instance for each test method, so every test has its own freshly started
     * main activity and empty intent queues.
     */
    private final MyPandoraEntryActivity main = AppStartTest.start();
    private final Helper helper = new Helper();

    /**
     * Pops the oldest started intent and fails if it targets another class; a null intent throws
     * here, so this only suits calls that did start something.
     */
    private Intent next(Class<?> screen) {
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * A start for a result sits in both queues, so this pops the for-result entry to check its
     * request code and then lets next pop and check the same start from the plain queue.
     */
    private Intent nextForResult(Class<?> screen, int requestCode) {
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(requestCode, started.requestCode);
        return next(screen);
    }

    @Test
    public void mapRobotEditorRadioAndVideoScreens() {
        helper.jfLocation(main, "{\"id\":3}");
        assertEquals("{\"id\":3}", next(Mark1Activity.class).getStringExtra("data"));
        helper.switchPlace(main, "2");
        assertEquals(2, next(MarkActivity.class).getIntExtra("type", 0));
        helper.switchPlace(main, "3");
        // The queue is empty at this point, so null here shows that type 3 started nothing.
        assertNull("only types 1 and 2 switch", shadowOf(main).getNextStartedActivity());
        helper.locationActivity(main, "{\"lat\":28.6}");
        assertEquals("{\"lat\":28.6}", next(LocationActivity.class).getStringExtra("jsonData"));
        // Without the JSON argument no jsonData extra is put at all.
        helper.locationActivity(main);
        assertFalse(next(LocationActivity.class).hasExtra("jsonData"));
        helper.jump(main);
        next(RobotActivity.class);
        helper.toFM(main);
        next(RadioBroadcastActivity.class);
        helper.startEditor(main, "{\"userId\":\"7\"}");
        assertEquals("{\"userId\":\"7\"}", next(EditActivity.class).getStringExtra("data"));

        helper.playVideo(main, "http://media.example:9001/v.mp4");
        assertEquals("http://media.example:9001/v.mp4", next(VideoPlayActivity.class).getStringExtra("videoUrl"));
        helper.playVideo1(main, "http://media.example:9001/v.mp4", "http://media.example:9001/v.png");
        assertEquals("http://media.example:9001/v.png", next(VideoPlayActivity.class).getStringExtra("coverImgPath"));
        // The one-argument form reads the video address from the JSON's url key into the videoUrl
        // extra.
        helper.playVideo1(main, "{\"url\":\"http://media.example:9001/w.mp4\"}");
        assertEquals("http://media.example:9001/w.mp4", next(VideoPlayActivity.class).getStringExtra("videoUrl"));
    }

    @Test
    public void webPages() {
        String url = "http://news-api.example:9001/files/advert/fair.html";
        helper.openVolunteer(main, url, "#2E7D32", "公益");
        Intent page = next(WebviewActivity.class);
        assertEquals(url, page.getStringExtra("url"));
        assertEquals("#2E7D32", page.getStringExtra("color"));
        assertEquals("公益", page.getStringExtra("title"));
        helper.openVolunteer(main, url, "#2E7D32", "公益", 42);
        // The int overload passes the user id on as the string "42".
        assertEquals("42", next(WebviewActivity.class).getStringExtra("userId"));
        helper.openVolunteer(main, url, "#2E7D32", "公益", "done");
        assertEquals("done", next(WebviewActivity.class).getStringExtra("callBack"));

        // The JSON form opens X5WebviewActivity instead and renames keys: callback becomes
        // callBack and images becomes thumb.
        helper.openVolunteer(main, "{\"title\":\"问政\",\"url\":\"" + url + "\",\"callback\":\"cb\",\"images\":\"i.png\","
                + "\"interactionTime\":30,\"zkwgShareUrl\":\"\",\"titleNotUpdate\":true}");
        Intent x5 = next(X5WebviewActivity.class);
        assertEquals("问政", x5.getStringExtra("title"));
        assertEquals(url, x5.getStringExtra("url"));
        assertEquals("cb", x5.getStringExtra("callBack"));
        assertEquals("i.png", x5.getStringExtra("thumb"));
        assertEquals(30, x5.getIntExtra("interactionTime", 0));
        assertFalse("an empty share link is left out", x5.hasExtra("zkwgShareUrl"));
        assertTrue(x5.getBooleanExtra("titleNotUpdate", false));
    }

    @Test
    public void pickAndShootScreens() {
        helper.jump2(main, 6, 1, 1, 15, 0);
        Intent pick = next(PictureSelectActivity.class);
        assertEquals(6, pick.getIntExtra("number", 0));
        assertEquals(1, pick.getIntExtra("type", -1));
        assertEquals(1, pick.getIntExtra("selectType", 0));
        // The same call with selectType 2 asks for six items but gets number 1.
        helper.jump2(main, 6, 1, 2, 15, 0);
        assertEquals("one video at a time", 1, next(PictureSelectActivity.class).getIntExtra("number", 0));
        // The JSON key is spelled numder, and its value still ends up in the number extra.
        helper.jump2(main, "{\"numder\":4,\"type\":2,\"selectType\":3,\"recordVideoTime\":10,\"localVideoTime\":5,"
                + "\"pagePath\":\"pages/report\"}");
        pick = next(PictureSelectActivity.class);
        assertEquals(4, pick.getIntExtra("number", 0));
        assertEquals(3, pick.getIntExtra("selectType", 0));
        assertEquals("pages/report", pick.getStringExtra("pagePath"));
        // The two-int overload sets number but puts no selectType extra.
        helper.jump2(main, 5, 0);
        pick = next(PictureSelectActivity.class);
        assertEquals(5, pick.getIntExtra("number", 0));
        assertFalse(pick.hasExtra("selectType"));

        // Shooting asks for the camera first, then the microphone, and opens only with both.
        helper.jump2(main, 9, 1, 0, 15, 0);
        assertEquals(Manifest.permission.CAMERA, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        // The permission request is itself a start for a result, so its entry is dropped from that
        // queue before the plain queue is read.
        shadowOf(main).getNextStartedActivityForResult();
        assertEquals("only the permission request", "android.content.pm.action.REQUEST_PERMISSIONS",
                shadowOf(main).getNextStartedActivity().getAction());
        // Once both permissions are granted, the same call no longer stops at the request; with
        // selectType 0 it goes to shooting rather than picking.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        helper.jump2(main, 9, 1, 0, 15, 0);
        Intent shot = nextForResult(ShotActivity.class, 102);
        assertEquals(15, shot.getIntExtra("recordVideoTime", 0));
        assertEquals(9, shot.getIntExtra("number", 0));
        // The JSON form with selectType 0 shoots too, with the same request code, and passes its
        // pagePath through.
        helper.jump2(main, "{\"numder\":1,\"type\":0,\"selectType\":0,\"recordVideoTime\":10,\"localVideoTime\":5,"
                + "\"pagePath\":\"pages/report\"}");
        assertEquals("pages/report", nextForResult(ShotActivity.class, 102).getStringExtra("pagePath"));
    }
}
