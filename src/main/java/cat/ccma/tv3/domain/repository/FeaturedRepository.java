package cat.ccma.tv3.domain.repository;

import cat.ccma.tv3.domain.model.generic.GenericResponse;

import java.util.Map;

import rx.Observable;

/**
 * Home and live share one signature, so only the url tells them apart. This GenericResponse is the
 * model.generic one, not the model.showinfo type used by ShowsAzRepository.
 */
public interface FeaturedRepository {

    /**
     * Method to obtain home featured carousel data.
     *
     * @param url     to retrieve the featured carousel data
     * @param headers to make the request
     * @return a {@link GenericResponse} representing the home featured carousel
     */
    Observable<GenericResponse> getFeaturedHome(final String url, final Map<String, String> headers);

    /**
     * Method to obtain live featured carousel data.
     *
     * @param url     to retrieve the featured carousel data
     * @param headers to make the request
     * @return a {@link GenericResponse} representing the live featured carousel
     */
    Observable<GenericResponse> getFeaturedLive(final String url, final Map<String, String> headers);
}
