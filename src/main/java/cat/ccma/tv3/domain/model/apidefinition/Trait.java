/*
 * A named set of params from an API catalogue, and a Service selects one by putting this name in
 * its traits string.
 */
package cat.ccma.tv3.domain.model.apidefinition;

import java.util.List;

public class Trait {

    private String name;
    private List<Param> params;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<Param> getParams() {
        return params;
    }

    public void setParams(List<Param> params) {
        this.params = params;
    }
}
