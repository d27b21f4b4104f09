// Part of the stand-in server (see StandInServer): the update server, update.example:9001. POST
// /appVerson/getAppVersion {appInfoId, type} answers {"errorCode":"0","data":[versions]}: the app's published
// versions of that type from seed.json ("appVersions"), newest first.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class UpdateApi {
    private static final List<Map<String, Object>> versions = new ArrayList<>();

    @SuppressWarnings("unchecked")
    static void register(HttpServer server) {
        for (Object version : (List<Object>) StandInServer.seed.get("appVersions")) {
            versions.add((Map<String, Object>) version);
        }
        server.createContext("/appVerson/getAppVersion", StandInServer.guarded(UpdateApi::getAppVersion));
    }

    private static void getAppVersion(HttpExchange ex) throws IOException {
        Map<String, Object> params = StandInServer.params(ex);
        String appInfoId = String.valueOf(params.get("appInfoId"));
        String type = String.valueOf(params.get("type"));
        List<Map<String, Object>> data = new ArrayList<>();
        for (Map<String, Object> version : versions) {
            if (appInfoId.equals(String.valueOf(version.get("appInfoId"))) && type.equals(String.valueOf(version.get("type")))) {
                data.add(version);
            }
        }
        data.sort((a, b) -> compare(b.get("appVersion").toString(), a.get("appVersion").toString()));
        StandInServer.reply(ex, 200, StandInServer.map("errorCode", "0", "data", data));
    }

    /** Compares dotted version numbers part by part ("1.10" is newer than "1.9"). */
    private static int compare(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? Integer.parseInt(x[i]) : 0, i < y.length ? Integer.parseInt(y[i]) : 0);
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }
}
