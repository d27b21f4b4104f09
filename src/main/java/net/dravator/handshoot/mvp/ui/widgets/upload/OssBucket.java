package net.dravator.handshoot.mvp.ui.widgets.upload;

/**
 * Where uploads go, as the STS authorize call answers it: the OSS bucket and the endpoint that
 * serves it.
 */
public class OssBucket {

    public String bucketName;
    public String endpoint;
}
