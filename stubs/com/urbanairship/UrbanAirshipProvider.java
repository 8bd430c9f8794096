/*
 * Stand-in for com.urbanairship.UrbanAirshipProvider (Airship SDK, Airship 14-16 API).
 * Why: the Airship SDK is not served by the Maven registry here (no version resolves), and push
 * delivery needs Google's push service on a device. This stand-in keeps the enabled features, the
 * user-notification flag and the channel tags as set (in the app's shared preferences), and on
 * take-off calls the app's Autopilot (named by the manifest meta-data com.urbanairship.autopilot).
 * No push or in-app message ever arrives. Only the members the app calls.
 */
package com.urbanairship;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

/**
 * Declared in the manifest so that Airship takes off when the process starts: content providers
 * are created before the application's onCreate. It serves no data.
 */
public class UrbanAirshipProvider extends ContentProvider {

    @Override
    public boolean onCreate() {
        Autopilot.automaticTakeOff(getContext());
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
