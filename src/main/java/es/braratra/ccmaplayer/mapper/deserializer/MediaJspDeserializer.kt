/*
 * Turns the media JSP object into a MediaJspDto and accepts a single object where a list is
 * expected. Each part is handed back to Gson's context, so any adapter registered for
 * InformationDto, MediaDto or ImageDto applies to every entry.
 */
package es.braratra.ccmaplayer.mapper.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import es.braratra.ccmaplayer.model.network.ImageDto
import es.braratra.ccmaplayer.model.network.InformationDto
import es.braratra.ccmaplayer.model.network.MediaDto
import es.braratra.ccmaplayer.model.network.MediaJspDto
import java.lang.reflect.Type

/**
 * Reads the media JSP: "informacio", "media" (one object or a list of them) and "imatges" (one
 * object or a list). Absent keys leave null and empty lists.
 */
class MediaJspDeserializer : JsonDeserializer<MediaJspDto> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): MediaJspDto {
        // A root that is not a JSON object throws IllegalStateException here.
        val jsonObject = json.asJsonObject
        // An "informacio" value that is a string, array or null gives info null instead of
        // failing.
        val info = jsonObject.get(INFORMACIO)?.takeIf { it.isJsonObject }?.let {
            context.deserialize<InformationDto>(it, InformationDto::class.java)
        }
        val media = elementsOf(jsonObject.get(MEDIA)).map {
            context.deserialize<MediaDto>(it, MediaDto::class.java)
        }
        val images = elementsOf(jsonObject.get(IMATGES)).map {
            context.deserialize<ImageDto>(it, ImageDto::class.java)
        }
        return MediaJspDto(info, media, images)
    }

    private fun elementsOf(element: JsonElement?): List<JsonElement> = when {
        element == null || element.isJsonNull -> emptyList()
        // Array items that are not objects are dropped; e.g. "media": [{"url": "a"}, "x", null]
        // gives one entry.
        element.isJsonArray -> element.asJsonArray.filter { it.isJsonObject }
        // A lone object is wrapped, so {"url": "a"} reads the same as [{"url": "a"}].
        element.isJsonObject -> listOf(element)
        else -> emptyList()
    }

    companion object {
        private const val INFORMACIO = "informacio"
        private const val MEDIA = "media"
        private const val IMATGES = "imatges"
    }
}
