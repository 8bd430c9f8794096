package cat.ccma.tv3.domain.model.apidefinition;

import java.util.List;

/**
 * The API catalogue read at start-up: a name and the APIs it defines.
 */
public class ApiCatalogue {

    private String name;
    private List<Api> apis;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<Api> getApis() {
        return apis;
    }

    public void setApis(List<Api> apis) {
        this.apis = apis;
    }
}
