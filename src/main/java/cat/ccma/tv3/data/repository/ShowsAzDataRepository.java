/*
 * Fetches show information and the featured A-Z shows from the cloud, converting each entity into
 * its domain model. Both queries create a new cloud store per call. Which query can run depends on
 * the constructor used. One sets only the show-info mapper and the other only the featured mapper,
 * so an instance serves the query whose mapper it was given.
 */
package cat.ccma.tv3.data.repository;

import cat.ccma.tv3.data.entity.showaz.ShowAZFeaturedEntity;
import cat.ccma.tv3.data.entity.showinfo.GenericResponseEntity;
import cat.ccma.tv3.data.mapper.ShowAzFeaturedEntityDataMapper;
import cat.ccma.tv3.data.mapper.ShowInfoEntityDataMapper;
import cat.ccma.tv3.data.repository.datasource.showaz.ShowsAzDataStore;
import cat.ccma.tv3.data.repository.datasource.showaz.ShowsAzDataStoreFactory;
import cat.ccma.tv3.domain.model.showaz.ShowAZFeatured;
import cat.ccma.tv3.domain.model.showinfo.GenericResponse;
import cat.ccma.tv3.domain.repository.ShowsAzRepository;

import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

public class ShowsAzDataRepository implements ShowsAzRepository {

    private ShowsAzDataStoreFactory showsAzDataStoreFactory;
    private ShowAzFeaturedEntityDataMapper showAzFeaturedEntityDataMapper;
    private ShowInfoEntityDataMapper showInfoEntityDataMapper;

    /**
     * Prepares the instance for getShowInfo; showAzFeaturedEntityDataMapper is left null.
     */
    public ShowsAzDataRepository(ShowsAzDataStoreFactory showsAzDataStoreFactory, ShowInfoEntityDataMapper showInfoEntityDataMapper) {
        this.showsAzDataStoreFactory = showsAzDataStoreFactory;
        this.showInfoEntityDataMapper = showInfoEntityDataMapper;
    }

    /**
     * Prepares the instance for getShowsAZFeatured; showInfoEntityDataMapper is left null.
     */
    public ShowsAzDataRepository(ShowsAzDataStoreFactory showsAzDataStoreFactory, ShowAzFeaturedEntityDataMapper showAzFeaturedEntityDataMapper) {
        this.showsAzDataStoreFactory = showsAzDataStoreFactory;
        this.showAzFeaturedEntityDataMapper = showAzFeaturedEntityDataMapper;
    }

    /**
     * Gets the show info.
     */
    @Override
    public Observable<GenericResponse> getShowInfo(String url, Map<String, String> params) {
        final ShowsAzDataStore showsAzDataStore = this.showsAzDataStoreFactory.createCloudDataStore();

        // Uses the showinfo GenericResponseEntity and GenericResponse types, not the net.generic
        // types of the same names.
        return showsAzDataStore.getShowInfo(url, params)
                .map(new Func1<GenericResponseEntity, GenericResponse>() {
                    @Override
                    public GenericResponse call(GenericResponseEntity genericShowEntity) {
                        return showInfoEntityDataMapper.transform(genericShowEntity);
                    }
                });
    }

    /**
     * Gets the featured A-Z shows.
     */
    @Override
    public Observable<ShowAZFeatured> getShowsAZFeatured(String url, Map<String, String> params) {
        final ShowsAzDataStore showsAzDataStore = this.showsAzDataStoreFactory.createCloudDataStore();

        // Each ShowAZFeaturedEntity is mapped one to one into a ShowAZFeatured once the Observable
        // is subscribed.
        return showsAzDataStore.getShowsAZFeatured(url, params)
                .map(new Func1<ShowAZFeaturedEntity, ShowAZFeatured>() {
                    @Override
                    public ShowAZFeatured call(ShowAZFeaturedEntity showAZFeaturedEntity) {
                        return showAzFeaturedEntityDataMapper.transform(showAZFeaturedEntity);
                    }
                });
    }
}
