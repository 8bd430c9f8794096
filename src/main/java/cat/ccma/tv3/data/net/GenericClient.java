/*
 * Retrofit client for a caller-chosen host whose Gson converter carries custom deserializers for
 * the generic response entities. BaseClient calls setBaseUrl and setConverter from getClient just
 * before it builds, so the URL given to the constructor is only checked then. Each getClient call
 * also builds a fresh Gson instance.
 */
package cat.ccma.tv3.data.net;

import cat.ccma.tv3.data.entity.net.generic.GenericItemEntity;
import cat.ccma.tv3.data.entity.net.generic.GenericItemsEntity;
import cat.ccma.tv3.data.entity.net.generic.ImatgesEntity;
import cat.ccma.tv3.data.entity.net.generic.ItemsWithLletraEntity;
import cat.ccma.tv3.data.entity.net.generic.ItemsWithoutLletraEntity;
import cat.ccma.tv3.data.entity.net.generic.MediaItemEntity;
import cat.ccma.tv3.data.entity.net.generic.ShowItemEntity;
import cat.ccma.tv3.data.entity.net.generic.ShowItemWithValorEntity;
import cat.ccma.tv3.data.entity.net.generic.TargetsEntity;
import cat.ccma.tv3.data.net.deserializer.ArrayAdapterFactory;
import cat.ccma.tv3.data.net.deserializer.GenericImagesEntityDeserializer;
import cat.ccma.tv3.data.net.deserializer.GenericItemEntityDeserializer;
import cat.ccma.tv3.data.net.deserializer.GenericItemsEntityDeserializer;
import cat.ccma.tv3.data.net.deserializer.GenericMediaItemEntityDeserializer;
import cat.ccma.tv3.data.net.deserializer.GenericShowItemEntityDeserializer;
import cat.ccma.tv3.data.net.deserializer.GenericTargetsEntityDeserializer;
import cat.ccma.tv3.data.net.deserializer.ItemsWithLletraEntityDeserializer;
import cat.ccma.tv3.data.net.deserializer.ItemsWithoutLletraEntityDeserializer;
import cat.ccma.tv3.data.net.deserializer.ShowItemWithValorEntityDeserializer;

import com.google.gson.GsonBuilder;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class GenericClient extends BaseClient {
    /**
     * Must end in '/' or Retrofit rejects it when getClient builds; a null value also throws at
     * that point.
     */
    private final String baseUrl;

    /**
     * Stores the URL without checking it, so a malformed value surfaces only on the first
     * getClient call.
     */
    public GenericClient(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    @Override
    protected void setBaseUrl(Retrofit.Builder builder) {
        builder.baseUrl(baseUrl);
    }

    @Override
    protected void setConverter(Retrofit.Builder builder) {
        // Gson consults later registrations first, so these exact-type deserializers are tried
        // before ArrayAdapterFactory; registerTypeAdapter matches only the named class, not its
        // subclasses.
        builder.addConverterFactory(GsonConverterFactory.create(new GsonBuilder()
                .registerTypeAdapterFactory(new ArrayAdapterFactory())
                .registerTypeAdapter(GenericItemsEntity.class, new GenericItemsEntityDeserializer())
                .registerTypeAdapter(GenericItemEntity.class, new GenericItemEntityDeserializer())
                .registerTypeAdapter(ShowItemEntity.class, new GenericShowItemEntityDeserializer())
                .registerTypeAdapter(ImatgesEntity.class, new GenericImagesEntityDeserializer())
                .registerTypeAdapter(MediaItemEntity.class, new GenericMediaItemEntityDeserializer())
                .registerTypeAdapter(TargetsEntity.class, new GenericTargetsEntityDeserializer())
                .registerTypeAdapter(ShowItemWithValorEntity.class, new ShowItemWithValorEntityDeserializer())
                .registerTypeAdapter(ItemsWithoutLletraEntity.class, new ItemsWithoutLletraEntityDeserializer())
                .registerTypeAdapter(ItemsWithLletraEntity.class, new ItemsWithLletraEntityDeserializer())
                .create()));
    }
}
