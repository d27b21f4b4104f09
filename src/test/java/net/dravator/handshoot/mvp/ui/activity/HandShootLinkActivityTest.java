/*
 * Starts the link screen through its static start helper from a plain activity, builds the screen
 * from the captured intent, and checks that its WebView loaded the given URL.
 */
package net.dravator.handshoot.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import net.dravator.handshoot.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The link page loads the URL it is started with (the host's strategy page). */
@RunWith(RobolectricTestRunner.class)
public class HandShootLinkActivityTest {

    @Test
    public void loadsTheUrl() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // start only records an intent on the host, so the screen is built from
        // getNextStartedActivity below.
        HandShootLinkActivity.start(host, "https://handshoot.example/h5/strategy.html");
        HandShootLinkActivity screen = Robolectric.buildActivity(HandShootLinkActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        WebView page = screen.findViewById(R.id.webView);
        // Robolectric's WebView shadow records the loaded URL without fetching it.
        assertEquals("https://handshoot.example/h5/strategy.html", shadowOf(page).getLastLoadedUrl());
    }
}
