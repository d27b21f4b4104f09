/*
 * Converts the raw STS server response text into credential values.
 */
package net.dravator.handshoot.app.base.ossUpload.oss;

/**
 * 解析安全令牌数据
 */
public interface OssSTSAuthDecoder {

    public OssSTSAuthData decode(String responseBodyString);
}
