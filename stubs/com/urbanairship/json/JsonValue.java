/*
 * Stand-in for com.urbanairship.json.JsonValue (Airship SDK, Airship 14-16 API).
 * Why: the Airship SDK is not served by the Maven registry here (no version resolves), and push
 * delivery needs Google's push service on a device. This stand-in keeps the enabled features, the
 * user-notification flag and the channel tags as set (in the app's shared preferences), and on
 * take-off calls the app's Autopilot (named by the manifest meta-data com.urbanairship.autopilot).
 * No push or in-app message ever arrives. Only the members the app calls.
 */
package com.urbanairship.json;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * An immutable JSON value: null, a string, a boolean, a number, a map (JsonMap) or a list.
 */
public class JsonValue {

    public static final JsonValue NULL = new JsonValue(null);

    private final Object value;

    private JsonValue(Object value) {
        this.value = value;
    }

    /**
     * The string, or null when the value is not a string.
     */
    public String getString() {
        return value instanceof String ? (String) value : null;
    }

    /**
     * The map, or null when the value is not a map.
     */
    public JsonMap getMap() {
        return value instanceof JsonMap ? (JsonMap) value : null;
    }

    /**
     * Parses JSON text; text that is not JSON gives NULL.
     */
    public static JsonValue parseString(String json) {
        if (json == null || json.isEmpty()) {
            return NULL;
        }
        try {
            return wrapOpt(new JSONTokener(json).nextValue());
        } catch (JSONException e) {
            return NULL;
        }
    }

    /**
     * Wraps strings, booleans, numbers, maps and org.json values; anything else gives NULL.
     */
    public static JsonValue wrapOpt(Object object) {
        if (object == null || object == JSONObject.NULL) {
            return NULL;
        }
        if (object instanceof String || object instanceof Boolean || object instanceof Number) {
            return new JsonValue(object);
        }
        if (object instanceof JSONObject) {
            JSONObject jsonObject = (JSONObject) object;
            Map<String, JsonValue> map = new LinkedHashMap<>();
            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, wrapOpt(jsonObject.opt(key)));
            }
            return new JsonValue(new JsonMap(map));
        }
        if (object instanceof JSONArray) {
            JSONArray jsonArray = (JSONArray) object;
            List<JsonValue> list = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                list.add(wrapOpt(jsonArray.opt(i)));
            }
            return new JsonValue(Collections.unmodifiableList(list));
        }
        if (object instanceof Map) {
            Map<String, JsonValue> map = new LinkedHashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) object).entrySet()) {
                map.put(String.valueOf(entry.getKey()), wrapOpt(entry.getValue()));
            }
            return new JsonValue(new JsonMap(map));
        }
        return NULL;
    }

    /**
     * The value as JSON text, e.g. "text" with its quotes, or ["a","b"].
     */
    @Override
    public String toString() {
        if (value == null) {
            return "null";
        }
        if (value instanceof String) {
            return JSONObject.quote((String) value);
        }
        if (value instanceof List) {
            StringBuilder builder = new StringBuilder("[");
            for (Object item : (List<?>) value) {
                if (builder.length() > 1) {
                    builder.append(',');
                }
                builder.append(item);
            }
            return builder.append(']').toString();
        }
        return value.toString();
    }
}
