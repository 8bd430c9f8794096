/*
 * Wraps one comScore StreamingAnalytics playback session for a single piece of media. The
 * constructor stores the customer C2 and the label map and opens the session. createAdAsset or
 * createContentAsset then builds the metadata labels for what is about to play. trackVideoContent
 * and trackVideoAd map player actions onto the session's notify calls, and a shared isPlaying flag
 * suppresses repeated play or pause notifications.
 */
package cat.tv3.mvp.players.analytics;

import android.text.TextUtils;

import com.comscore.streaming.AdvertisementMetadata;
import com.comscore.streaming.ContentMetadata;
import com.comscore.streaming.StreamingAnalytics;

import java.util.HashMap;

public class ComscoreStreamingManager {

    /**
     * Enum representing advertisement types.
     */
    public enum MediaPlayerAd {
        /**
         * Enum representing pre-roll advertisement type.
         */
        PRE,
        /**
         * Enum representing mid-roll advertisement type.
         */
        MID,
        /**
         * Enum representing post-roll advertisement type.
         */
        POST
    }

    /**
     * Enum representing tracking actions types.
     */
    public enum MediaPlayerAction {
        /**
         * Enum representing video play action.
         */
        PLAY,
        /**
         * Enum representing video pause action.
         */
        PAUSE,
        /**
         * Enum representing video complete action.
         */
        END,
        /**
         * Enum representing seek start action.
         */
        SEEK_START,
        /**
         * Enum representing seek end action.
         */
        SEEK_END
    }

    private StreamingAnalytics streamingAnalytics;


    /**
     * Shared by the ad and the content tracking. A play notification is sent only while this is
     * false and a pause only while it is true, so two PLAY actions in a row notify once.
     */
    private boolean isPlaying;

    // Init values
    private String customerC2;
    private HashMap<String, String> values;


    public ComscoreStreamingManager(String aCustomerC2, HashMap<String, String> aValues) {
        customerC2 = aCustomerC2;
        values = aValues;
        streamingAnalytics = new StreamingAnalytics();
        // The playback session is created at construction, so metadata and events always belong to
        // this one session.
        start();
    }


    private void start() {
        streamingAnalytics.createPlaybackSession();
    }

    public void createAdAsset(MediaPlayerAd aAdType, Boolean isDirect) {
        HashMap<String, String> basicLabels = new HashMap<String, String>();
        basicLabels.put("c2", customerC2);
        // Ad labels start from the C2 id and a fixed ns_st_cl value. Only the seven listed keys
        // are copied from the content values, and only when they are present.
        basicLabels.put("ns_st_cl", "20000");
        if (values.containsKey("c3")) {
            basicLabels.put("c3", values.get("c3"));
        }
        if (values.containsKey("c4")) {
            basicLabels.put("c4", values.get("c4"));
        }

        if (values.containsKey("c6")) {
            basicLabels.put("c6", values.get("c6"));
        }

        if (values.containsKey("ns_st_ci")) {
            basicLabels.put("ns_st_ci", values.get("ns_st_ci"));
        }

        if (values.containsKey("ns_st_stc")) {
            basicLabels.put("ns_st_stc", values.get("ns_st_stc"));
        }

        if (values.containsKey("ns_st_tdt")) {
            basicLabels.put("ns_st_tdt", values.get("ns_st_tdt"));
        }

        if (values.containsKey("ns_st_tm")) {
            basicLabels.put("ns_st_tm", values.get("ns_st_tm"));
        }

        // Setup Ad content type
        String adContentType;
        switch (aAdType) {
            case PRE:
                adContentType = "va11";
                basicLabels.put("ns_st_ad", "pre-roll");
                // Each roll position has its own content-type code. When isDirect is true, one
                // shared code replaces it for all three positions, while ns_st_ad still names the
                // position.
                basicLabels.put("ns_st_ct", isDirect ? "va21" : adContentType);
                break;

            case MID:
                adContentType = "va12";
                basicLabels.put("ns_st_ad", "mid-roll");
                basicLabels.put("ns_st_ct", isDirect ? "va21" : adContentType);
                break;

            case POST:
                adContentType = "va13";
                basicLabels.put("ns_st_ad", "post-roll");
                basicLabels.put("ns_st_ct", isDirect ? "va21" : adContentType);
                break;

            default:
                basicLabels.put("ns_st_ad", "1");
                basicLabels.put("ns_st_ct", "va00");
        }

        AdvertisementMetadata metadata = new AdvertisementMetadata
                .Builder()
                .customLabels(basicLabels)
                .build();

        streamingAnalytics.setMetadata(metadata);
    }

