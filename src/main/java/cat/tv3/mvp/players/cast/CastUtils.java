/*
 * Builds the Cast MediaInfo for one playlist URL and holds small Cast helpers. generateMediInfo
 * fills movie metadata, picks an image and flags ad URLs by their prefix. For non-ad URLs whose
 * host matches the subtitle host, it also attaches one subtitle track, checked by
 * sameDomainSrcSubtitle and built by getSubtitle. formatMillis renders durations,
 * isCastApiAvailable checks Play Services and Cast setup, and getSessionManager tolerates a null
 * context.
 */
package cat.tv3.mvp.players.cast;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaTrack;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.images.WebImage;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class CastUtils {

  public static final String URL_PUBLI_VIDEO = "http://ads.media.broadcaster.example";
  private static final String TEST_TEMP_VIDEO =
      "https://commondatastorage.googleapis.com/gtv-videos-bucket/sample/DesigningForGoogleCast.mp4";
  private static final String TEST_TEMP_SUBTITLE =
      "https://commondatastorage.googleapis.com/gtv-videos-bucket/sample/DesigningForGoogleCast-en.vtt";

  public final static long CATALAN_SUBTITLE_ID = 1;

  /**
   * Metadata key under which generateMediInfo stores 1 for ad URLs and 0 otherwise, so whoever
   * reads the cast metadata can tell ads apart.
   */
  public final static String KEY_MEDIA_TYPE_VIDEO_AD = "KEY_MEDIA_TYPE_VIDEO_AD";
  public final static int VALUE_MEDIA_TYPE_VIDEO_IS_AD = 1;
  public final static int VALUE_MEDIA_TYPE_VIDEO_IS_NOT_AD = 0;

  /**
   * playlistElementUrl must be non-null, since startsWith is called on it; the stream is always
   * declared buffered with content type video/mp4.
   */
  public static MediaInfo generateMediInfo(String videoTitle, String videoDescription, String imgUrl, String playlistElementUrl, String subtitlesUrl, String subtitlesName, String playlistImgUrl) {
    MediaMetadata movieMetadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE);
    if (!TextUtils.isEmpty(videoTitle)) {
      movieMetadata.putString(MediaMetadata.KEY_TITLE, videoTitle);
    }
    if (!TextUtils.isEmpty(videoDescription)) {
      movieMetadata.putString(MediaMetadata.KEY_SUBTITLE, videoDescription);
    }

    // Image fallback order is the item image, then the playlist image, then a fixed logo, so the
    // metadata always carries exactly one image.
    if (!TextUtils.isEmpty(imgUrl)) {
      movieMetadata.addImage(new WebImage(Uri.parse(imgUrl)));
    } else if (!TextUtils.isEmpty(playlistImgUrl)) {
      movieMetadata.addImage(new WebImage(Uri.parse(playlistImgUrl)));
    } else {
      movieMetadata.addImage(new WebImage(Uri.parse("http://statics.broadcaster.example/img/apps/app-logo.jpg")));
    }

    if (playlistElementUrl.startsWith(URL_PUBLI_VIDEO)) {
      movieMetadata.putInt(KEY_MEDIA_TYPE_VIDEO_AD, VALUE_MEDIA_TYPE_VIDEO_IS_AD);
    } else {
      movieMetadata.putInt(KEY_MEDIA_TYPE_VIDEO_AD, VALUE_MEDIA_TYPE_VIDEO_IS_NOT_AD);
    }
    MediaInfo mediaInfo = new MediaInfo.Builder(playlistElementUrl)
        .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
        .setContentType("video/mp4")
        .setMetadata(movieMetadata)
        .build();

    // The MediaInfo is rebuilt with tracks rather than amended; ads, and subtitles that are absent
    // or on another host, keep the track-less version built above.
    if (!playlistElementUrl.startsWith(URL_PUBLI_VIDEO)) {
      if (sameDomainSrcSubtitle(playlistElementUrl, subtitlesUrl)) {
        mediaInfo = new MediaInfo.Builder(playlistElementUrl)
            .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
            .setContentType("video/mp4")
            .setMetadata(movieMetadata)
            .setMediaTracks(getSubtitle(subtitlesUrl, subtitlesName))
            .build();
      }
    }
    return mediaInfo;
  }

  /**
   * Returns false for a null subtitle URL or when either URL is malformed; otherwise hosts are
   * compared as exact strings, ignoring scheme and port.
   */
  private static boolean sameDomainSrcSubtitle(String playlistElementUrl, String subtitlesUrl) {
    if (subtitlesUrl != null) {
      try {
        URL uVideo = new URL(playlistElementUrl);
        URL uSubtitle = new URL(subtitlesUrl);
        return uVideo.getHost().equals(uSubtitle.getHost());
      } catch (MalformedURLException e) {
        return false;
      }
    }
    return false;
  }

  /**
   * Always one text subtitle track with fixed id 1 and language ca, whose content id is the
   * subtitle URL.
   */
  private static List<MediaTrack> getSubtitle(String subtitlesUrl, String subtitlesName) {
    List<MediaTrack> apiSubTitles = new ArrayList<>();
    MediaTrack item = new MediaTrack.Builder(
        CATALAN_SUBTITLE_ID, MediaTrack.TYPE_TEXT).setName(subtitlesName)
        .setSubtype(MediaTrack.SUBTYPE_SUBTITLES)
        .setContentId(subtitlesUrl)
        .setLanguage("ca")
        .build();
    apiSubTitles.add(item);
    return apiSubTitles;
  }

  /**
   * Integer division splits the milliseconds: 3,725,000 gives 1 h, 2 min, 5 s and "1:02:05", while
   * 65,000 has no hour part and gives "1:05".
   */
  public static String formatMillis(int millisec) {
    int hours = millisec / (1000 * 60 * 60);
    int minutes = (millisec % (1000 * 60 * 60)) / (1000 * 60);
    int seconds = ((millisec % (1000 * 60 * 60)) % (1000 * 60) / 1000);

    return (hours > 0 ? String.format("%d:%02d:%02d", hours, minutes, seconds)
        : String.format("%d:%02d", minutes, seconds));
  }

  /**
   * Play Services is checked first, but a throwing CastContext setup returns false regardless;
   * otherwise the Play Services result decides.
   */
  public static Boolean isCastApiAvailable(Context applicationContext) {
    //Verifies the proper version of google play services exists on the device.
    boolean available = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(applicationContext)
            == ConnectionResult.SUCCESS;

    //Verifies Chromecast is supported on the device.
    try {
      CastContext.getSharedInstance(applicationContext);
    } catch (Exception e) {
      return false;
    }

    return available;
  }

  public static SessionManager getSessionManager(CastContext castContext){
    return castContext != null?castContext.getSessionManager():null;
  }
}
