/*
 * Gson fills both fields by reflection from the JSON keys "id" and "desc"; an absent key leaves
 * its field null.
 */
package cat.ccma.tv3.data.entity.net.generic;

import com.google.gson.annotations.SerializedName;

/**
 * A geolocation restriction entry: id and description.
 */
public class GeolocalitzacioEntity {

    @SerializedName("id")
    private String id;

    @SerializedName("desc")
    private String desc;

    public String getId() {
        return id;
    }

    public String getDesc() {
        return desc;
    }
}
