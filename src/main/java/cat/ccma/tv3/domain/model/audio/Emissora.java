package cat.ccma.tv3.domain.model.audio;

/**
 * A station an audio belongs to. main marks the station the audio is primarily from.
 */
public class Emissora {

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

	public boolean isMain() {
		return main;
	}

	public void setMain(boolean main) {
		this.main = main;
	}
}
