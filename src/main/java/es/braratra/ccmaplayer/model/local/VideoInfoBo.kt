package es.braratra.ccmaplayer.model.local

/**
 * A video read from the media JSP: what a cast device needs to play it.
 */
data class VideoInfoBo(
    val id: String,
    val title: String,
    val url: String?,
    val imageUrl: String?
)
