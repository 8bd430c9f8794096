package es.braratra.ccmaplayer.utils

/**
 * Checks of the player's settings before the configuration is loaded.
 */
object PlayerUtil {

    /**
     * The video id, the device and the app portal must be set. at may be empty (the player URL
     * then carries no "&at=") and a null configUrl falls back to the built-in address, so neither
     * blocks the start.
     */
    fun checkRequiredConfig(at: String, videoId: String?, configUrl: String?, device: String?, appPortal: String?): Boolean {
        return !videoId.isNullOrEmpty() && !device.isNullOrEmpty() && !appPortal.isNullOrEmpty()
    }
}
