package cat.ccma.tv3.data.entity.net.apidefinition;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * A request param. "mandatory" is boxed: an absent attribute stays null, which callers treat as
 * not mandatory. "type" is "path" for a {name} placeholder in the service url.
 */
@Root(name = "param", strict = false)
public class ParamEntity {

    @Attribute(name = "name", required = false)
    private String name;

    @Attribute(name = "value", required = false)
    private String value;

    @Attribute(name = "type", required = false)
    private String type;

    @Attribute(name = "mandatory", required = false)
    private Boolean mandatory;

    public ParamEntity() {
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public String getType() {
        return type;
    }

    public Boolean getMandatory() {
        return mandatory;
    }
}
