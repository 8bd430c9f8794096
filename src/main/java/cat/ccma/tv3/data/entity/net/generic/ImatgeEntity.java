package cat.ccma.tv3.data.entity.net.generic;

import com.google.gson.annotations.SerializedName;

/**
 * An image. Generic items send the URL in "text" and the size as "mida" ("640x360"); video info
 * sends "url" with separate "width" and "height", which stay null when absent.
 */
public class ImatgeEntity {

    @SerializedName("text")
    private String text;

    @SerializedName("mida")
    private String mida;

    @SerializedName("alt")
    private String alt;

    @SerializedName("tipologia")
    private String tipologia;

    @SerializedName("url")
    private String url;

    @SerializedName("width")
    private Integer width;

    @SerializedName("height")
    private Integer height;

    public ImatgeEntity() {
    }

    public String getText() {
        return text;
    }

    public void setText(final String text) {
        this.text = text;
    }

    public String getMida() {
        return mida;
    }

    public void setMida(final String mida) {
        this.mida = mida;
    }

    public String getAlt() {
        return alt;
    }

    public String getTipologia() {
        return tipologia;
    }

    public String getUrl() {
        return url;
    }

    public Integer getWidth() {
        return width;
    }

    public Integer getHeight() {
        return height;
    }
}
