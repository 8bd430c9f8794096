/*
 * Callbacks a listener implements to hear of the playlist's end, recovery at a position, buffering
 * percentage, time and seek updates, the item now playing and ad-label toggles.
 */
package cat.tv3.mvp.players.audio.services;

import cat.tv3.mvp.players.playlist.MVPPlaylistElement;

public interface MVPAudioMediaPlayerServiceListener {

  void onEndPlaylist();

  void onPlayerRecover(int currentPosition);

  void onPlayerBuffering(int percentage);

  void onUpdateCurrentTime();

  void onSeekNotification(long currentTime);

  void onItemPlayingChange(MVPPlaylistElement currentItem);

  void onToggleAdLabelRequested(boolean showAdLabel);
}
