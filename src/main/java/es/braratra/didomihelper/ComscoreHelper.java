/*
 * Builds comScore persistent labels from the Didomi consent state for the comScore vendor ID.
 */
package es.braratra.didomihelper;

import java.util.HashMap;
import java.util.Map;

public class ComscoreHelper {

    /**
     * Returns a new map on each call, with "1" if the vendor is accepted and "0" otherwise.
     */
    public static Map<String, String> getComscorePersistentLabels() {
        Map<String, String> map = new HashMap<>();

        map.put(Constants.COMSCORE_USER_CONSENT, DidomiHelper.isVendorAccepted(Constants.COMSCORE_VENDOR_ID) ? "1" : "0");

        return map;
    }
}
