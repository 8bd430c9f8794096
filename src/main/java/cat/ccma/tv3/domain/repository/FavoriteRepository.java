package cat.ccma.tv3.domain.repository;

import cat.ccma.tv3.domain.exception.ErrorBundle;
import cat.ccma.tv3.domain.model.generic.FavoriteItemBoRequest;
import cat.ccma.tv3.domain.model.generic.FavoriteItemBoResponse;

import java.util.Collection;

/**
 * Favorite repository contract.
 *
 */
public interface FavoriteRepository {

    /**
     * Callback proxy for add favorite action.
     */
    interface AddFavoriteCallback {
        /**
         * Method to notify caller the favorite item was successfully added.
         *
         * @param success the flag to indicate if has success or not
         */
        void onFavoriteAdded(boolean success);

        /**
         * Method to notify caller occurs a failure on performing action to add a favorite item.
         */
        void onError(ErrorBundle error);
    }

    /**
     * Callback proxy for remove favorite action.
     */
    interface RemoveFavoriteCallback {
        /**
         * Method to notify caller the favorite item was successfully removed.
         *
         * @param success the result flag
         */
        void onFavoriteRemoved(boolean success);

        /**
         * Method to notify caller occurs a failure on performing action to remove a favorite item.
         */
        void onError(ErrorBundle error);
    }

    /**
     * Callback proxy for get favorite list action.
     */
    interface FavoriteListCallback {
        /**
         * Method to notify caller the {@link java.util.Collection} of {@link FavoriteItemBoResponse}
         * was successfully loaded.
         *
         * @param favoriteList which contains all favorite items
         */
        void onFavoriteListLoaded(Collection<FavoriteItemBoResponse> favoriteList);

        /**
         * Method to notify caller occurs a failure on performing action to get
         * {@link java.util.Collection} of {@link cat.ccma.tv3.domain.model.generic.FavoriteItemBoResponse}.
         */
        void onError(ErrorBundle error);
    }

    /**
     * Method to obtain the list of favorite items
     * @param refresh the flag to indicate if we have to refresh the caching data
     */
    void getFavoriteList(boolean refresh, FavoriteListCallback callback);

    /**
     * Method to add an item to the favorite items
     * @param refresh the flag to indicate if we have to refresh the caching data
     */
    void addFavorite(boolean refresh, FavoriteItemBoRequest item, AddFavoriteCallback callback);

    /**
     * Method to remove an item from the favorite items
     * @param refresh the flag to indicate if we have to refresh the caching data
     */
    void removeFavorite(boolean refresh, FavoriteItemBoRequest item, RemoveFavoriteCallback callback);
}
