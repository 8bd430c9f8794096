package cat.ccma.tv3.domain.model.generic;

/**
 * Base of the items handed to FavoriteRepository. id is the key the favourites store
 * looks items up by.
 */
public class FavoriteItemBoRequest {

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
