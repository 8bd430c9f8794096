package es.braratra.ccmaplayer.mapper.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import es.braratra.ccmaplayer.model.network.MediaDto
import java.lang.reflect.Type

/**
 * Reads one media entry. "url" is either the file address itself or a list of qualities
 * [{"label": "720p", "file": "https://…"}, …], of which the first file is kept.
 */
class MediaDtoDeserializer : JsonDeserializer<MediaDto> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): MediaDto {
        val jsonObject = json.asJsonObject
        val urlElement = jsonObject.get(URL)
        val url = when {
            urlElement == null || urlElement.isJsonNull -> null
            urlElement.isJsonPrimitive -> urlElement.asString
            urlElement.isJsonArray -> urlElement.asJsonArray.firstOrNull()?.let { fileOf(it) }
            else -> fileOf(urlElement)
        }
        return MediaDto(url)
    }

    private fun fileOf(element: JsonElement): String? = when {
        element.isJsonPrimitive -> element.asString
        element.isJsonObject -> element.asJsonObject.get(FILE)?.takeIf { it.isJsonPrimitive }?.asString
        else -> null
    }

    companion object {
        private const val URL = "url"
        private const val FILE = "file"
    }
}
