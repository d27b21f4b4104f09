package net.dravator.handshoot.mvp.ui.widgets.upload;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

import net.dravator.handshoot.app.base.ossUpload.oss.KeyConfigValueCreator;
import net.dravator.handshoot.app.utils.ImeiUtil;

/**
 * The object key of an uploaded file: a folder per device and day, a new name per file, and the
 * file's own extension, e.g. "event/35.../20241210/0f8c....jpg".
 */
public class OssObjectKeyCreator implements KeyConfigValueCreator {

    public Context context;
    public OssBucket bucket;

    public OssObjectKeyCreator(Context context, OssBucket bucket) {
        this.context = context;
        this.bucket = bucket;
    }

    @Override
    public String valueCreate(String localPath) {
        String extension = "";
        int dot = localPath.lastIndexOf('.');
        // Only a dot after the last slash counts, so "/a.b/file" gets no extension; with neither,
        // -1 > -1 fails too.
        if (dot > localPath.lastIndexOf('/')) {
            extension = localPath.substring(dot).toLowerCase(Locale.ROOT);
        }
        // The day in the device's default time zone; Locale.ROOT keeps the digits ASCII.
        String day = new SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(new Date());
        // A random UUID without dashes is 32 hex characters, so keys of the same device and day do
        // not clash.
        return "event/" + ImeiUtil.getIMEI(context) + "/" + day + "/" + UUID.randomUUID().toString().replace("-", "") + extension;
    }
}
