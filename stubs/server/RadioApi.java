// Part of the stand-in server (see StandInServer): the radio on news-api.example:9001. GET /liveInfo/appInfoId/{id}
// answers {"errorCode":"0","data":[channel]} with the channel of that app from radio-seed.json (its programmes of the
// day and streamingLink), or an empty list; GET /liveInfo/stream/{id} is that channel's live stream, a WAV tone.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static java.nio.charset.StandardCharsets.UTF_8;

public class RadioApi {
    private static final Map<String, Map<String, Object>> channels = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    static void register(HttpServer server) throws IOException {
        Map<String, Object> seed = StandInServer.GSON.fromJson(
                new String(Files.readAllBytes(StandInServer.DIR.resolve("radio-seed.json")), UTF_8), Map.class);
        for (Object channel : (List<Object>) seed.get("channels")) {
            Map<String, Object> c = (Map<String, Object>) channel;
            channels.put(String.valueOf(c.get("appInfoId")), c);
        }
        server.createContext("/liveInfo/appInfoId/", StandInServer.guarded(RadioApi::liveInfo));
        server.createContext("/liveInfo/stream/", StandInServer.guarded(RadioApi::stream));
    }

    private static String id(HttpExchange ex) {
        String path = ex.getRequestURI().getPath();
        return path.substring(path.lastIndexOf('/') + 1);
    }

    private static void liveInfo(HttpExchange ex) throws IOException {
        String id = id(ex);
        List<Object> data = new ArrayList<>();
        Map<String, Object> channel = channels.get(id);
        if (channel != null) {
            Map<String, Object> live = new LinkedHashMap<>(channel);
            live.put("streamingLink", "http://news-api.example:9001/liveInfo/stream/" + id);
            data.add(live);
        }
        StandInServer.reply(ex, 200, StandInServer.map("errorCode", "0", "data", data));
    }

    /** Ten seconds of a 440 Hz tone, 8 kHz 16-bit mono WAV. */
    private static void stream(HttpExchange ex) throws IOException {
        if (!channels.containsKey(id(ex))) {
            ex.sendResponseHeaders(404, -1);
            return;
        }
        int rate = 8000;
        int samples = rate * 10;
        ByteBuffer wav = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes(UTF_8)).putInt(36 + samples * 2).put("WAVEfmt ".getBytes(UTF_8))
                .putInt(16).putShort((short) 1).putShort((short) 1).putInt(rate).putInt(rate * 2)
                .putShort((short) 2).putShort((short) 16).put("data".getBytes(UTF_8)).putInt(samples * 2);
        for (int i = 0; i < samples; i++) {
            wav.putShort((short) (8000 * Math.sin(2 * Math.PI * 440 * i / rate)));
        }
        ex.getResponseHeaders().set("Content-Type", "audio/wav");
        ex.sendResponseHeaders(200, wav.capacity());
        try (OutputStream os = ex.getResponseBody()) {
            os.write(wav.array());
        }
    }
}
