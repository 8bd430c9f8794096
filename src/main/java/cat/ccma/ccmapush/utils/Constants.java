/*
 * Shared constants for the push module: Airship action and field keys, deep link patterns,
 * preference and intent extra keys, a4s payload field names, platform settings keys and fixed
 * texts.
 */
package cat.ccma.ccmapush.utils;

public class Constants {

    //region AIRSHIP CONSTANTS
    public static final String AIRSHIP_INTENT_MAIN = "cat.ccma.tv3.view.activities.MainActivity";
    /**
     * Action keys inside Airship push actions and in-app actions maps: ^d holds the deep link and
     * ^u the URL.
     */
    public static final String AIRSHIP_DEEP_LINK = "^d";
    public static final String AIRSHIP_URL = "^u";
    /**
     * Field names read from the in-app display content JSON: the actions map, plus the text inside
     * title and body.
     */
    public static final String AIRSHIP_FIELD_ACTIONS = "actions";
    public static final String AIRSHIP_FIELD_TITLE = "title";
    public static final String AIRSHIP_FIELD_TEXT = "text";
    public static final String AIRSHIP_FIELD_BODY = "body";
    //endregion

    public static final String NOTIFICATION_VIDEO_FORMAT = "^(cr|ic)://video/\\d+/?.$";
    public static final String NOTIFICATION_AUDIO_FORMAT = "^(cr|ic)://audio/\\d+/?.$";
    public static final String NOTIFICATION_HOME_FORMAT = "^(cr|ic)://i/\\d+/?.$";
    public static final String NOTIFICATION_PROGRAM_FORMAT = "^(cr|ic)://programa/\\d+/?.$";
    public static final String NOTIFICATION_DIRECT_FORMAT = "^(cr|ic)://directe/\\w+/?.$";
    public static final String NOTIFICATION_GOOGLE_PLAY = "play.google.com/store/apps/details";

    public static final String SETTINGS_FILE = "ccma.push.settings";
    public static final String NOTIFICATIONS_ENABLED = "ccma.push.notificationsEnabled";
    /**
     * Intent extra keys set by CustomAutopilot when it launches the main activity.
     */
    public static final String INTENT_EXTRA_PARAM_NOTIFICATION_DEEP_LINK = "ccma.push.INTENT_EXTRA_PARAM_NOTIFICATION_DEEP_LINK";
    public static final String INTENT_EXTRA_PARAM_NOTIFICATION_SENDED = "ccma.push.INTENT_EXTRA_PARAM_NOTIFICATION_SENDED";
    public static final String INTENT_EXTRA_PARAM_NOTIFICATION_PUSH_TAG = "ccma.push.INTENT_EXTRA_PARAM_PUSH_TAG";

    public static final String EMPTY_TEXT = "";

    /**
     * Used both as fallback fields in push payloads and as extra names for the title and content.
     */
    public static final String A4S_TITLE = "a4stitle";
    public static final String A4S_CONTENT = "a4scontent";
    public static final String A4S_URL = "a4surl";
    /**
     * Match the platform names of the app notification settings action and its package extra.
     */
    public static final String PROVIDER_APP_PACKAGE_KEY = "android.provider.extra.APP_PACKAGE";
    public static final String APP_NOTIFICATION_SETTINGS_ACTION_KEY = "android.settings.APP_NOTIFICATION_SETTINGS";
    public static final String APP_PACKAGE_KEY = "app_package";
    public static final String APP_UUID_KEY = "app_uid";
    public static final String WELCOME_TEXT = "Welcome";
    public static final String FROM_CONFIG = "User push Configura-les";
    public static final String FROM_SWITCH = "User push one Switch";
    public static final String OPTIONS_TAG = "options tags";
}
