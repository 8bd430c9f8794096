package cat.tv3.mvp.utils;

public class Constants {

    /**
     * Device types sent as the "device" parameter of the MVP configuration call. They are the same
     * values the player core URL gets for its $(device) placeholder.
     */
    public static final String DEVICE_TABLETS = "tablet";
    public static final String DEVICE_MOBILS = "mobil";

    /**
     * Duration in milliseconds reported for live items, which have no end: 24 hours.
     */
    public static final int MVP_LIVE_DURATION = 24 * 60 * 60 * 1000;

    /**
     * Most VAST wrapper documents followed for one ad before giving up.
     */
    public static final int MVP_MAX_VAST_WRAPPER_REDIRECTS = 5;
}
