package net.dravator.handshoot.mvp.ui.widgets.upload;

import net.dravator.handshoot.app.base.ossUpload.oss.KeyConfigValueCreator;

/**
 * Every file goes to the endpoint the STS authorize call named.
 */
public class OssEndPointValueCreator implements KeyConfigValueCreator {

    public OssBucket bucket;

    public OssEndPointValueCreator(OssBucket bucket) {
        this.bucket = bucket;
    }

    @Override
    public String valueCreate(String localPath) {
        // The path is not used; with no bucket the value is null.
        return bucket == null ? null : bucket.endpoint;
    }
}
