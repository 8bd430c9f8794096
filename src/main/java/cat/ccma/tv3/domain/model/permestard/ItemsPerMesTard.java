/*
 * Holds a count and a list of PerMesTardItem entries, with the list read back through getItem.
 */
package cat.ccma.tv3.domain.model.permestard;

import java.util.List;

public class ItemsPerMesTard {

    private int num;
    private List<PerMesTardItem> item;

    public void setNum(int num) {
        this.num = num;
    }

    public List<PerMesTardItem> getItem() {
        return item;
    }

    /**
     * Stores the caller's list reference rather than a copy, so later edits to that list show
     * through getItem.
     */
    public void setItem(List<PerMesTardItem> item) {
        this.item = item;
    }
}
