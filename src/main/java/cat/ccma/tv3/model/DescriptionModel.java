package cat.ccma.tv3.model;

/**
 * The description row of a show detail list. text is HTML.
 */
public class DescriptionModel {

    private final String text;

    public DescriptionModel(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
