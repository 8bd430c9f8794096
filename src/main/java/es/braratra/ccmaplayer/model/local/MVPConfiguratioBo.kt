package es.braratra.ccmaplayer.model.local

/**
 * MVP configuration as the player uses it: url is the player page address with the $(id) and
 * $(device) placeholders.
 */
data class MVPConfiguratioBo(
    val url: String
)
