/*
 * Click callbacks for one video list item: open, play with a more-episodes flag, and share it as
 * video or as audio.
 */
package cat.ccma.tv3.view;

import cat.ccma.tv3.model.generic.GenericItemModel;

public interface VideoItemView {

    void onItemClicked(GenericItemModel video);

    void playItemClicked(GenericItemModel video, boolean isMoreEpisodes);

    void shareVideoItemClicked(GenericItemModel video);

    void shareAudioItemClicked(GenericItemModel video);
}
