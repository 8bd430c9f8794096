package es.braratra.ccmaplayer.common.enums

/**
 * How the player is shown: full screen in its own activity, embedded in the app's layout, or as
 * audio sent to a cast device.
 */
enum class PlayerMode {
    FULLSCREEN,
    EMBED,
    AUDIO
}
