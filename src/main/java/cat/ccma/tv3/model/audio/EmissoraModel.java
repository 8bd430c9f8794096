package cat.ccma.tv3.model.audio;

import org.parceler.Parcel;

/**
 * Station of an audio. The main accessors are getMain/setMain so that Kotlin sees the
 * property as main.
 */
@Parcel(Parcel.Serialization.BEAN)
public class EmissoraModel {

    private String id;
    private String desc;
    private boolean main;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public boolean getMain() {
        return main;
    }

    public void setMain(boolean main) {
        this.main = main;
    }
}
