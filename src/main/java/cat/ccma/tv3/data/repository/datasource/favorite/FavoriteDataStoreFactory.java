package cat.ccma.tv3.data.repository.datasource.favorite;

import android.content.Context;

public class FavoriteDataStoreFactory {

    /**
     * The context is checked for null but never stored or used afterwards.
     */
    public FavoriteDataStoreFactory(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Constructor parameters cannot be null!!!");
        }
    }

    /**
     * Create a {@link FavoriteDataStore}, backed by the local DB when requested
     */
    public FavoriteDataStore create(boolean useDb) {
        FavoriteDataStore favoriteDataStore;
        // Passing false yields null, because there is no cloud store. Callers need useDb set to
        // true to get a usable store.
        if (useDb) {
            favoriteDataStore = createDbDataStore();
        } else {
            favoriteDataStore = createCloudDataStore();
        }
        return favoriteDataStore;
    }

    /**
     * Create {@link FavoriteDataStore} to retrieve data from the local DB
     */
    public FavoriteDataStore createDbDataStore() {
        return new DbFavoriteDataStore();
    }

    /**
     * There is no cloud {@link FavoriteDataStore}; always returns null
     */
    public FavoriteDataStore createCloudDataStore() {
        return null;
    }

}
