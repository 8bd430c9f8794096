/*
 * Stand-in for com.urbanairship.actions.Action (Airship SDK, Airship 14-16 API).
 * Why: the Airship SDK is not served by the Maven registry here (no version resolves), and push
 * delivery needs Google's push service on a device. This stand-in keeps the enabled features, the
 * user-notification flag and the channel tags as set (in the app's shared preferences), and on
 * take-off calls the app's Autopilot (named by the manifest meta-data com.urbanairship.autopilot).
 * No push or in-app message ever arrives. Only the members the app calls.
 */
package com.urbanairship.actions;

/**
 * An action a push, in-app message or web page can run. SITUATION_* say what ran it.
 */
public abstract class Action {

    public static final int SITUATION_PUSH_OPENED = 2;
}
