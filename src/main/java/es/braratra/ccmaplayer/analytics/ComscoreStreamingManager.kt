/*
 * Reports playback of one media session to comScore streaming analytics. The constructor opens a
 * playback session; createAdAsset and createContentAsset each set the session metadata and record
 * in mediaPlayerAsset which kind was set last. trackVideoContent and trackVideoAd map player
 * actions onto notify calls, and that field gates them: ad events are forwarded only after
 * createAdAsset, and a content PLAY first switches the metadata back to content when none or an ad
 * was set.
 */
package es.braratra.ccmaplayer.analytics

import android.text.TextUtils
import com.comscore.streaming.AdvertisementMetadata
import com.comscore.streaming.ContentMetadata
import com.comscore.streaming.StreamingAnalytics

class ComscoreStreamingManager(
    private val customerC2: String,
    private var values: HashMap<String, String>
) {

    private val streamingAnalytics = StreamingAnalytics()
    /**
     * Kind of metadata most recently given to streamingAnalytics; NONE until the first create
     * call.
     */
    private var mediaPlayerAsset: MediaPlayerAsset = MediaPlayerAsset.NONE

    init {
        // A playback session is created once per manager, so every later metadata and notify call
        // belongs to it.
        streamingAnalytics.createPlaybackSession()
    }

    /**
     * Builds ad metadata from the customer c2, the given duration as ns_st_cl, a fixed set of keys
     * copied from values only when present, and labels from adType and isLive; for example PRE
     * with isLive false gives ns_st_ad pre-roll and ns_st_ct va11, while any live ad gets va21.
     */
    fun createAdAsset(adType: MediaPlayerAd, duration: Int, isLive: Boolean) {
        // Values are nullable because reading a HashMap yields String?, even after containsKey.
        val labels = HashMap<String, String?>()
        labels["c2"] = customerC2
        labels["ns_st_cl"] = duration.toString()

        if (values.containsKey("c3")) {
            labels["c3"] = values["c3"]
        }
        if (values.containsKey("c4")) {
            labels["c4"] = values["c4"]
        }
        if (values.containsKey("c6")) {
            labels["c6"] = values["c6"]
        }

        if (values.containsKey("ns_st_ci")) {
            labels["ns_st_ci"] = values["ns_st_ci"]
        }
        if (values.containsKey("ns_st_stc")) {
            labels["ns_st_stc"] = values["ns_st_stc"]
        }
        if (values.containsKey("ns_st_tdt")) {
            labels["ns_st_tdt"] = values["ns_st_tdt"]
        }
        if (values.containsKey("ns_st_tm")) {
            labels["ns_st_tm"] = values["ns_st_tm"]
        }

        when (adType) {
            MediaPlayerAd.PRE -> {
                labels["ns_st_ad"] = "pre-roll"
                labels["ns_st_ct"] = if (!isLive) "va11" else "va21"
            }
            MediaPlayerAd.MID -> {
                labels["ns_st_ad"] = "mid-roll"
                labels["ns_st_ct"] = if (!isLive) "va12" else "va21"
            }
            MediaPlayerAd.POST -> {
                labels["ns_st_ad"] = "post-roll"
                labels["ns_st_ct"] = if (!isLive) "va13" else "va21"
            }
        }
        val metaData = AdvertisementMetadata.Builder()
            .customLabels(labels)
            .build()

        streamingAnalytics.setMetadata(metaData)
        mediaPlayerAsset = MediaPlayerAsset.AD
    }

    /**
     * Builds content metadata from values; a non-null contentValues replaces values, so later ad
     * and content calls also use it.
     */
    fun createContentAsset(contentValues: HashMap<String, String>? = null) {
        contentValues?.let {
            values = it
        }
        // Copies values so that adding c2 and the defaults below never changes the stored map; c2
        // always overrides any c2 it held.
        val labels = HashMap<String, String>(values)
        labels["c2"] = customerC2

        if (!labels.containsKey("ns_st_cl")) {
            labels["ns_st_cl"] = "20000"
        }

        // Derives ns_st_ct only when values give none: ns_st_li 0 with ns_st_ty 0001 gives vc12,
        // ns_st_li 0 otherwise vc11, ns_st_li 1 gives vc13, no ns_st_li gives vc00, and any other
        // ns_st_li value such as 2 leaves it unset.
        if (!labels.containsKey("ns_st_ct")) {
            when {
                labels.containsKey("ns_st_li") -> {
                    when (labels["ns_st_li"]) {
                        "0" -> {
                            labels["ns_st_ct"] = if (labels.containsKey("ns_st_ty") && TextUtils.equals(labels["ns_st_ty"], "0001")) "vc12" else "vc11"
                        }
                        "1" -> {
                            labels["ns_st_ct"] = "vc13"
                        }
                    }
                }
                else -> labels["ns_st_ct"] = "vc00"
            }
        }
        val metaData = ContentMetadata.Builder()
            .customLabels(labels)
            .build()

        streamingAnalytics.setMetadata(metaData)
        mediaPlayerAsset = MediaPlayerAsset.CONTENT
    }

    /**
     * MediaPlayerAction      - Possible actions to perform when playing content
     * MediaPlayerAd          - Type ad
     * MediaPlayerAsset       - Last loaded asset
     **/
    enum class MediaPlayerAction {
        PLAY,
        PAUSE,
        END,
        SEEK_START,
        SEEK_END,
        BUFFERING_START,
        BUFFERING_END
    }

    enum class MediaPlayerAd {
        PRE,
        MID,
        POST
    }

    enum class MediaPlayerAsset {
        AD,
        CONTENT,
        NONE
    }

    /**
     * PLAY resets the metadata to content when nothing or an ad was loaded last, so a play after
     * an ad is reported as content; repeated content plays keep the current metadata. position is
     * used only by SEEK_END.
     */
    fun trackVideoContent(type: MediaPlayerAction, position: Long = 0L) {
        when (type) {
            MediaPlayerAction.PLAY -> {
                if (mediaPlayerAsset == MediaPlayerAsset.NONE || mediaPlayerAsset == MediaPlayerAsset.AD) {
                    createContentAsset()
                }
                sendPlayEvent()
            }
            MediaPlayerAction.PAUSE -> {
                sendPauseEvent()
            }
            MediaPlayerAction.END -> {
                sendPauseEndEvent()
            }
            MediaPlayerAction.SEEK_START -> {
                sendSeekStartEvent()
            }
            MediaPlayerAction.SEEK_END -> {
                sendSeekEndEvent(position)
            }
            MediaPlayerAction.BUFFERING_START -> {
                sendBufferingStartEvent()
            }
            MediaPlayerAction.BUFFERING_END -> {
                sendBufferingEndEvent()
            }
        }
    }

    /**
     * Only PLAY, PAUSE and END are forwarded, and only while an ad was the last asset; without a
     * prior createAdAsset, or after a content PLAY, they are dropped.
     */
    fun trackVideoAd(type: MediaPlayerAction) {
        when (type) {
            MediaPlayerAction.PLAY -> {
                if (mediaPlayerAsset == MediaPlayerAsset.AD) {
                    sendPlayEvent()
                }
            }
            MediaPlayerAction.PAUSE -> {
                if (mediaPlayerAsset == MediaPlayerAsset.AD) {
                    sendPauseEvent()
                }
            }
            MediaPlayerAction.END -> {
                if (mediaPlayerAsset == MediaPlayerAsset.AD) {
                    sendPauseEndEvent()
                }
            }

            else -> {
            }
        }
    }

    private fun sendPlayEvent() {
        streamingAnalytics.notifyPlay()
    }

    private fun sendPauseEvent() {
        streamingAnalytics.notifyPause()
    }

    /**
     * END reports a pause before the end notification.
     */
    private fun sendPauseEndEvent() {
        streamingAnalytics.notifyPause()
        streamingAnalytics.notifyEnd()
    }

    private fun sendSeekStartEvent() {
        streamingAnalytics.notifySeekStart()
    }

    /**
     * The seek end is reported as a restart from position, which is 0 unless the caller passes
     * one.
     */
    private fun sendSeekEndEvent(position: Long) {
        streamingAnalytics.startFromPosition(position)
    }

    private fun sendBufferingStartEvent() {
        streamingAnalytics.notifyBufferStart()
    }

    private fun sendBufferingEndEvent() {
        streamingAnalytics.notifyBufferStop()
    }


}
