package es.braratra.ccmaplayer.model.network

import com.google.gson.annotations.SerializedName

/**
 * The "informacio" block of the media JSP.
 */
data class InformationDto(
    @SerializedName("id")
    var id: Long? = null,
    @SerializedName("titol")
    var title: String? = null
)
