// Part of the stand-in server (see StandInServer): the map services, map-service.example:9001 and
// cloud-map-service.example:9001, seeded from map-seed.json. GET /appRegionMap/selectAll?appInfoId= answers
// {"errorCode":"0","data":[regions]}: the regions the app with that id may switch to, each with its own appInfoId, name,
// latitude, longitude, status (0 = not open) and message. POST /app/project/selectAllByAppInfoId {appInfoId} answers
// {"errorCode":"0","data":[projects]}: the app's projects, each with its communities ("children"). An unknown id gets
// an empty list.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Map;

import static java.nio.charset.StandardCharsets.UTF_8;

public class MapApi {
    @SuppressWarnings("unchecked")
    static void register(HttpServer server) throws IOException {
        Map<String, Object> seed = StandInServer.GSON.fromJson(
                new String(Files.readAllBytes(StandInServer.DIR.resolve("map-seed.json")), UTF_8), Map.class);
        Map<String, Object> regions = (Map<String, Object>) seed.get("regions");
        Map<String, Object> projects = (Map<String, Object>) seed.get("projects");
        server.createContext("/appRegionMap/selectAll", StandInServer.guarded(ex -> list(ex, regions)));
        server.createContext("/app/project/selectAllByAppInfoId", StandInServer.guarded(ex -> list(ex, projects)));
    }

    private static void list(HttpExchange ex, Map<String, Object> byApp) throws IOException {
        Object appInfoId = StandInServer.params(ex).get("appInfoId");
        if (appInfoId == null) {
            throw new IllegalArgumentException("appInfoId is missing");
        }
        Object data = byApp.getOrDefault(appInfoId.toString(), Collections.emptyList());
        StandInServer.reply(ex, 200, StandInServer.map("errorCode", "0", "data", data));
    }
}
