/*
 * List item callbacks for opening an item, sharing video or audio, and playing with a featured
 * flag.
 */
package cat.ccma.tv3.listener;

import cat.ccma.tv3.model.generic.GenericItemModel;

public interface VideoListListener {
    void onItemClicked(GenericItemModel item);

    void shareVideoItem(GenericItemModel item);
    void playItem(GenericItemModel item,boolean isFeatured);
    void shareAudioItem(GenericItemModel item);

}
