/*
 * Holds the settings specific to the iCat build: app and section names, web view and push
 * identifiers, two timer values, and the page ids used for each screen with phone and tablet
 * variants.
 */
package cat.ccma.tv3.utils;

public class FlavorConstants {
    public static final long TIMER_WITH_ARASONA = 15000L;
    public static final long TIMER_WITHOUT_ARASONA = 90000L;

    // iCat Constants
    public static final String WEBVIEW_SUFFIX = "ICAT";
    /**
     * These identifiers differ only in case ("ICAT", "icat", "iCat") and string comparison is
     * case-sensitive, so they are not interchangeable.
     */
    public static final String WEBVIEW_CATRADIO_APP = "icat";
    public static final String COMSCORE_APP_NAME = "iCat";
    // Application Name
    public static final String CAT_RADIO_APP_NAME_VALUE = "iCat";

    //Sections
    public static final String CAT_RADIO_MAIN_SECTION_VALUE = "iCat";

    // iCat Comscore constants
    public static final String COMSCORE_C2 = "YOUR_COMSCORE_C2";

    // iCat Push app id
    public static final String PUSH_APP_ID = "icat";

    public static final String SAS_HOME_PAGE_ID = "820625";
    public static final String SAS_HOME_PAGE_ID_TABLET = "820625";
    public static final String SAS_SHOW_ITEM_PAGE_ID = "820627";
    public static final String SAS_SHOW_ITEM_PAGE_ID_TABLET = "820627";
    public static final String SAS_AUDIO_ITEM_PAGE_ID = "820629";
    public static final String SAS_AUDIO_ITEM_PAGE_ID_TABLET = "820629";
    public static final String SAS_VIDEO_ITEM_PAGE_ID = "820628";
    public static final String SAS_VIDEO_ITEM_PAGE_ID_TABLET = "820628";
    public static final String SAS_SEARCH_PAGE_ID = "820632";
    public static final String SAS_SEARCH_PAGE_ID_TABLET = "820632";
    public static final int SAS_SITE_ID = 0;
    /**
     * The popular pages use different phone and tablet ids, whereas every other screen uses the
     * same id for both.
     */
    public static final String SAS_POPULAR_PAGE_ID = "694101";
    public static final String SAS_POPULAR_AUDIO_PAGE_ID = "433493";
    public static final String SAS_POPULAR_AUDIO_PAGE_ID_TABLET = "433595";
    public static final String SAS_POPULAR_PAGE_ID_TABLET = "694100";
}
