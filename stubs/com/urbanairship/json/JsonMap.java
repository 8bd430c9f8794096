/*
 * Stand-in for com.urbanairship.json.JsonMap (Airship SDK, Airship 14-16 API).
 * Why: the Airship SDK is not served by the Maven registry here (no version resolves), and push
 * delivery needs Google's push service on a device. This stand-in keeps the enabled features, the
 * user-notification flag and the channel tags as set (in the app's shared preferences), and on
 * take-off calls the app's Autopilot (named by the manifest meta-data com.urbanairship.autopilot).
 * No push or in-app message ever arrives. Only the members the app calls.
 */
package com.urbanairship.json;

import org.json.JSONObject;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * An immutable JSON object: names to JsonValues.
 */
public class JsonMap {

    private final Map<String, JsonValue> map;

    public JsonMap(Map<String, JsonValue> map) {
        this.map = map != null ? new LinkedHashMap<>(map) : new LinkedHashMap<>();
    }

    /**
     * The value under the key, or null when there is none.
     */
    public JsonValue get(String key) {
        return map.get(key);
    }

    public boolean containsKey(String key) {
        return map.containsKey(key);
    }

    public Set<String> keySet() {
        return Collections.unmodifiableSet(map.keySet());
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("{");
        for (Map.Entry<String, JsonValue> entry : map.entrySet()) {
            if (builder.length() > 1) {
                builder.append(',');
            }
            builder.append(JSONObject.quote(entry.getKey())).append(':').append(entry.getValue());
        }
        return builder.append('}').toString();
    }
}
