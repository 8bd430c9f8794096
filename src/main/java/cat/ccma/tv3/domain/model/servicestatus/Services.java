/*
 * Holds a list of Status entries. setStatusList keeps the given list reference, so the caller's
 * later edits show through getStatusList.
 */
package cat.ccma.tv3.domain.model.servicestatus;

import java.util.List;

public class Services {

    private List<Status> statusList;

    public List<Status> getStatusList() {
        return statusList;
    }

    public void setStatusList(List<Status> statusList) {
        this.statusList = statusList;
    }
}
