/*
 * Loads the favorites list away from the caller's thread and reports back on the post-execution
 * thread. execute stores the callback and submits this object to the ThreadExecutor. run then asks
 * FavoriteRepository for the list with the current dbAccess flag. The repository answers through
 * favoriteListCallback, whose two methods post the list or the error to the stored callback.
 */
package cat.ccma.tv3.domain.interactor;

import cat.ccma.tv3.domain.exception.ErrorBundle;
import cat.ccma.tv3.domain.executor.PostExecutionThread;
import cat.ccma.tv3.domain.executor.ThreadExecutor;
import cat.ccma.tv3.domain.model.generic.FavoriteItemBoResponse;
import cat.ccma.tv3.domain.repository.FavoriteRepository;

import java.util.Collection;

public class GetFavoriteListUseCaseImpl implements GetFavoriteListUseCase {

    private final ThreadExecutor threadExecutor;
    private final PostExecutionThread postExecutionThread;
    private final FavoriteRepository favoriteRepository;

    /**
     * One field holds the callback, so results go to whichever callback is stored when the posted
     * Runnable runs, which is the one from the most recent execute.
     */
    private GetFavoriteListUseCase.Callback callback;
    /**
     * Read when run executes, not when execute is called, so setDbAccess must come before the work
     * starts to take effect.
     */
    private boolean dbAccess;

    public GetFavoriteListUseCaseImpl(FavoriteRepository favoriteRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        this.favoriteRepository = favoriteRepository;
        this.threadExecutor = threadExecutor;
        this.postExecutionThread = postExecutionThread;
    }

    @Override
    public void execute(Callback callback) {
        // A null callback fails here on the caller's thread instead of later inside the posted
        // Runnable.
        if (callback == null) {
            throw new IllegalArgumentException("Interactor callback cannot be null!!!");
        }
        this.callback = callback;

        this.threadExecutor.execute(this);
    }

    @Override
    public void run() {
        this.favoriteRepository.getFavoriteList(this.dbAccess, this.favoriteListCallback);
    }

    /**
     * Forwards repository results to the notify methods, which switch delivery to the
     * post-execution thread.
     */
    private final FavoriteRepository.FavoriteListCallback favoriteListCallback = new FavoriteRepository.FavoriteListCallback() {
        @Override
        public void onFavoriteListLoaded(Collection<FavoriteItemBoResponse> favoriteList) {
            notifyGetFavoriteListSuccessfully(favoriteList);
        }

        @Override
        public void onError(ErrorBundle errorBundle) {
            notifyError(errorBundle);
        }
    };

    private void notifyGetFavoriteListSuccessfully(final Collection<FavoriteItemBoResponse> favoriteList) {
        this.postExecutionThread.post(new Runnable() {
            @Override
            public void run() {
                callback.onFavoriteListLoaded(favoriteList);
            }
        });
    }

    private void notifyError(final ErrorBundle errorBundle) {
        this.postExecutionThread.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(errorBundle);
            }
        });
    }

    @Override
    public void setDbAccess(boolean dbAccess) {
        this.dbAccess = dbAccess;
    }

    @Override
    public boolean isDbAccess() {
        return dbAccess;
    }
}
