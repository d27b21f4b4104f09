// Part of the stand-in server (see StandInServer): the log server, log-server.example:10018/log_api/*. Each post
// carries time, json_data (the log as JSON, DES-encrypted like util.DesUtil does: DES/ECB/PKCS5Padding, key = the
// first 8 UTF-8 bytes of the app's string resource des_key, Base64) and token = MD5(json_data + time + key). The
// server checks the token, decrypts the log and keeps it in memory, where tests read it back with logs().
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

import static java.nio.charset.StandardCharsets.UTF_8;

public class LogApi {
    /** One stored log. */
    public static class Log {
        /** The log kind: the path after /log_api/, e.g. "downloadAppLog". */
        public final String kind;
        public final String time;
        /** The decrypted log, JSON text. */
        public final String json;

        Log(String kind, String time, String json) {
            this.kind = kind;
            this.time = time;
            this.json = json;
        }
    }

    private static final List<Log> logs = new CopyOnWriteArrayList<>();
    private static String key;

    /** The logs received so far, oldest first. */
    public static List<Log> logs() {
        return new ArrayList<>(logs);
    }

    static void register(HttpServer server) {
        key = StandInServer.appString("des_key");
        if (key == null) {
            throw new IllegalStateException("no string resource des_key in " + StandInServer.RES_VALUES);
        }
        server.createContext("/log_api/", StandInServer.guarded(LogApi::post));
    }

    private static void post(HttpExchange ex) throws IOException {
        if (!"POST".equals(ex.getRequestMethod())) {
            StandInServer.reply(ex, 405, StandInServer.map("errorCode", "1", "msg", "POST only"));
            return;
        }
        Map<String, Object> params = StandInServer.params(ex);
        Object time = params.get("time");
        Object data = params.get("json_data");
        Object token = params.get("token");
        if (time == null || data == null || token == null) {
            throw new IllegalArgumentException("time, json_data and token are required");
        }
        if (!md5(data + "" + time + key).equalsIgnoreCase(token.toString())) {
            StandInServer.reply(ex, 403, StandInServer.map("errorCode", "1", "msg", "bad token"));
            return;
        }
        String json;
        try {
            Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE,
                    SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key.getBytes(UTF_8))));
            json = new String(cipher.doFinal(Base64.getMimeDecoder().decode(data.toString())), UTF_8);
        } catch (GeneralSecurityException e) {
            throw new IllegalArgumentException("json_data can't be decrypted: " + e.getMessage());
        }
        String kind = ex.getRequestURI().getPath().substring("/log_api/".length());
        logs.add(new Log(kind, time.toString(), json));
        StandInServer.reply(ex, 200, StandInServer.map("errorCode", "0", "msg", "ok"));
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(UTF_8))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
