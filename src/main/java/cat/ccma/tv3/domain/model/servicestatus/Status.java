package cat.ccma.tv3.domain.model.servicestatus;

/**
 * State of one back-end service, for example name "publicitat-display" with status "ok" or "ko".
 */
public class Status {

    private String name;
    private String status;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
