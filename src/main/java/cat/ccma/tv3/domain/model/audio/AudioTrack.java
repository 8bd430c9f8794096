package cat.ccma.tv3.domain.model.audio;

public class AudioTrack {

	private String id;
	/**
	 * escala_temps, ext_document and durada_frame keep their underscores in the accessor names,
	 * e.g. getDurada_frame, which any mapping by property name must match exactly.
	 */
	private String escala_temps;
	private String ext_document;
	private String descripcio;
	private String longitud;
	private String canals;
	private String text;
	/**
	 * Independent of the durada fields on the item types that hold an AudioTrack; nothing copies
	 * one into the other.
	 */
	private String durada;
	private String font;
	private String ordre;
	private String codec;
	/**
	 * The only non-String field; it defaults to false and is read through isCopyright rather than
	 * a get accessor.
	 */
	private boolean copyright;
	private String format;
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
