/*
 * Groups a base url with the ServiceModel and TraitModel lists of one API. A service names its
 * trait by a plain string, so finding that trait means searching the traits list of this same
 * object.
 */
package cat.ccma.tv3.model.apidefinition;

import java.util.List;

public class ApiModel {

    private String baseUrl;
    private List<ServiceModel> services;
    private List<TraitModel> traits;

    public String getBaseUrl() {
        return baseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public List<ServiceModel> getServices() {
        return services;
    }

    /**
     * Keeps the given list reference without copying it.
     */
    public void setServices(List<ServiceModel> services) {
        this.services = services;
    }

    public List<TraitModel> getTraits() {
        return traits;
    }

    public void setTraits(List<TraitModel> traits) {
        this.traits = traits;
    }
}
