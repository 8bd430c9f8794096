/*
 * Resolves a service name against the API catalogue stored in shared preferences. It returns
 * either the service's parts (base URL, relative URL, parameter map) or one finished URL with the
 * mandatory parameters in its query. Both public paths first find the first API whose service list
 * holds the name, then find that service, then strip a leading slash from its URL. The slash
 * trimming, and the trailing slash added to the base URL, are written back into the model objects
 * that the catalogue read returned.
 */
package cat.ccma.tv3.utils;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import cat.ccma.tv3.model.apidefinition.ApiCatalogueModel;
import cat.ccma.tv3.model.apidefinition.ApiModel;
import cat.ccma.tv3.model.apidefinition.ParamModel;
import cat.ccma.tv3.model.apidefinition.ServiceModel;
import cat.ccma.tv3.model.apidefinition.TraitModel;

import java.util.HashMap;
import java.util.Map;

public class ApiCatalogueHelper {

    /**
     * A parameter of this type names a {placeholder} in the service URL instead of a query value.
     */
    private static final String TYPE_PATH = "path";

    private ApiCatalogueHelper() {
    }

    /**
     * @param serviceName Name of the service to look up in the API catalogue
     * @param context     The context
     * @return The service definition, or null if no API contains the service
     */
    public static ServiceRelatedDefinition getServiceRelatedDefinition(String serviceName, Context context) {
        // With no path value, placeholders such as {id} stay in the returned URL.
        return getServiceRelatedDefinition(serviceName, null, context);
    }

    public static ServiceRelatedDefinition getServiceRelatedDefinition(String serviceName, String pathParam, Context context) {
        // Stays null when no API lists the service, so callers must null-check the result.
        ServiceRelatedDefinition serviceRelatedDefinition = null;
        ApiModel api = getApiByServiceName(serviceName, context);
        if (api != null) {
            serviceRelatedDefinition = new ServiceRelatedDefinition();
            ServiceModel service = getServiceByName(api, serviceName);
            if (service != null) {
                //remove first slash if present
                if (service.getUrl() != null && service.getUrl().startsWith("/")) {
                    // The trimmed URL is stored back on the service, so later reads of the same
                    // object see it without the slash.
                    service.setUrl(service.getUrl().substring(1));
                }
                // Parameters are the service's mandatory ones that have a non-null value, plus
                // every parameter of its trait.
                serviceRelatedDefinition.setParams(getServiceAllParams(api, service));
                // Example: URL "programa/{id}", a mandatory path param "id" and pathParam "123"
                // give "programa/123".
                serviceRelatedDefinition.setUrl(getUrlByServiceModel(service, pathParam));
                // Unlike getFullUrl, this path adds no trailing slash to the base URL, so joining
                // the two is left to the caller.
                serviceRelatedDefinition.setBaseUrl(api.getBaseUrl());
            }
        }
        return serviceRelatedDefinition;
    }

    public static String getFullUrl(String serviceName, Context context) {
        String fullUrl = null;
        ApiModel api = getApiByServiceName(serviceName, context);
        // Returns null when the API has no base URL or the service has no URL.
        if (api != null && !TextUtils.isEmpty(api.getBaseUrl())) {
            ServiceModel service = getServiceByName(api, serviceName);
            if (service != null && !TextUtils.isEmpty(service.getUrl())) {
                //remove first slash if present
                if (service.getUrl().startsWith("/")) {
                    service.setUrl(service.getUrl().substring(1));
                }
                // Example: base ".../api" and service URL "/list" become ".../api/" and "list",
                // which join with exactly one slash.
                if (!api.getBaseUrl().endsWith("/")) {
                    api.setBaseUrl(api.getBaseUrl().concat("/"));
                }
                // Only mandatory parameters with a non-empty value go into the query. Trait
                // parameters are not added on this path.
                Map<String, String> mandatoryParams = getAllAutoFilledParamsByService(api, service);
                Uri.Builder builder = Uri.parse(api.getBaseUrl() + service.getUrl()).buildUpon();
                if (!mandatoryParams.isEmpty()) {
                    for (Map.Entry<String, String> entry : mandatoryParams.entrySet()) {
                        // appendQueryParameter encodes each key and value. The order follows
                        // HashMap iteration, so it is not fixed.
                        builder.appendQueryParameter(entry.getKey(), entry.getValue());
                    }
                }
                fullUrl = builder.build().toString();
            }
        }

        return fullUrl;
    }

