package es.braratra.ccmaplayer.contract

/**
 * Events of the player handed to the host app.
 */
interface PlayerAppContract {
    fun toggleFullScreen()
    fun toggleEmbed()
    fun closedFullScreenWithBtnBack(isFullScreenBackBtn: Boolean)
    fun failureService(code: Int?)
}
