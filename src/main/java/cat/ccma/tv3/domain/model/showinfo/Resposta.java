/*
 * Wraps a status string together with one ShowInfo. Both fields are plain references and stay null
 * until set.
 */
package cat.ccma.tv3.domain.model.showinfo;

public class Resposta {

	private String status;
	private ShowInfo showInfo;

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public ShowInfo getShowInfo() {
		return showInfo;
	}

	public void setShowInfo(ShowInfo showInfo) {
		this.showInfo = showInfo;
	}
}
