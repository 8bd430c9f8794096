package cat.ccma.tv3.domain.repository;

import cat.ccma.tv3.domain.model.apidefinition.ApiCatalogue;

import rx.Observable;

/**
 * This is the only contract here with no url or headers. Where the catalogue comes from is left to
 * the implementation.
 */
public interface ApiCatalogueRepository {
    /**
     * Method to obtain the api definition to access to API resources
     * @return ApiCatalogue object with the api definition
     */
    Observable<ApiCatalogue> getApiCatalogue();
}
