package cat.ccma.ccmapush.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Settigns backend to store data between app opens. Use this as the base for
 * multiple settings classes to separate your settings in to multiple categories
 * and files.
 */
public class Settings {
    /**
     * Held for the object's lifetime; CcmaPushActivity passes the application context.
     */
    protected final Context context;

    private String settingFile;

    /**
     * Create a new Settings object.
     *
     * @param context     The application context.
     * @param settingFile The name of the settings file.
     */
    public Settings(Context context, String settingFile) {
        this.context = context;
        this.settingFile = settingFile;
    }

    /**
     * Saves a boolean value to a defined key.
     *
     * @param key   The key name.
     * @param value The boolean value for the given key.
     */
    protected void setBooleanSetting(String key, boolean value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(settingFile, Context.MODE_PRIVATE).edit();
        editor.putBoolean(key, value);
        // apply updates memory at once and writes to disk in the background, so an immediate read
        // sees the new value.
        editor.apply();
    }

    /**
     * Saves a int value to a defined key.
     *
     * @param key   The key name.
     * @param value The int value for the given key.
     */
    protected void setIntSetting(String key, int value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(settingFile, Context.MODE_PRIVATE).edit();
        editor.putInt(key, value);
        editor.apply();
    }

    /**
     * Saves a String value to a defined key.
     *
     * @param key   The key name.
     * @param value The String value for the given key.
     */
    protected void setStringSetting(String key, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(settingFile, Context.MODE_PRIVATE).edit();
        editor.putString(key, value);
        editor.apply();
    }

    /**
     * Saves a long value to a defined key.
     *
     * @param key   The key name.
     * @param value The long value for the given key.
     */
    protected void setLongSetting(String key, long value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(settingFile, Context.MODE_PRIVATE).edit();
        editor.putLong(key, value);
        editor.apply();
    }

    /**
     * Gets a boolean value for a given key.
     *
     * @param key          The key name.
     * @param defaultValue The default value if the setting has not been set.
     * @return The boolean value for the key.
     */
    protected boolean getBooleanSetting(String key, boolean defaultValue) {
        SharedPreferences preferences = context.getSharedPreferences(settingFile, Context.MODE_PRIVATE);
        // Throws ClassCastException if the key holds a value of another type.
        return preferences.getBoolean(key, defaultValue);
    }

    /**
     * Gets a boolean value for a given key.
     *
     * @param key The key name.
     * @return The boolean value for the key.
     */
    protected boolean getBooleanSetting(String key) {
        // A missing key reads as false, like a stored false.
        return getBooleanSetting(key, false);
    }

    /**
     * Gets a integer value for a given key.
     *
     * @param key The key name.
     * @return The integer value for the key.
     */
    protected int getIntSetting(String key) {
        SharedPreferences preferences = context.getSharedPreferences(settingFile, Context.MODE_PRIVATE);
        // A missing key reads as 0, indistinguishable from a stored 0; use hasSetting to tell them
        // apart.
        return preferences.getInt(key, 0);
    }

    /**
     * Gets a String value for a given key.
     *
     * @param key The key name.
     * @return The String value for the key.
     */
    protected String getStringSetting(String key) {
        SharedPreferences preferences = context.getSharedPreferences(settingFile, Context.MODE_PRIVATE);
        // Null when the key has never been set.
        return preferences.getString(key, null);
    }

    /**
     * Gets a long value for a given key.
     *
     * @param key The key name.
     * @return The long value for the key.
     */
    protected long getLongSetting(String key) {
        SharedPreferences preferences = context.getSharedPreferences(settingFile, Context.MODE_PRIVATE);
        return preferences.getLong(key, 0);
    }

    /**
     * Checks if a value has been set for a key.
     *
     * @param key The key name.
     * @return <code>true</code> if a value has been set for the given key,
     * otherwise <code>false</code>.
     */
    protected boolean hasSetting(String key) {
        SharedPreferences preferences = context.getSharedPreferences(settingFile, Context.MODE_PRIVATE);
        return preferences.contains(key);
    }

    /**
     * Removes the value for a given key.
     *
     * @param key The key name.
     */
    protected void removeSetting(String key) {
        SharedPreferences.Editor editor = context.getSharedPreferences(settingFile, Context.MODE_PRIVATE).edit();
        editor.remove(key);
        editor.apply();
    }

    /**
     * Removes all the values.
     *
     * @param key Not used.
     */
    protected void clearAll(String key) {
        // Clears every key in this file, not only the given one.
        SharedPreferences.Editor editor = context.getSharedPreferences(settingFile, Context.MODE_PRIVATE).edit();
        editor.clear();
        editor.apply();
    }
}
