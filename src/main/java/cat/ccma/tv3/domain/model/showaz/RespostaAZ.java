/*
 * Wraps a status string and one ItemsAZ container, each null until its setter is called.
 */
package cat.ccma.tv3.domain.model.showaz;

public class RespostaAZ {

	private String status;
	private ItemsAZ items;

	public void setStatus(String status) {
		this.status = status;
	}

	public ItemsAZ getItems() {
		return items;
	}

	public void setItems(ItemsAZ items) {
		this.items = items;
	}
}
