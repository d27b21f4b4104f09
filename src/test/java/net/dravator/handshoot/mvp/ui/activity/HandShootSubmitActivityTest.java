/*
 * Drives the report screen under Robolectric. It opens the screen as the camera sheet's album
 * result opens it, gives it a network fix that the shadowed geocoder turns into one fixed address,
 * and fills in the form. The first test also goes through the address picker and binds and starts
 * UploadTaskService by hand. It then reads the newest own event back through the app's Retrofit to
 * check its content, area, status and uploaded file names. The second test checks that each bad
 * field gives its own toast and that no request reaches the OSS bucket path. setUp resets the
 * SystemLocationManager singleton and logs a user in before every test.
 */
package net.dravator.handshoot.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static server.Await.await;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.InetAddresses;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import net.dravator.handshoot.HandShootScreens;
import net.dravator.handshoot.R;
import net.dravator.handshoot.app.utils.NativeCameraUtils;
import net.dravator.handshoot.app.utils.SystemLocationManager;
import net.dravator.handshoot.core.HttpManager;
import net.dravator.handshoot.core.UserManager;
import net.dravator.handshoot.mvp.model.api.HandShootService;
import net.dravator.handshoot.mvp.model.entity.HandShootEventListData;
import net.dravator.handshoot.mvp.model.entity.param.HandShootMyEventParam;
import net.dravator.handshoot.mvp.ui.widgets.upload.UploadTaskService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import server.HandShootApi;
import server.OssApi;

