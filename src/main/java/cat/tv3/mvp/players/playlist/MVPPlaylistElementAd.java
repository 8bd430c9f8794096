/*
 * Ad playlist entry whose url points at a VAST document. getURL(true) downloads it through
 * getDataFromURL, which fills the placeholders and trims the response to the XML, then parses it
 * with VASTXmlParser and returns the parser's media file URL. The parser calls back onVASTReady,
 * which sends impressions, and onVASTWrapperFound, which fetches wrapped VAST up to a fixed count
 * and attaches it to the root parser. The playback setters then fire start, quartile and
 * completion trackers as asynchronous OkHttp requests.
 */
package cat.tv3.mvp.players.playlist;

import android.content.Context;
import android.text.TextUtils;

import cat.tv3.mvp.configuration.CoreJSConfiguration;
import cat.tv3.mvp.utils.Constants;
import cat.tv3.mvp.utils.VersionUtil;
import cat.tv3.mvp.utils.device.DeviceUtil;
import cat.tv3.mvp.utils.package_info.PackageUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Iterator;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public class MVPPlaylistElementAd extends MVPPlaylistElement implements VASTXmlParser.VASTWrapperListener {

  public final static String SAS_UNIQUE_ID_PARAM_NAME = "$(uid)"; // SAS works with $(parameter name)
  public final static String SAS_TIMESTAMP_PARAM_NAME = "$(tmstmp)";

  /**
   * Each quartile fires at most once per duration; setDuration clears these flags.
   */
  boolean firstqTracked;
  boolean midTracked;
  boolean thirdqTracked;

  VASTXmlParser vastXmlParser;
  private Context context;
  /**
   * Counts wrapper fetches over the element's lifetime and is never reset, so the redirect cap
   * holds in total.
   */
  private int contVastXmlWrapperFound;

  public MVPPlaylistElementAd(JSONObject playlistElement, Context context) {
    super(playlistElement);
    this.context = context;
    contVastXmlWrapperFound = 0;
  }

  /**
   * Throws when the download yields no VAST text, which getURL treats as a failed resolve.
   */
  private VASTXmlParser getVastAd(String urlAd) throws Exception {
    String strVastXML = getDataFromURL(urlAd);
    if (strVastXML != null) {
      return new VASTXmlParser(this, strVastXML);
    } else {
      throw new Exception("Fitxer VAST <empty/> ");
    }
  }

  /**
   * Placeholders are filled just before fetching: timestamp with the current epoch milliseconds,
   * uid with the configured unique id. Lines are joined without separators, and the result stays
   * null unless "<VAST" appears.
   */
  private String getDataFromURL(String url) {
    BufferedReader reader = null;
    String resposta = "";
    String responseHTTPContent = null;
    URL myURL = null;
    try {
      if(url.contains(SAS_TIMESTAMP_PARAM_NAME)) {
        url = url.replace(SAS_TIMESTAMP_PARAM_NAME, Long.toString(System.currentTimeMillis()));
      }
      if(url.contains(SAS_UNIQUE_ID_PARAM_NAME)) {
        CoreJSConfiguration configuration = new CoreJSConfiguration(
                new DeviceUtil(context),
                new PackageUtil(context),
                new VersionUtil(context));
        url = url.replace(SAS_UNIQUE_ID_PARAM_NAME, configuration.getUniqueId());
      }
      myURL = new URL(url);
    } catch (MalformedURLException ignored) {
    }
    try {
      InputStream input = myURL.openStream();
      reader = new BufferedReader(new InputStreamReader(input));
    } catch (IOException ignored) {
    }
    String line;
    try {
      while ((line = reader.readLine()) != null) {
        resposta += line;
      }
    } catch (IOException ignored) {
    }
    try {
      reader.close();
    } catch (IOException ignored) {
    }

    if (resposta.contains("<VAST")) {
      // Keeps the text from the XML declaration (or from the VAST element when there is none) to the
      // last '>', dropping anything wrapped around it.
      int start = resposta.indexOf("<?xml");
      if (start < 0) {
        start = resposta.indexOf("<VAST");
      }
      responseHTTPContent = resposta.substring(start, resposta.lastIndexOf(">") + 1);
      responseHTTPContent = responseHTTPContent.replaceAll("\\\\\"", "\"");
      responseHTTPContent = responseHTTPContent.replaceAll("\\\\/", "/");
    }

    return responseHTTPContent;
  }

  @Override
  public String getURL(boolean resolve) {
    // The fetch happens only when resolve is true. After a failure the parser stays null, so the
    // next call with resolve retries.
    if (vastXmlParser == null && resolve) {
      try {
        vastXmlParser = getVastAd(url);
        vastXmlParser.readRootVast();
      } catch (Exception e) {
        e.printStackTrace();
        vastXmlParser = null;
      }
    }
    if (vastXmlParser == null) {
      return null;
    }
    return vastXmlParser.getMediaFileUrl();
  }

  @Override
  public void onVASTReady(VASTXmlParser vastXmlParser) {
    try {
      MVPPlaylistElementAd.this.doImpressions();
    } catch (Exception e) {
      e.printStackTrace();
      this.vastXmlParser = null;
    }
  }

  @Override
  public void onVASTWrapperFound(String urlWrapper) {
    // prevenció d'entrar en un bucle :
    if (contVastXmlWrapperFound < Constants.MVP_MAX_VAST_WRAPPER_REDIRECTS) {
      // Each wrapper is fetched and read as wrapped VAST, then attached to the root parser when
      // that exists; a failing fetch is logged and skipped.
      contVastXmlWrapperFound++;
      try {
        VASTXmlParser wrapperVastXmlParser = getVastAd(urlWrapper);
        wrapperVastXmlParser.readWrappedVAST();
        if (vastXmlParser != null && wrapperVastXmlParser != null) {
          vastXmlParser.setWrapper(wrapperVastXmlParser);
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  private void doImpressions() {
    if (vastXmlParser != null)
      MVPPlaylistElementAd.this.sendTracking(vastXmlParser.getImpressionTrackerUrl());
  }

  // Override methods

  @Override
  public void setDuration(int duration) {
    super.setDuration(duration);
    firstqTracked = false;
    midTracked = false;
    thirdqTracked = false;
  }

  /**
   * Thresholds use integer quarters of duration, and the else-if lets at most one quartile fire
   * per call. With duration 100000, position 30000 fires the first quartile; a jump to 80000 fires
   * the midpoint on that call and the third quartile only on the next. While duration is 0, any
   * positive position passes every threshold.
   */
  @Override
  public void setCurrentPosition(int position) {
    super.setCurrentPosition(position);

    // No trackers are sent without a parsed VAST.
    if (vastXmlParser == null) {
      return;
    }
    List<String> quartilTracker = null;
    if (position > duration / 4 && !firstqTracked) {
      firstqTracked = true;
      // first quartile
      quartilTracker = vastXmlParser.getTrackingByType(3);

    } else if (position > duration / 2 && !midTracked) {
      midTracked = true;
      // midpoint
      quartilTracker = vastXmlParser.getTrackingByType(4);

    } else if (position > 3 * duration / 4 && !thirdqTracked) {
      thirdqTracked = true;
      // third quartile
      quartilTracker = vastXmlParser.getTrackingByType(5);

    }
    sendTracking(quartilTracker);
  }

  @Override
  public void setStartState() {
    List<String> startTracking = vastXmlParser.getTrackingByType(2);
    sendTracking(startTracking);
  }

  @Override
  public void setCompletionState() {
    // Completion trackers go out only once a VAST has been parsed.
    if (vastXmlParser != null) {
      List<String> endTrackers = vastXmlParser.getTrackingByType(6);
      sendTracking(endTrackers);
    }
  }

  /**
   * A null list sends nothing. A new client is built per call, and each non-empty URL has every
   * [timestamp] replaced with the current milliseconds before it is enqueued asynchronously.
   * Failures are ignored and successful bodies are closed.
   */
  private void sendTracking(List<String> list) {
    if (list != null) {
      Iterator<String> itr = list.iterator();
      final OkHttpClient w2vclient = new OkHttpClient();
      while (itr.hasNext()) {
        Request request;
        String track = itr.next();
        if (!TextUtils.isEmpty(track)) {
          track = track.replaceAll("\\[timestamp\\]", System.currentTimeMillis() + "");

          request = new Request.Builder()
              .url(track).build();

          w2vclient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
              response.body().close();
            }
          });
        }
      }
    }
  }
}
