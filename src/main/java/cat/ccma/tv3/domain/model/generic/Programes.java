/*
 * Wraps a list of Programa, and the setter keeps the given list itself, so later changes to that
 * list show through the getter.
 */
package cat.ccma.tv3.domain.model.generic;

import java.util.List;

public class Programes {

    private List<Programa> programaList;

    public List<Programa> getProgramaList() {
        return programaList;
    }

    public void setProgramaList(List<Programa> programaList) {
        this.programaList = programaList;
    }
}
