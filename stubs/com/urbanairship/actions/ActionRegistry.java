/*
 * Stand-in for com.urbanairship.actions.ActionRegistry (Airship SDK, Airship 14-16 API).
 * Why: the Airship SDK is not served by the Maven registry here (no version resolves), and push
 * delivery needs Google's push service on a device. This stand-in keeps the enabled features, the
 * user-notification flag and the channel tags as set (in the app's shared preferences), and on
 * take-off calls the app's Autopilot (named by the manifest meta-data com.urbanairship.autopilot).
 * No push or in-app message ever arrives. Only the members the app calls.
 */
package com.urbanairship.actions;

import java.util.HashMap;
import java.util.Map;

/**
 * The actions by name. Each entry can be given a predicate that decides whether its action may
 * run for given arguments; no action is ever run here, so it is not kept.
 */
public class ActionRegistry {

    private final Map<String, Entry> entries = new HashMap<>();

    public ActionRegistry() {
        register(new Entry(OpenExternalUrlAction.DEFAULT_REGISTRY_NAME, OpenExternalUrlAction.DEFAULT_REGISTRY_SHORT_NAME));
    }

    private synchronized void register(Entry entry) {
        for (String name : entry.names) {
            entries.put(name, entry);
        }
    }

    /**
     * The entry registered under the name, or null.
     */
    public synchronized Entry getEntry(String name) {
        return entries.get(name);
    }

    public interface Predicate {

        boolean apply(ActionArguments arguments);
    }

    public static class Entry {

        private final String[] names;

        Entry(String... names) {
            this.names = names;
        }

        public void setPredicate(Predicate predicate) {
        }
    }
}
