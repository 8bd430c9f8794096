/*
 * Reads the Google Play advertising ID off the main thread and delivers either the ID or a failure
 * to the Callback on the main thread.
 */
package es.braratra.ccmaplayer.usecase

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class GetIDFAUseCase(private val callback: Callback) {
    interface Callback {
        fun onIDFALoaded(advertisingId: String)
        fun onIDFAFailed()
    }

    private var disposable: Disposable? = null

    internal fun getIDFA(context: Context) {
        // getAdvertisingIdInfo blocks, so it runs inside fromCallable on an IO thread. A null id
        // makes the !! throw, and that exception, like any thrown by the lookup itself, reaches
        // handleError and becomes onIDFAFailed.
        disposable =
            Observable.fromCallable { AdvertisingIdClient.getAdvertisingIdInfo(context).id!! }
                .subscribeOn(Schedulers.io())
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

    private fun handleResponse(advertisingId: String) {
        callback.onIDFALoaded(advertisingId)
    }
    private fun handleError(error: Throwable) {
        callback.onIDFAFailed()
    }
}
