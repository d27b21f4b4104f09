package net.dravator.handshoot.core;

import android.text.TextUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import net.dravator.handshoot.app.log.Log;
import net.dravator.handshoot.app.utils.HttpResultParser;

/**
 * The SDK's HTTP client: one Retrofit (RxJava2 calls, Gson bodies) for the HandShoot API. The base
 * URL and the debug flag are settings of the host; debug picks the test OSS host and logs every
 * call through the SDK logger.
 */
public class HttpManager {

    /**
     * Used until the host sets its own; it must end with "/".
     */
    public static final String DEFAULT_BASE_URL = "https://handshoot.example/";
    public static final long TIMEOUT_SECONDS = 30;

    public String baseUrl = DEFAULT_BASE_URL;
    public boolean debug;
    /**
     * Built lazily by getRetrofit and dropped by setBaseUrl. Both are synchronized, so a rebuild
     * always sees the latest base URL.
     */
    public Retrofit retrofit;

    public static class Holder {
        public static HttpManager INSTANCE = new HttpManager();
    }

    private HttpManager() {
    }

    public static HttpManager getInstance() {
        return Holder.INSTANCE;
    }

    public boolean isDebug() {
        return debug;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    /**
     * Requests built after this call go to the new host; models made earlier keep the old one.
     */
    public synchronized void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        // Makes the next getRetrofit build a new client for the new host.
        this.retrofit = null;
    }

    public synchronized Retrofit getRetrofit() {
        if (retrofit == null) {
            // Connect, read and write each time out after 30 s. The logger is added after the
            // session interceptor, so it sees the request with its headers.
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .addInterceptor(this::addSessionHeaders)
                    .addInterceptor(this::logIfDebug)
                    .build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }

    /**
     * Every call says who asks: the licence once init granted one, and the signed-in member.
     */
    public HashMap<String, String> sessionHeaders() {
        // Read again for every call, so a licence or sign-in that arrives later applies without
        // rebuilding the client.
        HashMap<String, String> headers = new HashMap<>();
        String license = LicenseManager.getInstance().getLicense();
        if (!TextUtils.isEmpty(license)) {
            headers.put("license", license);
        }
        String memberId = UserManager.getInstance().getUserId();
        if (!TextUtils.isEmpty(memberId)) {
            headers.put("memberId", memberId);
        }
        return headers;
    }

    private Response addSessionHeaders(Interceptor.Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        for (Map.Entry<String, String> header : sessionHeaders().entrySet()) {
            // header() replaces any header of the same name the request already had.
            builder.header(header.getKey(), header.getValue());
        }
        return chain.proceed(builder.build());
    }

    private Response logIfDebug(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        // debug is read per request, so setDebug takes effect without a rebuild.
        if (!debug) {
            return chain.proceed(request);
        }
        Log.i("%s %s %s", request.method(), request.url(), HttpResultParser.parseParams(request.body()));
        Response response = chain.proceed(request);
        Log.i("%s %s %s", response.code(), request.url(), HttpResultParser.printResult(request, response, true));
        return response;
    }
}
