package cat.ccma.tv3.domain.repository;

import cat.ccma.tv3.domain.model.showaz.ShowAZFeatured;
import cat.ccma.tv3.domain.model.showinfo.GenericResponse;

import java.util.Map;

import rx.Observable;

/**
 * This GenericResponse is the model.showinfo class, not the model.generic one used by
 * FeaturedRepository and GenericResponseRepository. The two are different types and cannot be used
 * in place of each other.
 */
public interface ShowsAzRepository {
    /**
     * Method to obtain the featured A-Z shows
     *
     * @param url     the full URL to access to API resource
     * @param headers the Map with headers values to add
     * @return ShowAZFeatured object with the featured shows data
     */
    Observable<ShowAZFeatured> getShowsAZFeatured(final String url, final Map<String, String> headers);

    /**
     * Method to obtain the program info
     *
     * @param url     the full URL to access to API resource
     * @param headers the Map with headers values to add
     * @return GenericResponse object with the program info data
     */
    Observable<GenericResponse> getShowInfo(final String url, final Map<String, String> headers);
}
