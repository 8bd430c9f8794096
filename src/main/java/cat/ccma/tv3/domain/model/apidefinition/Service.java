package cat.ccma.tv3.domain.model.apidefinition;

import java.util.List;

/**
 * One service of an API. traits is the name of the Trait whose params apply to it, not a
 * list.
 */
public class Service {

    private String name;
    private String url;
    private String verb;
    private String traits;
    private List<Param> params;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getVerb() {
        return verb;
    }

    public void setVerb(String verb) {
        this.verb = verb;
    }

    public String getTraits() {
        return traits;
    }

    public void setTraits(String traits) {
        this.traits = traits;
    }

    public List<Param> getParams() {
        return params;
    }

    public void setParams(List<Param> params) {
        this.params = params;
    }
}
