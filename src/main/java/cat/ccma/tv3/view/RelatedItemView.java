/*
 * Click callbacks for a related item: share, play with a more-episodes flag, more info by id, and
 * favourite.
 */
package cat.ccma.tv3.view;

import cat.ccma.tv3.model.generic.GenericItemModel;

public interface RelatedItemView {

    void shareClicked(GenericItemModel item);

    void playClicked(GenericItemModel item, boolean isMoreEpisodes);

    void moreInfoClicked(String id);

    void addFavoriteClicked(GenericItemModel item);

}
