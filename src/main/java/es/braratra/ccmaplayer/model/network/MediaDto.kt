package es.braratra.ccmaplayer.model.network

/**
 * One media file of the media JSP, filled by MediaDtoDeserializer ("url" comes either as a string
 * or as a list of {"label", "file"} of which the first file is kept).
 */
data class MediaDto(
    var url: String? = null
)
