/*
 * Decodes Base64 text as UTF-8 and turns a JSON object string into nested mutable maps. At the top
 * level, string values that start with { and end with } are parsed again as objects, so an
 * embedded JSON string comes back as a map. Arrays and JSON nulls stay as org.json values.
 */
package cat.ccma.android.ccmastorage.extensions

import android.util.Base64

import org.json.JSONObject

fun String.decodeBase64String(): String {
    return String(Base64.decode(this, Base64.DEFAULT), Charsets.UTF_8)
}

fun String.convertStringToMap(): MutableMap<String, Any> {
    val jsonObject = JSONObject(this)
    val map = mutableMapOf<String, Any>()

    jsonObject.keys().forEach { key ->
        val value = jsonObject.get(key)
        when (value) {
            is JSONObject -> map[key] = convertJsonObjectToMap(value)
            is String -> {
                if (isJsonObjectString(value)) {
                    map[key] = value.convertStringToMap()
                } else {
                    map[key] = value
                }
            }
            else -> map[key] = value
        }
    }

    return map
}

/**
 * Unlike convertStringToMap, this keeps string values as strings even when they look like JSON
 * objects.
 */
private fun convertJsonObjectToMap(jsonObject: JSONObject): MutableMap<String, Any> {
    val map = mutableMapOf<String, Any>()

    jsonObject.keys().forEach { key ->
        val value = jsonObject.get(key)
        when (value) {
            is JSONObject -> map[key] = convertJsonObjectToMap(value)
            else -> map[key] = value
        }
    }

    return map
}

private fun isJsonObjectString(value: String): Boolean {
    return value.startsWith("{") && value.endsWith("}")
}
