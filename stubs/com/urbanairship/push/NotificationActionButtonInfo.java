/*
 * Stand-in for com.urbanairship.push.NotificationActionButtonInfo (Airship SDK, Airship 14-16 API).
 * Why: the Airship SDK is not served by the Maven registry here (no version resolves), and push
 * delivery needs Google's push service on a device. This stand-in keeps the enabled features, the
 * user-notification flag and the channel tags as set (in the app's shared preferences), and on
 * take-off calls the app's Autopilot (named by the manifest meta-data com.urbanairship.autopilot).
 * No push or in-app message ever arrives. Only the members the app calls.
 */
package com.urbanairship.push;

/**
 * The action button of a notification that the user tapped. No notification is posted here.
 */
public class NotificationActionButtonInfo {
}
