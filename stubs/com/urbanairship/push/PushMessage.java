/*
 * Stand-in for com.urbanairship.push.PushMessage (Airship SDK, Airship 14-16 API).
 * Why: the Airship SDK is not served by the Maven registry here (no version resolves), and push
 * delivery needs Google's push service on a device. This stand-in keeps the enabled features, the
 * user-notification flag and the channel tags as set (in the app's shared preferences), and on
 * take-off calls the app's Autopilot (named by the manifest meta-data com.urbanairship.autopilot).
 * No push or in-app message ever arrives. Only the members the app calls.
 */
package com.urbanairship.push;

import com.urbanairship.actions.ActionValue;
import com.urbanairship.json.JsonMap;
import com.urbanairship.json.JsonValue;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A push as delivered: its data, a map of strings. Title, alert and the actions (a JSON object
 * of action name to value) are read from their Airship keys.
 */
public class PushMessage {

    private static final String EXTRA_TITLE = "com.urbanairship.title";
    private static final String EXTRA_ALERT = "com.urbanairship.push.ALERT";
    private static final String EXTRA_ACTIONS = "com.urbanairship.actions";

    private final Map<String, String> data;

    public PushMessage(Map<String, String> data) {
        this.data = new LinkedHashMap<>(data);
    }

    public String getTitle() {
        return data.get(EXTRA_TITLE);
    }

    public String getAlert() {
        return data.get(EXTRA_ALERT);
    }

    /**
     * Empty when the push has no actions or they are not a JSON object.
     */
    public Map<String, ActionValue> getActions() {
        Map<String, ActionValue> actions = new HashMap<>();
        String json = data.get(EXTRA_ACTIONS);
        if (json == null) {
            return actions;
        }
        JsonMap map = JsonValue.parseString(json).getMap();
        if (map != null) {
            for (String name : map.keySet()) {
                actions.put(name, new ActionValue(map.get(name)));
            }
        }
        return actions;
    }

    /**
     * The push data as a JSON object of strings.
     */
    public JsonValue toJsonValue() {
        return JsonValue.wrapOpt(data);
    }
}
