package cat.ccma.tv3.data.entity.net.apidefinition;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

import java.util.List;

/**
 * One service of an API. "traits" holds the name of a single trait of the same API, whose params
 * are sent with the service's mandatory ones.
 */
@Root(name = "service", strict = false)
public class ServiceEntity {

    @Attribute(name = "name", required = false)
    private String name;

    @Attribute(name = "url", required = false)
    private String url;

    @Attribute(name = "verb", required = false)
    private String verb;

    @Attribute(name = "traits", required = false)
    private String traits;

    @ElementList(entry = "param", inline = true, required = false)
    private List<ParamEntity> params;

    public ServiceEntity() {
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getVerb() {
        return verb;
    }

    public String getTraits() {
        return traits;
    }

    public List<ParamEntity> getParams() {
        return params;
    }
}
