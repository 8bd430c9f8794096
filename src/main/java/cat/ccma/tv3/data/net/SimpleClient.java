/*
 * Retrofit client for a caller-chosen host whose Gson converter adds only ArrayAdapterFactory and
 * a ChannelEntity deserializer, a smaller set than GenericClient's.
 */
package cat.ccma.tv3.data.net;

import cat.ccma.tv3.data.entity.net.livechannel.ChannelEntity;
import cat.ccma.tv3.data.net.deserializer.ArrayAdapterFactory;
import cat.ccma.tv3.data.net.deserializer.ChannelEntityDeserializer;

import com.google.gson.GsonBuilder;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class SimpleClient extends BaseClient {
    private final String baseUrl;

    /**
     * The URL is checked only when getClient builds, and it must be non-null and end in '/'.
     */
    public SimpleClient(final String baseUrl) {
        this.baseUrl = baseUrl;
    }

    @Override
    public void setBaseUrl(Retrofit.Builder builder) {
        builder.baseUrl(baseUrl);
    }

    @Override
    public void setConverter(Retrofit.Builder builder) {
        // Because Gson tries later registrations first, ChannelEntity goes to its own deserializer
        // before ArrayAdapterFactory sees it.
        builder.addConverterFactory(GsonConverterFactory.create(new GsonBuilder()
                .registerTypeAdapterFactory(new ArrayAdapterFactory())
                .registerTypeAdapter(ChannelEntity.class, new ChannelEntityDeserializer())
                .create()));
    }
}
