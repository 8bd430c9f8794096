/*
 * Loads a video's media information from a URL through DinamicsService, converts the MediaJspDto
 * with mediaJspDtoToBo and hands the resulting VideoInfoBo to the Callback. Failures reach
 * onMediaJspFailed with no detail about the cause.
 */
package es.braratra.ccmaplayer.usecase

import es.braratra.ccmaplayer.mapper.mediaJspDtoToBo
import es.braratra.ccmaplayer.model.local.VideoInfoBo
import es.braratra.ccmaplayer.model.network.MediaJspDto
import es.braratra.ccmaplayer.service.DinamicsService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class GetMediaJspUseCase(private val callback: Callback) {
    interface Callback {
        fun onMediaJspLoaded(videoInfoBo: VideoInfoBo)
        fun onMediaJspFailed()
    }

    private var disposable: Disposable? = null
    /**
     * Built lazily, so DinamicsService.create() runs only on the first getMediaJsp call.
     */
    private val apiService: DinamicsService by lazy { DinamicsService.create() }

    internal fun getMediaJsp(url: String) {
        // The request runs on an IO thread and both callbacks run on the main thread. Each call
        // overwrites disposable, so only the latest subscription's Disposable is kept.
        disposable = apiService.getMediaJsp(url).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    handleResponse(response)
                },
                { error ->
                    handleError(error)
                }
            )
    }

    private fun handleResponse(mediaJsp: MediaJspDto) {
        callback.onMediaJspLoaded(mediaJsp.mediaJspDtoToBo())
    }

    private fun handleError(error: Throwable) {
        callback.onMediaJspFailed()
    }
}
