package cat.ccma.tv3.data.entity.net.popular;

import com.google.gson.annotations.SerializedName;

/**
 * A publication date sent as day, month and year parts.
 */
public class PubDateEntity {

    @SerializedName("dia")
    private String dia;

    @SerializedName("mes")
    private String mes;

    @SerializedName("any")
    private String any;

    public String getDia() {
        return dia;
    }

    public String getMes() {
        return mes;
    }

    public String getAny() {
        return any;
    }
}
