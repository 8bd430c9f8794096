package cat.tv3.mvp.players.playlist;

import cat.tv3.mvp.players.analytics.SCManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Content item that forwards playback state to the SCManager, when one is set.
 */
public class MVPPlaylistElementMedia extends MVPPlaylistElement {

  private SCManager sc;

  public MVPPlaylistElementMedia(JSONObject playlistElement, SCManager sc) {
    super(playlistElement);
    this.sc = sc;
  }

  @Override
  public String getURL(boolean resolve) {
    // Only ".m3u" URLs are resolved, and only when resolve is true. The result replaces url, so the
    // list is fetched once. An empty result will not match ".m3u" again. A network failure keeps
    // url, so a later call fetches the list again.
    if (url.endsWith(".m3u") && resolve) {
      String resolved = getMP3URLFromM3U(url);
      if (resolved == null) {
        return "";
      }
      url = resolved;
    }
    return url;
  }

  // Returns the last track entry of the M3U list, resolved against the list URL when relative
  private String getMP3URLFromM3U(String url) {
    String response = "";

    // The call is synchronous and blocks. MVPPlaylist calls this from its background thread.
    OkHttpClient client = new OkHttpClient();

    Request request = new Request.Builder()
        .url(url)
        .build();

    Call call = client.newCall(request);

    Response llistaTracks = null;
    try {
      llistaTracks = call.execute();
    } catch (IOException e) {
      e.printStackTrace();
    }

    // A network failure yields null.
    if (llistaTracks == null) {
      return null;
    }

    // Any status other than 200 yields "".
    if (llistaTracks.code() == 200) {

      InputStream inputStream = null;
      try {
        //get the contents in an input stream (bytes)
        inputStream = llistaTracks.body().byteStream();
      } catch (IllegalStateException e) {
        e.printStackTrace();
      }

      BufferedReader rd = new BufferedReader(new InputStreamReader(inputStream));
      //use the inputStreamReader to read bytes from the stream.
      String line;
      try {
        while ((line = rd.readLine()) != null) {

          // "#" lines are skipped, and the last non-empty entry wins.
          if (line.startsWith("#")) continue;
          if (line.length() > 0) {
            if (line.startsWith("http://")) {
              response = line;
            } else {
              try {
                // resolve returns null for an unusable entry. toString then throws, and the catch
                // turns the result into "".
                response = request.url().resolve(line).toString();
              } catch (Exception ignored) {
                response = "";
              }
            }
          }
        }
      } catch (IOException e) {
        e.printStackTrace();
      }
      //close the stream
      try {
        inputStream.close();
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
    llistaTracks.close();
    return response;
  }

  /**
   * Later events go to the new manager.
   */
  public void update(SCManager sc) {
    this.sc = sc;
  }

  //Override methods

  @Override
  public void setCurrentPosition(int position) {
    super.setCurrentPosition(position);

    if (sc != null) {
      sc.sendCurrentTimeEvent(currentTime);
    }
  }

  @Override
  public void setPlayingState(boolean isPlaying) {
    super.setPlayingState(isPlaying);
    if (sc != null) {
      if (isPlaying) {
        sc.sendPlayEvent(currentTime);
      } else {
        sc.sendStopEvent(currentTime);
      }
    }
  }

  @Override
  public void setStartState() {
    if (sc != null) {
      sc.sendOpenEvent(duration);
    }
  }

  @Override
  public void setCompletionState() {
    if (sc != null) {
      sc.sendCloseEvent();
    }
  }
}
