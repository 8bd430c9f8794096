package cat.ccma.tv3.data.entity.net.generic;

import com.google.gson.annotations.SerializedName;

/**
 * A date sent as an object holding its text, e.g. {"text": "01/05/2024 10:00:00"}. toString gives
 * that text, which is what the ranking mapper stores as the item's date.
 */
public class DateEntity {

    @SerializedName("text")
    private String text;

    public String getText() {
        return text;
    }

    @Override
    public String toString() {
        return text;
    }
}
