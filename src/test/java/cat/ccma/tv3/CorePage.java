package cat.ccma.tv3;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import cat.tv3.mvp.configuration.js.MVPjsPlayer;
import cat.tv3.mvp.players.audio.services.MVPAudioMediaPlayerClientInterface;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

/**
 * The part of the mvp library's JavaScript core page that an audio player (an MVPController with its WebView) meets,
 * as Robolectric's WebView runs no page. On a device the WebView loads the core page the app names
 * (MVPController.loadPlayerCore) and the page talks to the app only through the bridge the app adds to it as
 * "tvcNativePlayer" (MVPjsPlayer): it calls loaded() when it is ready, and answers each
 * require('app').initAudioWithIdint('id') or initAudioLiveWithIdint('channel') the app sends it with
 * readyPlaylist(json), the playlist it builds from the server's media information for that id. The app's audio
 * service then plays the playlist's media URL with ExoPlayer. Use with {@code @Config(shadows = CorePage.Page.class)}.
 */
public final class CorePage {

    private static final Pattern INIT = Pattern.compile("init(Audio|AudioLive)WithIdint\\('([^']*)'\\)");
    private static final Pattern TIME = Pattern.compile("window\\.android\\.currentTime = (\\d+)");

    private CorePage() {
    }

    public static MVPjsPlayer bridge(View player) {
        return (MVPjsPlayer) shadowOf(webView(player)).getJavascriptInterface("tvcNativePlayer");
    }

    /** The last command the app sent the page (while nothing plays, as playback also sends time updates). */
    public static String lastCommand(View player) {
        return shadowOf(webView(player)).getLastLoadedUrl();
    }

    /** The page in a player's WebView: keeps the commands the app sends it. */
    @Implements(WebView.class)
    public static class Page extends ShadowWebView {

        private final List<String> commands = new ArrayList<>();

        @Override
        @Implementation
        protected void loadUrl(String url) {
            super.loadUrl(url);
            if (url.startsWith("javascript:")) {
                commands.add(url.substring("javascript:".length()));
            }
        }
    }

    /** The last init command the app sent the page, e.g. {@code initAudioLiveWithIdint('cr')}. */
    public static String lastInit(View player) {
        List<String> commands = ((Page) Shadow.extract(webView(player))).commands;
        for (int i = commands.size() - 1; i >= 0; i--) {
            Matcher init = INIT.matcher(commands.get(i));
            if (init.find()) {
                return init.group();
            }
        }
        return null;
    }

    /** The last play position, in milliseconds, the app sent the page; -1 if none. */
    public static int lastTime(View player) {
        List<String> commands = ((Page) Shadow.extract(webView(player))).commands;
        for (int i = commands.size() - 1; i >= 0; i--) {
            Matcher time = TIME.matcher(commands.get(i));
            if (time.find()) {
                return Integer.parseInt(time.group(1));
            }
        }
        return -1;
    }

    /** The page has loaded and tells the app so. */
    public static void loaded(View player) {
        bridge(player).loaded();
        AppHost.idle();
    }

    /** Answers the app's last init command with the playlist of the server's media for its id. */
    public static void answer(View player) throws IOException, JSONException {
        Matcher init = INIT.matcher(String.valueOf(lastInit(player)));
        if (!init.find()) {
            throw new IllegalStateException("the app sent the page no init command");
        }
        String base = AppHost.server.catalogueUrl().replace("icat/conf/", "");
        JSONObject info;
        try (InputStream in = new URL(base + "json/info?media=audio&idint=" + init.group(2)).openStream()) {
            info = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        Object url = info.getJSONArray("media").getJSONObject(0).get("url");
        String media = url instanceof JSONArray ? ((JSONArray) url).getJSONObject(0).getString("file") : (String) url;
        JSONArray elements = new JSONArray().put(new JSONObject().put("type", 0).put("url", media));
        JSONObject informacio = info.getJSONObject("informacio");
        JSONObject playlist = new JSONObject().put("data", "").put("categoriaTematica", "")
                .put("promo", informacio.getString("titol")).put("isLive", "AudioLive".equals(init.group(1)))
                .put("tipusContingut", "").put("emissora", informacio.optString("programa")).put("idInt", informacio.getInt("id"))
                .put("categoriaRanking", "").put("format", "audio").put("elements", elements).put("elementsCast", elements);
        bridge(player).readyPlaylist(playlist.toString());
    }

    /** Lets the app and its player run for about {@code millis} of the device's time. */
    public static void run(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 100) {
            AppHost.idle();
            // The service's position ticks run on a timer thread, by the wall clock.
            Thread.sleep(30);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * Ends what a run of the app left in static fields, as the end of its process does (Robolectric keeps static
     * fields from one test to the next): the audio service's listeners, the players of earlier runs, and the audio
     * focus. Before and after a test; {@link AppHost} stops the service's ExoPlayer after it.
     */
    public static void endProcess() throws ReflectiveOperationException {
        Field listeners = MVPAudioMediaPlayerClientInterface.class.getDeclaredField("listeners");
        listeners.setAccessible(true);
        ((List<?>) listeners.get(null)).clear();
        DeviceAudio.Focus.reset();
        AppHost.idle();
    }

    private static WebView webView(View player) {
        return player.findViewById(cat.tv3.mvp.R.id.webView1);
    }
}
