package net.dravator.handshoot.app.base.ossUpload.oss;

import android.net.Uri;
import android.text.TextUtils;

public class OssFileUtil {
    public static boolean isContent(String path) {
        return !TextUtils.isEmpty(path) && path.startsWith("content://");
    }

    /**
     * Returns null for anything that is not a content uri, plain file paths included.
     */
    public static Uri string2Uri(String fileUri) {
        Uri ret = null;
        if (isContent(fileUri)) {
            ret = Uri.parse(fileUri);
        }
        return ret;
    }
}
