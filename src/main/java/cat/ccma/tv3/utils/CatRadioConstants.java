/*
 * Holds String constants used across the app: a language code, image and share base URLs, request
 * parameter names and values, content type codes, player version names and service names. Every
 * value is a String, so all of them fit directly into the String-to-String maps that the helpers
 * build.
 */
package cat.ccma.tv3.utils;

public class CatRadioConstants {

    /**
     * A two-letter language code, kept as a plain string.
     */
    public static final String LANGUAGE = "ca";

    /**
     * The base ends with a slash, so a relative image path can be appended with no separator.
     */
    public static final String BASE_IMAGE_URL = "https://statics.ccma.cat/multimedia/";

    /* Public web */
    public static final String SHARE_AUDIO_BASE_URL = "https://www.ccma.cat/catradio/alacarta/app/appcatradio/audio/";
    /**
     * Both share bases end with a slash so an id can be appended directly. They differ only in the
     * final audio or video segment.
     */
    public static final String SHARE_VIDEO_BASE_URL = "https://www.ccma.cat/catradio/alacarta/app/appcatradio/video/";

    /**
     * The two literals are joined at compile time into one constant, and the part after "#"
     * belongs to the same string.
     */
    public static final String MVP_DEFAULT_URL = "https://statics.ccma.cat/apps/mobils/players/mvp/v7.0/index.html#catradio" + ".app/appmobil_catradio";

    //param names
    public static final String PARAM_SECCIO = "seccio";
    /**
     * This constant and the next differ only by an underscore in their values. They are separate
     * parameter names and cannot be swapped for each other.
     */
    public static final String PARAM_PROGRAMACIO_RADIO_ID = "programa_radio_id";
    public static final String PARAM_PROGRAMACIORADIO_ID = "programaradio_id";
    /**
     * The underscore-prefixed names carry device and app details. The value, such as "_hwversion"
     * for PARAM_MODEL, is what gets sent, not the constant name.
     */
    public static final String PARAM_VENDOR = "_vendor";
    public static final String PARAM_MODEL = "_hwversion";
    public static final String PARAM_OS = "_os";
    public static final String PARAM_OS_VERSION = "_osversion";
    public static final String PARAM_APP_ID = "_pid";
    public static final String PARAM_CONTINGUT_ID = "contingut_id";
    public static final String PARAM_PAGINA = "pagina";
    public static final String PARAM_RET = "ret";
    public static final String PARAM_ITEMS_PAGINA = "items_pagina";
    public static final String PARAM_USUARI_ID = "usuari_id";
    public static final String PARAM_TEXT = "text";
    public static final String PARAM_MEDIA = "media";
    public static final String PARAM_IDINT = "idint";

    /**
     * These are field names for tokens and credentials only. No token or credential values are
     * held here.
     */
    public static final String PARAM_REFRESH_TOKEN = "refresh_token";
    public static final String PARAM_ACCESS_TOKEN = "access_token";
    public static final String PARAM_USERNAME = "username";
    public static final String PARAM_PASSWORD = "password";

    public static final String PARAM_BBANDRC = "bbandcr";

    //params values
    public static final String VALUE_PAGINA_SIZE_SEARCH = "10";
    public static final String VALUE_PAGINA_SIZE_RELATED_VIDEO = "20";
    public static final String VALUE_MEDIA_VIDEO = "video";
    public static final String VALUE_MEDIA_AUDIO = "audio";

    /**
     * Pairs by name with PARAM_OS.
     */
    public static final String PARAM_OS_VALUE = "android";

    public static final String VALUE_PPD = "PPD";

    public static final String VALUE_CHECK_SI = "SI";

    //tipologies
    public static final String TIPOLOGIA_MEDIA_VIDEO = "DTY_VIDEO_MM";
    public static final String TIPOLOGIA_MEDIA_AUDIO = "WCR_AUDIO_MM";
    public static final String TIPOLOGIA_MEDIA_DESTACAT = "DTY_DESTACAT";


    public static final String LIVE_OCA = "oca";

