/*
 * Parses a playlist JSON into metadata, an optional analytics manager from "HB", and two element
 * lists, one for local play and one for casting. It walks the local list through a volatile index
 * that starts at -1. loadNextElement moves the index on a worker thread, skipping elements whose
 * URL resolves to null, and then runs the caller's callback on another thread. The remaining
 * setters forward playback events to whichever element the index points at, and do nothing while
 * it points nowhere.
 */
package cat.tv3.mvp.players.playlist;

import android.content.Context;

import cat.tv3.mvp.players.analytics.SCManager;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MVPPlaylist {

  private MVPPlaylistInfo info;
  private SCManager sc;
  private ArrayList<MVPPlaylistElement> playlistElements = new ArrayList<>();
  private ArrayList<MVPPlaylistElement> playlistCastElements = new ArrayList<>();
  private volatile int index = -1;
  private volatile boolean isLoading = false;

  /**
   * sc must be assigned before createElements, because every element receives the manager in place
   * at creation; a JSON error stops parsing, so later lists stay empty.
   */
  public MVPPlaylist(JSONObject playlist, Context context) {
    try {
      this.info = new MVPPlaylistInfo(playlist);
      if (playlist.has("HB")) {
        this.sc = new SCManager(playlist.getJSONObject("HB"));
      }
      this.playlistElements = createElements(playlist.getJSONArray("elements"), context);
      this.playlistCastElements = createElements(playlist.getJSONArray("elementsCast"), context);
    } catch (JSONException ignored) {
    }
  }

  public void closePreviousPlaylist() {
    if (sc != null && sc.isAlreadyTracking()) {
      sc.sendChangeEvent();
    }
  }

  /**
   * A call made while a load is running is dropped, and its callback never runs. Example on a live
   * playlist of 3: the index goes from 2 to 3, hasMoreItems is false, so it steps back to 2 and
   * the last element is replayed.
   */
  public void loadNextElement(final Runnable callback) {
    if (!isLoading) {
      index++;
      isLoading = true;

      (new Thread(() -> {
        String url = null;
        int current = index;
        // Resolution may hit the network, hence the worker thread; any non-null URL, even an empty
        // one, ends the skip.
        while (url == null && current >= 0 && current < playlistElements.size()) {
          url = playlistElements.get(current).getURL(true);
          if (url == null) {
            current++;
            index = current;
          }
        }
        if (info.isLive && !hasMoreItems()) {
          index--;
        }
        isLoading = false;
        (new Thread(callback)).start();
      })).start();
    }
  }

  public void update(SCManager sc) {
    this.sc = sc;

    MVPPlaylistElement item = getActualItem();
    if (item instanceof MVPPlaylistElementMedia) {
      ((MVPPlaylistElementMedia) item).update(sc);
    }
  }

  /**
   * Also true at -1 before the first load; false once the index reaches the list size.
   */
  public boolean hasMoreItems() {
    return index < playlistElements.size();
  }

  public MVPPlaylistElement getActualItem() {
    int current = index;
    if (current >= 0 && current < playlistElements.size()) {
      return playlistElements.get(current);
    }
    return null;
  }

  public ArrayList<MVPPlaylistElement> getPlaylistElements() {
    return playlistElements;
  }

  public ArrayList<MVPPlaylistElement> getPlaylistCastElements() {
    return playlistCastElements;
  }

  public MVPPlaylistInfo getInfo() {
    return info;
  }

  public void reset() {
    index = -1;
  }

  public void rewind() {
    index--;
  }

  private ArrayList<MVPPlaylistElement> createElements(JSONArray elements, Context context) {
    ArrayList<MVPPlaylistElement> elementsList = new ArrayList<>();
    for (int i = 0; i < elements.length(); i++) {
      try {
        elementsList.add(MVPPlaylistElement.createElement((JSONObject) elements.get(i), sc, context));
      } catch (JSONException ignored) {
      }
    }
    return elementsList;
  }

  //Interface to access elements methods

  public void setCurrentItemPosition(int currentPosition) {
    MVPPlaylistElement item = getActualItem();
    if (item != null) {
      item.setCurrentPosition(currentPosition);
    }
  }

  public void setCurrentItemDuration(int duration) {
    MVPPlaylistElement item = getActualItem();
    if (item != null) {
      item.setDuration(duration);
    }
  }

  public void setPlayingState(boolean isPlaying) {
    MVPPlaylistElement item = getActualItem();
    if (item != null) {
      item.setPlayingState(isPlaying);
    }
  }

  public void setStartState() {
    MVPPlaylistElement item = getActualItem();
    if (item != null) {
      item.setStartState();
    }
  }

  public void setCompletionState() {
    MVPPlaylistElement item = getActualItem();
    if (item != null) {
      item.setCompletionState();
    }
  }

  public SCManager getSc() {
    return sc;
  }
}
