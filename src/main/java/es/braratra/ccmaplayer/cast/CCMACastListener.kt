package es.braratra.ccmaplayer.cast

import es.braratra.ccmaplayer.cast.enums.PlayerCastState

/**
 * Progress arrives every 900 ms. State changes are reported only on settled connect and disconnect
 * transitions.
 */
interface CCMACastListener {
    /**
     * Called when the seek bar value changes.
     *
     * @param currentTime The current time in milliseconds.
     * @param totalTime The total time in milliseconds.
     */
    fun onSeekBarChangeValue(currentTime: Long, totalTime: Long)

    /**
     * Called when the cast state changes.
     *
     * @param castState The current cast state.
     *
     * @see PlayerCastState
     */
    fun onCastUpdated(castState: PlayerCastState)
}
