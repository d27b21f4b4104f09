// Stand-in for the Tencent QQ SDK: the keys and kinds of a share to Qzone (the Bundle given to Tencent.shareToQzone).
package com.tencent.connect.share;

public class QzoneShare {
    public static final String SHARE_TO_QQ_TITLE = QQShare.SHARE_TO_QQ_TITLE;
    public static final String SHARE_TO_QQ_SUMMARY = QQShare.SHARE_TO_QQ_SUMMARY;
    public static final String SHARE_TO_QQ_TARGET_URL = QQShare.SHARE_TO_QQ_TARGET_URL;
    /** A list of picture URLs. */
    public static final String SHARE_TO_QQ_IMAGE_URL = QQShare.SHARE_TO_QQ_IMAGE_URL;

    /** A link with title, summary and pictures. */
    public static final int SHARE_TO_QZONE_TYPE_IMAGE_TEXT = 1;
}
