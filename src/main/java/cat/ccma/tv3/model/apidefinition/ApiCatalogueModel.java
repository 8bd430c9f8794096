package cat.ccma.tv3.model.apidefinition;

import java.util.List;

/**
 * The API catalogue as kept in SharedPreferences (Gson, field by field).
 */
public class ApiCatalogueModel {

    private String name;
    private List<ApiModel> apis;

    public void setName(String name) {
        this.name = name;
    }

    public List<ApiModel> getApis() {
        return apis;
    }

    public void setApis(List<ApiModel> apis) {
        this.apis = apis;
    }
}
