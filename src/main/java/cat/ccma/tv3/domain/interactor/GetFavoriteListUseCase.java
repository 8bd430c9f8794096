/*
 * Callback-style contract for loading favorites: execute starts the load and the Callback receives
 * either the list or an ErrorBundle, while the dbAccess flag is set beforehand and read by the
 * implementation.
 */
package cat.ccma.tv3.domain.interactor;

import cat.ccma.tv3.domain.exception.ErrorBundle;
import cat.ccma.tv3.domain.model.generic.FavoriteItemBoResponse;

import java.util.Collection;

public interface GetFavoriteListUseCase extends Interactor {

    interface Callback {
        void onFavoriteListLoaded(Collection<FavoriteItemBoResponse> favoriteItemList);

        void onError(ErrorBundle errorBundle);
    }

    void execute(Callback callback);

    void setDbAccess(boolean dbAccess);

    boolean isDbAccess();
}
