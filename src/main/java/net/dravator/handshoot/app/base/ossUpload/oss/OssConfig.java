/*
 * A mutable bag of settings for OSS uploads: the endpoint, a plain id and key or an STS url with
 * its decoder and request, and creators that derive the bucket name, object key and, optionally,
 * the endpoint from a file's local path. It has only getters and setters, with no validation and
 * no defaults.
 */
package net.dravator.handshoot.app.base.ossUpload.oss;

public class OssConfig {

    /**
     * The fixed endpoint string, filled by OssConfigGlobalSetting.Builder from its ossEndPoint
     * field.
     */
    public String ossEndEndPoint;//区域
    /**
     * Given the file's local path, returns the bucket name for that upload.
     */
    public KeyConfigValueCreator ossBucketNameValueCreator;//bucket名称的生成接口
    /**
     * Given the file's local path, returns the object key used inside the bucket.
     */
    public KeyConfigValueCreator ossObjectKeyValueCreator;//object：上传bucket目录下的子文件
    public String ossAccessId;
    public String ossAccessKey;
    /**
     * An alternative to the plain id and key; the decoder and request below apply only with it.
     */
    public String ossSTSAccessUrl;//授权的oss请求的http访问url：url形式
    public OssSTSAuthDecoder ossSTSAuthDecoder;//授权的oss http请求的结果的格式化器，有该参数时必须有ossSTSAccessUrl参数
    public OssSTSAuthRequest ossSTSAuthRequest;//额外的参数，有该参数时必须有ossSTSAccessUrl参数
    /**
     * Derives the endpoint from the local path. OssConfigGlobalSetting.Builder never sets it, so
     * it stays null in a config built there.
     */
    public KeyConfigValueCreator ossEndPointValueCreator;//动态区域接口

    //获取 阿里云原始的endPoint参数
    public String getOssEndEndPoint() {
        return ossEndEndPoint;
    }

    /**
     * 获取动态的endPoint参数传递接口
     * @return
     */
    public KeyConfigValueCreator getOssEndPointValueCreator() {
        return ossEndPointValueCreator;
    }

    public String getOssAccessId() {
        return ossAccessId;
    }

    public String getOssAccessKey() {
        return ossAccessKey;
    }

    public KeyConfigValueCreator getOssBucketNameValueCreator() {
        return ossBucketNameValueCreator;
    }

    public KeyConfigValueCreator getOssObjectKeyValueCreator() {
        return ossObjectKeyValueCreator;
    }

    public String getOssSTSAccessUrl() {
        return ossSTSAccessUrl;
    }

    public OssSTSAuthDecoder getOssSTSAuthDecoder() {
        return ossSTSAuthDecoder;
    }

    public OssSTSAuthRequest getOssSTSAuthRequest() {
        return ossSTSAuthRequest;
    }

    public void setOssEndEndPoint(String ossEndEndPoint) {
        this.ossEndEndPoint = ossEndEndPoint;
    }

    public void setOssAccessId(String ossAccessId) {
        this.ossAccessId = ossAccessId;
    }

    public void setOssAccessKey(String ossAccessKey) {
        this.ossAccessKey = ossAccessKey;
    }

    public void setOssBucketNameValueCreator(KeyConfigValueCreator ossBucketNameValueCreator) {
        this.ossBucketNameValueCreator = ossBucketNameValueCreator;
    }

    public void setOssObjectKeyValueCreator(KeyConfigValueCreator ossObjectKeyValueCreator) {
        this.ossObjectKeyValueCreator = ossObjectKeyValueCreator;
    }

    public void setOssSTSAccessUrl(String ossSTSAccessUrl) {
        this.ossSTSAccessUrl = ossSTSAccessUrl;
    }

    public void setOssSTSAuthRequest(OssSTSAuthRequest ossSTSAuthRequest) {
        this.ossSTSAuthRequest = ossSTSAuthRequest;
    }

    public void setOssSTSAuthDecoder(OssSTSAuthDecoder ossSTSAuthDecoder) {
        this.ossSTSAuthDecoder = ossSTSAuthDecoder;
    }

    public void setOssEndPointValueCreator(KeyConfigValueCreator ossEndPointValueCreator) {
        this.ossEndPointValueCreator = ossEndPointValueCreator;
    }
}
