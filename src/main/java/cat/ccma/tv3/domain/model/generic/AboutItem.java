package cat.ccma.tv3.domain.model.generic;

/**
 * About-app text. desc is shown as it comes and is null until set.
 */
public class AboutItem {

    private String desc;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
