package es.braratra.ccmaplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import cat.ccma.tv3.AppHost;

import es.braratra.ccmaplayer.contract.PlayerAppContract;
import es.braratra.ccmaplayer.mapper.MediaJspMapperKt;
import es.braratra.ccmaplayer.model.local.VideoInfoBo;
import es.braratra.ccmaplayer.service.DinamicsService;
import es.braratra.ccmaplayer.ui.PlayerWebView;
import es.braratra.ccmaplayer.utils.ExtensionUtilsKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The stand-in server's MVP configuration and media JSP, read the way the player reads them: the configuration's
 * player URL filled in and given its query, the media JSP mapped to the video the player casts.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerConfigurationTest {

    @Test
    public void configurationAndMediaJspMapToThePlayerModel() {
        String base = AppHost.startServer().catalogueUrl().replace("icat/conf/", "");
        Activity app = Robolectric.buildActivity(Activity.class).setup().get();
        PlayerWebView view = new PlayerWebView(app);
        app.setContentView(view);
        try {
            new CCMAPlayer(app).app("icat").id("7002").configUrl(base + "/json/mvp").webViewMrec("m1")
                    .webViewSpmList("SECTION").queryString("mrec=9&lang=ca&vi=1").p("p1").at("at1")
                    .startEmbeddedPlayer(view, new NoContract());
            String url = loadedUrl(view);
            // Placeholders filled, then mrec, spm.list, the extra query less the keys already set (a key that is only part
            // of the URL's text, as "vi" in "device", is not one), #p and &at (once the
            // Adobe SDK runs, after consent, its visitor id and the heartbeat flag go in before the fragment).
            assertTrue(url, url.startsWith(base + "player/index.html?id=7002&device=mobil&mrec=m1&spm.list=SECTION&lang=ca&vi=1"));
            assertTrue(url, url.endsWith("#p=p1&at=at1"));

            // A configuration without "url" can't start the player: the error view shows.
            PlayerWebView failing = new PlayerWebView(app);
            new CCMAPlayer(app).app("icat").id("7002").configUrl(base + "json/status").startEmbeddedPlayer(failing, new NoContract());
            for (int i = 0; i < 250 && failing.findViewById(R.id.ccmaplayer__include__error).getVisibility() != View.VISIBLE; i++) {
                AppHost.idle();
            }
            assertEquals(View.VISIBLE, failing.findViewById(R.id.ccmaplayer__include__error).getVisibility());
        } finally {
            // The player's settings are shared by every player of the process.
            new CCMAPlayer(app).webViewMrec(null).webViewSpmList(null).queryString("").p("").at("");
        }

        String jsp = ExtensionUtilsKt.createMediaJspUrl(base + "json/info?media=video&idint=$(idint)&device=$(device)", "7002", "mobil");
        VideoInfoBo video = MediaJspMapperKt.mediaJspDtoToBo(DinamicsService.Companion.create().getMediaJsp(jsp).blockingFirst());
        assertEquals(new VideoInfoBo("7002", "Migdia esportiu des de l'estudi", base + "media/v7002.wav",
                base + "img/v7002/640x360.png"), video);
    }

    private static String loadedUrl(PlayerWebView view) {
        WebView page = view.findViewById(R.id.ccmaplayer__webview__main);
        for (int i = 0; i < 250 && shadowOf(page).getLastLoadedUrl() == null; i++) {
            AppHost.idle();
        }
        return shadowOf(page).getLastLoadedUrl();
    }

    private static final class NoContract implements PlayerAppContract {
        @Override
        public void failureService(Integer errorCode) {
        }

        @Override
        public void toggleEmbed() {
        }

        @Override
        public void toggleFullScreen() {
        }

        @Override
        public void closedFullScreenWithBtnBack(boolean hasPlayedVideoFullscreen) {
        }
    }
}
