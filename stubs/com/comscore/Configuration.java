/*
 * Stand-in for com.comscore.Configuration (comScore Analytics SDK).
 * Why: the served com.comscore:android-analytics AAR is native-only (its classes load
 * libcomScore.so, built for Android), so it cannot run on a desktop JVM. This stand-in keeps the
 * configuration and the states and events it is given and writes them to the log; nothing is
 * sent anywhere. Only the members the app calls.
 */
package com.comscore;

import java.util.ArrayList;
import java.util.List;

/**
 * The SDK configuration: the publishers (clients) measured and the application name.
 */
public class Configuration {

    private final List<PublisherConfiguration> clients = new ArrayList<>();
    private String applicationName;

    Configuration() {
    }

    public synchronized void addClient(PublisherConfiguration client) {
        if (client != null) {
            clients.add(client);
        }
    }

    public synchronized void setApplicationName(String applicationName) {
        this.applicationName = applicationName;
    }

    synchronized String describe() {
        List<String> ids = new ArrayList<>();
        for (PublisherConfiguration client : clients) {
            ids.add(client.getPublisherId());
        }
        return "application " + applicationName + ", publishers " + ids;
    }
}
