package es.braratra.ccmaplayer.cast

import android.content.Context
import android.net.Uri
import android.os.Handler
import com.adobe.marketing.mobile.MobileCore
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaLoadRequestData
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.MediaSeekOptions
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.CastState
import com.google.android.gms.cast.framework.CastStateListener
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import com.google.android.gms.common.images.WebImage
import es.braratra.ccmaplayer.cast.enums.PlayerCastState
import es.braratra.ccmaplayer.cast.util.isCastApiAvailable
import es.braratra.ccmaplayer.common.enums.PlayerMode
import es.braratra.ccmaplayer.common.model.CCMAPlayerModel
import java.util.HashMap

class CCMACast(context: Context, private val listener: CCMACastListener) : CastStateListener {

    private var model: CCMAPlayerModel = CCMAPlayerModel.getInstance()
    private var mCastContext: CastContext? = null
    private var currentCastState: Int? = CastState.NOT_CONNECTED
    private val progressListener = RemoteMediaClient.ProgressListener { currentTime, totalSongTime ->
        listener.onSeekBarChangeValue(currentTime, totalSongTime)
    }
    private var progressClient: RemoteMediaClient? = null

    companion object {
        private const val TIME_UPDATE_LISTENER_PROGRESS: Long = 900

        /**
         * Sends analytics data with the video title and whether cast was enabled.
         */
        @JvmStatic
        fun sendAdobeAnalytics(isCastEnabled:Boolean, videoTitle: String) {
            val contextData = mapOf(
                "eVar10" to videoTitle,
                "eVar66" to if (isCastEnabled) "Chromecast ON" else "OFF"
            )

            MobileCore.trackAction(
                "VeureTV", contextData
            )
        }

        /**
         * Sends custom analytics data to Adobe Analytics with the given context data.
         */
        @JvmStatic
        fun sendAdobeAnalytics(params: HashMap<String, String>) {
            MobileCore.trackAction("IniciVideo", params)
        }
    }

    init {
        // Without the Cast API the context stays null, and every cast operation below becomes a
        // no-op.
        if (isCastApiAvailable(context)) {
            mCastContext = CastContext.getSharedInstance(context)
        }
        mCastContext?.addCastStateListener(this)
        // Seeded from the framework, so a session that was already connected is not reported again
        // as a new transition.
        currentCastState = mCastContext?.castState
        initListener()
    }

    /**
     * Initializes the progress update listener for media control.
     * This is called during initialization and when a connection settles to set up media progress tracking.
     */
    private fun initListener() {
        // The listener is moved to the current session's client, if a session exists.
        // Progress is reported every 900 ms.
        progressClient?.removeProgressListener(progressListener)
        progressClient = getCastSession()?.remoteMediaClient
        progressClient?.addProgressListener(progressListener, TIME_UPDATE_LISTENER_PROGRESS)
    }

    /**
     * Cleans up cast state and progress listeners.
     * This should be called when CCMACast is no longer needed.
     */
    fun destroy() {
        mCastContext?.removeCastStateListener(this)
        progressClient?.removeProgressListener(progressListener)
        progressClient = null
    }

    /**
     * Sends media to a Cast device if available.
     *
     * @param applyDelay If true, will wait 5 seconds before sending the media.
     */
    fun sendToCast(applyDelay: Boolean) {
        val delayMillis = if (applyDelay) 5000L else 0L

        // Nothing is sent when no URL is stored. The URL is captured now, but the title and image
        // are read from the model when the task runs.
        model.castUrl?.let { url ->
            Handler().postDelayed({
                loadRemoteMedia(url)
            }, delayMillis)
        }
    }


    /**
     * Sends an audio stream to a Cast device if available.
     *
     * @param url The URL of the audio stream.
     * @param title The title of the audio stream.
     * @param urlImage The image URL of the audio stream.
     */
    fun startAudio(url: String, title: String, urlImage: String) {
        model.castUrl = url
        model.castTitle = title
        model.castImage = urlImage
        model.playerMode = PlayerMode.AUDIO
        // When disconnected, onCastStateChanged sends this later because playerMode is now AUDIO.
        if (currentCastState == CastState.CONNECTED) {
            sendToCast(false)
        }
    }

    /**
     * Returns the last URL sent to a Cast device.
     * If no URL was sent, returns null.
     */
    fun getLastUrlCast() = model.castUrl

    /**
     * Returns the current Cast session.
     * If no Cast session is available, returns null.
     */
    private fun getCastSession(): CastSession? = mCastContext?.sessionManager?.currentCastSession

    /**
     * Checks if there is a current Cast session.
     *
     * @return true if a Cast session is available, false otherwise.
     */
    fun isCastReady() = getCastSession() != null

    /**
     * Loads media to a Cast device if available.
     *
     * @param castUrl The URL of the media to load.
     */
    private fun loadRemoteMedia(castUrl: String) {
        getCastSession()?.remoteMediaClient?.load(
            MediaLoadRequestData.Builder()
                .setMediaInfo(buildMediaInfo(castUrl))
                .setAutoplay(true)
                .build()
        )
    }


