package cat.ccma.tv3.domain.repository;

import cat.ccma.tv3.domain.model.generic.GenericResponse;
import cat.ccma.tv3.domain.model.permestard.PerMesTard;

import java.util.Map;

import rx.Observable;

/**
 * The only inputs are url and headers, so the video id, program and season named in these docs
 * must be carried in the url. isVideoAdded returns a PerMesTard rather than a boolean, so callers
 * read membership from that object.
 */
public interface PerMesTardRepository {
    /**
     * Method to obtain the per mes tard videos
     * @param url the full URL to access to API resource
     * @param headers the Map with headers values to add
     * @return PerMesTard object with the videos
     */
    Observable<PerMesTard> getVideos(final String url, final Map<String, String> headers);

    /**
     * Method to add video id to program and season indicated
     * @param url the full URL to access to API resource
     * @param headers the Map with headers values to add
     * @return GenericResponse object with if video id has been added or not
     */
    Observable<GenericResponse> addVideo(final String url, final Map<String, String> headers);

    /**
     * Method to remove video id from program and season indicated
     * @param url the full URL to access to API resource
     * @param headers the Map with headers values to add
     * @return GenericResponse object with if video id has been removed or not
     */
    Observable<GenericResponse> removeVideo(final String url, final Map<String, String> headers);

    /**
     * Method to know if the video belongs to per mes tard
     * @param url the full URL to access to API resource
     * @param headers the Map with headers values to add
     * @return PerMesTard object to know if it is or not
     */
    Observable<PerMesTard> isVideoAdded(final String url, final Map<String, String> headers);
}
