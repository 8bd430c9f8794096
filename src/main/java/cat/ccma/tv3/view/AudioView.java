/*
 * Adds to CommonView the calls to open or play an audio, render the popular list and set the
 * empty-list text.
 */
package cat.ccma.tv3.view;

import cat.ccma.tv3.model.audio.AudioModel;
import cat.ccma.tv3.model.generic.GenericItemModel;

import java.util.List;

public interface AudioView extends CommonView {

    void viewAudio(AudioModel audio);

    void playAudio(GenericItemModel audio, boolean autoCanStart);

    void renderPopularAudioList(List<GenericItemModel> popularAudioList);

    void setEmptyText(String text);

}
