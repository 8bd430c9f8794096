/*
 * Converts an ApiCatalogue domain tree into its model tree by recursive descent: catalogue to
 * apis, each api to services and traits, and services and traits to params. The public transform
 * is the only entry point, and the private overloads are chosen by argument type. Every level
 * returns null for a null node. A null child list stays null in the model, while a non-null list,
 * even an empty one, becomes a new ArrayList. Null elements inside a list become null entries in
 * the result.
 */
package cat.ccma.tv3.mapper;

import cat.ccma.tv3.domain.model.apidefinition.Api;
import cat.ccma.tv3.domain.model.apidefinition.ApiCatalogue;
import cat.ccma.tv3.domain.model.apidefinition.Param;
import cat.ccma.tv3.domain.model.apidefinition.Service;
import cat.ccma.tv3.domain.model.apidefinition.Trait;
import cat.ccma.tv3.model.apidefinition.ApiCatalogueModel;
import cat.ccma.tv3.model.apidefinition.ApiModel;
import cat.ccma.tv3.model.apidefinition.ParamModel;
import cat.ccma.tv3.model.apidefinition.ServiceModel;
import cat.ccma.tv3.model.apidefinition.TraitModel;

import java.util.ArrayList;
import java.util.List;

public class ApiCatalogueModelDataMapper {

    public ApiCatalogueModelDataMapper() {

    }


    public ApiCatalogueModel transform(ApiCatalogue apiCatalogue) {
        ApiCatalogueModel apiCatalogueModel = null;
        if (apiCatalogue != null) {

            apiCatalogueModel = new ApiCatalogueModel();
            // Left null when the source has no api list, so a missing list stays distinct from an
            // empty one; for example, getApis() returning an empty list gives an empty ArrayList,
            // not null.
            List<ApiModel> apis = null;
            if (apiCatalogue.getApis() != null) {
                apis = new ArrayList<>();
                for (Api api : apiCatalogue.getApis()) {
                    // Resolves to the private transform(Api) overload by static type.
                    apis.add(transform(api));
                }
            }

            apiCatalogueModel.setApis(apis);
            apiCatalogueModel.setName(apiCatalogue.getName());

        }
        return apiCatalogueModel;
    }

    /**
     * Maps services and traits independently, and both keep the null-versus-empty distinction.
     */
    private ApiModel transform(Api api) {
        ApiModel apiModel = null;
        if (api != null) {
            apiModel = new ApiModel();
            List<ServiceModel> serviceModels = null;
            if (api.getServices() != null) {
                serviceModels = new ArrayList<>();
                for (Service s : api.getServices()) {
                    serviceModels.add(transform(s));
                }
            }

            List<TraitModel> traitModels = null;
            if (api.getTraits() != null) {
                traitModels = new ArrayList<>();
                for (Trait t : api.getTraits()) {
                    traitModels.add(transform(t));
                }
            }

            apiModel.setServices(serviceModels);
            apiModel.setTraits(traitModels);
            apiModel.setBaseUrl(api.getBaseUrl());
        }
        return apiModel;
    }

    /**
     * Service traits are passed to the model as getTraits() returns them, unlike Api traits, which
     * each go through transform(Trait).
     */
    private ServiceModel transform(Service s) {
        ServiceModel serviceModel = null;
        if (s != null) {
            serviceModel = new ServiceModel();
            List<ParamModel> paramModels = null;
            if (s.getParams() != null) {
                paramModels = new ArrayList<>();
                for (Param p : s.getParams()) {
                    paramModels.add(transform(p));
                }
            }
            serviceModel.setParams(paramModels);
            serviceModel.setName(s.getName());
            serviceModel.setTraits(s.getTraits());
            serviceModel.setUrl(s.getUrl());
            serviceModel.setVerb(s.getVerb());

        }
        return serviceModel;
    }

    /**
     * Shares the param conversion with transform(Service), so a change to transform(Param) affects
     * both.
     */
    private TraitModel transform(Trait t) {
        TraitModel traitModel = null;
        if (t != null) {
            traitModel = new TraitModel();
            List<ParamModel> paramModels = null;
            if (t.getParams() != null) {
                paramModels = new ArrayList<>();
                for (Param p : t.getParams()) {
                    paramModels.add(transform(p));
                }
            }
            traitModel.setParams(paramModels);
            traitModel.setName(t.getName());
        }
        return traitModel;
    }

    /**
     * Leaf of the recursion: copies value, mandatory flag, name and type with no further nesting.
     */
    private ParamModel transform(Param p) {
        ParamModel paramModel = null;
        if (p != null) {
            paramModel = new ParamModel();
            paramModel.setValue(p.getValue());
            paramModel.setMandatory(p.getMandatory());
            paramModel.setName(p.getName());
            paramModel.setType(p.getType());

        }
        return paramModel;
    }

}