/** Report an event from the camera sheet to the server, through the OSS upload (stubs/server HandShootApi, OssApi). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {HandShootSubmitActivityTest.DeviceGeocoder.class, HandShootSubmitActivityTest.NumericAddresses.class})
public class HandShootSubmitActivityTest {
    // The application shared by the tests and their helpers for permissions, services and the
    // cache directory.
    private final Application app = RuntimeEnvironment.getApplication();

    /** The device's geocoder: every fix is in Nanming district, Guiyang. */
    @Implements(Geocoder.class)
    public static class DeviceGeocoder {
        @Implementation
        protected static boolean isPresent() {
            // Reports a geocoder as present, so code that checks Geocoder.isPresent() goes on to
            // call getFromLocation.
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            // Every query returns this one address and ignores maxResults. Only the latitude and
            // longitude are copied from the call.
            Address address = new Address(Locale.CHINA);
            address.setCountryName("中国");
            address.setAdminArea("贵州省");
            address.setLocality("贵阳市");
            address.setSubLocality("南明区");
            address.setAddressLine(0, "贵州省贵阳市南明区中山路1号");
            address.setLatitude(latitude);
            address.setLongitude(longitude);
            return Collections.singletonList(address);
        }
    }

    /** Android's literal-address check; under Robolectric it takes a host name for an address. */
    @Implements(InetAddresses.class)
    public static class NumericAddresses {
        @Implementation
        protected static boolean isNumericAddress(String address) {
            return address.matches("[0-9.]+|.*:.*");
        }
    }

    @Before
    public void setUp() {
        // Each test needs the server and a logged-in user before any screen opens.
        HandShootScreens.startServer();
        UserManager.getInstance().login(app, "张三", "", "m1");
        SystemLocationManager location = SystemLocationManager.getInstance();
        // SystemLocationManager is a singleton that outlives a test, so its cached address, fix
        // and listener are cleared. Otherwise a fix from an earlier test would already be there
        // before locate() runs.
        location.address = null;
        location.location = null;
        location.locationListener = null;
        // Location permission, location on and the network provider enabled let the screen's
        // network updates receive the fix simulated in locate().
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = app.getSystemService(LocationManager.class);
        shadowOf(manager).setLocationEnabled(true);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
    }

    @Test
    public void aReportWithImagesAVideoAndAPickedAddressReachesTheServer() throws Exception {
        // Two images and one video, so both attachment types are checked at the end.
        HandShootSubmitActivity submit = openFromCameraSheet("a.png", "b.png", "c.mp4");
        locate(submit);
        submit.etContent.setText("中山路井盖缺失");
        submit.etPhone.setText("13800138000");
        // Once located, the first tap fills the address with the geocoded line; the second tap
        // below opens the picker for a result.
        click(submit.tvAddress);
        assertEquals("贵州省贵阳市南明区中山路1号", submit.tvAddress.getText().toString());

        click(submit.tvAddress);
        ShadowActivity.IntentForResult asked = shadowOf(submit).getNextStartedActivityForResult();
        HandShootAddressPickerActivity picker = Robolectric.buildActivity(HandShootAddressPickerActivity.class, asked.intent).setup().get();
        // The picker is ready once its first level holds one entry.
        await(() -> picker.pickerView.adapter.getItemCount() == 1);
        click(picker.tvArea);
        // Each pick waits for the next level to load. After the third pick the container is hidden
        // instead, which the next await checks.
        pick(picker, "贵州省");
        pick(picker, "遵义市");
        pick(picker, "红花岗区");
        await(() -> picker.rlPickerViewContainer.getVisibility() == View.GONE);
        assertEquals("贵州省遵义市红花岗区", picker.tvArea.getText().toString());
        picker.etAreaDetail.setText("丁字口1号");
        click(picker.tvSubmit);
        Intent picked = shadowOf(picker).getResultIntent();
        // The picker's result is handed back under the same intent the screen asked with, so the
        // screen matches it to its request.
        shadowOf(submit).receiveResult(asked.intent, shadowOf(picker).getResultCode(), picked);
        // The shown address is the picked area followed by the detail: "贵州省遵义市红花岗区" plus "丁字口1号".
        assertEquals("贵州省遵义市红花岗区丁字口1号", submit.tvAddress.getText().toString());

        // the system's part: the upload service the screen starts and binds
        ServiceController<UploadTaskService> service = Robolectric.buildService(UploadTaskService.class).create();
        // Robolectric neither creates nor binds services by itself. The service is created here
        // and its binder is registered for its component, so the screen's bindService call gets
        // this binder.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, UploadTaskService.class), service.get().onBind(null));
        submit.btnSubmit.performClick();
        // Runs the main looper one task at a time, sleeping 10 ms when it is idle, until the
        // screen has asked to start a service. That is at most 500 rounds.
        for (int i = 0; i < 500 && shadowOf(app).peekNextStartedService() == null; i++) {
            if (!shadowOf(Looper.getMainLooper()).isIdle()) {
                shadowOf(Looper.getMainLooper()).runOneTask();
            } else {
                Thread.sleep(10);
            }
        }
        // Starts the requested command with flags 0 and start id 1. The screen's warm dialog
        // showing is taken as the sign that the report has been sent.
        service.withIntent(shadowOf(app).getNextStartedService()).startCommand(0, 1);
        await(() -> submit.warmDialog != null && submit.warmDialog.isShowing());

        // Scope 1, page 1: the first record on that page is taken to be the report just made.
        HandShootMyEventParam mine = new HandShootMyEventParam();
        mine.setScope(1);
        mine.setPageNum(1);
        HandShootEventListData event = HttpManager.getInstance().getRetrofit().create(HandShootService.class)
                .myEvent(mine).blockingFirst().getData().getRecords().get(0);
        assertEquals("中山路井盖缺失", event.getContent());
        // The event's area name holds only the detail text typed in the picker, not the picked
        // area.
        assertEquals("丁字口1号", event.getAreaName());
        assertEquals("a new report is to be handled (待处理)", 1, event.getHandleStatus());
        List<String> uploaded = new ArrayList<>();
        for (HandShootEventListData.AttachmentListBean attachment : event.getAttachmentList()) {
            String name = new String(OssApi.object(attachment.getRawUrl().substring("https://oss-upload.example/".length())));
            uploaded.add(name);
            assertEquals(name, name.endsWith(".mp4") ? 2 : 1, attachment.getType());
        }
        // Sorted so the check does not depend on the order of the attachments.
        Collections.sort(uploaded);
        assertEquals(List.of("a.png", "b.png", "c.mp4"), uploaded);
    }

    @Test
    public void theFormIsCheckedBeforeAnythingIsSent() throws Exception {
        // The checks come in order: location, then content, then phone. Each step corrects the
        // field the previous toast was about, so the next toast is shown.
        HandShootSubmitActivity submit = openFromCameraSheet("a.png");
        submit.etContent.setText("路灯不亮");
        submit.etPhone.setText("13800138000");
        click(submit.btnSubmit);
        // No fix has been given yet, so the location toast comes first.
        assertEquals(app.getString(R.string.hand_shoot_try_location), ShadowToast.getTextOfLatestToast());

        locate(submit);
        // Content of spaces only counts as empty.
        submit.etContent.setText("  ");
        click(submit.btnSubmit);
        assertEquals(app.getString(R.string.hand_shoot_submit_content_null), ShadowToast.getTextOfLatestToast());

        submit.etContent.setText("路灯不亮");
        // Ten digits give the phone toast; the first test submits the eleven-digit 13800138000.
        submit.etPhone.setText("1380013800");
        click(submit.btnSubmit);
        assertEquals(app.getString(R.string.hand_shoot_please_input_phone), ShadowToast.getTextOfLatestToast());
        // Zero calls to the OSS bucket path show the form was rejected before any upload started.
        assertEquals(0, HandShootApi.calls("/" + HandShootService.API.OSS_BUCKET));
    }

    /** The camera sheet's album choice, and the album's answer handed on as the topic screen does. */
    private HandShootSubmitActivity openFromCameraSheet(String... names) throws Exception {
        // A plain AppCompatActivity hosts the camera sheet; its fragment manager shows the dialog.
        AppCompatActivity topic = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        NativeCameraUtils.showCameraDialog(topic, null, topic.getSupportFragmentManager());
        // Lets the dialog fragment commit, so its dialog and the album button exist before the
        // lookup.
        shadowOf(Looper.getMainLooper()).idle();
        NativeCameraUtils.cameraDialog.getDialog().findViewById(R.id.tv_album).performClick();
        ShadowActivity.IntentForResult album = shadowOf(topic).getNextStartedActivityForResult();
        // The album request code is checked and then handed back unchanged, so handleCameraResult
        // sees it as its own request.
        assertEquals(188, album.requestCode);
        ArrayList<LocalMedia> media = new ArrayList<>();
        for (String name : names) {
            File file = new File(app.getCacheDir(), name);
            // Each file contains its own name, which the first test reads back from the uploaded
            // objects.
            Files.write(file.toPath(), name.getBytes());
            LocalMedia item = new LocalMedia();
            item.setPath(file.getPath());
            // The mime type is picked by extension: "c.mp4" gives "video/mp4" and the others
            // "image/png".
            item.setMimeType(name.endsWith(".mp4") ? "video/mp4" : "image/png");
            media.add(item);
        }
        NativeCameraUtils.handleCameraResult(album.requestCode, Activity.RESULT_OK, PictureSelector.putIntentResult(media), topic, null);
        // handleCameraResult starts the report screen from the host. That started intent is
        // replayed into buildActivity.
        Intent intent = shadowOf(topic).getNextStartedActivity();
        return Robolectric.buildActivity(HandShootSubmitActivity.class, intent).setup().get();
    }

    /** A network fix; the screen resolves it to an address and its area code. */
    private void locate(HandShootSubmitActivity submit) {
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        // The coordinates only matter as the values DeviceGeocoder copies into its address.
        fix.setLatitude(26.57);
        fix.setLongitude(106.71);
        fix.setTime(System.currentTimeMillis());
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(fix);
        // The fix has been resolved once the screen's areaCode is "520102".
        await(() -> "520102".equals(submit.areaCode));
    }

    private void pick(HandShootAddressPickerActivity picker, String name) {
        RecyclerView list = picker.pickerView.recyclerView;
        // A RecyclerView that is never measured and laid out has no bound rows, so
        // findViewHolderForAdapterPosition would give null. The 480×800 box lays out the rows that
        // fit. A row beyond it would fail the assertNotNull in click.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        for (int i = 0; i < picker.pickerView.adapter.getItemCount(); i++) {
            if (name.equals(picker.pickerView.adapter.getItem(i).getName())) {
                click(list.findViewHolderForAdapterPosition(i).itemView);
            }
        }
        // Levels before the pick; the wait ends when a new level appears or the picker closes
        // after the last one.
        int level = picker.pickerView.picked.size();
        await(() -> picker.pickerView.levels.size() > level || picker.rlPickerViewContainer.getVisibility() == View.GONE);
    }

    private static void click(View view) {
        // A missing view fails as an assertion rather than a NullPointerException. Idling
        // afterwards runs the work the click posted.
        assertNotNull(view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