    /**
     * Version names for the player, one for mobile and one for tablet.
     */
    public static final String MVP_MOBILE_VERSION = "mobil";
    public static final String MVP_TABLET_VERSION = "tablet";

    /* SERVICE NAMES  */

    public static final String CAT_RADIO_SERVICE_REFRESH_TOKEN = "CRService_refreshToken";
    public static final String CAT_RADIO_SERVICE_LOGIN = "CRService_login";
    public static final String CAT_RADIO_SERVICE_GET_MVP = "CRService_getMVP_v7.2";
    public static final String CAT_RADIO_SERVICE_PER_MES_TARD_AUDIO_IS_ADDED = "CRService_PerMesTardAudio_isAdded";
    public static final String CAT_RADIO_SERVICE_PER_MES_TARD_AUDIO_ADD = "CRService_PerMesTardAudio_add";
    public static final String CAT_RADIO_SERVICE_PER_MES_TARD_AUDIO_REMOVE = "CRService_PerMesTardAudio_remove";
    public static final String CAT_RADIO_SERVICE_PER_MES_TARD_VIDEO_IS_ADDED = "CRService_PerMesTardVideo_isAdded";
    public static final String CAT_RADIO_SERVICE_PER_MES_TARD_VIDEO_ADD = "CRService_PerMesTardVideo_add";
    public static final String CAT_RADIO_SERVICE_PER_MES_TARD_VIDEO_REMOVE = "CRService_PerMesTardVideo_remove";
    public static final String CAT_RADIO_SERVICE_PER_MES_TARD_EMBED = "CRService_PerMesTardEmbed";

    public static final String CAT_RADIO_SERVICE_SHARE_SHOW_BASE_URL = "CRService_ShareShowBaseUrl";

    public static final String CAT_RADIO_SERVICE_HOME = "CRService_HomeEmbed";
    public static final String CAT_RADIO_SERVICE_FEATURED_HOME = "CRService_home";
    public static final String CAT_RADIO_SERVICE_SCHEDULING = "CRService_Programs";
    public static final String CAT_RADIO_SERVICE_SHOW_INFO = "CRService_showInfo_v2";
    public static final String CAT_RADIO_SERVICE_RELATED_SECTION_AUDIOS = "CRService_relatedSectionAudios";
    public static final String CAT_RADIO_SERVICE_RELATED_AUDIOS = "CRService_relatedAudios_v2";
    public static final String CAT_RADIO_SERVICE_RELATED_VIDEOS = "CRService_relatedVideos_v2";
    public static final String CAT_RADIO_SERVICE_AUDIO_VIDEO_INFO = "CRService_audioVideoInfo";
    /**
     * The expanded variant and the plain variant name two different service versions, v3 and v2,
     * and both stay in use.
     */
    public static final String CAT_RADIO_SERVICE_ARAFEM_EXPANDED = "CRService_arafem_v3";
    public static final String CAT_RADIO_SERVICE_ARAFEM = "CRService_arafem_v2";
    public static final String CAT_RADIO_SERVICE_EN_EMISSIO_MUSICA = "CRService_enEmissio_musica";
    public static final String CAT_RADIO_SERVICE_EN_EMISSIO_INFORMATIUS = "CRService_enEmissio_informatius";
    public static final String CAT_RADIO_SERVICE_EN_EMISSIO_ICAT = "CRService_enEmissio_icat";
    public static final String CAT_RADIO_SERVICE_EN_EMISSIO_CULTURA = "CRService_enEmissio_cultura";
    public static final String CAT_RADIO_SERVICE_EN_EMISSIO_DIVULGACIO = "CRService_enEmissio_divulgacio";
    public static final String CAT_RADIO_SERVICE_EN_EMISSIO_ENTRETENIMENT = "CRService_enEmissio_entreteniment";
    public static final String CAT_RADIO_SERVICE_EN_EMISSIO_ESPORTS = "CRService_enEmissio_esports";
    public static final String CAT_RADIO_SERVICE_EN_EMISSIO_CATALUNYA_RADIO = "CRService_enEmissio_catalunyaRadio";
    public static final String CAT_RADIO_SERVICE_EN_EMISSIO_CATALUNYA_MUSICA = "CRService_enEmissio_catalunyaMusica";
    public static final String CAT_RADIO_SERVICE_EN_EMISSIO_CATALUNYA_INFORMACIO = "CRService_enEmissio_catalunyaInformacio";
    public static final String CAT_RADIO_SERVICE_AZ_LIST_EN_EMISSIO = "CRService_azList_enEmissio";
    public static final String CAT_RADIO_SERVICE_FEATURED_LIVE = "CRService_featuredLive";
    public static final String CAT_RADIO_SERVICE_AZ_LIST_FEATURED = "CRService_azList_destacat";
    public static final String CAT_RADIO_SERVICE_MOBILE_APPS = "CRService_MobileApps";
    public static final String CAT_RADIO_SERVICE_TOTS_MUSICA = "CRService_tots_musica";
    public static final String CAT_RADIO_SERVICE_TOTS_INFORMATIUS = "CRService_tots_informatius";
    public static final String CAT_RADIO_SERVICE_TOTS_CULTURA = "CRService_tots_cultura";
    public static final String CAT_RADIO_SERVICE_TOTS_DIVULGACIO = "CRService_tots_divulgacio";
    public static final String CAT_RADIO_SERVICE_TOTS_ENTRETENIMENT = "CRService_tots_entreteniment";
    public static final String CAT_RADIO_SERVICE_TOTS_ESPORTS = "CRService_tots_esports";
    public static final String CAT_RADIO_SERVICE_LOGOUT = "CRService_logout";
    public static final String CAT_RADIO_SERVICE_PARTICIPATION = "CRService_Participation";

