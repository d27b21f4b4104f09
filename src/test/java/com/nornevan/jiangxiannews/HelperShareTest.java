/*
 * Drives Helper's share sheet, QQ share, WeChat Pay and mini-program calls on a launched main
 * activity, with Robolectric shadows in place of the WeChat and QQ SDK entry points. The WeChat
 * shadow hands out a proxy IWXAPI and the QQ shadow replaces Tencent's two share methods. Both add
 * what they receive to one static list, sent, which each test clears first and then reads by index
 * in the order the calls were made. QQ shares from the sheet and from the first shareToQQ call are
 * recorded later than the call, so those checks wait for the list to grow before reading.
 */
package com.nornevan.jiangxiannews;

import static server.Await.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.Signature;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.nornevan.jiangxiannews.activity.MyPandoraEntryActivity;
import com.tencent.connect.share.QQShare;
import com.tencent.connect.share.QzoneShare;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Sharing, WeChat Pay and mini programs through Helper. The WeChat and QQ apps are absent here, so test
 * shadows of their SDKs' entries record the requests the app hands them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {HelperShareTest.RecordingWXAPIFactory.class, HelperShareTest.RecordingTencent.class})
public class HelperShareTest {
    private static final String PAGE = "http://news-api.example:9001/news/n1.html";
    private static final String IMAGE = "http://img-server.example:9001/n1.png";
    // Static because Robolectric, not the test, creates the shadow instances and the proxy; a
    // copy-on-write list lets entries be added from another thread while the test reads it.
    private static final List<Object> sent = new CopyOnWriteArrayList<>();

    private final Helper helper = new Helper();
    private MyPandoraEntryActivity main;

    @Before
    public void setUp() {
        // The list outlives each test, so indexes such as sent.get(0) only hold once it is emptied
        // here.
        sent.clear();
        // The shadows make a sandbox of its own, so the stand-in server (bound once per JVM by the other tests'
        // sandbox) isn't started here: the start's calls reach it when it runs and fail quietly when not.
        Application app = RuntimeEnvironment.getApplication();
        // Puts one signature on the app's own package entry before the launch below; its bytes
        // carry no meaning for the checks.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[]{new Signature(new byte[]{1, 2, 3})};
        main = AppStartTest.launch(new Intent(app, MyPandoraEntry.class));
    }

    // Opens the sheet for one fixed title, summary and page, and returns the grid of share targets
    // from the dialog it shows.
    private GridView shareSheet() {
        helper.share(main, "{\"title\":\"标题\",\"des\":\"摘要\",\"url\":\"" + PAGE + "\"}");
        return ShadowDialog.getLatestDialog().findViewById(R.id.dialog_list);
    }

    // Builds the item view for that position from the adapter and clicks it, which reaches the
    // grid's item-click listener with position and id both set to the position.
    private static void choose(GridView sheet, int position) {
        View item = sheet.getAdapter().getView(position, null, sheet);
        sheet.performItemClick(item, position, position);
    }

    @Test
    public void shareOffersWeChatMomentsAndQqAndSendsTheChosenRequest() {
        GridView sheet = shareSheet();
        // Reads each item's label in adapter order, so the positions passed to choose below are 0
        // for WeChat chat, 1 for Moments and 2 for QQ.
        String[] labels = new String[sheet.getAdapter().getCount()];
        for (int i = 0; i < labels.length; i++) {
            TextView label = sheet.getAdapter().getView(i, null, sheet).findViewById(R.id.share_tv);
            labels[i] = label.getText().toString();
        }
        assertEquals(Arrays.asList("微信", "微信朋友圈", "qq"), Arrays.asList(labels));

        choose(sheet, 1);
        // Choosing a target dismisses the sheet.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        SendMessageToWX.Req moments = (SendMessageToWX.Req) sent.get(0);
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, moments.scene);
        assertEquals(PAGE, ((WXWebpageObject) moments.message.mediaObject).webpageUrl);
        assertEquals("标题", moments.message.title);
        assertEquals("摘要", moments.message.description);
        assertTrue("with the app icon as thumbnail", moments.message.thumbData.length > 0);

        // Each choice needs a new sheet, since the last one closed; WeChat chat gets the session
        // scene.
        choose(shareSheet(), 0);
        assertEquals(SendMessageToWX.Req.WXSceneSession, ((SendMessageToWX.Req) sent.get(1)).scene);

