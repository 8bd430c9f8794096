/*
 * Pairs a count with a list of ShowAZ entries. setItem keeps the caller's list rather than copying
 * it.
 */
package cat.ccma.tv3.domain.model.showaz;

import java.util.List;

public class ItemsAZ {

	private int num;
	private List<ShowAZ> item;

	public void setNum(int num) {
		this.num = num;
	}

	public List<ShowAZ> getItem() {
		return item;
	}

	public void setItem(List<ShowAZ> item) {
		this.item = item;
	}
}
