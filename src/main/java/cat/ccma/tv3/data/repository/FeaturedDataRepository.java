/*
 * Fetches featured content for home and live screens from a cloud data store and maps each
 * GenericResponseEntity to a domain GenericResponse with one shared mapper.
 */
package cat.ccma.tv3.data.repository;

import cat.ccma.tv3.data.entity.net.generic.GenericResponseEntity;
import cat.ccma.tv3.data.mapper.GenericResponseEntityDataMapper;
import cat.ccma.tv3.data.repository.datasource.featured.FeaturedDataStore;
import cat.ccma.tv3.data.repository.datasource.featured.FeaturedDataStoreFactory;
import cat.ccma.tv3.domain.model.generic.GenericResponse;
import cat.ccma.tv3.domain.repository.FeaturedRepository;

import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

public class FeaturedDataRepository implements FeaturedRepository {

  private FeaturedDataStoreFactory featuredDataStoreFactory;

  private GenericResponseEntityDataMapper genericResponseEntityDataMapper;

  /**
   * The store is created once in the constructor and reused by both methods, so every call on this
   * repository talks to the same store object.
   */
  private FeaturedDataStore featuredDataStore;

  public FeaturedDataRepository(FeaturedDataStoreFactory featuredDataStoreFactory,
      GenericResponseEntityDataMapper genericResponseEntityDataMapper) {
    this.featuredDataStoreFactory = featuredDataStoreFactory;
    this.genericResponseEntityDataMapper = genericResponseEntityDataMapper;
    // The factory is used during construction, so it must be ready to create a cloud store when
    // the repository is built.
    this.featuredDataStore = this.featuredDataStoreFactory.createCloudDataStore();
  }

  @Override public Observable<GenericResponse> getFeaturedHome(String suffixUrl,
      Map<String, String> queryMap) {
    // Home and live follow the same path and differ only in which store method supplies the
    // entity. Store errors reach the subscriber without mapping.
    return this.featuredDataStore.getFeaturedHome(suffixUrl, queryMap)
        .map(new Func1<GenericResponseEntity, GenericResponse>() {
          @Override public GenericResponse call(GenericResponseEntity genericResponseEntity) {
            GenericResponse genericResponse =
                genericResponseEntityDataMapper.transform(genericResponseEntity);
            return genericResponse;
          }
        });
  }

  @Override public Observable<GenericResponse> getFeaturedLive(String suffixUrl,
      Map<String, String> queryMap) {
    return this.featuredDataStore.getFeaturedLive(suffixUrl, queryMap)
        .map(new Func1<GenericResponseEntity, GenericResponse>() {
          @Override public GenericResponse call(GenericResponseEntity genericResponseEntity) {
            GenericResponse genericResponse =
                genericResponseEntityDataMapper.transform(genericResponseEntity);
            return genericResponse;
          }
        });
  }
}
