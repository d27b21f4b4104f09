// Part of the stand-in server (see StandInServer): the OSS upload endpoint that the STS authorize answer names,
// https://oss-upload.example, served over TLS on port 443 beside the HandShoot API (HandShootApi hands it the
// requests for this host). The OSS SDK addresses it as a custom domain, so the path is the object key.
// - PUT /<key> (PutObject) stores the body under the key; it needs the STS security token and a signed
//   Authorization header ("OSS <accessKeyId>:<signature>"), else 403 with OSS's XML error.
// - GET /<key> serves a stored object, 404 when there is none.
// Tests read the stored objects with object(key) and keys().
package server;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static java.nio.charset.StandardCharsets.UTF_8;

public class OssApi {
    static final String HOST = "oss-upload.example";
    private static final Map<String, byte[]> objects = new LinkedHashMap<>();

    /** The stored object under key, or null. */
    public static synchronized byte[] object(String key) {
        return objects.get(key);
    }

    /** The keys of the stored objects, oldest first. */
    public static synchronized List<String> keys() {
        return new ArrayList<>(objects.keySet());
    }

    static boolean serves(HttpExchange ex) {
        String host = ex.getRequestHeaders().getFirst("Host");
        return host != null && host.replaceFirst(":\\d+$", "").equals(HOST);
    }

    static synchronized void handle(HttpExchange ex) throws IOException {
        String key = ex.getRequestURI().getPath().substring(1);
        byte[] body = ex.getRequestBody().readAllBytes();
        if ("PUT".equals(ex.getRequestMethod())) {
            String token = ex.getRequestHeaders().getFirst("x-oss-security-token");
            String authorization = ex.getRequestHeaders().getFirst("Authorization");
            // Only the header's form and the token's presence are checked here; real OSS also
            // verifies the signature and answers a wrong one with 403 SignatureDoesNotMatch.
            if (token == null || authorization == null || !authorization.matches("OSS [^:]+:.+")) {
                error(ex, 403, "AccessDenied", "the request is not signed with an STS token");
                return;
            }
            objects.put(key, body);
            ex.getResponseHeaders().set("ETag", "\"" + md5(body) + "\"");
            ex.getResponseHeaders().set("x-oss-request-id", "stand-in-" + objects.size());
            ex.sendResponseHeaders(200, -1);
            return;
        }
        byte[] stored = objects.get(key);
        if (!"GET".equals(ex.getRequestMethod()) || stored == null) {
            error(ex, 404, "NoSuchKey", "the object does not exist");
            return;
        }
        ex.sendResponseHeaders(200, stored.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(stored);
        }
    }

    private static void error(HttpExchange ex, int status, String code, String message) throws IOException {
        byte[] xml = ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error><Code>" + code + "</Code><Message>" + message
                + "</Message><RequestId>stand-in</RequestId><HostId>" + HOST + "</HostId></Error>").getBytes(UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/xml");
        ex.sendResponseHeaders(status, xml.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(xml);
        }
    }

    private static String md5(byte[] data) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
