/*
 * Stand-in for com.urbanairship.channel.TagEditor (Airship SDK, Airship 14-16 API).
 * Why: the Airship SDK is not served by the Maven registry here (no version resolves), and push
 * delivery needs Google's push service on a device. This stand-in keeps the enabled features, the
 * user-notification flag and the channel tags as set (in the app's shared preferences), and on
 * take-off calls the app's Autopilot (named by the manifest meta-data com.urbanairship.autopilot).
 * No push or in-app message ever arrives. Only the members the app calls.
 */
package com.urbanairship.channel;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Collects tag changes; apply makes them, in the order given.
 */
public class TagEditor {

    private final AirshipChannel channel;
    private final List<String[]> operations = new ArrayList<>();

    TagEditor(AirshipChannel channel) {
        this.channel = channel;
    }

    public TagEditor clear() {
        operations.add(new String[]{"clear", null});
        return this;
    }

    public TagEditor addTag(String tag) {
        operations.add(new String[]{"add", tag});
        return this;
    }

    public TagEditor removeTag(String tag) {
        operations.add(new String[]{"remove", tag});
        return this;
    }

    public void apply() {
        synchronized (channel) {
            Set<String> tags = channel.getTags();
            for (String[] operation : operations) {
                switch (operation[0]) {
                    case "clear":
                        tags.clear();
                        break;
                    case "add":
                        if (operation[1] != null) {
                            tags.add(operation[1]);
                        }
                        break;
                    default:
                        tags.remove(operation[1]);
                }
            }
            if (!channel.applyTags(tags)) {
                Log.w("Airship", "Tags are not updated while FEATURE_TAGS_AND_ATTRIBUTES is disabled.");
            }
        }
        operations.clear();
    }
}
