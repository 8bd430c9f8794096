/*
 * Shared Retrofit setup: the constructor fixes the HTTP client, its cookie jar and the RxJava
 * adapter once, and getClient lets each subclass supply the base URL and converter before it
 * builds a service proxy.
 */
package cat.ccma.tv3.data.net;

import cat.ccma.tv3.data.utils.WebkitCookieManagerProxy;

import java.net.CookiePolicy;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

public abstract class BaseClient {
    private static final String CLASS_TAG = "BaseClient";
    private final Retrofit.Builder builder;

    public BaseClient() {
        OkHttpClient client = new OkHttpClient.Builder()
                .cookieJar(new WebkitCookieManagerProxy(null, CookiePolicy.ACCEPT_ALL))
                .build();
        builder = new Retrofit.Builder()
                .client(client)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create());
    }

    /**
     * Every call reuses the one builder, so each call re-applies the base URL and appends another
     * converter factory; Retrofit uses the first matching factory that was added.
     */
    public <T> T getClient(final Class<T> service) {
        setBaseUrl(builder);
        setConverter(builder);
        return builder.build().create(service);
    }

    protected abstract void setConverter(Retrofit.Builder builder);

    protected abstract void setBaseUrl(Retrofit.Builder builder);
}
