package es.braratra.ccmaplayer.contract

/**
 * Events of PlayerWebView handled by the CCMAPlayer that loaded it.
 */
interface ViewLibraryContract {
    fun onCastPlayReceived()
    fun onDestroy()
    fun failureService(statusCode: Int?)
    fun pushBtnBack()
}
