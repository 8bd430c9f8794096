/*
 * Groups a video's "informacio" details with its subtitle and image lists as Gson binds them from
 * JSON; each part stays null when its key is absent.
 */
package cat.ccma.tv3.data.entity.videoinfo;

import cat.ccma.tv3.data.entity.net.generic.ImatgeEntity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@SuppressWarnings("WeakerAccess") public class InfoEntity {
	@SerializedName(value = "informacio") private InformacioEntity informacio;
	/**
	 * The Java name is English while the key is "subtitols"; only the annotation value ties them
	 * together.
	 */
	@SerializedName(value = "subtitols") private List<SubtitleEntity> subtitles;
	@SerializedName(value = "imatges") private List<ImatgeEntity> imatgeList;

	public InformacioEntity getInformacio() {
		return informacio;
	}

	public void setInformacio(InformacioEntity informacio) {
		this.informacio = informacio;
	}

	public List<SubtitleEntity> getSubtitles() {
		return subtitles;
	}

	public void setSubtitles(List<SubtitleEntity> subtitles) {
		this.subtitles = subtitles;
	}

	public List<ImatgeEntity> getImatgeList() {
		return this.imatgeList;
	}

	public void setImatgeList(
	  List<ImatgeEntity> imatgeList
	) {
		this.imatgeList = imatgeList;
	}
}
