/*
 * Pairs a channel name with two FemEntity objects read from the keys "ara_fem" and "despres_fem".
 * Both objects go through the same FemEntity mapping, and either one stays null when its key is
 * missing from the JSON.
 */
package cat.ccma.tv3.data.entity.net.livechannel;

import com.google.gson.annotations.SerializedName;

public class ChannelEntity{

    @SerializedName("name")
    private String name;

    @SerializedName("ara_fem")
    private FemEntity araFem;

    @SerializedName("despres_fem")
    private FemEntity despresFem;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public FemEntity getAraFem() {
        return araFem;
    }

    public void setAraFem(FemEntity araFem) {
        this.araFem = araFem;
    }

    public FemEntity getDespresFem() {
        return despresFem;
    }

    public void setDespresFem(FemEntity despresFem) {
        this.despresFem = despresFem;
    }
}
