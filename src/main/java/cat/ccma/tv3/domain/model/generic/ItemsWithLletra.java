/*
 * Holds the letter groups and a count, both set from outside and returned exactly as stored.
 */
package cat.ccma.tv3.domain.model.generic;

import java.util.List;

/**
 * Items grouped by initial letter (A-Z listings).
 */
public class ItemsWithLletra extends GenericItems {

    /**
     * Because the list is typed with a wildcard, readers get its elements as GenericItem and
     * cannot add to it through the getter.
     */
    private List<? extends GenericItem> lletra;
    /**
     * The count is set on its own rather than counted from lletra, and it reads 0 until it is set.
     */
    private int num;

    public List<? extends GenericItem> getLletra() {
        return lletra;
    }

    public void setLletra(List<? extends GenericItem> lletra) {
        this.lletra = lletra;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
