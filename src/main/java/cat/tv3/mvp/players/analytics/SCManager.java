/*
 * Tracks one audio item with an Adobe Media tracker. The constructor copies the item's fields from
 * a configuration JSON whose keys are in Catalan, and it normalises the custom eVar/prop
 * variables. sendOpenEvent starts a session with those variables and sends play. The later calls
 * report playhead, pause, completion or session end, and isAlreadyTracking records whether a
 * session is open. areEquals and compareVarsAndFix compare two managers through their variable
 * maps.
 */
package cat.tv3.mvp.players.analytics;

import android.text.TextUtils;

import com.adobe.marketing.mobile.Media;
import com.adobe.marketing.mobile.MediaTracker;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class SCManager {

    private final MediaTracker mediaTracker = Media.createTracker();

    private String account;
    private String mediaId;
    private String mediaType;
    private String opCapitol;
    private String mediaName;
    private String playerName;
    private String type;
    private boolean isLive;
    private boolean isAlreadyTracking;
    private int duration;

    private HashMap<String, String> vars;

    public SCManager(JSONObject configJson) {
        this.account = configJson.optString("compte");
        this.mediaId = configJson.optString("id");
        this.mediaType = configJson.optString("mediaType");
        this.opCapitol = configJson.optString("op-capitol");
        this.mediaName = configJson.optString("nom");
        this.duration = configJson.optInt("durada");
        this.playerName = configJson.optString("reproductor");
        this.isLive = configJson.optBoolean("directe");
        this.type = configJson.optString("tipus");
        // getVars never returns null, and a missing "parametres" object gives an empty map.
        this.vars = getVars(configJson.optJSONObject("parametres"));
    }

    public void sendOpenEvent(final int duration) {
        // A negative duration is clamped to 0 for the media object, but the raw value is still
        // stored in the duration field. Live items are reported as "linear" and others as "aod".
        final HashMap<String, Object> mediaInfo = Media.createMediaObject(
                mediaName,
                mediaId,
                Math.max(duration, 0),
                isLive ? "linear" : "aod",
                Media.MediaType.Audio
        );
        this.duration = duration;

        isAlreadyTracking = true;

        if (mediaTracker != null && vars != null) {
            mediaTracker.trackSessionStart(mediaInfo, vars);

            // Play follows the session start immediately, so opening also begins playback
            // tracking.
            sendPlayEvent(0);
        }
    }

    public void sendPlayEvent(final int currentPos) {
        if (mediaTracker != null) {
            mediaTracker.trackPlay();
        }
    }

    public void sendCurrentTimeEvent(final int currentPos) {
        if (mediaTracker != null) {
            // The position is converted from milliseconds to whole seconds by truncation, so 12345
            // ms is reported as 12.
            mediaTracker.updateCurrentPlayhead(TimeUnit.MILLISECONDS.toSeconds(currentPos));
        }
    }

    public void sendStopEvent(final double currentPos) {
        if (mediaTracker != null) {
            mediaTracker.trackPause();
        }
    }

    public void sendCloseEvent() {
        isAlreadyTracking = false;

        if (mediaTracker != null) {
            mediaTracker.trackComplete();
        }
    }

    public void sendChangeEvent() {
        isAlreadyTracking = false;

        if (mediaTracker != null) {
            mediaTracker.trackSessionEnd();
        }
    }

    private HashMap<String, String> getVars(final JSONObject json) {
        final HashMap<String, String> customVars = new HashMap<>();
        if (json != null) {
            // Keys starting "eVar" are stored with that text lowercased, so "eVar20" becomes
            // "evar20". Keys starting "prop" keep their name. All other keys are dropped, and a
            // value that cannot be read as a string is skipped.
            final Iterator iterator = json.keys();
            while (iterator.hasNext()) {
                try {
                    final String key = (String) iterator.next();

                    if (key.startsWith("eVar")) {
                        customVars.put(key.replace("eVar", "evar"), json.getString(key));
                    } else if (key.startsWith("prop")) {
                        customVars.put(key, json.getString(key));
                    }
                } catch (JSONException e) {

                }
            }

            handleVarsToTrack(customVars);
        }
        return customVars;
    }

    private void handleVarsToTrack(final HashMap<String, String> customVars) {
        final String contentMode = customVars.get("evar20");
        // In "Directe" mode, when evar23 is "No Informat" but evar22 is not, both evar23 and
        // prop23 become evar22 plus ".app". For example, evar22 "radio" gives "radio.app".
        if ("Directe".equals(contentMode)) {

            // app
            if ("No Informat".equals(customVars.get("evar23")) && !"No Informat".equals(customVars.get("evar22"))) {
                final String app = customVars.get("evar22") + ".app";
                customVars.put("evar23", app);
                customVars.put("prop23", app);
            }
        } else if ("Diferit".equals(contentMode)) {
            // ID
            final String id = customVars.get("evar3");
            try {
                // In "Diferit" mode, an evar3 that does not parse as an int, including a missing
                // one, removes both evar3 and prop3.
                Integer.valueOf(id);
            } catch (final Exception e) {
                customVars.remove("evar3");
                customVars.remove("prop3");
            }
        }
    }

    public boolean areEquals(final SCManager compareObject) {
        // Returns true only when both maps hold evar10 and the two values match.
        if (this.vars.containsKey("evar10") && compareObject.vars.containsKey("evar10")) {
            return TextUtils.equals(this.vars.get("evar10"), compareObject.vars.get("evar10"));
        }
        return false;
    }

    public SCManager compareVarsAndFix(final SCManager compareObject) {
        for (final Map.Entry<String, String> entry : compareObject.vars.entrySet()) {
            // Mutates and returns the other manager. Each of its values containing "~" is replaced
            // by this manager's value for the same key, or by "No Informat" if this manager lacks
            // that key.
            if (entry.getValue().contains("~")) {
                if (this.vars.containsKey(entry.getKey())) {
                    compareObject.vars.put(entry.getKey(), this.vars.get(entry.getKey()));
                } else {
                    compareObject.vars.put(entry.getKey(), "No Informat");
                }
            }
        }
        return compareObject;
    }

    public boolean isAlreadyTracking() {
        return isAlreadyTracking;
    }

}
