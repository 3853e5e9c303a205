/*
 * Helpers around org.json that accept null objects and swallow JSON exceptions, returning the
 * input or null instead of throwing. The put helpers return the same object, so calls can be
 * chained.
 */
package net.valmedex;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonUtils {

    public static String getStringOrNull(JSONObject json, String key) {
        // optString returns an empty string, not null, when the key is missing, so only a null
        // object gives null.
        return json == null ? null : json.optString(key);
    }

    public static <T> JSONArray appendToArray(JSONArray array, T value) {
        // A null array or value leaves the array as it was and returns it unchanged.
        if (array == null || value == null) {
            return array;
        }
        try {
            array.put(value);
        } catch (Exception e) {
            // ignored
        }
        return array;

    }

    public static JSONObject parseJsonOrNull(String value) {
        try {
            return new JSONObject(value);
        } catch (Exception e) {
        }
        return null;
    }

    public static <T> JSONObject putValue(JSONObject json, String key, T value) {
        if (json == null) {
            return json;
        }
        try {
            json.put(key, value);
        } catch (Exception e) {
            // ignored
        }
        return json;
    }

    /**
     * Copies each top-level key from src into dest and replaces any existing value with the same
     * key. Nested objects are not merged key by key.
     */
    public static void mergeJson(JSONObject src, JSONObject dest) {
        if (src == null || dest == null) {
            return;
        }
        Iterator<String> ki = src.keys();
        while (ki.hasNext()) {
            String k = ki.next();
            try {
                dest.put(k, src.get(k));
            } catch (Exception e) {
                // ignored
            }
        }
    }
}
