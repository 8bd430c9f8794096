package cat.ccma.tv3.data.entity.net.audio;

import com.google.gson.annotations.SerializedName;

public class AudioTrackEntity {

    @SerializedName("id")
    private String id;

    @SerializedName("descripcio")
    private String descripcio;

    @SerializedName("durada")
    private String durada;

    @SerializedName("text")
    private String text;

    /**
     * Kept exactly as sent; nothing checks it against format or codec.
     */
    @SerializedName("ext_document")
    private String ext_document;

    @SerializedName("font")
    private String font;

    @SerializedName("canals")
    private String canals;

    /**
     * Like durada and durada_frame, the time scale is stored as text, so any arithmetic between
     * them needs parsing first, and an unparsable value would fail only at that point.
     */
    @SerializedName("escala_temps")
    private String escala_temps;

    /**
     * Because ordre is text, sorting tracks by it compares characters, not numbers: "10" comes
     * before "9", so a numeric sort must parse it first.
     */
    @SerializedName("ordre")
    private String ordre;

    @SerializedName("longitud")
    private String longitud;

    @SerializedName("codec")
    private String codec;

    /**
     * The only boolean here: a missing key reads as false, the same as an explicit false.
     */
    @SerializedName("copyright")
    private boolean copyright;

    @SerializedName("format")
    private String format;

    @SerializedName("durada_frame")
    private String durada_frame;

    public String getCanals() {
        return canals;
    }

    public void setCanals(String canals) {
        this.canals = canals;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getDurada() {
        return durada;
    }

    public void setDurada(String durada) {
        this.durada = durada;
    }

    public String getFont() {
        return font;
    }

    public void setFont(String font) {
        this.font = font;
    }

    public String getOrdre() {
        return ordre;
    }

    public void setOrdre(String ordre) {
        this.ordre = ordre;
    }

    public String getCodec() {
        return codec;
    }

    public void setCodec(String codec) {
        this.codec = codec;
    }

    public boolean isCopyright() {
        return copyright;
    }

    public void setCopyright(boolean copyright) {
        this.copyright = copyright;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public String getDurada_frame() {
        return durada_frame;
    }

    public void setDurada_frame(String durada_frame) {
        this.durada_frame = durada_frame;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEscala_temps() {
        return escala_temps;
    }

    public void setEscala_temps(String escala_temps) {
        this.escala_temps = escala_temps;
    }

    public String getExt_document() {
        return ext_document;
    }

    public void setExt_document(String ext_document) {
        this.ext_document = ext_document;
    }

    public String getDescripcio() {
        return descripcio;
    }

    public void setDescripcio(String descripcio) {
        this.descripcio = descripcio;
    }

    public String getLongitud() {
        return longitud;
    }

    public void setLongitud(String longitud) {
        this.longitud = longitud;
    }
}
