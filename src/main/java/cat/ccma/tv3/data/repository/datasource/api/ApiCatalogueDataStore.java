/*
 * Contract for sources that emit the API catalogue entity.
 */
package cat.ccma.tv3.data.repository.datasource.api;

import cat.ccma.tv3.data.entity.net.apidefinition.ApiCatalogueEntity;

import rx.Observable;

public interface ApiCatalogueDataStore {

    Observable<ApiCatalogueEntity> getApiCatalogue();
}
