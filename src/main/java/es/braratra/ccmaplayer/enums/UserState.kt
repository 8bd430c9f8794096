package es.braratra.ccmaplayer.enums

/**
 * Login state of the app's user, sent to the player as userLogin.
 */
enum class UserState {
    NOT_LOGGED,
    CCMA,
    SUPER3
}