    private static Map<String, String> getServiceAllParams(ApiModel api, ServiceModel service) {
        Map<String, String> params = new HashMap<>();
        if (api != null && service != null && service.getParams() != null) {

            for (ParamModel param : service.getParams()) {
                // A null mandatory flag counts as optional. An empty-string value passes here,
                // though the query path drops it.
                if (param.getMandatory() != null && param.getMandatory() && param.getValue() != null) {
                    params.put(param.getName(), param.getValue());
                }
            }
            // The service's traits field holds a single name, which is looked up among the API's
            // traits.
            TraitModel traitByName = getTraitByName(api, service.getTraits());
            if (traitByName != null) {
                if (traitByName.getParams() != null) {
                    for (ParamModel param : traitByName.getParams()) {
                        // Trait parameters are added after the service's own, so a trait value
                        // overwrites a service value with the same name. They are not filtered by
                        // flag or null value.
                        params.put(param.getName(), param.getValue());
                    }
                }
            }

        }
        return params;
    }

    private static String getUrlByServiceModel(ServiceModel service, String pathParam) {
        // Without a path value, or when the service has no parameters, the raw URL is returned.
        if (service.getParams() != null && pathParam != null) {
            for (ParamModel param : service.getParams()) {
                //if is path param and mandatory and we have the value then we take this as return
                if (TYPE_PATH.equals(param.getType()) && param.getMandatory() != null && param.getMandatory()) {
                    String formattedParamName = "{" + param.getName() + "}";
                    return service.getUrl().replace(formattedParamName, pathParam);
                }
            }
        }

        return service.getUrl();
    }

    private static TraitModel getTraitByName(ApiModel api, String traitName) {
        TraitModel result = null;
        if (api != null && api.getTraits() != null && traitName != null) {
            for (TraitModel trait : api.getTraits()) {
                // The first trait with a matching name wins, and null entries are skipped.
                if (trait != null && traitName.equals(trait.getName())) {
                    result = trait;
                    break;
                }
            }
        }
        return result;
    }

    private static Map<String, String> getAllAutoFilledParamsByService(ApiModel api, ServiceModel service) {
        Map<String, String> result = new HashMap<>();
        if (api != null && service != null && service.getParams() != null) {
            for (ParamModel param : service.getParams()) {
                if (param.getMandatory() != null && param.getMandatory()
                        && !TextUtils.isEmpty(param.getValue())) {
                    result.put(param.getName(), param.getValue());
                }
            }
        }
        return result;
    }

    private static ApiModel getApiByServiceName(String serviceName, Context context) {
        ApiCatalogueModel apiCatalogueModel = SharedPrefsHelper.getApiCatalogue(context);
        if (apiCatalogueModel != null) {
            // Catalogue order decides which API wins when several list the name. The loops expect
            // non-null API and service lists, and serviceName must be non-null because equals is
            // called on it.
            for (ApiModel api : apiCatalogueModel.getApis()) {
                for (ServiceModel service : api.getServices()) {
                    if (service != null && serviceName.equals(service.getName())) {
                        return api;
                    }
                }
            }
        }
        return null;
    }

    private static ServiceModel getServiceByName(ApiModel apiModel, String serviceName) {
        ServiceModel serviceResult = null;
        if (apiModel != null) {
            for (ServiceModel service : apiModel.getServices()) {
                if (service != null && serviceName.equals(service.getName())) {
                    serviceResult = service;
                    break;
                }
            }
        }
        return serviceResult;
    }

    /**
     * Holds the result of getServiceRelatedDefinition. Its fields are filled only when the service
     * was found, so they can be null.
     */
    public static class ServiceRelatedDefinition {

        private String baseUrl;
        private String url;
        private Map<String, String> params;

        public String getBaseUrl() {
            return baseUrl;
        }

        public void setBaseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public Map<String, String> getParams() {
            return params;
        }

        public void setParams(Map<String, String> params) {
            this.params = params;
        }
    }
}
