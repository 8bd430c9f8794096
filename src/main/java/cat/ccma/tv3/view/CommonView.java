/*
 * Extends LoadDataView with sharing of a video item and of an audio item.
 */
package cat.ccma.tv3.view;

import cat.ccma.tv3.model.generic.GenericItemModel;

public interface CommonView extends LoadDataView {


    void shareVideoItem(GenericItemModel audio);

    void shareAudioItem(GenericItemModel audio);
}
