/*
 * Parses an analytics asset JSON string into a customer C2 id and a string-to-string metadata map.
 * The value under the top-level "comscore" key is itself parsed again as JSON. Its "customerC2"
 * entry and its "metadata" object are read separately, so one can fail and the other still
 * succeed. Any parse failure leaves that field at its default, an empty map for metadata.
 */
package cat.tv3.mvp.players.analytics;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ComscoreAsset {
    private HashMap<String, String> metadata = new HashMap<>();
    private String customerC2 = "";

    public ComscoreAsset(String aAsset) {
        String sComscoreValues = getComscoreJson(aAsset);
        // A missing "comscore" key or input that is not JSON gives null here, so both fields keep
        // their defaults.
        if (!TextUtils.isEmpty(sComscoreValues)) {
            initCustomerC2(sComscoreValues);
            initParameters(sComscoreValues);
        }
    }

    private void initParameters(String aAsset) {
        try {
            JSONObject object = new JSONObject(aAsset);
            String sMetadata = object.getString("metadata");
            Type mapType = new TypeToken<HashMap<String, String>>() {
            }.getType();
            HashMap<String, String> parsed = new Gson().fromJson(sMetadata, mapType);
            // Gson returns null for a missing or blank metadata string, and in that case the
            // previous empty map is kept. The "cs_ucfr" key is dropped before the map is stored.
            if (parsed != null) {
                // Remove key
                removeParams(parsed);
                metadata = parsed;
            }
        } catch (JSONException e) {
        } catch (JsonParseException e) {
        }
    }

    private void removeParams(HashMap<String, String> aMetadata) {
        aMetadata.remove("cs_ucfr");
    }

    private void initCustomerC2(String aAsset) {
        try {
            JSONObject object = new JSONObject(aAsset);
            customerC2 = object.getString("customerC2");
        } catch (JSONException e) {
        }
    }

    private String getComscoreJson(String aAsset) {
        try {
            JSONObject object = new JSONObject(aAsset);
            return object.getString("comscore");
        } catch (JSONException e) {
            return null;
        }

    }

    public String getCustomerC2() {
        return customerC2;
    }

    public HashMap<String, String> getMetadata() {
        return metadata;
    }
}
