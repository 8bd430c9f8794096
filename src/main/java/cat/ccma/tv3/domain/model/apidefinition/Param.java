package cat.ccma.tv3.domain.model.apidefinition;

/**
 * mandatory is boxed, so an absent flag stays null and is told apart from false.
 */
public class Param {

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
