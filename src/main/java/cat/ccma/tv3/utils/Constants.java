/*
 * Holds the shared values the app reads by name: numeric and text defaults, per-flavor keys and
 * URL query suffixes, analytics keys and the fixed values logged under them, push tag names,
 * tracking event names, and the short channel and menu codes used by the player and the menu. No
 * member has behaviour; each is a public static final primitive, String or Integer, and the int,
 * long and String ones are compile-time constants copied into callers, so changing one needs its
 * callers recompiled.
 */
package cat.ccma.tv3.utils;

public class Constants {

    /**
     * VALUE_1000 is an int while VALUE_5000 is a long, so arithmetic that uses the second is done
     * in long.
     */
    public static final int VALUE_1000 = 1000;
    public static final long VALUE_5000 = 5000;
    /**
     * Used as the "no value" text: DateHelper.formatDate returns it for a null date, and
     * ImageUtils gives it to an image with no size so that the size pattern does not match.
     */
    public static final String EMPTY_TEXT = "";
    public static final int INDEX_VALUE_ZERO = 0;

    public static final String DIDOMI_API_KEY = "YOUR_DIDOMI_API_KEY";

    // CatRadio Constants
    public static final String CAT_RADIO_FLAVOR_KEY = "catRadio";
    /**
     * The suffix starts with '?', so it only forms a valid query when appended to a URL that has
     * no query string yet.
     */
    public static final String CAT_RADIO_CHROME_EXTENSION = "?ext=APP_APPCR_dstapp_";

    // CatRadio catalyst user analytics
    public static final String CAT_RADIO_CATALYST_USER_EMAIL = "/ccma:";

    // iCat Constants
    public static final String ICAT_FLAVOR_KEY = "iCat";
    /**
     * FLAVOR_ICAT and ICAT_FLAVOR_KEY hold the same text, so an equals check against either one
     * gives the same result.
     */
    public static final String FLAVOR_ICAT = "iCat";
    public static final String ICAT_FLAVOR_CHROME_EXTENSION = "?ext=APP_APPICAT_dstapp_";

    // WebView Constants
    public static final String CAT_RADIO_WEBVIEW_BASE_EMBED = "https://www.broadcaster.example/catradio/alacarta/embed/";

    /**
     * This is a bare host name with no scheme or path, so it matches a URI's host, not a whole URL
     * string.
     */
    public static final String CAT_RADIO_WEBVIEW_DOMAIN_PER_MES_TARD = "registreusuari.broadcaster.example";

    public static final String CAT_RADIO_URL_TERMS_OF_USE = "https://www.broadcaster.example/avis-legal/privacitat-i-cookies/";

    // Application Name
    public static final String CAT_RADIO_APP_NAME_KEY = "nomApp";

    //Keys
    public static final String CAT_RADIO_SECTION_KEY = "seccioApp";
    /**
     * Keys from here down are used exactly as written, so spelling, case, dots and trailing spaces
     * are part of each value; the short letter-and-digit keys are opaque identifiers to keep
     * unchanged.
     */
    public static final String CAT_RADIO_SUBSECTION_KEY = "subseccioApp";
    public static final String CAT_RADIO_SCREEN_NAME_KEY = "nomPantalla";
    public static final String CAT_RADIO_RECOMANATS_KEY = "listrecomanats";
    public static final String CAT_RADIO_ID_USER_ANALYTICS_KEY = "v73";
    public static final String CAT_RADIO_TALKBACK_KEY = "v84";
    public static final String CAT_RADIO_PER_MES_TARD_TITOL_KEY = "v10";
    public static final String CAT_RADIO_PER_MES_TARD_PROGRAM_KEY = "v33";
    public static final String CAT_RADIO_AUTO_PLAY_KEY = "autoplay";
    public static final String CAT_RADIO_SPM_LIST_KEY = "spm.list";
    public static final String CAT_RADIO_MULTIMEDIA_ORIGEN = "v53";
    public static final String CAT_RADIO_LOGIN_KEY = "v63";
    public static final String CAT_RADIO_ID_USER_KEY = "v71";
    public static final String CAT_RADIO_MRECP_KEY = "v64";
    public static final String CAT_RADIO_DATE_TIME_KEY = "v61";
    public static final String CAT_RADIO_NOTIFICATIONS_KEY = "notificacions";
    /**
     * Both prefixes end in a space so that joining one with an ON or OFF value gives text such as
     * "Autoplay ON" or "Notificacions OFF".
     */
    public static final String CAT_RADIO_AUTO_PLAY_PREFIX = "Autoplay ";
    public static final String CAT_RADIO_NOTIFICATIONS_PREFIX = "Notificacions ";
    public static final String CAT_RADIO_OFF_VALUE = "OFF";
    public static final String CAT_RADIO_ON_VALUE = "ON";
    public static final String CAT_RADIO_NO_INFORMAT = "No Informat";
    public static final String CAT_RADIO_WITHOUT_LOGIN_VALUE = "Sense fer login";
    public static final String CAT_RADIO_WITH_LOGIN_VALUE = "Amb login Example";
    public static final String CAT_RADIO_TALKBACK_ENABLED_VALUE = "ACTIVAT:No aplica";
    public static final String CAT_RADIO_TALKBACK_DISABLED_VALUE = "DESACTIVAT:No aplica";
    public static final String CAT_RADIO_MAIN_SECTION_KEY = "seccioPrincipal";
    public static final String CAT_RADIO_MULTIMEDIA_CONTENT_KEY = "contingutMultimedia";

