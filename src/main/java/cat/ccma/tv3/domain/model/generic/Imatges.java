/*
 * Wraps a list of Imatge objects so it can be passed as one value.
 */
package cat.ccma.tv3.domain.model.generic;

import java.util.List;

public class Imatges {
    private List<Imatge> imatgeList;

    /**
     * Leaves the list null until setImatgeList is called.
     */
    public Imatges() {}

    public Imatges(List<Imatge> imatgeList) {
        this.imatgeList = imatgeList;
    }

    public List<Imatge> getImatgeList() {
        return imatgeList;
    }

    public void setImatgeList(List<Imatge> imatgeList) {
        this.imatgeList = imatgeList;
    }
}
