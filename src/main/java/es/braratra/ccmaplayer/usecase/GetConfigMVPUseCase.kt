/*
 * Fetches an MVP configuration from the given URL through StaticsService and maps the DTO to
 * MVPConfiguratioBo. The request runs on an IO thread and the Callback is invoked on the Android
 * main thread. Any error reaches onConfigMVPFailed with no detail about the cause.
 */
package es.braratra.ccmaplayer.usecase

import es.braratra.ccmaplayer.mapper.mvpConfigurationDtoToBo
import es.braratra.ccmaplayer.model.local.MVPConfiguratioBo
import es.braratra.ccmaplayer.model.network.MVPConfigurationDto
import es.braratra.ccmaplayer.service.StaticsService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class GetConfigMVPUseCase(private val callback: Callback) {
    interface Callback {
        fun onConfigMVPLoaded(configuration: MVPConfiguratioBo)
        fun onConfigMVPFailed()
    }

    private var disposable: Disposable? = null
    /**
     * Created on first access, so StaticsService.create() runs only when getConfigMVP is first
     * called.
     */
    private val apiService: StaticsService by lazy { StaticsService.create() }

    internal fun getConfigMVP(url: String) {
        // Each call starts a new subscription and overwrites disposable, so only the latest call's
        // Disposable is held.
        disposable = apiService.getConfigMVP(url).subscribeOn(Schedulers.io())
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

    private fun handleResponse(mvp: MVPConfigurationDto) {
        callback.onConfigMVPLoaded(mvp.mvpConfigurationDtoToBo())
    }

    private fun handleError(error: Throwable) {
        callback.onConfigMVPFailed()
    }
}
