package es.braratra.ccmaplayer.manager

import android.webkit.JavascriptInterface
import es.braratra.ccmaplayer.analytics.AdobeAsset
import es.braratra.ccmaplayer.analytics.ComscoreAsset
import es.braratra.ccmaplayer.analytics.ComscoreStreamingManager
import es.braratra.ccmaplayer.analytics.ComscoreStreamingManager.MediaPlayerAction
import es.braratra.ccmaplayer.contract.AdobeEventContract
import es.braratra.ccmaplayer.contract.EventLibraryContract
import es.braratra.ccmaplayer.contract.PlayerAppContract

/**
 * The bridge the web player page calls as window.tvcMobileApp. Its methods run on the WebView's
 * bridge thread, not the main thread.
 */
class EventJSManager(
    private val eventLibraryContract: EventLibraryContract?,
    private val playerAppContract: PlayerAppContract?,
    private val adobeEventContract: AdobeEventContract
) {

    private var comscoreStreamingManager: ComscoreStreamingManager? = null

    @JavascriptInterface
    fun toggleFullScreen() {
        playerAppContract?.toggleFullScreen()
    }

    @JavascriptInterface
    fun toggleEmbed() {
        playerAppContract?.toggleEmbed()
    }

    /**
     * The media the page plays, as a cast device should load it.
     */
    @JavascriptInterface
    fun castVideo(url: String?, title: String?, posterUrl: String?) {
        eventLibraryContract?.onCastVideoReceived(url, title, posterUrl)
    }

    /**
     * A flat JSON object of the video's Adobe variables, e.g. {"eVar10": "Títol", "prop5": "tv3"}.
     */
    @JavascriptInterface
    fun adobeParams(adobeJson: String) {
        adobeEventContract.onAdobeParamsReceived(AdobeAsset(adobeJson).metadata)
    }

    /**
     * A flat JSON object of the video's comScore labels with "c2"; starts a new streaming session.
     */
    @JavascriptInterface
    @Synchronized
    fun comscoreParams(comscoreJson: String) {
        val asset = ComscoreAsset(comscoreJson)
        comscoreStreamingManager = ComscoreStreamingManager(asset.customerC2, asset.metadata)
    }

    /**
     * Playback events of the page's video: "play", "pause", "seekStart", "seekEnd" (position in
     * ms), "bufferingStart", "bufferingEnd". Unknown names are ignored.
     */
    @JavascriptInterface
    @Synchronized
    fun playerEvent(event: String, position: Long) {
        val action = when (event) {
            "play" -> MediaPlayerAction.PLAY
            "pause" -> MediaPlayerAction.PAUSE
            "seekStart" -> MediaPlayerAction.SEEK_START
            "seekEnd" -> MediaPlayerAction.SEEK_END
            "bufferingStart" -> MediaPlayerAction.BUFFERING_START
            "bufferingEnd" -> MediaPlayerAction.BUFFERING_END
            else -> null
        }
        action?.let { comscoreStreamingManager?.trackVideoContent(it, position) }
    }

    /**
     * Called by the page when its playlist ends and by PlayerWebView when it is detached: closes
     * the comScore session.
     */
    @JavascriptInterface
    @Synchronized
    fun endPlaylist(playlistId: String) {
        comscoreStreamingManager?.trackVideoContent(MediaPlayerAction.END)
        comscoreStreamingManager = null
    }
}
