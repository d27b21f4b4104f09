/*
 * Converts objects to string maps by sending them through Gson JSON and back, and URL-encodes map
 * values in place as UTF-8.
 */
package net.dravator.handshoot.app.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

public class ClassToMap {

    @SuppressWarnings("unchecked")
    public static Map<String, String> objectToMap(Object object) {
        Gson gson = new Gson();
        String json = gson.toJson(object);
        // Gson has to read every JSON value as a String: numbers and booleans become their text,
        // while a nested object or array makes fromJson throw.
        return gson.fromJson(json, new TypeToken<Map<String, String>>() {
        }.getType());
    }

    public static void urlEncode2Values(Map<String, String> map) {
        if (map == null || map.size() == 0) {
            return;
        }
        for (Object key : map.keySet()) {
            if (map.get(key) == null || "".equals(map.get(key))) {
                continue;
            }
            try {
                // Replacing the value of a key that already exists is not a structural change, so
                // keySet can still be iterated; e.g. "a b" becomes "a+b", and null or empty values
                // stay as they are.
                map.put((String) key, URLEncoder.encode(map.get(key), "utf-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    }

}
