/*
 * Sends share requests carrying a title, summary, link and image to WeChat chat or timeline
 * through the WeChat SDK, and to QQ or Qzone through the Tencent SDK. share picks the target from
 * an int code. The SDK handles are created lazily from app IDs read with ValueUtil.getMetaValue,
 * then kept in static fields for later shares. QQ shares run on a ThreadManager pool thread so
 * that a local image can be fetched first; the other paths run on the caller's thread. All result
 * callbacks ignore the outcome.
 */
package com.nornevan.jiangxiannews.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.connect.share.QQShare;
import com.tencent.connect.share.QzoneShare;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.nornevan.jiangxiannews.R;

import java.util.ArrayList;

public class ShareUtil {
    private static IWXAPI api;
    private static Tencent mTencent;
    public static String scope = "email,direct_messages_read,direct_messages_write,"
            +"friendships_groups_read,friendships_groups_write,statuses_to_me_read,"
            +"follow_app_official_microblog," + "invitation_write";
    /**
     * Type followed by the current milliseconds, e.g. "webpage" at 1500 gives "webpage1500"; a
     * null type gives only the milliseconds.
     */
    private static String buildTransaction(final String type) {
        return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * With a link, shares a default link card and adds the image only when imgUrl starts with
     * http, which covers https too. With no link, shares an image only, first downloading imgUrl
     * to a local path through DownLoadImageUtils.
     */
    public static void qqShare(Activity context, String title, String des, String imgUrl, String url) {
        Runnable runnable = new Runnable(){
            public void run() {
                Bundle params = new Bundle();
                params.putString(QQShare.SHARE_TO_QQ_TITLE, title);
                params.putString(QQShare.SHARE_TO_QQ_SUMMARY, des);
                if(!TextUtils.isEmpty(url) ) {
                    params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
                    params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, url);
                    if(imgUrl != null && !imgUrl.isEmpty() && imgUrl.startsWith("http")) {
                        params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, imgUrl);
                    }
                } else {
                    params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_IMAGE);
                    if (!TextUtils.isEmpty(imgUrl)) {
                        params.putString(QQShare.SHARE_TO_QQ_IMAGE_LOCAL_URL, DownLoadImageUtils.downLoadImg(context,imgUrl));
                    }
                }
                params.putString(QQShare.SHARE_TO_QQ_APP_NAME, context.getString(R.string.app_name));
                // Created once and reused by both QQ paths; later calls keep the instance built
                // with the first context.
                if(mTencent == null){
                    mTencent = Tencent.createInstance(ValueUtil.getMetaValue(context, "QQ_APPID"), context);
                }
                mTencent.shareToQQ(context, params, new IUiListener() {
                    @Override
                    public void onComplete(Object o) {

                    }

                    @Override
                    public void onError(UiError uiError) {
                    }

                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onWarning(int i) {

                    }
                });
            }};
        ThreadManager.THREAD_POOL_EXECUTOR.execute(runnable);

    }

    /**
     * Shares an image-and-text post on the calling thread. A null or empty imgUrl sends an empty
     * image list.
     */
    public static void qzoneShare(Activity context, String title, String des, String imgUrl, String url){
        Bundle params = new Bundle();
        params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QzoneShare.SHARE_TO_QZONE_TYPE_IMAGE_TEXT);
        params.putString(QzoneShare.SHARE_TO_QQ_TITLE, title);
        params.putString(QzoneShare.SHARE_TO_QQ_SUMMARY, des);
        params.putString(QzoneShare.SHARE_TO_QQ_TARGET_URL, url);
        ArrayList<String> imageUrls = new ArrayList<String>();
        if(imgUrl != null && !imgUrl.isEmpty()){
            imageUrls.add(imgUrl);
        }
        params.putStringArrayList(QzoneShare.SHARE_TO_QQ_IMAGE_URL, imageUrls);
        if(mTencent == null){
            mTencent = Tencent.createInstance(ValueUtil.getMetaValue(context, "QQ_APPID"), context);
        }
        mTencent.shareToQzone(context, params, new IUiListener() {
                    @Override
                    public void onComplete(Object o) {

                    }

                    @Override
                    public void onError(UiError uiError) {
                    }

                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onWarning(int i) {

                    }
                });
    }

    /**
     * Codes: 1 is WeChat chat and 2 is WeChat timeline, because the code is passed on as scene and
     * only 1 means chat. 3 goes to sendMultiMessage, 4 to QQ and 5 to Qzone; any other value does
     * nothing. coverUrl is used only by the QQ paths and ext only by WeChat.
     */
    public static void share(Activity context, int type, String title, String summary, String coverUrl, String shareUrl,
                             String appType, Bitmap bitmap, String ext) {
        switch (type){
            case 1:
                ShareUtil.wechatShare(context, title, summary, type, shareUrl, appType, bitmap, ext);
                break;
            case 2:
                ShareUtil.wechatShare(context, title, summary, type, shareUrl, appType, bitmap, ext);
                break;
            case 3 :sendMultiMessage(context, title, summary, shareUrl, appType, bitmap);break;
            case 4:
                ShareUtil.qqShare(context, title, summary, coverUrl, shareUrl);
                break;
            case 5:
                ShareUtil.qzoneShare(context, title, summary, coverUrl, shareUrl);
                break;
        }
    }

    /**
     * 朋友圈/好友
     * @param scene 1 为好友, 其他为朋友圈
     */
    public static void wechatShare(Context context, String title, String des, int scene, String shareUrl,
                                   String appType, Bitmap bitmap, String ext) {
        // Any exception while building or sending is caught and printed, so a failure is silent to
        // the caller.
        try {
            WXWebpageObject webpageObject = new WXWebpageObject();
            webpageObject.webpageUrl = shareUrl;
            WXMediaMessage msg = new WXMediaMessage(webpageObject);
            msg.title = title;
            msg.description = des;
            // With no bitmap, a packaged drawable is chosen by appType: two package names map to
            // their own share images, and anything else, null included, falls back to the app
            // icon.
            if(bitmap == null) {
                if (appType != null && appType.equals("com.zkwg.wenchangnews")) {
                    bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.wc_share);
                } else if (appType != null && appType.equals("com.nornevan.alaernews")) {
                    bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.alaer_share);
                } else {
                    bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon);
                }
            }
           byte[] thumbData = Util.bmpToByteArray(bitmap, true, ext);
            // 添加缩略图
            msg.thumbData = thumbData;
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = buildTransaction("webpage");
            req.message = msg;
            // Any scene other than 1 goes to the timeline.
            if(scene == 1) {
                req.scene = SendMessageToWX.Req.WXSceneSession;
            } else{
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
            }
            // 调用api接口发送数据到微信
            if(api == null) {
                // Created on first use with the WX_APPID meta value and kept for the process,
                // bound to the first context passed.
                api = WXAPIFactory.createWXAPI(context, ValueUtil.getMetaValue(context, "WX_APPID"));
            }
            api.sendReq(req);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void sendMultiMessage(Activity context, String title, String des, String shareUrl, String appType, Bitmap bitmap){

    }
}
