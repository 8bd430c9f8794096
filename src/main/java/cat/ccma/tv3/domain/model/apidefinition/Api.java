package cat.ccma.tv3.domain.model.apidefinition;

import java.util.List;

/**
 * One API of the catalogue: the base URL its services hang from, its services and the
 * named parameter sets (traits) they can refer to.
 */
public class Api {

    private String baseUrl;
    private List<Service> services;
    private List<Trait> traits;

    public String getBaseUrl() {
        return baseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public List<Service> getServices() {
        return services;
    }

    public void setServices(List<Service> services) {
        this.services = services;
    }

    public List<Trait> getTraits() {
        return traits;
    }

    public void setTraits(List<Trait> traits) {
        this.traits = traits;
    }
}
