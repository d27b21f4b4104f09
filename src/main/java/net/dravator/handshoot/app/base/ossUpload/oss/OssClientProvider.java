/*
 * Creates and caches Alibaba Cloud OSS clients, one per endpoint string, in a static map shared by
 * every provider. newOssProvider returns a fluent SingletonOssProvider. The caller sets an
 * endpoint and either an access id and key or an STS url, with an optional decoder and request,
 * then calls provide(). provide() returns the cached client for that endpoint if there is one.
 * Otherwise it picks a credential provider, builds an OSSClient with fixed timeouts and limits,
 * and stores it. Because the endpoint alone is the key, the first credentials used for an endpoint
 * stay in effect for all later callers.
 */
package net.dravator.handshoot.app.base.ossUpload.oss;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;

import java.util.concurrent.ConcurrentHashMap;

public class OssClientProvider {
    /**
     * Keyed by endpoint only, so two providers with the same endpoint but different credentials
     * get the same client.
     */
    public static ConcurrentHashMap<String, OSSClient> ossClientMap = new ConcurrentHashMap<>();

    public static SingletonOssProvider newOssProvider(Context context) {
        return new SingletonOssProvider(context);
    }

    public static class SingletonOssProvider {
        public Context context;
        public String ossAccessId;
        public String ossAccessKey;
        public String ossEndPoint;//区域
        public String ossSTSAccessUrl;//授权的oss http请求的url：url形式,如果有该参数则可以不设置ossAccessId和ossAccessKey
        public OssSTSAuthDecoder ossSTSAuthDecoder;//授权的oss http请求的结果的格式化器，有该参数时必须有ossSTSAccessUrl参数
        public OssSTSAuthRequest ossSTSAuthRequest;//额外的参数，有该参数时必须有ossSTSAccessUrl参数


        public SingletonOssProvider(Context context) {
            this.context = context;
        }

        public String getOssAccessId() {
            return ossAccessId;
        }

        public String getOssAccessKey() {
            return ossAccessKey;
        }

        /**
         * Built fresh on each call: 15 * 1000 = 15000 ms for the connect and socket timeouts, at
         * most 5 concurrent requests, and 0 retries, so a failed request fails at once.
         */
        public ClientConfiguration getOssClientConfig() {
            ClientConfiguration conf = new ClientConfiguration();
            conf.setConnectionTimeout(15 * 1000); // 连接超时15秒。
            conf.setSocketTimeout(15 * 1000); // socket超时15秒。
            conf.setMaxConcurrentRequest(5); // 最大并发请求数5个。
            conf.setMaxErrorRetry(0); // 失败后不重试。
            return conf;
        }

        public String getOssEndPoint() {
            return ossEndPoint;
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

        public SingletonOssProvider ossAccessId(String ossAccessId) {
            this.ossAccessId = ossAccessId;
            return this;
        }

        public SingletonOssProvider ossAccessKey(String ossAccessKey) {
            this.ossAccessKey = ossAccessKey;
            return this;
        }

        public SingletonOssProvider ossEndPoint(String ossEndPoint) {
            this.ossEndPoint = ossEndPoint;
            return this;
        }

        public SingletonOssProvider ossSTSAccessUrl(String ossSTSAccessUrl) {
            this.ossSTSAccessUrl = ossSTSAccessUrl;
            return this;
        }

        public SingletonOssProvider ossSTSAuthDecoder(OssSTSAuthDecoder ossSTSAuthDecoder) {
            this.ossSTSAuthDecoder = ossSTSAuthDecoder;
            return this;
        }

        public SingletonOssProvider ossSTSAuthRequest(OssSTSAuthRequest ossSTSAuthRequest) {
            this.ossSTSAuthRequest = ossSTSAuthRequest;
            return this;
        }

        public OSS provide() {
            // The map is public and not final, so it may have been set to null; in that case a new
            // empty cache is made.
            if (ossClientMap == null) {
                ossClientMap = new ConcurrentHashMap<>();
            }

            OSS retOSS = null;

            // The endpoint is the cache key, so an empty or null one fails before the cache is
            // touched.
            if (TextUtils.isEmpty(getOssEndPoint())) {
                throw new IllegalArgumentException("ossEndPoint is null!");
            } else {
                // On a hit, the stored client is returned and this provider's credential fields
                // are ignored.
                if (ossClientMap.containsKey(getOssEndPoint())) {
                    //每个区域缓存一个客户端
                    retOSS = ossClientMap.get(getOssEndPoint());
                } else {
                    OSSCredentialProvider credentialProvider = null;
                    // An STS url takes priority; the id and key are required only when there is
                    // none.
                    if (TextUtils.isEmpty(getOssSTSAccessUrl())) {
                        if (TextUtils.isEmpty(getOssAccessId()) || TextUtils.isEmpty(getOssAccessKey())) {
                            throw new IllegalArgumentException("ossAccessId or ossAccessKey is null!");
                        } else {
                            // The id and key are passed with an empty security token.
                            credentialProvider = new OSSStsTokenCredentialProvider(getOssAccessId(), getOssAccessKey(), "");
                        }
                    } else {
                        // The decoder and request are passed as set, and either may be null.
                        credentialProvider = new OssSTSAuthCredentialsProvider(getOssSTSAccessUrl(), getOssSTSAuthDecoder(), getOssSTSAuthRequest());
                    }
                    OSSClient oss = new OSSClient(context, getOssEndPoint(), credentialProvider, getOssClientConfig());
                    // Stored for later providers that use the same endpoint.
                    ossClientMap.put(getOssEndPoint(), oss);
                    retOSS = oss;
                }
            }

            return retOSS;
        }
    }
}
