package cat.ccma.tv3.domain.repository;

import cat.ccma.tv3.domain.model.generic.GenericResponse;

import java.util.Map;

import rx.Observable;

/**
 * The result is the model.generic GenericResponse. A class with the same simple name exists in
 * model.showinfo, so check imports when mixing them.
 */
public interface GenericResponseRepository {
    /**
     * Method to obtain a generic response
     * @param url the full URL to access to API resource
     * @param headers the Map with headers values to add
     * @return GenericResponse object with the resource data
     */
    Observable<GenericResponse> getGenericResponse(final String url,
                                                   final Map<String, String> headers);
}