    // SAS keys
    public static final String CREI_KEY = "crei";
    public static final String PUC_CREI_KEY = "PUC_CREI";

    public static final String TV3_TRACK_EVENTS_UNKNOW_VALUE = "XS Desconeguda";

    // Per mes tard UID
    public static final String PER_MES_TARD_UID = "PERMESTARD";
    public static final String FROM_DEEP_LINK = "From Deep Link";

    // Heartbeat Constants
    public static final String HEARTBEAT_NCQS_PARAM = "ncqs";
    /**
     * The default is the text "true", not a boolean, paired with the parameter name declared just
     * above.
     */
    public static final String HEARTBEAT_NCQS_PARAM_DEFAULT_VALUE = "true";

    // Track Events keys
    public static final String CAT_RADIO_TRACK_EVENTS_PUSH_KEY = "Push";
    public static final String CAT_RADIO_TRACK_EVENTS_CAMPANYA_KEY = "campanyaPush";
    public static final String CAT_RADIO_TRACK_EVENTS_TEXT_PUSH_KEY = "textPush";
    public static final String CAT_RADIO_TRACK_EVENTS_CAMPANYA_VALUE = "Catradio: push";
    public static final String CAT_RADIO_TRACK_EVENTS_SHARE_KEY = "Compartir";
    public static final String CAT_RADIO_TRACK_EVENTS_SHARE_NETWORK_KEY = "xarxaShare";
    public static final String CAT_RADIO_TRACK_EVENTS_SHARE_SCREEN_KEY = "pantallaShare";
    public static final String CAT_RADIO_TRACK_EVENTS_SEARCH_KEY = "Cerca";
    public static final String CAT_RADIO_TRACK_EVENTS_SEARCH_KEYWORDS_KEY = "keywordsCerca";
    public static final String CAT_RADIO_TRACK_EVENTS_SEARCH_RESULTS_KEY = "resultatsCerca";
    public static final String CAT_RADIO_TRACK_EVENTS_PER_MES_TARD_KEY = "Permestard";

    // Airship Dialogs types
    public static final int DIALOG_ASK_AIRSHIP = 1;

    // Airship tags
    public static final String TAG_AIRSHIP_BARCELONA = "Barcelona";
    public static final String TAG_AIRSHIP_ESPORTS = "Esports";
    public static final String TAG_AIRSHIP_CULTURA = "Cultura";
    public static final String TAG_AIRSHIP_HUMOR = "Humor";
    public static final String TAG_AIRSHIP_ENPROFUNDITAT = "EnProfunditat";
    public static final String TAG_AIRSHIP_TARRAGONA = "Tarragona";
    public static final String TAG_AIRSHIP_LLEIDA = "Lleida";
    public static final String TAG_AIRSHIP_GIRONA = "Girona";

    /**
     * The player channel codes and the menu channel codes below share the same two-letter values,
     * so a code from one set equals the matching member of the other.
     */
    public static final String PLAYER_CHANNEL_CATRADIO = "cr";
    public static final String PLAYER_CHANNEL_CATINFO = "ci";
    public static final String PLAYER_CHANNEL_CATMUSICA = "cm";
    public static final String PLAYER_CHANNEL_ICAT = "ic";
    public static final String PLAYER_CHANNEL_DEFAULT = "default";

    public static final String MENU_CHANNEL_CATRADIO = "cr";
    public static final String MENU_CHANNEL_CATINFORMACIO = "ci";
    public static final String MENU_CHANNEL_CATMUSICA = "cm";
    public static final String MENU_CHANNEL_ICAT = "ic";
    public static final String MENU_BROADCASTING = "emissio";
    public static final String MENU_ALL = "tots";
    public static final String MENU_ALL_CATEGORIES = "totes_les_tematiques";
    public static final String MENU_DIVULGATIVE = "divulgacio";
    public static final String MENU_ENTERTAIMENT = "entreteniment";
    public static final String MENU_CULTURE = "cultura";
    public static final String MENU_NEWS = "informatius";
    public static final String MENU_MUSIC = "musica";
    public static final String MENU_SPORTS = "esports";

    public static final String PLAYER_TOGGLE_TITLE_DIRECT = "EN DIRECTE";
    public static final String PLAYER_TOGGLE_TITLE_ON_DEMAND = "A LA CARTA";
    public static final String PLAYER_TOGGLE_TITLE_AD = "PUBLICITAT";
    /**
     * The vendor id is kept as a String, so it is compared with equals rather than as a number.
     */
    public static final String VENDOR_ID_ADOBE = "565";
    public static final int NUMBER_ADD_VIEW_CCMAPLAYER = 1;
    /**
     * Unlike the other numeric members this is a boxed Integer, not a compile-time constant, so it
     * cannot be a switch case label and == against another Integer compares references; unbox it
     * or use equals.
     */
    public static final Integer PERMISSION_POST_NOTIFICATION = 99;
}
