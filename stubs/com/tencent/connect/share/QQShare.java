// Stand-in for the Tencent QQ SDK: the keys and kinds of a share to a QQ chat (the Bundle given to Tencent.shareToQQ).
package com.tencent.connect.share;

public class QQShare {
    public static final String SHARE_TO_QQ_KEY_TYPE = "req_type";
    public static final String SHARE_TO_QQ_TITLE = "title";
    public static final String SHARE_TO_QQ_SUMMARY = "summary";
    public static final String SHARE_TO_QQ_TARGET_URL = "targetUrl";
    public static final String SHARE_TO_QQ_IMAGE_URL = "imageUrl";
    public static final String SHARE_TO_QQ_IMAGE_LOCAL_URL = "imageLocalUrl";
    public static final String SHARE_TO_QQ_APP_NAME = "appName";

    /** A link with title, summary and picture. */
    public static final int SHARE_TO_QQ_TYPE_DEFAULT = 1;
    /** A picture only. */
    public static final int SHARE_TO_QQ_TYPE_IMAGE = 2;
}
