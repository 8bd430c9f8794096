/*
 * Defines a Retrofit endpoint that downloads the MVP configuration from a caller-given URL as an
 * RxJava Observable. create() wires an OkHttp client with full body logging into Retrofit with the
 * RxJava2 adapter and a default Gson converter.
 */
package es.braratra.ccmaplayer.service

import es.braratra.ccmaplayer.model.network.MVPConfigurationDto

import io.reactivex.Observable

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Url

interface StaticsService {

    /**
     * The URL passed here replaces the base URL whenever it is absolute.
     */
    @GET
    fun getConfigMVP(@Url url: String): Observable<MVPConfigurationDto>

    companion object {
        fun create(): StaticsService {
            val logger = HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BODY }

            val okHttpClient = OkHttpClient.Builder()
                .addInterceptor(logger)
                .build()

            val retrofit = Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl("https://config-cdn.example")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
            return retrofit.create(StaticsService::class.java)
        }
    }

}
