/*
 * Serves featured home and live content by passing each request's absolute URL and query options
 * straight to the FeaturedApi client and returning its Observable unchanged, with no caching,
 * mapping or persistence.
 */
package cat.ccma.tv3.data.repository.datasource.featured;

import cat.ccma.tv3.data.entity.net.generic.GenericResponseEntity;
import cat.ccma.tv3.data.net.FeaturedApi;

import java.util.Map;

import rx.Observable;

public class CloudFeaturedDataStore implements FeaturedDataStore {
    /**
     * FeaturedDataStoreFactory builds this from a GenericClient; both reads share it.
     */
    private final FeaturedApi featuredApi;

    public CloudFeaturedDataStore(FeaturedApi featuredApi) {
        this.featuredApi = featuredApi;
    }

    @Override
    public Observable<GenericResponseEntity> getFeaturedHome(String absoluteUrl, Map<String, String> options) {
        return featuredApi.getFeaturedHome(absoluteUrl, options);
    }

    @Override
    public Observable<GenericResponseEntity> getFeaturedLive(String absoluteUrl, Map<String, String> options) {
        return featuredApi.getFeaturedLive(absoluteUrl, options);
    }
}