    /**
     * Creates a MediaInfo object with the given contentId as the media URL and the model's title and image as metadata.
     * The stream type is set to LIVE if the contentId ends with .m3u8 or BUFFERED otherwise.
     * The content type is set to application/x-mpegURL if the contentId ends with .m3u8 or video/mp4 otherwise.
     *
     * @param contentId The URL of the media.
     * @return A MediaInfo object with the given media URL and metadata.
     */
    private fun buildMediaInfo(contentId: String): MediaInfo {
        val mediaMetadata = MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE).apply {
            // A null or empty title or image is left out of the metadata rather than sent as a
            // blank value.
            model.castTitle?.let { title ->
                if (title.isNotEmpty()) {
                    putString(MediaMetadata.KEY_TITLE, title)
                }
            }
            model.castImage?.let { image ->
                if (image.isNotEmpty()) {
                    addImage(WebImage(Uri.parse(model.castImage)))
                }
            }
        }

        // The suffix test covers the whole string and is case-sensitive. For example,
        // "live.m3u8?x=1" gets BUFFERED and video/mp4.
        val streamType =
            if (contentId.endsWith(".m3u8")) MediaInfo.STREAM_TYPE_LIVE else MediaInfo.STREAM_TYPE_BUFFERED
        val contentType =
            if (contentId.endsWith(".m3u8")) "application/x-mpegURL" else "video/mp4"

        return MediaInfo.Builder(contentId)
            .setStreamType(streamType)
            .setContentType(contentType)
            .setMetadata(mediaMetadata)
            .build()
    }

    /**
     * Called when the cast state changes.
     *
     * @param newState The new cast state.
     */
    override fun onCastStateChanged(newState: Int) {

        // Only the settled states CONNECTED and NOT_CONNECTED are handled. Intermediate states
        // such as CONNECTING are ignored, so currentCastState always holds the last settled value.
        if (newState == CastState.CONNECTED || newState == CastState.NOT_CONNECTED) {
            // A repeated callback with the same state is dropped, so the listener hears each
            // transition once. A null state, which occurs when no CastContext exists, lets the
            // first event through.
            if (currentCastState == null || newState != currentCastState) {

                when (newState) {
                    CastState.CONNECTED -> {
                        listener.onCastUpdated(PlayerCastState.CONNECTED)
                        initListener()
                        // Audio set up by startAudio while disconnected is sent to the receiver as
                        // soon as the connection settles.
                        if (model.playerMode == PlayerMode.AUDIO) {
                            sendToCast(false)
                        }
                    }

                    CastState.NOT_CONNECTED -> {
                        listener.onCastUpdated(PlayerCastState.DISCONNECTED)
                    }
                }

                // This is stored after the listener call, so pause, play or seek invoked from
                // inside the callback still sees the previous state.
                currentCastState = newState
            }
        }
    }

    /**
     * Pauses playback on the Cast device.
     */
    fun pauseCast() {
        // Remote commands are skipped unless the last settled state is CONNECTED.
        if (currentCastState == CastState.CONNECTED) {
            getCastSession()?.remoteMediaClient?.pause()
        }
    }

    /**
     * Plays playback on the Cast device.
     */
    fun playCast() {
        if (currentCastState == CastState.CONNECTED) {
            getCastSession()?.remoteMediaClient?.play()
        }
    }


    /**
     * Stops playback on the Cast device.
     * This method will cause the media to be stopped permanently.
     */
    fun stopCast() {
        if (currentCastState == CastState.CONNECTED) {
            getCastSession()?.remoteMediaClient?.stop()
        }
    }

    /**
     * Seeks from the current position by the given time.
     * The new position is calculated by adding the given time to the current position.
     * @param time The time offset to apply to the current position.
     */
    fun seekBackWardCast(time: Long) {
        if (currentCastState == CastState.CONNECTED) {
            // Returns without seeking when there is no media status. The offset is added as given,
            // in milliseconds: position 60000 with time -15000 seeks to 45000.
            val videoTimeSeek = getCastSession()?.remoteMediaClient?.mediaStatus?.streamPosition ?: return
            getCastSession()?.remoteMediaClient?.seek(
                MediaSeekOptions.Builder().setPosition(videoTimeSeek + time).build()
            )
        }
    }

    /**
     * Seeks forward from the current position by the given time.
     * The new position is calculated by adding the given time to the current position.
     * @param time The time to seek forward.
     */
    fun seekForWardCast(time: Long) {
        if (currentCastState == CastState.CONNECTED) {
            // For example, position 30000 with time 10000 seeks to 40000.
            val videoTimeSeek = getCastSession()?.remoteMediaClient?.mediaStatus?.streamPosition ?: return
            getCastSession()?.remoteMediaClient?.seek(
                MediaSeekOptions.Builder().setPosition(videoTimeSeek + time).build()
            )
        }
    }

    /**
     * Seeks to a specified time interval in the media timeline.
     * Nothing is done if there is no media status.
     * @param time The time to seek to.
     */
    fun seekToInterval(time: Float) {
        if (currentCastState == CastState.CONNECTED) {
            // Only the presence of a media status is checked. toLong truncates the value, so
            // 1234.9 seeks to 1234.
            getCastSession()?.remoteMediaClient?.mediaStatus ?: return
            getCastSession()?.remoteMediaClient?.seek(
                MediaSeekOptions.Builder().setPosition(time.toLong()).build()
            )
        }
    }
}
