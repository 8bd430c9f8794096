package es.braratra.ccmaplayer.contract

/**
 * Events of the web player page handled by the library itself.
 */
interface EventLibraryContract {
    fun onCastVideoReceived(url: String?, title: String?, posterUrl: String?)
}
