/*
 * A named set of ParamModel entries that a ServiceModel of the same API refers to through its
 * traits string.
 */
package cat.ccma.tv3.model.apidefinition;

import java.util.List;

public class TraitModel {

    private String name;
    private List<ParamModel> params;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<ParamModel> getParams() {
        return params;
    }

    public void setParams(List<ParamModel> params) {
        this.params = params;
    }
}
