package cat.ccma.tv3.domain.model.generic;

/**
 * Base of the items the favourites store hands back. favorite is a primitive, so it reads
 * false until set.
 */
public class FavoriteItemBoResponse {

    private String id;
    private boolean favorite;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }
}
