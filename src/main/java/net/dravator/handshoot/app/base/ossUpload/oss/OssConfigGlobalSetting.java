/*
 * Holds one process-wide OssConfig in a static field. newBuilder returns a fluent Builder. Its
 * builder() copies the collected values into a new OssConfig and replaces the global one, and
 * getGlobalOssConfig returns that object. The Builder has no field for an endpoint value creator,
 * so the global config never has one.
 */
package net.dravator.handshoot.app.base.ossUpload.oss;

public class OssConfigGlobalSetting {
    /**
     * Null until builder() first runs. Each call replaces it with a new object, and callers that
     * already hold a reference keep the old one.
     */
    public static OssConfig mOssConfigGlobal;

    public static Builder newBuilder() {
        return new Builder();
    }

    public static OssConfig getGlobalOssConfig() {
        return mOssConfigGlobal;
    }

    public static class Builder {
        public String ossEndPoint;//区域
        public String ossAccessId;
        public String ossAccessKey;
        public KeyConfigValueCreator ossBucketNameValueCreator;//bucket名称的生成接口
        public KeyConfigValueCreator ossObjectKeyValueCreator;//上传bucket目录下的子文件
        public String ossSTSAccessUrl;//授权的oss http请求的url：url形式
        public OssSTSAuthDecoder ossSTSAuthDecoder;//授权的oss http请求的结果的格式化器，有该参数时必须有ossSTSAccessUrl参数
        public OssSTSAuthRequest ossSTSAuthRequest;//额外的参数，有该参数时必须有ossSTSAccessUrl参数

        public Builder() {
        }

        /**
         * Returns nothing, so the built config is reachable only through getGlobalOssConfig. No
         * field is validated; null values are copied as they are.
         */
        public void builder() {
            OssConfig config = new OssConfig();
            config.setOssAccessId(ossAccessId);
            config.setOssAccessKey(ossAccessKey);
            config.setOssEndEndPoint(ossEndPoint);
            config.setOssBucketNameValueCreator(ossBucketNameValueCreator);
            config.setOssObjectKeyValueCreator(ossObjectKeyValueCreator);
            config.setOssSTSAccessUrl(ossSTSAccessUrl);
            config.setOssSTSAuthDecoder(ossSTSAuthDecoder);
            config.setOssSTSAuthRequest(ossSTSAuthRequest);

            // Assigned only after every setter has run, so in this thread the global never points
            // to a half-filled config.
            mOssConfigGlobal = config;
        }

        public Builder ossAccessId(String ossAccessId) {
            this.ossAccessId = ossAccessId;
            return this;
        }

        public Builder ossAccessKey(String ossAccessKey) {
            this.ossAccessKey = ossAccessKey;
            return this;
        }

        public Builder ossBucketNameValueCreator(KeyConfigValueCreator ossBucketNameValueCreator) {
            this.ossBucketNameValueCreator = ossBucketNameValueCreator;
            return this;
        }

        public Builder ossEndPoint(String ossEndPoint) {
            this.ossEndPoint = ossEndPoint;
            return this;
        }

        public Builder ossObjectKeyValueCreator(KeyConfigValueCreator ossObjectKeyValueCreator) {
            this.ossObjectKeyValueCreator = ossObjectKeyValueCreator;
            return this;
        }

        public Builder ossSTSAccessUrl(String ossSTSAccessUrl) {
            this.ossSTSAccessUrl = ossSTSAccessUrl;
            return this;
        }

        public Builder ossSTSAuthDecoder(OssSTSAuthDecoder ossSTSAuthDecoder) {
            this.ossSTSAuthDecoder = ossSTSAuthDecoder;
            return this;
        }

        public Builder ossSTSAuthRequest(OssSTSAuthRequest ossSTSAuthRequest) {
            this.ossSTSAuthRequest = ossSTSAuthRequest;
            return this;
        }
    }
}
