package es.braratra.ccmaplayer.model.network

import com.google.gson.annotations.SerializedName

/**
 * One entry of the media JSP's "imatges" list.
 */
data class ImageDto(
    @SerializedName("url")
    var url: String? = null
)