    public void createContentAsset() {
        // Content labels copy every initial value, and the stored C2 then overwrites any c2
        // already in the map.
        HashMap<String, String> basicLabels = new HashMap<String, String>(values);
        // Set customer C2
        basicLabels.put("c2", customerC2);
        // Default value unless it is specified.
        if (!basicLabels.containsKey("ns_st_cl")) {
            basicLabels.put("ns_st_cl", "20000");
        }
        // Set correct Content type if is not specified
        if (!basicLabels.containsKey("ns_st_ct")) {
            // Derives the content type from the ns_st_li value. For example, "0" with ns_st_ty
            // "0001" gives vc12, "0" with any other or no ns_st_ty gives vc11, and "1" gives vc13.
            // Any other ns_st_li value leaves ns_st_ct unset. When ns_st_li is absent, the type is
            // vc00.
            if (basicLabels.containsKey("ns_st_li")) {
                switch (basicLabels.get("ns_st_li")) {
                    case "0":
                        if (basicLabels.containsKey("ns_st_ty") && TextUtils.equals(basicLabels.get("ns_st_ty"), "0001")) {
                            basicLabels.put("ns_st_ct", "vc12");
                        } else {
                            basicLabels.put("ns_st_ct", "vc11");
                        }
                        break;
                    case "1":
                        basicLabels.put("ns_st_ct", "vc13");
                        break;
                }
            } else {
                basicLabels.put("ns_st_ct", "vc00");
            }
        }
        ContentMetadata metadata = new ContentMetadata
                .Builder()
                .customLabels(basicLabels)
                .build();
        streamingAnalytics.setMetadata(metadata);
    }

    public void trackVideoContent(MediaPlayerAction aAction, int currentPetitionPos) {
        switch (aAction) {
            case PLAY:
                sendPlayEvent();
                break;
            case PAUSE:
                sendPauseEvent();
                break;
            case END:
                sendPauseEndEvent();
                break;
            case SEEK_START:
                sendSeekStartEvent();
                break;
            case SEEK_END:
                // The new position is reported first, then play is sent. SEEK_START does not clear
                // isPlaying, so if the flag is still true here, the play notification is skipped.
                sendSeekEndEvent(currentPetitionPos);
                sendPlayEvent();
                break;
        }
    }

    public void trackVideoAd(MediaPlayerAction aAction) {
        // Ads have no seek handling, so SEEK_START and SEEK_END passed here send nothing.
        switch (aAction) {
            case PLAY:
                sendPlayEvent();
                break;
            case PAUSE:
                sendPauseEvent();
                break;
            case END:
                sendPauseEndEvent();
                break;
        }
    }

    private void sendPlayEvent() {
        if (!isPlaying) {
            isPlaying = true;
            streamingAnalytics.notifyPlay();
        }
    }

    private void sendPauseEvent() {
        if (isPlaying) {
            isPlaying = false;
            streamingAnalytics.notifyPause();
        }
    }

    private void sendPauseEndEvent() {
        // END notifies only if playback is marked as running. It sends a pause before the end, and
        // an END that follows a PAUSE sends nothing.
        if (isPlaying) {
            isPlaying = false;
            streamingAnalytics.notifyPause();
            streamingAnalytics.notifyEnd();
        }
    }

    private void sendSeekStartEvent() {
        streamingAnalytics.notifySeekStart();
    }

    private void sendSeekEndEvent(int aNewPosition) {
        streamingAnalytics.startFromPosition(aNewPosition);
    }

}
