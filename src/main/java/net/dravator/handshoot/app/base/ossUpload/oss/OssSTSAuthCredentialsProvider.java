/*
 * Fetches temporary STS credentials over HTTP whenever the OSS SDK asks this provider for a
 * federation token. The request is described by an optional OssSTSAuthRequest, which gives the
 * method, GET query parameters, headers and a JSON body. Without one, a plain GET is sent to the
 * auth server URL. The response text is decoded by the given OssSTSAuthDecoder, or by Gson into
 * OssBucket when no decoder is set. The four decoded values then become an OSSFederationToken.
 */
package net.dravator.handshoot.app.base.ossUpload.oss;

import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.common.auth.OSSAuthCredentialsProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.google.gson.Gson;

import net.dravator.handshoot.mvp.ui.widgets.upload.OssBucket;

import java.util.HashMap;
import java.util.Set;

import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class OssSTSAuthCredentialsProvider extends OSSAuthCredentialsProvider {
    public String mAuthServerUrl;
    public OssSTSAuthDecoder mDecoder;
    public OssSTSAuthRequest mRequest;

    public OssSTSAuthCredentialsProvider(String mAuthServerUrl) {
        this(mAuthServerUrl, null);
    }

    public OssSTSAuthCredentialsProvider(String mAuthServerUrl, OssSTSAuthDecoder mDecoder) {
        this(mAuthServerUrl, mDecoder, null);
    }

    public OssSTSAuthCredentialsProvider(String mAuthServerUrl, OssSTSAuthDecoder mDecoder, OssSTSAuthRequest mRequest) {
        // The base class gets an empty URL, since getFederationToken reads mAuthServerUrl, which
        // setAuthServerUrl also updates.
        super("");
        this.mAuthServerUrl = mAuthServerUrl;
        this.mDecoder = mDecoder;
        this.mRequest = mRequest;
    }

    @Override
    public OSSFederationToken getFederationToken() throws ClientException {
        try {
            // Defaults to GET when no request description is given.
            String method = mRequest != null ? mRequest.method() : OssSTSAuthRequest.GET;
            HttpUrl.Builder httpUrl = HttpUrl.get(mAuthServerUrl).newBuilder();
            // Query parameters are added only for GET, and a POST ignores queryMap.
            if (mRequest != null && TextUtils.equals(method, OssSTSAuthRequest.GET) && mRequest.queryMap() != null) {
                HashMap<String, String> queryMap = mRequest.queryMap();
                if (!queryMap.isEmpty()) {
                    Set<String> keys = queryMap.keySet();
                    for (String key : keys) {
                        httpUrl.addQueryParameter(key, queryMap.get(key));
                    }
                }
            }
            HttpUrl requestUrl = httpUrl.build();

            Request.Builder builder = new Request.Builder();
            if (mRequest != null && mRequest.headers() != null && !mRequest.headers().isEmpty()) {
                Headers headerBuilder = Headers.of(mRequest.headers());
                builder.headers(headerBuilder);
            }
            RequestBody requestBody = null;
            // The body is sent as JSON for whatever method is set. OkHttp rejects a body on GET
            // and a missing body on POST in builder.method, and the catch below turns that into a
            // ClientException.
            if (mRequest != null && mRequest.body() != null) {
                Object body = mRequest.body();
                String json = new Gson().toJson(body);
                requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
            }

            builder.method(method, requestBody);
            builder.url(requestUrl);

            Request request = builder.build();
            OkHttpClient client = new OkHttpClient();
            // The call is synchronous and blocks the calling thread until the server answers.
            Response response = client.newCall(request).execute();
            String responseData = null;
            if (response.body() != null) {
                responseData = response.body().string();
            }
            OssSTSAuthData data;
            // The body is decoded whatever the HTTP status. Null data, whether from an empty body
            // or a decoder returning null, fails below.
            if (mDecoder == null) {
                // Without a decoder, the response JSON is mapped with Gson onto OssBucket, whose
                // fields carry the four OssSTSAuthData values (Gson can't build the interface).
                data = new Gson().fromJson(responseData, OssBucket.class);
            } else {
                data = mDecoder.decode(responseData);
            }
            if (data == null) {
                throw new ClientException("OSS安全令牌数据解析错误");
            }
            String ak = data.getAccessKeyId();
            String sk = data.getAccessKeySecret();
            String st = data.getSecurityToken();
            String et = data.getExpiration();

            //解析结果并转换成OSSFederationToken对象。
            OSSFederationToken token = new OSSFederationToken(ak, sk, st, et);
            return token;
        } catch (Exception e) {
            // Every failure, including the parse error thrown above and network or JSON errors, is
            // rethrown wrapped in a new ClientException.
            throw new ClientException(e);
        }

    }


    @Override
    public void setAuthServerUrl(String authServerUrl) {
        this.mAuthServerUrl = authServerUrl;
    }

    public void setDecoder(OssSTSAuthDecoder decoder) {
        this.mDecoder = decoder;
    }

    public void setRequest(OssSTSAuthRequest request) {
        this.mRequest = request;
    }

}
