package cat.ccma.tv3.domain.repository;

import cat.ccma.tv3.domain.model.servicestatus.Services;

import java.util.Map;

import rx.Observable;

/**
 * Unlike most contracts here, the parameters are not final. That makes no difference to
 * implementers, since final on interface parameters is not part of the contract.
 */
public interface ServiceStatusRepository {
    /**
     * Method to access to an external url and get the service status
     *
     * @param url     to get the services statuses
     * @param headers the Map with headers values to add
     * @return the Services entity
     */
    Observable<Services> getServiceStatus(String url, Map<String, String> headers);
}
