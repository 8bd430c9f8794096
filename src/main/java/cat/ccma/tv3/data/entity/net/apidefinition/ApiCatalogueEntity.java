package cat.ccma.tv3.data.entity.net.apidefinition;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

import java.util.List;

/**
 * Root of the XML catalogue (icat.xml), read by DynamicApi through SimpleXmlConverterFactory.
 * Unknown elements and attributes are skipped. A missing name stays null, and the catalogue is
 * then rejected by its presenter.
 */
@Root(name = "catalogue", strict = false)
public class ApiCatalogueEntity {

    @Attribute(name = "name", required = false)
    private String name;

    /**
     * The "api" elements sit directly under the root, in catalogue order. Null when there is none.
     */
    @ElementList(entry = "api", inline = true, required = false)
    private List<ApiEntity> apis;

    public ApiCatalogueEntity() {
    }

    public String getName() {
        return name;
    }

    public List<ApiEntity> getApis() {
        return apis;
    }
}
