/*
 * Stand-in for com.urbanairship.actions.ActionValue (Airship SDK, Airship 14-16 API).
 * Why: the Airship SDK is not served by the Maven registry here (no version resolves), and push
 * delivery needs Google's push service on a device. This stand-in keeps the enabled features, the
 * user-notification flag and the channel tags as set (in the app's shared preferences), and on
 * take-off calls the app's Autopilot (named by the manifest meta-data com.urbanairship.autopilot).
 * No push or in-app message ever arrives. Only the members the app calls.
 */
package com.urbanairship.actions;

import com.urbanairship.json.JsonValue;

/**
 * The value an action is given, a JSON value.
 */
public class ActionValue {

    private final JsonValue jsonValue;

    public ActionValue(JsonValue jsonValue) {
        this.jsonValue = jsonValue != null ? jsonValue : JsonValue.NULL;
    }

    /**
     * The value if it is a string, else null.
     */
    public String getString() {
        return jsonValue.getString();
    }

    /**
     * The value as JSON text.
     */
    @Override
    public String toString() {
        return jsonValue.toString();
    }
}
