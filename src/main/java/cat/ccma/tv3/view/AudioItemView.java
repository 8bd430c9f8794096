/*
 * Click callbacks for one AudioModel item: open, play with an auto-start flag, share and add to
 * favourites.
 */
package cat.ccma.tv3.view;

import cat.ccma.tv3.model.audio.AudioModel;

public interface AudioItemView {

    void onAudioClicked(AudioModel audio);

    void playAudioClicked(AudioModel audio, boolean autoStart);

    void shareAudioClicked(AudioModel audio);

    void addFavoriteClicked(AudioModel audio);

}
