// Part of the stand-in server (see StandInServer): the upload endpoints. POST /activities/fileUpload and
// /activities/videoUpload (media-api.example and upload.example, port 9001) and /new/era/file/upload
// (survey-api.example:30004) take a multipart form with the file in the field "file", keep it in memory and answer
// {"success":true,"data":["<url>"]}: the URL, on the host and port that was called, where GET /uploads/... serves
// the file back. A video's answer also has "errorCode":0 and, as data's second URL, its first frame: a plain
// one-colour PNG stored beside it (the stand-in decodes no video). A request without a file part gets 400.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public class UploadApi {
    private static final String FILES = "/uploads/";
    private static final Pattern BOUNDARY = Pattern.compile("multipart/form-data;.*boundary=\"?([^\";]+)\"?");
    private static final Pattern FILE_PART = Pattern.compile("name=\"file\"; filename=\"([^\"]*)\"");
    private static final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private static final AtomicInteger ids = new AtomicInteger();

    static void register(HttpServer media, HttpServer survey) {
        media.createContext("/activities/fileUpload", StandInServer.guarded(ex -> upload(ex, false)));
        media.createContext("/activities/videoUpload", StandInServer.guarded(ex -> upload(ex, true)));
        survey.createContext("/new/era/file/upload", StandInServer.guarded(ex -> upload(ex, false)));
        media.createContext(FILES, StandInServer.guarded(UploadApi::download));
        survey.createContext(FILES, StandInServer.guarded(UploadApi::download));
    }

    private static void upload(HttpExchange ex, boolean video) throws IOException {
        if (!"POST".equals(ex.getRequestMethod())) {
            StandInServer.reply(ex, 405, StandInServer.map("success", false, "msg", "POST only"));
            return;
        }
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        Matcher boundary = BOUNDARY.matcher(type == null ? "" : type);
        if (!boundary.find()) {
            throw new IllegalArgumentException("a multipart form is expected");
        }
        byte[] body = ex.getRequestBody().readAllBytes();
        byte[] delimiter = ("\r\n--" + boundary.group(1)).getBytes(ISO_8859_1);
        // the first delimiter has no line break before it
        int at = indexOf(body, Arrays.copyOfRange(delimiter, 2, delimiter.length), 0) - 2;
        while (at >= -2) {
            int headers = at + delimiter.length + 2;
            int content = indexOf(body, "\r\n\r\n".getBytes(ISO_8859_1), headers) + 4;
            int next = indexOf(body, delimiter, content);
            if (content < 4 || next < 0) {
                break;
            }
            Matcher part = FILE_PART.matcher(new String(body, headers, content - headers, UTF_8));
            if (part.find()) {
                String key = ids.incrementAndGet() + "/" + URLEncoder.encode(part.group(1), UTF_8).replace("+", "%20");
                files.put(key, Arrays.copyOfRange(body, content, next));
                String url = "http://" + ex.getRequestHeaders().getFirst("Host") + FILES + key;
                if (!video) {
                    StandInServer.reply(ex, 200, StandInServer.map("success", true, "data", Collections.singletonList(url)));
                    return;
                }
                files.put(key + ".png", BlogApi.png(key.hashCode() & 0xffffff));
                StandInServer.reply(ex, 200, StandInServer.map("success", true, "errorCode", 0, "data", List.of(url, url + ".png")));
                return;
            }
            at = next;
        }
        throw new IllegalArgumentException("no file part \"file\"");
    }

    private static void download(HttpExchange ex) throws IOException {
        String key = ex.getRequestURI().getRawPath().substring(FILES.length());
        byte[] file = files.get(key);
        if (file == null) {
            StandInServer.reply(ex, 404, StandInServer.map("success", false, "msg", "no such file"));
            return;
        }
        String type = URLConnection.guessContentTypeFromName(key);
        ex.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        ex.sendResponseHeaders(200, file.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(file);
        }
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            int j = 0;
            while (j < pattern.length && data[i + j] == pattern[j]) {
                j++;
            }
            if (j == pattern.length) {
                return i;
            }
        }
        return -1;
    }
}
