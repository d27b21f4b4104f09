// Part of the stand-in server (see StandInServer): manuscripts, one store for contribution-api.example and
// news-api.example (both :9001), and the editorial system's stories on editor.example:9001; seeded from
// contribution-seed.json next to this file.
// - POST /appContribution/getContribution {id, appInfoId} answers {"errorCode":"0","data":[the manuscript]}
//   (data is empty when there is none). EditActivity sends the id under a blank key: that key is read too.
// - POST /appContribution/createContribution {title, htmlContent, ...} stores a new manuscript and answers
//   {"errorCode":"0","data":{"id":...}}; updateContribution {id, title, ...} changes the fields given. A request
//   without a title, or with an unknown id, answers errorCode "1".
// - POST /subscribeCaibian/addNewsToProcessCenter {title, ...} stores a new story; editNews {storyId, title, ...}
//   changes one. Both answer {"success":true|false}, false without a title or for an unknown storyId.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static java.nio.charset.StandardCharsets.UTF_8;

public class ContributionApi {
    private static final Map<String, Map<String, Object>> contributions = new LinkedHashMap<>();
    private static final Map<String, Map<String, Object>> stories = new LinkedHashMap<>();
    private static int lastId = 0;

    /** A copy of the stored manuscript with this id, or null. */
    public static synchronized Map<String, Object> contribution(String id) {
        Map<String, Object> item = contributions.get(id);
        return item == null ? null : new LinkedHashMap<>(item);
    }

    /** Copies of the stored stories, oldest first. */
    public static synchronized List<Map<String, Object>> stories() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> story : stories.values()) {
            list.add(new LinkedHashMap<>(story));
        }
        return list;
    }

    @SuppressWarnings("unchecked")
    static void register(HttpServer server) throws IOException {
        Map<String, Object> seed = StandInServer.GSON.fromJson(
                new String(Files.readAllBytes(StandInServer.DIR.resolve("contribution-seed.json")), UTF_8), Map.class);
        for (Object item : (List<Object>) seed.get("contributions")) {
            keep(contributions, "id", (Map<String, Object>) item);
        }
        for (Object item : (List<Object>) seed.get("stories")) {
            keep(stories, "storyId", (Map<String, Object>) item);
        }
        server.createContext("/appContribution/getContribution", StandInServer.guarded(ContributionApi::get));
        server.createContext("/appContribution/createContribution", StandInServer.guarded(ex -> save(ex, false)));
        server.createContext("/appContribution/updateContribution", StandInServer.guarded(ex -> save(ex, true)));
        server.createContext("/subscribeCaibian/addNewsToProcessCenter", StandInServer.guarded(ex -> story(ex, false)));
        server.createContext("/subscribeCaibian/editNews", StandInServer.guarded(ex -> story(ex, true)));
    }

    private static void keep(Map<String, Map<String, Object>> store, String key, Map<String, Object> item) {
        String id = String.valueOf(item.get(key));
        lastId = Math.max(lastId, Integer.parseInt(id));
        store.put(id, item);
    }

    /** The manuscript id of a request: "id", or the blank key EditActivity uses. */
    private static String id(Map<String, Object> params) {
        Object id = params.containsKey("id") ? params.get("id") : params.get("");
        return id == null ? null : String.valueOf(id);
    }

    private static boolean blank(Object value) {
        return value == null || value.toString().trim().isEmpty();
    }

    private static void get(HttpExchange ex) throws IOException {
        Map<String, Object> item = contribution(id(StandInServer.params(ex)));
        List<Object> data = new ArrayList<>();
        if (item != null) {
            data.add(item);
        }
        StandInServer.reply(ex, 200, StandInServer.map("errorCode", "0", "data", data));
    }

    private static void save(HttpExchange ex, boolean update) throws IOException {
        Map<String, Object> params = StandInServer.params(ex);
        String id = update ? id(params) : null;
        Map<String, Object> answer;
        synchronized (ContributionApi.class) {
            if (update && !contributions.containsKey(id)) {
                answer = StandInServer.map("errorCode", "1", "msg", "no manuscript " + id);
            } else if (blank(params.get("title"))) {
                answer = StandInServer.map("errorCode", "1", "msg", "a manuscript needs a title");
            } else {
                if (!update) {
                    id = String.valueOf(++lastId);
                    contributions.put(id, new LinkedHashMap<>());
                }
                Map<String, Object> item = contributions.get(id);
                item.putAll(params);
                item.remove("");
                item.put("id", id);
                answer = StandInServer.map("errorCode", "0", "data", StandInServer.map("id", id));
            }
        }
        StandInServer.reply(ex, 200, answer);
    }

    private static void story(HttpExchange ex, boolean edit) throws IOException {
        Map<String, Object> params = StandInServer.params(ex);
        boolean done;
        synchronized (ContributionApi.class) {
            String storyId = edit ? String.valueOf(params.get("storyId")) : String.valueOf(++lastId);
            done = (!edit || stories.containsKey(storyId)) && !blank(params.get("title"));
            if (done) {
                stories.computeIfAbsent(storyId, k -> new LinkedHashMap<>()).putAll(params);
                stories.get(storyId).put("storyId", storyId);
            }
        }
        StandInServer.reply(ex, 200, StandInServer.map("success", done));
    }
}