    public static final String CAT_RADIO_SERVICE_ALERT_MESSAGE_LOGIN = "CRService_getAlertMessageLogin";
    /**
     * This name carries a platform suffix, unlike most of its neighbours.
     */
    public static final String CAT_RADIO_SERVICE_VERSION_CONTROL = "CRService_getAvisVersion_android";
    public static final String CAT_RADIO_SERVICE_SUPPORT = "CRService_Support";

    /**
     * Unlike the names around it, this value has no CRService_ prefix.
     */
    public static final String SERVICES_SHOW_ADS = "publicitat-display";
    public static final String CAT_RADIO_SERVICE_SEARCH_AUDIOS = "CRService_searchAudios";
    public static final String CAT_RADIO_SERVICE_SEARCH_SHOWS = "CRService_searchShows";
    public static final String CAT_RADIO_SERVICE_SIGN_UP = "CRService_SignUp";
    public static final String CAT_RADIO_SERVICE_FORGOT_PASSWORD = "CRService_ForgotPassword";

    public static final String CAT_RADIO_SERVICE_RELATED_AUDIO_VIDEO = "CRService_showRelatedAudioVideo";
    /**
     * The audio and video top lists are separate services that share the v2 suffix.
     */
    public static final String CAT_RADIO_SERVICE_TOP_AUDIO_LIST_V2 = "CRService_TopAudioList_v2";
    public static final String CAT_RADIO_SERVICE_TOP_VIDEO_LIST_V2 = "CRService_TopVideoList_v2";
    public static final String CAT_RADIO_SERVICE_RELATED_PROGRAMES_MILLORS_MOMENTS = "CRService_relatedMillorsMomentsAudios";
    public static final String CAT_RADIO_SERVICE_RELATED_PROGRAMES_SENCERS_AUDIOS = "CRService_relatedProgramesSencersAudios";

    public static final String CAT_RADIO_SERVICE_ABOUT_APP = "CRService_getAppInfo";

    /**
     * The constant's name and its value differ, and the value is what must match the catalogue.
     */
    public static final String CAT_RADIO_SERVICE_VERIFY_USER = "CRService_CheckToken";

    public static final String CAT_RADIO_SERVICE_STATUS = "CRService_status";

    public static final String CAT_RADIO_SERVICE_PODCAST_LIST = "CRService_podcastList";

    public static final String CAT_RADIO_SERVICE_LAST_DAYS = "CRService_HoraHora";

}
