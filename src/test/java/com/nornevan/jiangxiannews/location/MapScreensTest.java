/*
 * Builds the web host activity, then each map screen with the extras its launcher gives. It checks
 * the markers the screen places, the dialog or toast a marker tap brings up, and the JavaScript
 * call the screen then sends to the host's WebView. field() reaches AMap's private fields by type:
 * markers() reads the marker list and tap() calls the registered click listener directly. The host
 * is built in start() before any screen, because the tests read the screens' replies as the host
 * WebView's last evaluated script.
 */
package com.nornevan.jiangxiannews.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.Await.await;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.Signature;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.autonavi.amap.mapcore.interfaces.IAMap;
import com.autonavi.amap.mapcore.interfaces.IMarker;
import com.nornevan.jiangxiannews.R;
import com.nornevan.jiangxiannews.activity.MyPandoraEntryActivity;
import com.nornevan.jiangxiannews.util.PostLog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import server.StandInServer;

/**
 * The map screens as Helper starts them (jfLocation, switchPlace, locationActivity). AMap's map runs here on its Java
 * side only (its native renderer can't load), so markers are read from the map's marker layer and a tap is given
 * to the map's marker listener.
 */
@RunWith(RobolectricTestRunner.class)
public class MapScreensTest {
    /**
     * Rebuilt before each test; its WebView is where every screen's confirmed choice arrives.
     */
    private MyPandoraEntryActivity page;

