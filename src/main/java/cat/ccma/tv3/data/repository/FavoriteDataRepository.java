/*
 * Exposes favorite videos and audios to the domain layer through callbacks. A single shared
 * instance picks a cloud or local store for each call from a flag. Each operation adapts the
 * store's callback to the domain callback: success results are passed on, mapped to domain items
 * when listing, and every store exception is wrapped in a RepositoryErrorBundle. The instance is
 * created lazily by getInstance and keeps the factory and mapper it was first built with.
 */
package cat.ccma.tv3.data.repository;

import cat.ccma.tv3.data.entity.vo.AudioVo;
import cat.ccma.tv3.data.entity.vo.VideoItemVo;
import cat.ccma.tv3.data.exception.RepositoryErrorBundle;
import cat.ccma.tv3.data.mapper.FavoriteEntityDataMapper;
import cat.ccma.tv3.data.repository.datasource.favorite.FavoriteDataStore;
import cat.ccma.tv3.data.repository.datasource.favorite.FavoriteDataStoreFactory;
import cat.ccma.tv3.domain.model.generic.FavoriteItemBoRequest;
import cat.ccma.tv3.domain.repository.FavoriteRepository;

import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collection;

/**
 * {@link cat.ccma.tv3.domain.repository.FavoriteRepository} for retrieving favorite data.
 * Singleton pattern
 */
public class FavoriteDataRepository implements FavoriteRepository {

  /**
   * Holds the shared instance once getInstance has built it. It stays null until then.
   */
  private static FavoriteDataRepository ourInstance;
  /**
   * {@link FavoriteDataStoreFactory}
   */
  private final FavoriteDataStoreFactory favoriteDataStoreFactory;
  /**
   * {@link FavoriteEntityDataMapper}
   */
  private final FavoriteEntityDataMapper favoriteEntityDataMapper;

  /**
   * Singleton method
   * @param favoriteDataStoreFactory {@link FavoriteDataStoreFactory}
   * @param favoriteEntityDataMapper {@link FavoriteEntityDataMapper}
   * @return {@link FavoriteDataRepository}
   */
  public static FavoriteDataRepository getInstance(FavoriteDataStoreFactory favoriteDataStoreFactory,
      FavoriteEntityDataMapper favoriteEntityDataMapper) {
    // Only the first call's factory and mapper are used. Later calls ignore their arguments and
    // return the cached instance.
    if (ourInstance == null) {
      ourInstance = new FavoriteDataRepository(favoriteDataStoreFactory, favoriteEntityDataMapper);
    }
    return ourInstance;
  }

  /**
   * Constructor of the class
   *
   * @param favoriteDataStoreFactory {@link FavoriteDataStoreFactory}
   * @param favoriteEntityDataMapper {@link FavoriteEntityDataMapper}
   */
  protected FavoriteDataRepository(FavoriteDataStoreFactory favoriteDataStoreFactory,
      FavoriteEntityDataMapper favoriteEntityDataMapper) {

    // Null arguments make construction throw. A failing first getInstance call therefore leaves
    // ourInstance null, and a later call can try again.
    if (favoriteDataStoreFactory == null || favoriteEntityDataMapper == null) {
      throw new IllegalArgumentException("Invalid null parameters in constructor!!!");
    }

    this.favoriteDataStoreFactory = favoriteDataStoreFactory;
    this.favoriteEntityDataMapper = favoriteEntityDataMapper;
  }

  @Override
  public void getFavoriteList(boolean isCloudData, FavoriteListCallback callback) {
    // The flag chooses the store on every call, so one repository serves both cloud and local
    // favorites.
    this.favoriteDataStoreFactory.create(isCloudData).getFavoriteList(
        new FavoriteDataStore.FavoriteListCallback() {
          @Override public void onFavoriteListCallback(RealmResults<VideoItemVo> videoItemEntitis,
              RealmResults<AudioVo> audioVos) {
            // Videos are added before audios, so mapped video items always come first in the
            // collection passed to the callback.
            Collection boItems = new ArrayList<>();
            // The size checks skip the mapper for empty results. If both are empty the callback
            // receives an empty collection.
            if(videoItemEntitis.size() > 0){
              boItems.addAll(favoriteEntityDataMapper.transform(videoItemEntitis));
            }
            if(audioVos.size() > 0){
              boItems.addAll(favoriteEntityDataMapper.transformAudios(audioVos));
            }
            callback.onFavoriteListLoaded(boItems);
          }

          @Override public void onError(Exception exception) {
            // Store exceptions are wrapped so the domain callback only ever receives a
            // RepositoryErrorBundle.
            callback.onError(new RepositoryErrorBundle(exception));
          }
        });
  }

  @Override public void addFavorite(boolean isCloudData, FavoriteItemBoRequest boRequest,
      AddFavoriteCallback callback) {
    // The boolean from the store is passed on unchanged, and failures are wrapped as in the list
    // call.
    this.favoriteDataStoreFactory.create(isCloudData).addFavorite(boRequest,
        new FavoriteDataStore.AddFavoriteCallback() {
          @Override public void onFavoriteAdded(boolean favoriteAdded) {
            callback.onFavoriteAdded(favoriteAdded);
          }

          @Override public void onError(Exception exception) {
            callback.onError(new RepositoryErrorBundle(exception));
          }
        });
  }

  @Override public void removeFavorite(boolean isCloudData, FavoriteItemBoRequest boRequest,
      RemoveFavoriteCallback callback) {
    // Mirrors addFavorite. The store's removal result is forwarded as is, and errors are wrapped
    // in a RepositoryErrorBundle.
    this.favoriteDataStoreFactory.create(isCloudData).removeFavorite(boRequest,
        new FavoriteDataStore.RemoveFavoriteCallback() {
          @Override public void onFavoriteRemoved(boolean favoriteRemoved) {
            callback.onFavoriteRemoved(favoriteRemoved);
          }

          @Override public void onError(Exception exception) {
            callback.onError(new RepositoryErrorBundle(exception));
          }
        });
  }
}
