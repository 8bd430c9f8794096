/*
 * Maps a service-status entity, which holds a list of named statuses, into the domain Services
 * model, converting each status entry to a Status with its name and status value.
 */
package cat.ccma.tv3.data.mapper;

import cat.ccma.tv3.data.entity.net.servicestatus.ServicesEntity;
import cat.ccma.tv3.data.entity.net.servicestatus.StatusEntity;
import cat.ccma.tv3.domain.model.servicestatus.Services;
import cat.ccma.tv3.domain.model.servicestatus.Status;

import java.util.ArrayList;

public class ServiceStatusEntityDataMapper {


  public ServiceStatusEntityDataMapper() {
  }

  /**
   * Null input gives null. A null status list stays null rather than becoming empty, and null
   * status entries become null elements, so consumers must check both.
   */
  public Services transform(ServicesEntity servicesEntity) {
    Services services = null;
    if (servicesEntity != null) {
      services = new Services();
      ArrayList<Status> statusList = null;
      if (servicesEntity.getStatusEntityList() != null) {
        statusList = new ArrayList<>();
        for (StatusEntity statusEntity : servicesEntity.getStatusEntityList()) {
          statusList.add(transform(statusEntity));
        }
      }
      services.setStatusList(statusList);
    }
    return services;
  }

  private Status transform(StatusEntity statusEntity) {
    Status status = null;
    if (statusEntity != null) {
      status = new Status();
      status.setName(statusEntity.getName());
      status.setStatus(statusEntity.getStatus());
    }
    return status;
  }
}
