/*
 * Fetches the API catalogue from a cloud data store and maps each emitted ApiCatalogueEntity to a
 * domain ApiCatalogue. It takes no parameters, and the entity-to-domain conversion is entirely
 * delegated to the injected mapper.
 */
package cat.ccma.tv3.data.repository;

import cat.ccma.tv3.data.entity.net.apidefinition.ApiCatalogueEntity;
import cat.ccma.tv3.data.mapper.ApiCatalogueEntityDataMapper;
import cat.ccma.tv3.data.repository.datasource.api.ApiCatalogueDataStoreFactory;
import cat.ccma.tv3.domain.model.apidefinition.ApiCatalogue;
import cat.ccma.tv3.domain.repository.ApiCatalogueRepository;

import rx.Observable;
import rx.functions.Func1;

/**
 * {@link cat.ccma.tv3.domain.repository.ApiCatalogueRepository} for retrieving api catalogue data.
 */
public class ApiCatalogueDataRepository implements ApiCatalogueRepository {

  /**
   * Both collaborators are fixed at construction, so the repository holds no state that changes
   * between calls.
   */
  private final ApiCatalogueDataStoreFactory apiCatalogueDataStoreFactory;
  private final ApiCatalogueEntityDataMapper apiCatalogueEntityDataMapper;

  /**
   * Constructor of the class
   *
   * @param apiCatalogueDataStoreFactory {@link cat.ccma.tv3.data.repository.datasource.api.ApiCatalogueDataStoreFactory}
   * @param apiCatalogueEntityDataMapper {@link cat.ccma.tv3.data.mapper.ApiCatalogueEntityDataMapper}
   */
  public ApiCatalogueDataRepository(ApiCatalogueDataStoreFactory apiCatalogueDataStoreFactory,
      ApiCatalogueEntityDataMapper apiCatalogueEntityDataMapper) {
    this.apiCatalogueDataStoreFactory = apiCatalogueDataStoreFactory;
    this.apiCatalogueEntityDataMapper = apiCatalogueEntityDataMapper;
  }

  @Override public Observable<ApiCatalogue> getApiCatalogue() {
    // A fresh cloud store is created per call. The map step runs once for each entity the store
    // emits, and errors pass through untouched.
    return this.apiCatalogueDataStoreFactory.createCloudDataStore()
        .getApiCatalogue()
        .map(new Func1<ApiCatalogueEntity, ApiCatalogue>() {
          @Override public ApiCatalogue call(ApiCatalogueEntity apiCatalogueEntity) {
            ApiCatalogue item = apiCatalogueEntityDataMapper.transform(apiCatalogueEntity);
            return item;
          }
        });
  }
}
