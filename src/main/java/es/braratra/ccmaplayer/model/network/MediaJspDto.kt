/*
 * Holds a parsed media response: an information block, media entries and images, filled by Gson
 * through the deserializer that DinamicsService registers.
 */
package es.braratra.ccmaplayer.model.network

import com.google.gson.annotations.SerializedName

data class MediaJspDto(
    @SerializedName("informatio")
    var info: InformationDto? = null,
    @SerializedName("media")
    var media: List<MediaDto> = emptyList(),
    @SerializedName("imatges")
    var images: List<ImageDto> = emptyList()
)
