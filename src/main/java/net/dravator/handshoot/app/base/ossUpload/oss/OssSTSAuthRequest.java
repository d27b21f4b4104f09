/*
 * Describes the HTTP request used to fetch STS credentials: method, query parameters, headers and
 * JSON body.
 */
package net.dravator.handshoot.app.base.ossUpload.oss;

import java.util.HashMap;

public interface OssSTSAuthRequest {
    public final static String GET = "GET";
    public final static String POST = "POST";

    String method();

    HashMap<String, String> queryMap();

    HashMap<String, String> headers();

    Object body();

}
