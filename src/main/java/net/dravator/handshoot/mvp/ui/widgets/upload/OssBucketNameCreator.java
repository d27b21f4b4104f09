package net.dravator.handshoot.mvp.ui.widgets.upload;

import net.dravator.handshoot.app.base.ossUpload.oss.KeyConfigValueCreator;

/**
 * Every file goes to the bucket the STS authorize call named.
 */
public class OssBucketNameCreator implements KeyConfigValueCreator {

    public OssBucket bucket;

    public OssBucketNameCreator(OssBucket bucket) {
        this.bucket = bucket;
    }

    @Override
    public String valueCreate(String localPath) {
        // The path is not used; with no bucket the value is null.
        return bucket == null ? null : bucket.bucketName;
    }
}
