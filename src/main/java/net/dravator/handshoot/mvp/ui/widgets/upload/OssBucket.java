package net.dravator.handshoot.mvp.ui.widgets.upload;

import net.dravator.handshoot.app.base.ossUpload.oss.OssSTSAuthData;

/**
 * Where uploads go, as the STS authorize call answers it: the OSS bucket and the endpoint that
 * serves it, with the short-lived keys for it.
 */
public class OssBucket implements OssSTSAuthData {

    /**
     * Gson fills these fields by name from the answer's data; renaming one breaks the mapping.
     */
    public String bucketName;
    public String endpoint;
    public String accessKeyId;
    public String accessKeySecret;
    public String securityToken;
    public String expiration;

    @Override
    public String getAccessKeyId() {
        return accessKeyId;
    }

    @Override
    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    @Override
    public String getSecurityToken() {
        return securityToken;
    }

    @Override
    public String getExpiration() {
        return expiration;
    }
}