    @Before
    public void start() {
        // Started first, so any request the host or a screen makes while being built reaches it.
        StandInServer.start();
        // The main activity reads the app's signature when the web app starts; Robolectric's package has none.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo(
                RuntimeEnvironment.getApplication().getPackageName()).signatures = new Signature[]{new Signature(new byte[]{1})};
        page = Robolectric.buildActivity(MyPandoraEntryActivity.class).setup().get();
    }

    @Test
    public void mark1ShowsThePlaceAndItsPhones() throws Exception {
        // tel holds two numbers separated by ';'. The first is shown in phone_number1_tv, and the
        // second is dialled through phone_number2_tv. location is "longitude,latitude", so the
        // marker's latitude is the second part, 30.5928.
        String data = "{\"name\":\"江县医院\",\"address\":\"人民路 1 号\",\"distance\":\"350\",\"tel\":\"0710-1234567;13800000000\","
                + "\"location\":\"114.3055,30.5928\"}";
        Mark1Activity activity = start(Mark1Activity.class, new Intent().putExtra("data", data));
        List<Marker> markers = markers(activity);
        assertEquals(1, markers.size());
        assertEquals(30.5928, markers.get(0).getPosition().latitude, 1e-6);

        tap(activity, markers.get(0));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("江县医院", text(dialog, R.id.title));
        // The message is the address, a newline, then "距离你" + distance + "米", giving "距离你350米" for
        // distance "350".
        assertEquals("人民路 1 号\n距离你350米", text(dialog, R.id.message));
        assertEquals("0710-1234567", text(dialog, R.id.phone_number1_tv));
        dialog.findViewById(R.id.phone_number2_tv).performClick();
        // The second number opens the dialler with ACTION_DIAL and a tel: URI. Nothing is dialled
        // directly.
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000000", dial.getDataString());
    }

    @Test
    public void citySwitchLoadsRegionsAndTellsThePage() throws Exception {
        // type 1 is the city switch. Its three markers appear after an asynchronous load, hence
        // the await on the marker count.
        MarkActivity activity = start(MarkActivity.class, new Intent().putExtra("type", 1));
        await(() -> markers(activity).size() == 3);
        assertEquals("城市切换", text(activity, R.id.title_tv));

        // A city that is not open only shows a toast and the screen stays. An open city asks for
        // confirmation before anything is sent.
        tap(activity, marker(activity, "山乡"));
        assertEquals("山乡暂未开通", ShadowToast.getTextOfLatestToast());

        tap(activity, marker(activity, "河镇"));
        confirm();
        // The confirmed city's appInfoId "51" reaches the page through getLocationSwitching, and
        // then the screen finishes.
        assertEquals("getLocationSwitching({\"appInfoId\":\"51\"})", shadowOf(page.getWebView()).getLastEvaluatedJavascript());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void areaSwitchLoadsCommunitiesAndTellsThePage() throws Exception {
        // type 2 switches between communities. The tap dialog's message puts the area, the
        // community and its contact on three lines, with the phone number in mobile_tv.
        MarkActivity activity = start(MarkActivity.class, new Intent().putExtra("type", 2));
        await(() -> markers(activity).size() == 3);

        tap(activity, marker(activity, "东湖小区"));
        assertEquals("城东片区\n东湖小区\n联系人：王芳", text(ShadowDialog.getLatestDialog(), R.id.message));
        assertEquals("13800000001", text(ShadowDialog.getLatestDialog(), R.id.mobile_tv));
        ShadowDialog.getLatestDialog().findViewById(R.id.negtive).performClick();
        // a community without a phone shows none, not the last one's
        tap(activity, marker(activity, "南门社区"));
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.mobile_tv).getVisibility());
        confirm();
        // The payload carries the confirmed community's id and name (c2, 南门社区) together with its
        // area's id and name (p1, 城东片区).
        assertEquals("getJFLocationSwitching({\"projectId\":\"p1\",\"communityId\":\"c2\",\"communityName\":\"南门社区\","
                + "\"projectName\":\"城东片区\"})", shadowOf(page.getWebView()).getLastEvaluatedJavascript());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void locationListsTheGivenPlacesAndSendsTheTappedOne() throws Exception {
        // Each location is "longitude,latitude". Tapping row 1 sends latitude 30.6 and longitude
        // 114.25 as numbers, so "30.6000" loses its trailing zeros.
        String places = "[{\"name\":\"江县医院\",\"address\":\"人民路 1 号\",\"location\":\"114.3055,30.5928\"},"
                + "{\"name\":\"江县车站\",\"address\":\"站前路\",\"location\":\"114.2500,30.6000\"}]";
        LocationActivity activity = start(LocationActivity.class, new Intent().putExtra("jsonData", places));
        assertEquals(2, markers(activity).size());
        RecyclerView list = activity.findViewById(R.id.location_rv);
        // The list has no layout pass of its own here, so it is measured and laid out by hand to
        // create its row views. measure(0, 0) is UNSPECIFIED in both directions.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 800);
        assertEquals("江县车站", text(list.getChildAt(1), R.id.name_tv));

        list.getChildAt(1).performClick();
        assertEquals("getPosition({\"params\":{\"type\":1,\"latitude\":30.6,\"longitude\":114.25}})",
                shadowOf(page.getWebView()).getLastEvaluatedJavascript());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void locationWithoutPlacesListsTheLastPosition() throws Exception {
        // Without jsonData the screen falls back to the last position kept in PostLog, set here as
        // strings, which gives exactly one marker.
        PostLog.getInstance().setLat("30.5928");
        PostLog.getInstance().setLot("114.3055");
        LocationActivity activity = start(LocationActivity.class, new Intent());
        assertEquals(1, markers(activity).size());
        assertEquals(30.5928, markers(activity).get(0).getPosition().latitude, 1e-6);
    }

    private static <T extends Activity> T start(Class<T> screen, Intent extras) {
        // setClass keeps the extras already on the intent. setup() then runs create, start and
        // resume.
        return Robolectric.buildActivity(screen, extras.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    private static void confirm() {
        // Clicks the latest dialog's positive button, then drains the main looper so that work
        // posted by the click, such as the JavaScript call and finishing, has run before the
        // assertions.
        ShadowDialog.getLatestDialog().findViewById(R.id.positive).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Object owner, int id) {
        // The id must name a TextView in that owner. Otherwise the generic findViewById cast
        // throws ClassCastException.
        TextView view = owner instanceof Dialog ? ((Dialog) owner).findViewById(id)
                : owner instanceof Activity ? ((Activity) owner).findViewById(id) : ((android.view.View) owner).findViewById(id);
        return view.getText().toString();
    }

    private static AMap map(Activity activity) {
        return ((MapView) activity.findViewById(R.id.map)).getMap();
    }

    /** The markers on the screen's map, from the map's marker layer. */
    private static List<Marker> markers(Activity activity) {
        // Walks from the map to its IAMap delegate, then to that delegate's field of class
        // com.amap.api.mapcore.util.aa, then over the layer's List fields. Each IMarker is wrapped
        // in a public Marker. Once one list has contributed markers, later lists are skipped, but
        // an empty list does not stop the search.
        List<Marker> markers = new ArrayList<>();
        try {
            Object delegate = field(map(activity), IAMap.class);
            Object layer = field(delegate, Class.forName("com.amap.api.mapcore.util.aa"));
            for (Field list : layer.getClass().getDeclaredFields()) {
                list.setAccessible(true);
                if (List.class.isAssignableFrom(list.getType()) && markers.isEmpty()) {
                    for (Object marker : (List<?>) list.get(layer)) {
                        if (marker instanceof IMarker) {
                            markers.add(new Marker((IMarker) marker));
                        }
                    }
                }
            }
        } catch (ReflectiveOperationException e) {
            // A reflection failure becomes an AssertionError, so the test fails instead of
            // erroring.
            throw new AssertionError(e);
        }
        return markers;
    }

    private static Marker marker(Activity activity, String title) {
        // Reads a fresh marker list on each call, so markers added since the last lookup are
        // found.
        for (Marker marker : markers(activity)) {
            if (title.equals(marker.getTitle())) {
                return marker;
            }
        }
        // The missing title is named in the failure.
        throw new AssertionError("no marker " + title);
    }

    /** A tap on the marker: the map hands it to its marker listener. */
    private static void tap(Activity activity, Marker marker) throws ReflectiveOperationException {
        // Takes the OnMarkerClickListener that the screen registered, found on the delegate by
        // type, and calls it as the map would on a tap. Idling afterwards makes the resulting
        // dialog, toast or finish visible to the assertions.
        AMap.OnMarkerClickListener listener = field(field(map(activity), IAMap.class), AMap.OnMarkerClickListener.class);
        listener.onMarkerClick(marker);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Searches only the owner's own class, not its superclasses. When several fields match the
     * type, the first one getDeclaredFields lists is returned.
     */
    @SuppressWarnings("unchecked")
    private static <T> T field(Object owner, Class<T> type) throws ReflectiveOperationException {
        for (Field field : owner.getClass().getDeclaredFields()) {
            if (type.isAssignableFrom(field.getType())) {
                field.setAccessible(true);
                return (T) field.get(owner);
            }
        }
        throw new NoSuchFieldException(type.getName());
    }
}
