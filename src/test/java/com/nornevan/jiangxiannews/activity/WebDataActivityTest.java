/*
 * Tests WebDataActivity with a saved item's fields. The title appears in two views, the diarys
 * HTML is loaded into a WebView, and its "android" JavaScript interface opens EditActivity only
 * when passed "edit". HTML contains a button that calls that interface, the same way the test
 * calls it directly.
 */
package com.nornevan.jiangxiannews.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.nornevan.jiangxiannews.R;

import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WebDataActivityTest {
    private static final String HTML = "<p>河堤整修完工。</p><button onclick=\"android.returnAndroid('edit')\">编辑</button>";

    /** The web app starts the screen with the saved item's fields. */
    @Test
    public void showsTheSavedItemAndOpensTheEditor() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebDataActivity.class)
                .putExtra("title", "河堤整修完工").putExtra("content", "河堤整修完工。").putExtra("diarys", HTML)
                .putExtra("reference", "").putExtra("libraryId", "9").putExtra("storyId", "201").putExtra("from", "library");
        WebDataActivity screen = Robolectric.buildActivity(WebDataActivity.class, intent).setup().get();

        assertEquals("河堤整修完工", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("河堤整修完工", ((TextView) screen.findViewById(R.id.title_tv1)).getText().toString());
        WebView page = screen.findViewById(R.id.showdiarys);
        // Only the end of the loaded data is checked, so any markup the activity puts before the
        // HTML passes.
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.endsWith(HTML));

        // The bridge is fetched from the shadow and called by reflection, as the page's button
        // would call it.
        Object android = shadowOf(page).getJavascriptInterface("android");
        Method returnAndroid = android.getClass().getMethod("returnAndroid", String.class);
        returnAndroid.setAccessible(true);
        // An empty argument must start no activity.
        returnAndroid.invoke(android, "");
        assertNull(shadowOf(screen).getNextStartedActivity());

        returnAndroid.invoke(android, "edit");
        Intent editor = shadowOf(screen).getNextStartedActivity();
        assertEquals(EditActivity.class.getName(), editor.getComponent().getClassName());
        // Starting the editor with the intent the screen built is expected to toast "edit".
        Robolectric.buildActivity(EditActivity.class, editor).setup();
        assertEquals("edit", ShadowToast.getTextOfLatestToast());
    }
}
