/*
 * Turns a JSON object string into a string map of analytics metadata and adds two fixed Chromecast
 * entries; empty input or a parse failure leaves metadata as an empty map.
 */
package es.braratra.ccmaplayer.analytics

import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import org.json.JSONException

class AdobeAsset(mediaJson: String) {

    var metadata: HashMap<String, String> = hashMapOf()
        private set

    init {
        if (!TextUtils.isEmpty(mediaJson)) {
            initParameters(mediaJson)
        }
    }

    private fun initParameters(adobeJson: String) {
        try {
            val mapType = object : TypeToken<HashMap<String, String>>() {}.type
            metadata = Gson().fromJson(adobeJson, mapType)

            // Added only after a successful parse, overriding any entries with the same keys from
            // the JSON.
            metadata["eVar66"] = "Chromecast ON"
            metadata["prop66"] = "Chromecast ON"
        } catch (ex: JSONException) {
        } catch (ex: JsonParseException) {
        }
    }
}
