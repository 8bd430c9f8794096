/*
 * Loads the favorites from the local store and replaces the contents of the shared
 * FavoriteListSingleton with them. The constructor wires a FavoriteDataRepository singleton into
 * GetFavoriteListUseCaseImpl once. Each getVideoList call enables database access and runs the use
 * case with one reusable callback. The held Context is used only to build the data store and show
 * error toasts.
 */
package cat.ccma.tv3.presenter;

import android.content.Context;
import android.widget.Toast;

import cat.ccma.tv3.UIThread;
import cat.ccma.tv3.data.executor.JobExecutor;
import cat.ccma.tv3.data.mapper.FavoriteEntityDataMapper;
import cat.ccma.tv3.data.repository.FavoriteDataRepository;
import cat.ccma.tv3.data.repository.datasource.favorite.FavoriteDataStoreFactory;
import cat.ccma.tv3.domain.exception.ErrorBundle;
import cat.ccma.tv3.domain.interactor.GetFavoriteListUseCase;
import cat.ccma.tv3.domain.interactor.GetFavoriteListUseCaseImpl;
import cat.ccma.tv3.domain.model.generic.FavoriteItemBoResponse;
import cat.ccma.tv3.mapper.FavoriteModelDataMapper;
import cat.ccma.tv3.model.FavoriteListSingleton;
import cat.ccma.tv3.model.generic.GenericItemModel;

import java.util.Collection;
import java.util.List;

public class MainPresenter  {
    private Context context;
    private final GetFavoriteListUseCase getFavoriteListUseCase;
    private final FavoriteModelDataMapper favoriteModelDataMapper;

    /**
     * Constructor of the class.
     * @param contextPres The context used to access the favorites and show messages.
     */
    public MainPresenter(Context contextPres) {
        context = contextPres;
        FavoriteDataStoreFactory favoriteDataStoreFactory = new FavoriteDataStoreFactory(contextPres);
        favoriteModelDataMapper = new FavoriteModelDataMapper();
        JobExecutor jobExecutor = JobExecutor.getInstance();
        UIThread uiThread = UIThread.getInstance();
        // The repository comes from getInstance, so it is shared with other users of the same
        // repository.
        FavoriteDataRepository favoriteDataRepository = FavoriteDataRepository.getInstance(favoriteDataStoreFactory, new FavoriteEntityDataMapper());
        getFavoriteListUseCase = new GetFavoriteListUseCaseImpl(favoriteDataRepository, jobExecutor, uiThread);
    }
    /**
     * Replaces the list rather than merging: removeAllVideosFavorites runs before the add, so
     * favorites deleted since the last load do not linger.
     */
    private final GetFavoriteListUseCase.Callback favoriteListCallback = new GetFavoriteListUseCase.Callback() {
        @Override
        public void onFavoriteListLoaded(Collection<FavoriteItemBoResponse> favItemList) {
            List<GenericItemModel> list = favoriteModelDataMapper.transform(favItemList);
            FavoriteListSingleton favoriteListSingleton = FavoriteListSingleton.getInstance();
            favoriteListSingleton.removeAllVideosFavorites();
            favoriteListSingleton.addVideosFavorites(list);
        }

        @Override
        public void onError(ErrorBundle errorBundle) {
            Toast.makeText(context,errorBundle.getErrorMessage(), Toast.LENGTH_SHORT).show();

        }

    };
    public void getVideoList() {
        // The database-access flag is set on every call, before execute, so each load reads from
        // the local store.
        getFavoriteListUseCase.setDbAccess(true);
        getFavoriteListUseCase.execute(favoriteListCallback);

    }

}
