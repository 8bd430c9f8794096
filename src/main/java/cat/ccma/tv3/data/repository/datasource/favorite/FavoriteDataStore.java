/*
 * Contract for the favorites store, which reports each operation's result through its own callback
 * type, each with a success method and an error method.
 */
package cat.ccma.tv3.data.repository.datasource.favorite;

import cat.ccma.tv3.data.entity.vo.AudioVo;
import cat.ccma.tv3.data.entity.vo.VideoItemVo;
import cat.ccma.tv3.domain.model.generic.FavoriteItemBoRequest;

import io.realm.RealmResults;

public interface FavoriteDataStore {

    interface FavoriteListCallback {
        /**
         * These are Realm collections, tied to the Realm instance of the store that produced them.
         */
        void onFavoriteListCallback(RealmResults<VideoItemVo> arrayList, RealmResults<AudioVo> audio);

        void onError(Exception exception);
    }

    interface AddFavoriteCallback {
        void onFavoriteAdded(boolean added);

        void onError(Exception exception);
    }

    interface RemoveFavoriteCallback {
        void onFavoriteRemoved(boolean removed);

        void onError(Exception exception);
    }

    void getFavoriteList(FavoriteListCallback callback);

    void addFavorite(FavoriteItemBoRequest favoriteItem, AddFavoriteCallback callback);

    void removeFavorite(FavoriteItemBoRequest favoriteItem, RemoveFavoriteCallback callback);
}
