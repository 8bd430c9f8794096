/*
 * Defines a Retrofit endpoint that fetches a media description from a full URL and emits it as an
 * RxJava Observable of MediaJspDto. create() builds the stack bottom-up: an OkHttp client that
 * logs traffic, a Gson instance with custom deserializers, and a Retrofit instance that combines
 * them with the RxJava2 call adapter. Callers obtain the service only through create().
 */
package es.braratra.ccmaplayer.service

import com.google.gson.GsonBuilder

import es.braratra.ccmaplayer.mapper.deserializer.MediaDtoDeserializer
import es.braratra.ccmaplayer.mapper.deserializer.MediaJspDeserializer
import es.braratra.ccmaplayer.model.network.MediaDto
import es.braratra.ccmaplayer.model.network.MediaJspDto

import io.reactivex.Observable

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Url

interface DinamicsService {

    @GET
    fun getMediaJsp(@Url url: String): Observable<MediaJspDto>

    companion object {
        fun create(): DinamicsService {
            // BODY level logs headers and full request and response bodies for every call made
            // through this client.
            val logger = HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BODY }

            val okHttpClient = OkHttpClient.Builder()
                .addInterceptor(logger)
                .build()

            // Both the top-level MediaJspDto and every MediaDto go through the custom
            // deserializers, not through Gson's default field mapping.
            val gson = GsonBuilder()
                .registerTypeAdapter(
                    MediaJspDto::class.java,
                    MediaJspDeserializer()
                )
                .registerTypeAdapter(
                    MediaDto::class.java,
                    MediaDtoDeserializer()
                )
                .create()

            val retrofit = Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl("https://media-api.example")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()

            return retrofit.create(DinamicsService::class.java)
        }
    }

}
