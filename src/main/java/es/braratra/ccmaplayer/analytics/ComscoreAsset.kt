/*
 * Extracts comScore values from a JSON object string: c2 is read on its own into customerC2, then
 * the whole object becomes the metadata map without cs_ucfr. Each read fails separately, so a
 * missing c2 leaves customerC2 empty while metadata can still parse.
 */
package es.braratra.ccmaplayer.analytics

import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import org.json.JSONException
import org.json.JSONObject

class ComscoreAsset(mediaJson: String) {

    var metadata: HashMap<String, String> = hashMapOf()
        private set

    var customerC2: String = ""
        private set

    init {
        if (!TextUtils.isEmpty(mediaJson)) {
            initCustomerC2(mediaJson)
            initParameters(mediaJson)
        }
    }

    private fun initParameters(comscoreJson: String) {
        try {
            val mapType = object : TypeToken<HashMap<String, String>>() {}.type
            metadata = Gson().fromJson(comscoreJson, mapType)
            removeParams(metadata)
        } catch (ex: JSONException) {
        } catch (ex: JsonParseException) {
        }
    }

    private fun removeParams(params: HashMap<String, String>) {
       params.remove("cs_ucfr")
    }

    private fun initCustomerC2(comscoreJson: String) {
        try {
            // getString throws when c2 is absent, leaving customerC2 as the empty string; c2
            // itself also stays in metadata.
            customerC2 = JSONObject(comscoreJson).getString("c2")
        } catch (ex: JSONException) {
        }
    }
}
