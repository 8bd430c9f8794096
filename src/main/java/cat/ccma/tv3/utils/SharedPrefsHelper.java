/*
 * Static helpers that persist app settings and small models on the device through Android
 * SharedPreferences, spread over several named preference files plus the default one. Models are
 * stored as JSON strings made by one shared Gson instance and parsed back on read, so a missing
 * entry comes back as null. Flags and the timer value are stored as primitives, and each getter
 * supplies its own default when the key is absent. Most writes go through apply, which updates the
 * in-memory copy at once and the disk later. The API catalogue write uses commit, which writes
 * synchronously.
 */
package cat.ccma.tv3.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import cat.ccma.ccmapush.utils.PushTagModelControl;
import cat.ccma.tv3.domain.model.mvp.MvpResponse;
import cat.ccma.tv3.model.alertmessagelogin.AlertMessageLoginModel;
import cat.ccma.tv3.model.apidefinition.ApiCatalogueModel;
import cat.ccma.tv3.model.user.UserModel;

import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class SharedPrefsHelper {

    /**
     * Name of the preference file that holds the user JSON and also the auto-play, push tag
     * config, Bluetooth dialog and data-collection values.
     */
    private static final String USER_JSON_PREFERENCES = "cat.ccma.tv3.user_json_preferences";
    private static final String USER_JSON_KEY = "cat.ccma.tv3.user_json_key";
    private static final String ALERT_MESSAGE_LOGIN_JSON_PREFERENCES = "cat.ccma.tv3.alert_message_login_json_preferences";
    private static final String ALERT_MESSAGE_LOGIN_JSON_KEY = "cat.ccma.tv3.alert_message_login_json_key";
    private static final String AUTO_PLAY_KEY = "cat.ccma.tv3.user_auto_play_key";
    private static final String USER_PERMISSIONS_ALREADY_ASKED = "cat.ccma.tv3.user_permissions_already_asked_key";
    private static final String API_CATALOGUE_JSON_PREFERENCES = "cat.ccma.tv3.api_catalogue_json_preferences";
    private static final String API_CATALOGUE_JSON_KEY = "cat.ccma.tv3.api_catalogue_json_key";
    private static final String FIRST_TIME_SHOW_DIALOG_BLUETOOTH_KEY_PREFERENCES = "cat.ccma.tv3.key_first_time_show_dialog_bluetooth";
    private static final String USER_ALLOW_IMPORT_FAVORITES_KEY = "cat.ccma.tv3.user_allow_import_favorites_key";
    /**
     * Key for the push tag configuration JSON, kept in the user file; an empty string stored here
     * marks a cleared configuration.
     */
    private static final String PUSH_TAG_CONFIG_USER = "Push tag config user";

    /**
     * Stored timer value meaning no timer is saved; timeTimerIsSave treats any stored value equal
     * to it as absent.
     */
    public static final long DEFAULT_TIME_TIMER = 0;
    public static final boolean DEFAULT_TIME_TIMER_STARTED = false;
    private static final String KEY_TIME_TIMER = "cat.ccma.tv3.key_time_timer";
    private static final String KEY_TIME_TIMER_STARTED = "cat.ccma.tv3.key_time_timer_started";

    /**
     * Shared by every method here; Gson instances are thread-safe, so concurrent calls can use
     * this one.
     */
    private static Gson gson = new Gson();

    // *----------* API CATALOGUE *----------*

    public static void saveApiCatalogue(ApiCatalogueModel apiCatalogue, Context context) {
        // Uses commit rather than apply, so the JSON is on disk before this returns; the boolean
        // result of commit is ignored.
        SharedPreferences sharedPrefs = getSharedPrefs(context);
        sharedPrefs.edit()
                .putString(API_CATALOGUE_JSON_KEY, gson.toJson(apiCatalogue))
                .commit();
    }

    public static void removeApiCatalogue(Context context) {
        SharedPreferences sharedPrefs = getSharedPrefs(context);
        sharedPrefs.edit()
                .remove(API_CATALOGUE_JSON_KEY)
                .commit();
    }

    public static ApiCatalogueModel getApiCatalogue(Context context) {
        SharedPreferences mPrefs = getSharedPrefs(context);
        String json = mPrefs.getString(API_CATALOGUE_JSON_KEY, null);

        // Gson returns null for a null string, so this yields null when nothing was saved or after
        // removeApiCatalogue.
        return gson.fromJson(json, ApiCatalogueModel.class);
    }

    /**
     * Despite its general name, this opens only the API catalogue file; the other sections open
     * their files directly.
     */
    private static SharedPreferences getSharedPrefs(Context context) {
        return context.getSharedPreferences(API_CATALOGUE_JSON_PREFERENCES, Context.MODE_PRIVATE);
    }
    // *----------* API CATALOGUE *----------*

    /*
     * USER SHARED PREFERENCES
     */

    public static void saveUser(UserModel user, Context context) {
        SharedPreferences mPrefs = context.getSharedPreferences(USER_JSON_PREFERENCES, Context.MODE_PRIVATE);
        mPrefs.edit()
                .putString(USER_JSON_KEY, gson.toJson(user))
                .apply();
    }

    /**
     * Clears only the user JSON; auto-play, push tags and the other flags in the same file stay.
     */
    public static void removeUser(Context context) {
        SharedPreferences mPrefs = context.getSharedPreferences(USER_JSON_PREFERENCES, Context.MODE_PRIVATE);
        mPrefs.edit()
                .remove(USER_JSON_KEY)
                .apply();
    }

    public static UserModel getUser(Context context) {
        SharedPreferences mPrefs = context.getSharedPreferences(USER_JSON_PREFERENCES, Context.MODE_PRIVATE);
        String json = mPrefs.getString(USER_JSON_KEY, null);

        // Null when no user is stored, since the missing string parses to null.
        UserModel user = gson.fromJson(json, UserModel.class);
        return user;
    }

    public static void setAllowImportFavorites(Context context, boolean allowImportFavorites) {
        // Kept in the default preference file rather than the user file, so removeUser leaves it
        // untouched.
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putBoolean(USER_ALLOW_IMPORT_FAVORITES_KEY, allowImportFavorites);
        editor.apply();
    }

    public static Boolean isAllowImportFavorites(Context context) {
        // Defaults to true when never set.
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(USER_ALLOW_IMPORT_FAVORITES_KEY, true);
    }



    public static boolean isAutoPlay(Context context) {
        SharedPreferences mPrefs = context.getSharedPreferences(USER_JSON_PREFERENCES, Context.MODE_PRIVATE);
        // Auto-play is on until explicitly disabled.
        return mPrefs.getBoolean(AUTO_PLAY_KEY, true);
    }

    public static void setAutoPlay(boolean autoPlay, Context context) {
        SharedPreferences mPrefs = context.getSharedPreferences(USER_JSON_PREFERENCES, Context.MODE_PRIVATE);
        mPrefs.edit()
                .putBoolean(AUTO_PLAY_KEY, autoPlay)
                .apply();
    }

    public static String getMvpUrl(Context context) {
        // Reads the player configuration JSON from its own file. When there is no JSON, the parsed
        // entry has no url, or the url is empty, a fixed default player address is returned, so
        // the result is never empty.
        SharedPreferences mPrefs = context.getSharedPreferences("cat.ccma.tv3.mvp_json_preferences", Context.MODE_PRIVATE);
        String json = mPrefs.getString("cat.ccma.tv3.mvp_json_key", null);
        MvpResponse mvpResponse = gson.fromJson(json, MvpResponse.class);

        String mvpUrl = null;
        if(mvpResponse !=null) {
            mvpUrl = mvpResponse.getUrl();
        }

        if (TextUtils.isEmpty(mvpUrl)) {
            mvpUrl = "https://statics.ccma.cat/apps/mobils/players/mvp/v7.0/index.html#catradio.app/appmobil_catradio";
        }
        return mvpUrl;
    }

    /**
     * Unlike getMvpUrl, skips parsing on empty JSON and replaces a missing response with a default
     * whose url is the same fixed address, with ad skipping disabled and 0 skip seconds. A parsed
     * response is returned as it is, even when its url is empty.
     */
    public static MvpResponse getMvpResponse(Context context) {
        SharedPreferences mPrefs = context.getSharedPreferences("cat.ccma.tv3.mvp_json_preferences", Context.MODE_PRIVATE);
        String json = mPrefs.getString("cat.ccma.tv3.mvp_json_key", null);
        MvpResponse mvpResponse = null;
        if (!TextUtils.isEmpty(json)) {
            mvpResponse = gson.fromJson(json, MvpResponse.class);
        }

        if (mvpResponse == null) {
            mvpResponse = new MvpResponse();
            mvpResponse.setUrl("https://statics.ccma.cat/apps/mobils/players/mvp/v7.0/index.html#catradio.app/appmobil_catradio");
            mvpResponse.setEnableCanSkipAd(false);
            mvpResponse.setSecondsCanSkipAd(0);
        }
        return mvpResponse;
    }

    private static final String SERVICES_SHOW_ADS_KEY = "cat.ccma.tv3.show_ads_key";

    private static final String SERVICES_HAS_ARASONA_KEY = "cat.ccma.tv3.has_arasona_key";

    /**
     * File holding the ads, Arasona, configuration-access, push view, notification-service and
     * timer values.
     */
    private static final String SERVICES_PREFERENCES = "cat.ccma.tv3.services_preferences";
    /**
     * A null showAds throws on unboxing; the same holds for the other Boolean setters below.
     */
    public static void setShowAds(Boolean showAds, Context context) {
        SharedPreferences mPrefs = context.getSharedPreferences(SERVICES_PREFERENCES, Context.MODE_PRIVATE);
        mPrefs.edit().putBoolean(SERVICES_SHOW_ADS_KEY, showAds).apply();
    }

    /**
     * Returns true both for a null context and when the flag was never set.
     */
    public static Boolean isShowAds(Context context) {
        Boolean showAds = true;
        if (context != null) {
            SharedPreferences mPrefs = context.getSharedPreferences(SERVICES_PREFERENCES, Context.MODE_PRIVATE);
            showAds = mPrefs.getBoolean(SERVICES_SHOW_ADS_KEY, true);
        }
        return showAds;
    }

    public static void setCurrentHasArasona(Boolean hasArasona, Context context) {
        SharedPreferences mPrefs = context.getSharedPreferences(SERVICES_PREFERENCES, Context.MODE_PRIVATE);
        mPrefs.edit().putBoolean(SERVICES_HAS_ARASONA_KEY, hasArasona).apply();
    }

    /**
     * A null context yields true, but an unset key yields false; use hasCurrentWithArasona to tell
     * an unset key apart from a stored false.
     */
    public static Boolean isCurrentWithArasona(Context context) {
        Boolean isArasona = true;
        if (context != null) {
            SharedPreferences mPrefs = context.getSharedPreferences(SERVICES_PREFERENCES, Context.MODE_PRIVATE);
            isArasona = mPrefs.getBoolean(SERVICES_HAS_ARASONA_KEY, false);
        }
        return isArasona;
    }

    public static boolean hasCurrentWithArasona(Context context) {
        boolean containsPrefs = false;
        if (context != null) {
            SharedPreferences mPrefs = context.getSharedPreferences(SERVICES_PREFERENCES, Context.MODE_PRIVATE);
            containsPrefs = mPrefs.contains(SERVICES_HAS_ARASONA_KEY);
        }
        return containsPrefs;
    }

    private static final String USER_ACCESS_TO_CONFIGURATION_DIDOMI = "cat.ccma.tv3.key_user_access_to_configuration_didomi";

    /**
     * Does nothing for a null context.
     */
    public static void setAccessToDidomiConfiguration(Context context, boolean userAccess) {
        if (context != null) {
            SharedPreferences mPrefs = context.getSharedPreferences(SERVICES_PREFERENCES, Context.MODE_PRIVATE);
            mPrefs.edit().putBoolean(USER_ACCESS_TO_CONFIGURATION_DIDOMI, userAccess).apply();
        }
    }

    /**
     * A null context yields false, while an unset key yields true.
     */
    public static boolean userAccessToDidomiConfiguration(Context context) {
        boolean accessToDidomiConfiguration = false;
        if (context != null) {
            SharedPreferences mPrefs = context.getSharedPreferences(SERVICES_PREFERENCES, Context.MODE_PRIVATE);
            accessToDidomiConfiguration = mPrefs.getBoolean(USER_ACCESS_TO_CONFIGURATION_DIDOMI, true);
        }
        return accessToDidomiConfiguration;
    }

    private static final String PUSH_TAG_VIEW = "Push Tag";
    public static void setShowPushView(Boolean showPushView, Context context) {
        SharedPreferences mPrefs = context.getSharedPreferences(SERVICES_PREFERENCES, Context.MODE_PRIVATE);
        mPrefs.edit().putBoolean(PUSH_TAG_VIEW, showPushView).apply();
    }

    /**
     * A null context yields true, while an unset key yields false.
     */
    public static Boolean isShowPushView(Context context) {
        Boolean showPushView = true;
        if (context != null) {
            SharedPreferences mPrefs = context.getSharedPreferences(SERVICES_PREFERENCES, Context.MODE_PRIVATE);
            showPushView = mPrefs.getBoolean(PUSH_TAG_VIEW, false);
        }
        return showPushView;
    }

    /**
     * A null list is stored as an empty string rather than by removing the key; getPushTagConfig
     * returns null for that marker.
     */
    public static void savePushTagConfig(List<PushTagModelControl> configIds, Context context) {
        SharedPreferences sharedPrefs = context.getSharedPreferences(USER_JSON_PREFERENCES, Context.MODE_PRIVATE);
        if(configIds!=null) {
            sharedPrefs.edit()
                    .putString(PUSH_TAG_CONFIG_USER, gson.toJson(configIds))
                    .apply();
        }
        else
        {
            sharedPrefs.edit()
                    .putString(PUSH_TAG_CONFIG_USER, "")
                    .apply();
        }
    }

    /**
     * Returns null both for the empty-string marker and for a never-written key, since Gson parses
     * a null string to null. Guava's TypeToken captures the generic list type, and Gson builds an
     * ArrayList for a List target, which lets the result fit the ArrayList variable.
     */
    public static ArrayList<PushTagModelControl> getPushTagConfig(Context context) {
        SharedPreferences sharedPrefs = context.getSharedPreferences(USER_JSON_PREFERENCES, Context.MODE_PRIVATE);
        String jsonTags = sharedPrefs.getString(PUSH_TAG_CONFIG_USER, null);

        ArrayList<PushTagModelControl> tagCloud = null;
        if("".equals(jsonTags)) {
            return null;
        }
        else
        {
            Type type = new TypeToken<List<PushTagModelControl>>(){}.getType();
            tagCloud = gson.fromJson(jsonTags, type);
            return tagCloud;
        }


    }

    private static final String AIRSHIP_SERVICE_NOTIFICATION = "Service Push Airship";
    /**
     * A null context yields true, while an unset key yields false; the exist method below detects
     * the unset case.
     */
    public static boolean getNotificationServiceAirshipActive(Context context) {
        boolean getNotification = true;
        if (context != null) {
            SharedPreferences mPrefs = context.getSharedPreferences(SERVICES_PREFERENCES, Context.MODE_PRIVATE);
            getNotification = mPrefs.getBoolean(AIRSHIP_SERVICE_NOTIFICATION, false);
        }
        return getNotification;
    }

    /**
     * After removal the exist check below reports false again.
     */
    public static void removeNotificationServiceAirshipActive(Context context) {
        if (context != null) {
            SharedPreferences mPrefs = context.getSharedPreferences(SERVICES_PREFERENCES, Context.MODE_PRIVATE);
            mPrefs.edit()
                    .remove(AIRSHIP_SERVICE_NOTIFICATION)
                    .apply();
        }
    }

    public static boolean existNotificationServiceAirshipActive(Context context) {
        return existPreference(context, AIRSHIP_SERVICE_NOTIFICATION);
    }

    /**
     * Looks only in the services file and, unlike the null-checking getters above, needs a
     * non-null context.
     */
    private static boolean existPreference(Context context, String key) {
        SharedPreferences mPrefs = context.getSharedPreferences(SERVICES_PREFERENCES, Context.MODE_PRIVATE);
        return mPrefs.contains(key);
    }

    /**
     * A null Long throws on unboxing; storing 0 makes timeTimerIsSave report false.
     */
    public static void setTimeTimer(Long timeInMillis, Context context) {
        SharedPreferences mPrefs = context.getSharedPreferences(SERVICES_PREFERENCES, Context.MODE_PRIVATE);
        mPrefs.edit().putLong(KEY_TIME_TIMER, timeInMillis).apply();
    }

    public static long getTimeTimer(Context context) {
        SharedPreferences mPrefs = context.getSharedPreferences(SERVICES_PREFERENCES, Context.MODE_PRIVATE);
        return mPrefs.getLong(KEY_TIME_TIMER, DEFAULT_TIME_TIMER);
    }

    public static void setTimeTimerStarted(boolean isTimeTimerStarted, Context context) {
        SharedPreferences mPrefs = context.getSharedPreferences(SERVICES_PREFERENCES, Context.MODE_PRIVATE);
        mPrefs.edit().putBoolean(KEY_TIME_TIMER_STARTED, isTimeTimerStarted).apply();
    }

    public static boolean getTimeTimerStarted(Context context) {
        SharedPreferences mPrefs = context.getSharedPreferences(SERVICES_PREFERENCES, Context.MODE_PRIVATE);
        return mPrefs.getBoolean(KEY_TIME_TIMER_STARTED, DEFAULT_TIME_TIMER_STARTED);
    }

    /**
     * Writes the default values rather than removing the keys, so both keys stay present
     * afterwards.
     */
    public static void clearTimeTimer (Context context) {
        SharedPreferences mPrefs = context.getSharedPreferences(SERVICES_PREFERENCES, Context.MODE_PRIVATE);
        mPrefs.edit().putLong(KEY_TIME_TIMER, DEFAULT_TIME_TIMER).apply();
        mPrefs.edit().putBoolean(KEY_TIME_TIMER_STARTED, DEFAULT_TIME_TIMER_STARTED).apply();
    }

    /**
     * For example, after setTimeTimer(90000L) this is true; after clearTimeTimer or
     * setTimeTimer(0L) it is false, exactly as if nothing had been stored.
     */
    public static boolean timeTimerIsSave(Context context) {
        SharedPreferences mPrefs = context.getSharedPreferences(SERVICES_PREFERENCES, Context.MODE_PRIVATE);
        return (mPrefs.getLong(KEY_TIME_TIMER, DEFAULT_TIME_TIMER) != DEFAULT_TIME_TIMER);
    }

    public static void setFirstTimeShowDialogBluetooth(boolean check, Context context) {
        SharedPreferences mPrefs = context.getSharedPreferences(USER_JSON_PREFERENCES, Context.MODE_PRIVATE);
        mPrefs.edit().putBoolean(FIRST_TIME_SHOW_DIALOG_BLUETOOTH_KEY_PREFERENCES, check).apply();
    }

    public static boolean getFirstTimeShowDialogBluetooth(Context context) {
        SharedPreferences mPrefs = context.getSharedPreferences(USER_JSON_PREFERENCES, Context.MODE_PRIVATE);
        // True until set otherwise.
        return mPrefs.getBoolean(FIRST_TIME_SHOW_DIALOG_BLUETOOTH_KEY_PREFERENCES, true);
    }

    private static final String USER_ALLOW_DATA_COLLECTION_KEY_PREFERENCES = "cat.ccma.tv3.key_user_allow_data_collection";
    public static void setUserAllowDataCollection(boolean allowDataCollection, Context context) {
        SharedPreferences mPrefs = context.getSharedPreferences(USER_JSON_PREFERENCES, Context.MODE_PRIVATE);
        mPrefs.edit().putBoolean(USER_ALLOW_DATA_COLLECTION_KEY_PREFERENCES, allowDataCollection).apply();
    }

    public static boolean getUserAllowDataCollection(Context context) {
        SharedPreferences mPrefs = context.getSharedPreferences(USER_JSON_PREFERENCES, Context.MODE_PRIVATE);
        // Data collection is off until the user enables it.
        return mPrefs.getBoolean(USER_ALLOW_DATA_COLLECTION_KEY_PREFERENCES, false);
    }

    public static void saveAlertMessageLogin(AlertMessageLoginModel alertMessageLogin, Context context) {
        SharedPreferences mPrefs = context.getSharedPreferences(ALERT_MESSAGE_LOGIN_JSON_PREFERENCES, Context.MODE_PRIVATE);
        mPrefs.edit()
                .putString(ALERT_MESSAGE_LOGIN_JSON_KEY, gson.toJson(alertMessageLogin))
                .apply();
    }

    public static AlertMessageLoginModel getAlertMessageLogin(Context context) {
        SharedPreferences mPrefs = context.getSharedPreferences(ALERT_MESSAGE_LOGIN_JSON_PREFERENCES, Context.MODE_PRIVATE);
        String json = mPrefs.getString(ALERT_MESSAGE_LOGIN_JSON_KEY, null);

        // Null when nothing was saved.
        AlertMessageLoginModel alertMessageLogin = gson.fromJson(json, AlertMessageLoginModel.class);
        return alertMessageLogin;
    }

    /**
     * A null context and an unset key both count as the first time; the value lives in the default
     * file, apart from the user and services files.
     */
    public static Boolean isFirstTimeAsking(Context context) {
        if (context == null) {
            return true;
        }
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getBoolean(USER_PERMISSIONS_ALREADY_ASKED,
                        true);
    }

    /**
     * Writes the same key that isFirstTimeAsking reads, so passing false makes later calls return
     * false.
     */
    public static void setPermissionsFirstTimeAsking(boolean firstTime, Context context) {
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .putBoolean(USER_PERMISSIONS_ALREADY_ASKED, firstTime)
                .apply();
    }
}
