package cat.ccma.tv3.model.apidefinition;

/**
 * type "path" marks a placeholder in the service url; mandatory is boxed and may be null.
 */
public class ParamModel {

    private String name;
    private String type;
    private String value;
    private Boolean mandatory;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public Boolean getMandatory() {
        return mandatory;
    }

    public void setMandatory(Boolean mandatory) {
        this.mandatory = mandatory;
    }
}
