/*
 * Decoded STS credential values used to build the SDK's federation token.
 */
package net.dravator.handshoot.app.base.ossUpload.oss;

public interface OssSTSAuthData {

    public String getAccessKeyId();

    public String getAccessKeySecret();

    public String getSecurityToken();

    public String getExpiration();
}
