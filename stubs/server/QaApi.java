// Part of the stand-in server (see StandInServer): the Q&A robot's server, qa-server.example:8335. POST /qa (a form;
// the question is the field with the empty name, as the app sends it) answers from the question store in
// qa-seed.json: an entry whose question is the asked one (match_type 1) or is part of it or holds it (match_type 2)
// answers with its text, {"answer_type":1,"match_type":n,"answer_str":...}, or with its news list,
// {"answer_type":2,"match_type":4,"news_str":[...]}; a question it doesn't know gets match_type 0 and a text saying so.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import static java.nio.charset.StandardCharsets.UTF_8;

public class QaApi {
    private static List<Map<String, Object>> questions;

    @SuppressWarnings("unchecked")
    static void register(HttpServer server) throws IOException {
        Map<String, Object> seed = StandInServer.GSON.fromJson(
                new String(Files.readAllBytes(StandInServer.DIR.resolve("qa-seed.json")), UTF_8), Map.class);
        questions = (List<Map<String, Object>>) seed.get("questions");
        server.createContext("/qa", StandInServer.guarded(QaApi::answer));
    }

    private static void answer(HttpExchange ex) throws IOException {
        Object asked = StandInServer.params(ex).get("");
        if (asked == null || asked.toString().trim().isEmpty()) {
            throw new IllegalArgumentException("no question");
        }
        String question = asked.toString().trim();
        Map<String, Object> found = null;
        int matchType = 0;
        for (Map<String, Object> entry : questions) {
            String known = entry.get("question").toString();
            if (known.equals(question)) {
                found = entry;
                matchType = 1;
                break;
            }
            if (found == null && (question.contains(known) || known.contains(question))) {
                found = entry;
                matchType = 2;
            }
        }
        Object reply;
        if (found == null) {
            reply = StandInServer.map("answer_type", 1, "match_type", 0, "answer_str", "这个问题我还不会回答。");
        } else if (found.containsKey("news_str")) {
            reply = StandInServer.map("answer_type", 2, "match_type", 4, "news_str", found.get("news_str"));
        } else {
            reply = StandInServer.map("answer_type", 1, "match_type", matchType, "answer_str", found.get("answer_str"));
        }
        StandInServer.reply(ex, 200, reply);
    }
}
