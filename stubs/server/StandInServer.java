// Stand-in for the app's backends: the *.example hosts the code calls are served here, inside the test JVM, one
// HTTP server per port the code's URLs use. The JVM hosts file next to this file (-Djdk.net.hosts.file, set in
// the pom) maps those hosts to 127.0.0.1. State is in memory, seeded from seed.json next to this file. Files are
// read relative to the project folder (Maven's working directory). Tests call StandInServer.start().
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import static java.nio.charset.StandardCharsets.UTF_8;

public class StandInServer {
    /** The ports in the code's URLs: the API hosts, survey-api, log-server, qa-server. */
    static final int[] PORTS = {9001, 30004, 10018, 8335};
    static final Path DIR = Paths.get("stubs", "server");
    static final Path RES_VALUES = Paths.get("src", "main", "res", "values");

    /** JSON numbers read as Long where they are whole. */
    static final Gson GSON = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).serializeNulls().create();
    private static final Map<Integer, HttpServer> servers = new LinkedHashMap<>();
    static Map<String, Object> seed;

    /** Starts the servers once per JVM; later calls do nothing. */
    @SuppressWarnings("unchecked")
    public static synchronized void start() {
        if (!servers.isEmpty()) {
            return;
        }
        try {
            seed = GSON.fromJson(new String(Files.readAllBytes(DIR.resolve("seed.json")), UTF_8), Map.class);
            for (int port : PORTS) {
                servers.put(port, HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0));
            }
            LogApi.register(servers.get(10018));
            UpdateApi.register(servers.get(9001));
            UploadApi.register(servers.get(9001), servers.get(30004));
            ContributionApi.register(servers.get(9001));
            HandShootApi.start();
        } catch (IOException e) {
            for (HttpServer server : servers.values()) {
                server.stop(0);
            }
            servers.clear();
            throw new UncheckedIOException(e);
        }
        for (HttpServer server : servers.values()) {
            server.start();
        }
    }

    /** A string resource of the app, read from src/main/res/values/*.xml; null when there is none. */
    static String appString(String name) {
        File[] files = RES_VALUES.toFile().listFiles((dir, file) -> file.endsWith(".xml"));
        if (files == null) {
            return null;
        }
        try {
            for (File file : files) {
                NodeList strings = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file)
                        .getElementsByTagName("string");
                for (int i = 0; i < strings.getLength(); i++) {
                    Element string = (Element) strings.item(i);
                    if (name.equals(string.getAttribute("name"))) {
                        return string.getTextContent();
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("can't read " + RES_VALUES, e);
        }
        return null;
    }

    /** Answers requests with h; a request it can't read (IllegalArgumentException) gets 400. */
    static HttpHandler guarded(HttpHandler h) {
        return ex -> {
            try {
                h.handle(ex);
            } catch (IllegalArgumentException e) {
                reply(ex, 400, map("errorCode", "1", "msg", e.getMessage()));
            } finally {
                ex.close();
            }
        };
    }

    /** The request's parameters: a JSON object body, or a form body and the query string. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> params(HttpExchange ex) throws IOException {
        String body = new String(ex.getRequestBody().readAllBytes(), UTF_8);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.contains("json")) {
            Object json;
            try {
                json = GSON.fromJson(body, Object.class);
            } catch (RuntimeException e) {
                throw new IllegalArgumentException(e.getMessage());
            }
            if (!(json instanceof Map)) {
                throw new IllegalArgumentException("a JSON object is expected");
            }
            return (Map<String, Object>) json;
        }
        Map<String, Object> params = new LinkedHashMap<>();
        String query = ex.getRequestURI().getRawQuery();
        for (String part : ((query == null ? "" : query) + "&" + body).split("&")) {
            int eq = part.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(part.substring(0, eq), UTF_8), URLDecoder.decode(part.substring(eq + 1), UTF_8));
            }
        }
        return params;
    }

    static void reply(HttpExchange ex, int status, Object json) throws IOException {
        byte[] out = GSON.toJson(json).getBytes(UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** A JSON object from key, value, key, value... */
    static Map<String, Object> map(Object... keyValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put((String) keyValues[i], keyValues[i + 1]);
        }
        return map;
    }
}
