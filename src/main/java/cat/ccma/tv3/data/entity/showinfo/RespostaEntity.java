package cat.ccma.tv3.data.entity.showinfo;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the show info "resposta" envelope: the status and the show under "item".
 */
public class RespostaEntity {

    @SerializedName("status")
    private String status;

    @SerializedName("item")
    private ShowInfoEntity showInfo;

    public String getStatus() {
        return status;
    }

    public ShowInfoEntity getShowInfo() {
        return showInfo;
    }
}
