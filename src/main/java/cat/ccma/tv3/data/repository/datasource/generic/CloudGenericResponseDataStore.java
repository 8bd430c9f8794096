/*
 * Fetches a generic response by forwarding the absolute URL and option map to GenericAPI and
 * returning its Observable as is, so errors and threading come entirely from that client.
 */
package cat.ccma.tv3.data.repository.datasource.generic;

import cat.ccma.tv3.data.entity.net.generic.GenericResponseEntity;
import cat.ccma.tv3.data.net.GenericAPI;

import java.util.Map;

import rx.Observable;

public class CloudGenericResponseDataStore implements GenericResponseDataStore {
    private final GenericAPI genericAPI;

    public CloudGenericResponseDataStore(GenericAPI genericAPI) {
        this.genericAPI = genericAPI;
    }

    @Override
    public Observable<GenericResponseEntity> getGenericResponse(String absoluteUrl, Map<String, String> options) {
        return genericAPI.getGenericResponse(absoluteUrl, options);
    }
}
