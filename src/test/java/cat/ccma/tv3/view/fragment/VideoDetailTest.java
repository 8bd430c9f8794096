package cat.ccma.tv3.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import cat.ccma.android.ccmastorage.CCMAWebStorageManager;
import cat.ccma.tv3.AppHost;
import cat.ccma.tv3.R;
import cat.ccma.tv3.model.generic.VideoItemModel;
import cat.ccma.tv3.view.activities.DetailActivity;
import cat.ccma.tv3.view.activities.MainActivity;
import cat.ccma.tv3.view.adapter.BaseRecyclerViewAdapter;

import es.braratra.ccmaplayer.common.model.CCMAPlayerModel;
import es.braratra.ccmaplayer.manager.EventJSManager;
import es.braratra.ccmaplayer.ui.PlayerWebView;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * Video detail from the home feed: the info of CRService_audioVideoInfo, related videos, the ccmaplayer web player
 * built from the server's MVP configuration, the page's bridge calls (full screen and back, cast), and share.
 * Robolectric's WebView runs no page: the test makes the calls the player page makes on the bridge objects.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoDetailTest {

    @Rule
    public final AppHost host = new AppHost();

    @Test
    public void videoDetailFromHome() throws Exception {
        String base = AppHost.startServer().catalogueUrl().replace("icat/conf/", "");
        MainActivity main = host.launch(MainActivity.class, 60000, AppHost::asNewUser);
        assertTrue(AppHost.tapItem(main.findViewById(R.id.mainRecyclerView),
                item -> item instanceof VideoItemModel && "7002".equals(((VideoItemModel) item).getId())));
        DetailActivity detail = host.follow(DetailActivity.class, 20000, a -> { });
        for (int i = 0; i < 10; i++) {
            AppHost.idle();
        }

        // Header from the info service, then the programme's other video (the one shown is left out).
        List<String> texts = AppHost.texts(detail.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("Migdia esportiu des de l'estudi") && texts.contains("Migdia esportiu"));
        RecyclerView related = detail.findViewById(R.id.mainRecyclerView);
        List<?> rows = ((BaseRecyclerViewAdapter<?>) related.getAdapter()).getItems();
        assertEquals("7001", ((VideoItemModel) rows.get(3)).getId());
        assertEquals(1, rows.stream().filter(r -> r instanceof VideoItemModel && "7002".equals(((VideoItemModel) r).getId())).count());

        // The player page: the configuration's URL with the id and device filled in, the heartbeat flag and the
        // Adobe visitor id; the two bridges the page calls.
        PlayerWebView player = detail.findViewById(R.id.ccma_player);
        WebView page = player.findViewById(es.braratra.ccmaplayer.R.id.ccmaplayer__webview__main);
        String url = shadowOf(page).getLastLoadedUrl();
        assertTrue(url, url.startsWith(base + "player/index.html?id=7002&device=mobil&ncqs=true&adobe_mc=TS%3D"));
        EventJSManager bridge = (EventJSManager) shadowOf(page).getJavascriptInterface("tvcMobileApp");
        CCMAWebStorageManager storage = (CCMAWebStorageManager) shadowOf(page).getJavascriptInterface("appCCMAStorage");

        // The page keeps its resume playlist through the storage bridge: a resume time is stored in whole seconds,
        // and the playlist's other lists and empty values stay as they were.
        String playlist = new JSONObject().put("data", new JSONObject().put("WCR_AUDIO_MM", new JSONObject())
                .put("order", new JSONArray().put("5002")).put("last", JSONObject.NULL).toString()).toString();
        storage.setItemFromStorage("_ccma_resume_playlist", Base64.encodeToString(playlist.getBytes(), Base64.NO_WRAP), null, null, null);
        storage.updatePlayListItem("5001", 90500);
        JSONObject data = new JSONObject(new JSONObject(new String(Base64.decode(
                storage.getItemFromStorage("_ccma_resume_playlist"), Base64.DEFAULT))).getString("data"));
        assertEquals(90, data.getJSONObject("WCR_AUDIO_MM").getJSONObject("5001").getInt("tc"));
        assertEquals("5002", data.getJSONArray("order").getString(0));
        assertTrue(data.toString(), data.isNull("last"));

        // The page asks for full screen from its bridge thread: landscape, no toolbar, no mini player.
        View miniPlayer = detail.findViewById(R.id.playerContainer);
        onBridgeThread(bridge::toggleFullScreen);
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, detail.getRequestedOrientation());
        assertFalse(detail.getSupportActionBar().isShowing());
        assertEquals(View.GONE, miniPlayer.getVisibility());
        // The player's back button returns to the embedded player.
        player.getPlayerBackBtn().performClick();
        AppHost.idle();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, detail.getRequestedOrientation());
        assertTrue(detail.getSupportActionBar().isShowing());
        assertEquals(View.VISIBLE, miniPlayer.getVisibility());

        // Cast: the menu carries the cast button; the media the page hands over is what a cast session would load.
        assertNotNull(shadowOf(detail).getOptionsMenu().findItem(R.id.media_route_menu_item));
        onBridgeThread(() -> bridge.castVideo(base + "media/v7002.wav", "Migdia esportiu des de l'estudi", null));
        assertEquals(base + "media/v7002.wav", CCMAPlayerModel.Companion.getInstance().getCastUrl());

        // Share: a chooser with the title and the permalink.
        shadowOf(detail).clickMenuItem(R.id.share_button);
        AppHost.idle();
        Intent chooser = shadowOf(AppHost.app()).getNextStartedActivity();
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("Migdia esportiu des de l'estudi") && text.contains(base + "web/programa/migdia-esportiu"));
    }

    /** The player page calls its bridge on the WebView's own thread, not the main one. */
    private static void onBridgeThread(Runnable call) throws InterruptedException {
        Thread thread = new Thread(call);
        thread.start();
        thread.join();
        AppHost.idle();
    }
}
