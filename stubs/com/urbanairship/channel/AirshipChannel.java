/*
 * Stand-in for com.urbanairship.channel.AirshipChannel (Airship SDK, Airship 14-16 API).
 * Why: the Airship SDK is not served by the Maven registry here (no version resolves), and push
 * delivery needs Google's push service on a device. This stand-in keeps the enabled features, the
 * user-notification flag and the channel tags as set (in the app's shared preferences), and on
 * take-off calls the app's Autopilot (named by the manifest meta-data com.urbanairship.autopilot).
 * No push or in-app message ever arrives. Only the members the app calls.
 */
package com.urbanairship.channel;

import android.content.SharedPreferences;

import com.urbanairship.PrivacyManager;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

/**
 * This device's Airship channel: its id (made once and kept) and its tags (kept). Tag edits are
 * dropped while the tags feature is disabled.
 */
public class AirshipChannel {

    private static final String KEY_CHANNEL_ID = "channel_id";
    private static final String KEY_TAGS = "tags";

    private final SharedPreferences preferences;
    private final PrivacyManager privacyManager;

    public AirshipChannel(SharedPreferences preferences, PrivacyManager privacyManager) {
        this.preferences = preferences;
        this.privacyManager = privacyManager;
        if (preferences.getString(KEY_CHANNEL_ID, null) == null) {
            preferences.edit().putString(KEY_CHANNEL_ID, UUID.randomUUID().toString()).apply();
        }
    }

    public String getId() {
        return preferences.getString(KEY_CHANNEL_ID, null);
    }

    public TagEditor editTags() {
        return new TagEditor(this);
    }

    synchronized Set<String> getTags() {
        return new HashSet<>(preferences.getStringSet(KEY_TAGS, new HashSet<>()));
    }

    synchronized boolean applyTags(Set<String> tags) {
        if (!privacyManager.isEnabled(PrivacyManager.FEATURE_TAGS_AND_ATTRIBUTES)) {
            return false;
        }
        preferences.edit().putStringSet(KEY_TAGS, new HashSet<>(tags)).apply();
        return true;
    }
}
