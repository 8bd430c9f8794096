/*
 * Opens the live channels screen from the main screen's drawer as a new user on the local test
 * server, then checks the first two rows against what the server's arafem v3 feed says is on air.
 * Expected titles come from the feed itself through arafem, not from fixed strings. Playing the
 * radio row is read back from the app's audio player view, which is marked loaded before anything
 * is tapped. Playing the occasional row is read from the URL that the full-screen video activity
 * loads. The server must be started first, because arafem builds its address from AppHost.server.
 */
package cat.ccma.tv3.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cat.ccma.tv3.AppHost;
import cat.ccma.tv3.CatRadioApplication;
import cat.ccma.tv3.CorePage;
import cat.ccma.tv3.R;
import cat.ccma.tv3.view.activities.MainActivity;
import cat.ccma.tv3.view.adapter.viewholder.livechannels.ChannelSectionModelViewHolder;
import cat.ccma.tv3.view.adapter.viewholder.livechannels.OcasionalChannelModelViewHolder;

import com.google.android.material.navigation.NavigationView;

import es.braratra.ccmaplayer.CCMAPlayerFS;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The live channels screen lists the server's channels with what is on air now; a radio channel plays in the
 * mini player, an occasional channel as video.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CorePage.Page.class)
public class LiveChannelsTest {

    @Rule
    public final AppHost host = new AppHost();

    @Test
    public void listsChannelsOnAirAndPlaysTheChosenOne() throws Exception {
        // Starting the server first also makes AppHost.server available, which arafem reads
        // further down.
        AppHost.startServer();
        MainActivity main = host.launch(MainActivity.class, 60000, AppHost::asNewUser);
        View player = ((CatRadioApplication) main.getApplication()).getAudioPlayer();
        // This same player view is queried by lastInit after the play tap, so it has to be marked
        // loaded before the radio row is played.
        CorePage.loaded(player);

        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_live_channels, 0);
        // The wait is a fixed twenty idle passes with no item-count check. If the list needs more
        // than that, row returns null and the instanceof assertions fail.
        for (int i = 0; i < 20; i++) {
            AppHost.idle();
        }
        RecyclerView list = main.findViewById(R.id.mainRecyclerView);
        // The expected values come from the server and are keyed by channel name, so here the
        // rows' keys are "oca1" and "cr".
        JSONObject arafem = arafem();
        // The order is assumed to be the occasional channel first and the Catalunya Ràdio section
        // second.
        RecyclerView.ViewHolder occasional = row(list, 0);
        RecyclerView.ViewHolder catalunyaRadio = row(list, 1);
        assertTrue(occasional instanceof OcasionalChannelModelViewHolder);
        assertTrue(catalunyaRadio instanceof ChannelSectionModelViewHolder);
        // The two row types show different fields: the occasional row shows titol_tdt, while the
        // radio row shows titol_programa and presentador.
        assertEquals(arafem.getJSONObject("oca1").getString("titol_tdt"),
                ((TextView) occasional.itemView.findViewById(R.id.tvTitleLive)).getText().toString());
        assertEquals(arafem.getJSONObject("cr").getString("titol_programa"), title(catalunyaRadio));
        assertEquals(arafem.getJSONObject("cr").getString("presentador"),
                ((TextView) catalunyaRadio.itemView.findViewById(R.id.tvPresenter)).getText().toString());

        // A radio channel plays in the mini player, with its programme as title.
        catalunyaRadio.itemView.findViewById(R.id.ivPlay).performClick();
        AppHost.idle();
        // The radio row's play button makes the player start the live audio of channel 'cr'.
        assertEquals("initAudioLiveWithIdint('cr')", CorePage.lastInit(player));
        assertEquals(title(catalunyaRadio), ((TextView) player.findViewById(R.id.player_title)).getText().toString());

        // An occasional channel plays as video, full screen, on the server's player page for the channel.
        occasional.itemView.findViewById(R.id.ivPlay).performClick();
        // The occasional row does not use the mini player. It starts CCMAPlayerFS, which follow
        // waits up to ten seconds for, with no setup of its own.
        CCMAPlayerFS video = host.follow(CCMAPlayerFS.class, 10000, a -> { });
        AppHost.idle();
        String page = shadowOf((WebView) video.findViewById(es.braratra.ccmaplayer.R.id.ccmaplayer__webview__main)).getLastLoadedUrl();
        // The loaded URL is also the failure message, so a mismatch shows the whole address.
        assertTrue(page, page.contains("player/index.html?id=oca1"));
    }

    /**
     * The list is scrolled to the position first. Without that, findViewHolderForAdapterPosition
     * returns null for a row that is not laid out.
     */
    private static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        AppHost.idle();
        return list.findViewHolderForAdapterPosition(position);
    }

    private static String title(RecyclerView.ViewHolder row) {
        return ((TextView) row.itemView.findViewById(R.id.tvProgramTitle)).getText().toString();
    }

    /** What the server has on air now, by channel. */
    private static JSONObject arafem() throws Exception {
        // Removing "icat/conf/" from the catalogue URL gives the server root. The feed is then
        // fetched from that root plus "json/arafem/v3".
        String base = AppHost.server.catalogueUrl().replace("icat/conf/", "");
        JSONObject byChannel = new JSONObject();
        try (InputStream in = new URL(base + "json/arafem/v3").openStream()) {
            // The whole response is read as UTF-8, and only its "canal" array is used.
            JSONArray channels = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONArray("canal");
            for (int i = 0; i < channels.length(); i++) {
                // Each channel's "ara_fem" object is stored under its "name". If two channels
                // share a name, the later one replaces the earlier one.
                byChannel.put(channels.getJSONObject(i).getString("name"), channels.getJSONObject(i).getJSONObject("ara_fem"));
            }
        }
        return byChannel;
    }
}
