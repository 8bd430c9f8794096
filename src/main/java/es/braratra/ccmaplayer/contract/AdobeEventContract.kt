package es.braratra.ccmaplayer.contract

/**
 * Receives the Adobe parameters of the video the page plays, sent later with the cast start.
 */
interface AdobeEventContract {
    fun onAdobeParamsReceived(params: HashMap<String, String>)
}
