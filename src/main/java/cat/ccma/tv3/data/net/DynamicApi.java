/*
 * Fetches the XML API catalogue; icat.xml has no leading slash, so it resolves under the base
 * URL's path.
 */
package cat.ccma.tv3.data.net;

import cat.ccma.tv3.data.entity.net.apidefinition.ApiCatalogueEntity;

import retrofit2.http.GET;

import rx.Observable;

public interface DynamicApi {
    @GET("icat.xml")
    Observable<ApiCatalogueEntity> getApiCatalogue();
}
