/*
 * Gives subclasses one way to build a Retrofit instance: a Gson converter, an RxJava call adapter
 * and a plain OkHttp client, on a base URL normalised to end with a slash. Each call builds a new
 * client and Retrofit object, so the shown subclasses build theirs once, in their constructors.
 */
package cat.tv3.mvp.net.client;

import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public abstract class MVPBaseClient {

    private static final String CLASS_TAG = MVPBaseClient.class.getSimpleName();

    /**
     * Throws a RuntimeException if baseUrl is null; each call makes its own OkHttpClient with
     * default settings.
     */
    protected Retrofit buildRetrofitJsonWithBaseUrl(String baseUrl) {
        return provideRetrofitBuilder(GsonConverterFactory.create(), baseUrl) //
                .client(provideOkHttpCommonClient().build())
                .build();
    }

    // Private from here

    private Retrofit.Builder provideRetrofitBuilder(Converter.Factory converter, String endpoint) {
        if (endpoint == null) {
            throw new RuntimeException("Base url can't be null");
        }

        // Retrofit rejects base URLs without a trailing slash, so "host/api" becomes "host/api/";
        // a URL already ending in "/" is left as is.
        if (!endpoint.endsWith("/")) {
            endpoint = endpoint + "/";
        }

        return new Retrofit.Builder().baseUrl(endpoint) //
                .addConverterFactory(converter) //
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create());
    }

    /**
     * Returns an unconfigured builder, so requests use OkHttp's default timeouts and no
     * interceptors.
     */
    private OkHttpClient.Builder provideOkHttpCommonClient() {
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();

        return httpClientBuilder;
    }

}