        choose(shareSheet(), 2);
        // The QQ request is recorded later, so the test waits until it is the third entry.
        await(() -> sent.size() == 3);
        Bundle qq = (Bundle) sent.get(2);
        assertEquals("标题", qq.getString(QQShare.SHARE_TO_QQ_TITLE));
        assertEquals(PAGE, qq.getString(QQShare.SHARE_TO_QQ_TARGET_URL));
    }

    @Test
    public void shareToQqPutsTitleSummaryImageAndUrlInTheirPlaces() {
        // A last argument of 1 goes through shareToQQ with a single image address.
        helper.shareToQQ(main, "标题", "摘要", PAGE, IMAGE, 1);
        await(() -> sent.size() == 1);
        Bundle qq = (Bundle) sent.get(0);
        assertEquals("标题", qq.getString(QQShare.SHARE_TO_QQ_TITLE));
        assertEquals("摘要", qq.getString(QQShare.SHARE_TO_QQ_SUMMARY));
        assertEquals(PAGE, qq.getString(QQShare.SHARE_TO_QQ_TARGET_URL));
        assertEquals(IMAGE, qq.getString(QQShare.SHARE_TO_QQ_IMAGE_URL));

        // With 2 the same values go through shareToQzone, where the image is a one-item list.
        helper.shareToQQ(main, "标题", "摘要", PAGE, IMAGE, 2);
        Bundle qzone = (Bundle) sent.get(1);
        assertEquals(PAGE, qzone.getString(QzoneShare.SHARE_TO_QQ_TARGET_URL));
        assertEquals(Arrays.asList(IMAGE), qzone.getStringArrayList(QzoneShare.SHARE_TO_QQ_IMAGE_URL));
    }

    @Test
    public void wxPayMentSendsThePayRequestFromItsJson() {
        helper.wxPayMent(main, "{\"appid\":\"wx1\",\"partnerid\":\"p1\",\"prepayid\":\"pre1\",\"package\":\"Sign=WXPay\","
                + "\"noncestr\":\"n1\",\"timestamp\":\"1765000000\",\"sign\":\"s1\"}");
        // registerApp is recorded as a string with the id it was given, ahead of the PayReq.
        assertEquals("registered under the manifest's WX_APPID", "registerApp wx_app_id", sent.get(0));
        PayReq pay = (PayReq) sent.get(1);
        assertEquals("wx1", pay.appId);
        assertEquals("p1", pay.partnerId);
        assertEquals("pre1", pay.prepayId);
        assertEquals("Sign=WXPay", pay.packageValue);
        assertEquals("n1", pay.nonceStr);
        assertEquals("1765000000", pay.timeStamp);
        assertEquals("s1", pay.sign);

        // Without the remaining order fields the count goes from 2 to 3: registerApp is recorded
        // again but no PayReq follows.
        helper.wxPayMent(main, "{\"appid\":\"wx1\",\"partnerid\":\"p1\"}");
        assertEquals("an incomplete order sends nothing", 3, sent.size());
    }

    @Test
    public void openWeChatAppletSendsTheMiniProgramRequest() {
        // The JSON id becomes the mini program's userName and url its path, opened as the release
        // version.
        helper.openWeChatApplet(main, "{\"id\":\"gh_0a1b2c\",\"url\":\"pages/news?id=1\"}");
        WXLaunchMiniProgram.Req req = (WXLaunchMiniProgram.Req) sent.get(0);
        assertEquals("gh_0a1b2c", req.userName);
        assertEquals("pages/news?id=1", req.path);
        assertEquals(WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE, req.miniprogramType);

        helper.openWeChatApplet(main, "{\"id\":\"gh_0a1b2c\",\"url\":\"\"}");
        assertEquals("no path opens the home page", "", ((WXLaunchMiniProgram.Req) sent.get(1)).path);
    }

    /** WeChat's API as the WeChat app would take it: the requests are recorded. */
    @Implements(WXAPIFactory.class)
    public static class RecordingWXAPIFactory {
        @Implementation
        protected static IWXAPI createWXAPI(Context context, String appId) {
            // A dynamic proxy answers every IWXAPI method: sendReq and registerApp are recorded,
            // methods returning boolean report true, and all others return null.
            return (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class},
                    (proxy, method, args) -> {
                        if (method.getName().equals("sendReq")) {
                            sent.add((BaseReq) args[0]);
                        } else if (method.getName().equals("registerApp")) {
                            sent.add("registerApp " + args[0]);
                        }
                        return method.getReturnType() == boolean.class ? true : null;
                    });
        }
    }

    /** QQ's share calls as the QQ app would take them: the parameters are recorded. */
    @Implements(Tencent.class)
    public static class RecordingTencent {
        @Implementation
        protected void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
            sent.add(params);
        }

        @Implementation
        protected void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
            sent.add(params);
        }
    }
}
