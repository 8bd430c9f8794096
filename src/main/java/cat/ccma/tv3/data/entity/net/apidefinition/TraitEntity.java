package cat.ccma.tv3.data.entity.net.apidefinition;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

import java.util.List;

/**
 * A named set of params shared by the services of an API that name it in their "traits".
 */
@Root(name = "trait", strict = false)
public class TraitEntity {

    @Attribute(name = "name", required = false)
    private String name;

    @ElementList(entry = "param", inline = true, required = false)
    private List<ParamEntity> params;

    public TraitEntity() {
    }

    public String getName() {
        return name;
    }

    public List<ParamEntity> getParams() {
        return params;
    }
}
