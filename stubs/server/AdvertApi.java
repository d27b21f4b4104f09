// Part of the stand-in server (see StandInServer): the start's calls on news-api.example:9001, and the files the
// app downloads. POST /advert/selectAdvert {appInfoId, adsenseId} answers {"errorCode":"0","data":[adverts]}: the
// adverts of that app and slot from seed.json ("adverts"), each naming its image (imgPath). POST /appDownLoad/addData
// {appInfoId, userId, type} adds type to the user's invitation count and answers it. POST /appCloud/getAppCloudBySort
// {appInfoId} answers {"success":true,"data":[{"cloudList":[{logoUrl}]}]} from seed.json ("appClouds").
// GET /files/<path> serves stubs/server/files/<path> (advert images, the update package).
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AdvertApi {
    static final Path FILES = StandInServer.DIR.resolve("files");
    private static final Map<String, Long> invitations = new ConcurrentHashMap<>();

    static void register(HttpServer server) {
        server.createContext("/advert/selectAdvert", StandInServer.guarded(AdvertApi::selectAdvert));
        server.createContext("/appDownLoad/addData", StandInServer.guarded(AdvertApi::addData));
        server.createContext("/appCloud/getAppCloudBySort", StandInServer.guarded(AdvertApi::getAppCloudBySort));
        server.createContext("/files/", StandInServer.guarded(AdvertApi::file));
    }

    @SuppressWarnings("unchecked")
    private static void selectAdvert(HttpExchange ex) throws IOException {
        Map<String, Object> params = StandInServer.params(ex);
        List<Object> data = new ArrayList<>();
        for (Object advert : (List<Object>) StandInServer.seed.get("adverts")) {
            Map<String, Object> a = (Map<String, Object>) advert;
            if (String.valueOf(params.get("appInfoId")).equals(a.get("appInfoId"))
                    && String.valueOf(params.get("adsenseId")).equals(a.get("adsenseId"))) {
                data.add(a);
            }
        }
        StandInServer.reply(ex, 200, StandInServer.map("errorCode", "0", "data", data));
    }

    private static void addData(HttpExchange ex) throws IOException {
        Map<String, Object> params = StandInServer.params(ex);
        if (params.get("userId") == null || !(params.get("type") instanceof Number)) {
            throw new IllegalArgumentException("userId and a numeric type are required");
        }
        long count = invitations.merge(params.get("appInfoId") + "/" + params.get("userId"),
                ((Number) params.get("type")).longValue(), Long::sum);
        StandInServer.reply(ex, 200, StandInServer.map("errorCode", "0", "data", count));
    }

    @SuppressWarnings("unchecked")
    private static void getAppCloudBySort(HttpExchange ex) throws IOException {
        Map<String, Object> params = StandInServer.params(ex);
        List<Object> clouds = (List<Object>) ((Map<String, Object>) StandInServer.seed.get("appClouds"))
                .getOrDefault(String.valueOf(params.get("appInfoId")), new ArrayList<>());
        StandInServer.reply(ex, 200, StandInServer.map("success", true, "data", clouds));
    }

    private static void file(HttpExchange ex) throws IOException {
        Path file = FILES.resolve(ex.getRequestURI().getPath().substring("/files/".length())).normalize();
        if (!file.startsWith(FILES) || !Files.isRegularFile(file)) {
            StandInServer.reply(ex, 404, StandInServer.map("errorCode", "1", "msg", "no such file"));
            return;
        }
        byte[] bytes = Files.readAllBytes(file);
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }
}
