/*
 * Describes one service as plain mutable fields: name, url, verb, the name of one trait, and its
 * own params.
 */
package cat.ccma.tv3.model.apidefinition;

import java.util.List;

/**
 * traits names the TraitModel of the same API whose params are added to this service.
 */
public class ServiceModel {

    private String name;
    private String url;
    private String verb;
    /**
     * A single name string rather than a list, so a service can point to at most one trait.
     */
    private String traits;
    private List<ParamModel> params;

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

    public void setVerb(String verb) {
        this.verb = verb;
    }

    public String getTraits() {
        return traits;
    }

    public void setTraits(String traits) {
        this.traits = traits;
    }

    public List<ParamModel> getParams() {
        return params;
    }

    /**
     * Stores the list by reference, so a list edited after this call is the one the service holds.
     */
    public void setParams(List<ParamModel> params) {
        this.params = params;
    }
}
