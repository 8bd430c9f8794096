/*
 * Base for playlist entries: the constructor reads "type" and "url" from the JSON, leaving 0 and
 * null when a key is missing. The class also stores position, duration and playing state, which
 * subclasses extend. createElement builds an ad element for type 1 and a media element for
 * anything else, including a missing type. Subclasses decide how getURL(true) resolves and what
 * start and completion do.
 */
package cat.tv3.mvp.players.playlist;

import android.content.Context;

import cat.tv3.mvp.players.analytics.SCManager;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class MVPPlaylistElement {
  public class PLAYLIST_ELEMENT_TYPE {
    public final static int MEDIA_TYPE = 0;
    public final static int AD_TYPE = 1;
  }
  protected int type;
  protected String url;
  private JSONObject playlistElement;

  protected int duration, currentTime;
  protected boolean isPlaying;

  public MVPPlaylistElement(JSONObject playlistElement) {
    this.playlistElement = playlistElement;
    try {
      this.type = this.playlistElement.getInt("type");
    } catch (JSONException ignored) {
    }
    try {
      this.url = (String) this.playlistElement.get("url");
    } catch (JSONException ignored) {
    }
  }

  /**
   * Never triggers resolution; returns only what the element already holds.
   */
  public String getURL() {
    return getURL(false);
  }

  public abstract String getURL(boolean resolve);

  /**
   * Logs and falls back to a media element when type is missing.
   */
  public static MVPPlaylistElement createElement(JSONObject json, SCManager sc, Context context) {
    int type = PLAYLIST_ELEMENT_TYPE.MEDIA_TYPE;
    try {
      type = json.getInt("type");
    } catch (JSONException e) {
      e.printStackTrace();
    }
    if (type == PLAYLIST_ELEMENT_TYPE.AD_TYPE) {
      return new MVPPlaylistElementAd(json, context);
    } else {
      return new MVPPlaylistElementMedia(json, sc);
    }
  }

  public boolean isAd() {
    return type == PLAYLIST_ELEMENT_TYPE.AD_TYPE;
  }

  //Methods that subclasses override with their specific behaviours

  public void setCurrentPosition(int position) {
    currentTime = position;
  }

  public void setDuration(int duration) {
    this.duration = duration;
  }

  public void setPlayingState(boolean isPlaying) {
    this.isPlaying = isPlaying;
  }

  public abstract void setStartState();

  public abstract void setCompletionState();
}
