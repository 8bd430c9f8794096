/*
 * Network API catalogue store that returns the dynamic API's observable unchanged.
 */
package cat.ccma.tv3.data.repository.datasource.api;

import cat.ccma.tv3.data.entity.net.apidefinition.ApiCatalogueEntity;
import cat.ccma.tv3.data.net.DynamicApi;

import rx.Observable;

public class CloudApiCatalogueDataStore implements ApiCatalogueDataStore {

    private final DynamicApi dynamicApi;

    public CloudApiCatalogueDataStore(DynamicApi dynamicApi) {
        this.dynamicApi = dynamicApi;
    }

    @Override
    public Observable<ApiCatalogueEntity> getApiCatalogue() {
        // Unlike the other stores, it passes no language or parameters.
        return this.dynamicApi.getApiCatalogue();
    }
}
