package cat.ccma.tv3.data.entity.net.apidefinition;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

import java.util.List;

/**
 * One API of the catalogue: a base URL with its traits and services. The base URL is used as is,
 * so it must be a host root or end in '/'.
 */
@Root(name = "api", strict = false)
public class ApiEntity {

    @Attribute(name = "baseUrl", required = false)
    private String baseUrl;

    @ElementList(name = "services", entry = "service", required = false)
    private List<ServiceEntity> services;

    @ElementList(name = "traits", entry = "trait", required = false)
    private List<TraitEntity> traits;

    public ApiEntity() {
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public List<ServiceEntity> getServices() {
        return services;
    }

    public List<TraitEntity> getTraits() {
        return traits;
    }
}
