package es.braratra.ccmaplayer.model.network

import com.google.gson.annotations.SerializedName

/**
 * The MVP configuration JSON; only the player page address is read.
 */
data class MVPConfigurationDto(
    @SerializedName("url")
    var url: String? = null
)
