package es.braratra.ccmaplayer.cast.enums

/**
 * Settled cast connection states reported to CCMACastListener.
 */
enum class PlayerCastState {
    CONNECTED,
    DISCONNECTED
}
