/*
 * Converts a parsed API catalogue tree into domain objects, level by level: catalogue, then APIs,
 * then services and traits, then params. The public transform is the entry point. Private
 * overloads, picked by the argument's static type, handle each lower level and call one another
 * down the tree. At every level a null entity becomes null, and a null child list becomes a null
 * list rather than an empty one. Null elements inside a list are passed to the overload and come
 * back as null entries, so list positions are kept.
 */
package cat.ccma.tv3.data.mapper;

import cat.ccma.tv3.data.entity.net.apidefinition.ApiCatalogueEntity;
import cat.ccma.tv3.data.entity.net.apidefinition.ApiEntity;
import cat.ccma.tv3.data.entity.net.apidefinition.ParamEntity;
import cat.ccma.tv3.data.entity.net.apidefinition.ServiceEntity;
import cat.ccma.tv3.data.entity.net.apidefinition.TraitEntity;
import cat.ccma.tv3.domain.model.apidefinition.Api;
import cat.ccma.tv3.domain.model.apidefinition.ApiCatalogue;
import cat.ccma.tv3.domain.model.apidefinition.Param;
import cat.ccma.tv3.domain.model.apidefinition.Service;
import cat.ccma.tv3.domain.model.apidefinition.Trait;

import java.util.ArrayList;
import java.util.List;

public class ApiCatalogueEntityDataMapper {

  public ApiCatalogueEntityDataMapper() {
  }

  /**
   * Example: a catalogue with one API holding two services, each with one param, gives one Api
   * with two Service objects, each holding one Param.
   */
  public ApiCatalogue transform(ApiCatalogueEntity apiCatalogueEntity) {
    ApiCatalogue apiCatalogue = null;
    if (apiCatalogueEntity != null) {
      apiCatalogue = new ApiCatalogue();

      // A null API list stays null, while an empty list becomes an empty ArrayList, so callers can
      // still tell the two apart.
      List<Api> apis = null;
      if (apiCatalogueEntity.getApis() != null) {
        apis = new ArrayList<>();
        for (ApiEntity apiEntity : apiCatalogueEntity.getApis()) {
          // Because apiEntity is declared as ApiEntity, this call resolves to the private
          // transform(ApiEntity) overload and not back to the public one.
          apis.add(transform(apiEntity));
        }
      }
      apiCatalogue.setApis(apis);

      apiCatalogue.setName(apiCatalogueEntity.getName());
    }

    return apiCatalogue;
  }

  /**
   * Leaf level: copies value, mandatory flag, name and type one to one.
   */
  private Param transform(ParamEntity paramEntity) {
    Param param = null;
    if (paramEntity != null) {
      param = new Param();

      param.setValue(paramEntity.getValue());
      param.setMandatory(paramEntity.getMandatory());
      param.setName(paramEntity.getName());
      param.setType(paramEntity.getType());
    }

    return param;
  }

  /**
   * Maps a trait's name and its params through the Param overload. A null param list stays null.
   */
  private Trait transform(TraitEntity traitEntity) {
    Trait trait = null;
    if (traitEntity != null) {
      trait = new Trait();
      List<Param> paramList = null;
      if (traitEntity.getParams() != null) {
        paramList = new ArrayList<>();
        for (ParamEntity paramEntity : traitEntity.getParams()) {
          paramList.add(transform(paramEntity));
        }
      }

      trait.setParams(paramList);
      trait.setName(traitEntity.getName());
    }

    return trait;
  }

  /**
   * Maps a service's params through the Param overload and copies its name, traits, url and verb.
   */
  private Service transform(ServiceEntity serviceEntity) {
    Service service = null;
    if (serviceEntity != null) {
      service = new Service();
      List<Param> paramList = null;
      if (serviceEntity.getParams() != null) {
        paramList = new ArrayList<>();
        for (ParamEntity paramEntity : serviceEntity.getParams()) {
          paramList.add(transform(paramEntity));
        }
      }

      service.setParams(paramList);
      service.setName(serviceEntity.getName());
      // The service's traits are handed over as the entity holds them and are not run through the
      // Trait overload, unlike the traits of an Api.
      service.setTraits(serviceEntity.getTraits());
      service.setUrl(serviceEntity.getUrl());
      service.setVerb(serviceEntity.getVerb());
    }

    return service;
  }

  /**
   * Builds both the services list and the traits list before setting them. Either list is null
   * when the entity's list is null.
   */
  private Api transform(ApiEntity apiEntity) {
    Api api = null;
    if (apiEntity != null) {
      api = new Api();
      List<Service> services = null;
      if (apiEntity.getServices() != null) {
        services = new ArrayList<>();
        for (ServiceEntity serviceEntity : apiEntity.getServices()) {
          services.add(transform(serviceEntity));
        }
      }

      List<Trait> traits = null;
      if (apiEntity.getTraits() != null) {
        traits = new ArrayList<>();
        for (TraitEntity traitEntity : apiEntity.getTraits()) {
          traits.add(transform(traitEntity));
        }
      }

      api.setServices(services);
      api.setTraits(traits);
      api.setBaseUrl(apiEntity.getBaseUrl());
    }

    return api;
  }
}
