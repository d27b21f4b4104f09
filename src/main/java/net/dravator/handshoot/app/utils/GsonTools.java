/*
 * Wraps Gson parsing so that bad input gives an empty list or null rather than an exception. Lists
 * are parsed one element at a time against a raw class. Generic single objects are parsed by
 * building a ParameterizedType from a raw class and its argument classes.
 */
package net.dravator.handshoot.app.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GsonTools {

    /**
     * 示例：
    * String json = "[{get=2}, {get=0}, {get=1}, {get=5}, {get=3}, {get=4}]";
    * List<Map<String, Object>> list = GsonTools.getlistMap(json);
     * Map m = (Map<String, Object>) list.get(0);
     * for (Object name : m.keySet()) {
     * String value = m.get(name).toString();
     * System.out.println("map key-->" + name + "   value->" + value);
     * }
     */
    public static List<? extends Map<String, Object>> getlistMap(String json) {
        // Each element becomes an untyped HashMap, so JSON numbers come back as Double, e.g. 2
        // reads as 2.0.
        return getList(json, new HashMap<String, Object>().getClass());
    }


    public static <T> List<T> getList(String str, Class<T> clas) {
        List<T> list = new ArrayList<T>();
        // Null, empty and "[]" input return an empty list at once; input that is not an array also
        // ends up empty because getAsJsonArray throws and the exception is swallowed.
        if (TextUtils.isEmpty(str) || str.trim().equals("[]")) {
            return list;
        }
        try {
            // If one element fails to convert, the elements before it are kept and the rest are
            // dropped.
            JsonArray array = new JsonParser().parse(str).getAsJsonArray();
            for (JsonElement elem : array) {
                list.add(new Gson().fromJson(elem, clas));
            }
        } catch (Exception e) {
        }
        return list;
    }


    public static <T> T getObject(String json, Class<T> clas) {
        T t = null;
        try {
            // Gson gives null for null or empty input, and a failed parse also leaves null.
            t = new Gson().fromJson(json, clas);
        } catch (Exception e) {
        }
        return t;
    }



     /**
      * Builds a type such as List<User> from the raw class List and the argument User, with no
      * owner type, so Gson can parse generic targets.
      */
     public static ParameterizedType type(final Class raw, final Type... args) {
        return new ParameterizedType() {
            public Type getRawType() {
                return raw;
            }

            public Type[] getActualTypeArguments() {
                return args;
            }

            public Type getOwnerType() {
                return null;
            }
        };
    }

    /**
     * 泛型Gson解析
     */
    public static <T> T getObject(String str, Class<T> clas, Class argType) {
        try {
            // E.g. clas Response and argType User parse as Response<User>; any failure returns
            // null.
            T t = (T) new Gson().fromJson(str, type(clas, argType));
            return t;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Varargs form for types with several parameters, e.g. Map with String and User; a call with
     * exactly one argument class resolves to the overload above instead.
     */
    public static <T> T getObject(String str, Class<T> clas, Class ... argTypes) {
        try {
            T t = (T) new Gson().fromJson(str, type(clas, argTypes));
            return t;
        } catch (Exception e) {
            return null;
        }
    }

}
