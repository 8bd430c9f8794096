package cat.ccma.tv3.view.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.TextView;

import cat.ccma.tv3.AppHost;
import cat.ccma.tv3.CorePage;
import cat.ccma.tv3.PlayerTestBase;
import cat.ccma.tv3.R;
import cat.ccma.tv3.data.entity.helper.RealmHelper;
import cat.ccma.tv3.data.entity.vo.ChannelVo;
import cat.ccma.tv3.data.entity.vo.LiveChannelVo;
import cat.ccma.tv3.model.livechannel.ChannelModel;
import cat.ccma.tv3.view.activities.MainActivity;
import cat.ccma.tv3.view.service.LiveChannelsService;
import cat.tv3.mvp.players.audio.services.MVPAudioMediaPlayerClientInterface;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import io.realm.Realm;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * Live audio in the mini player, from the app's start, with the core page's bridge calls played by
 * {@link CorePage}.
 */
public class MiniPlayerTest extends PlayerTestBase {

    @Test
    public void liveChannelPlaysWithTitlesNotificationChannelButtonsHeadsetPauseAndRefresh() throws Exception {
        MainActivity main = startAsNewUser();
        TextView title = player.findViewById(R.id.player_title);
        AudioPlayerButton button = player.findViewById(R.id.player_play_button);

        // Autoplay is on for a new user: once the core page has loaded, the default channel starts.
        CorePage.loaded(player);
        assertEquals("initAudioLiveWithIdint('ic')", CorePage.lastInit(player));
        assertEquals(nowOn("ic"), title.getText().toString());
        CorePage.answer(player);
        CorePage.run(3000);
        assertTrue(MVPAudioMediaPlayerClientInterface.isPlayingMediaPlayer());
        assertTrue(button.isPlaying());

        // A channel button of the opened panel switches channel, titles and notification.
        player.findViewById(R.id.player_live_toggle_title).performClick();
        player.findViewById(R.id.player_channel_catradio).performClick();
        AppHost.idle();
        assertEquals("initAudioLiveWithIdint('cr')", CorePage.lastInit(player));
        assertEquals(nowOn("cr"), title.getText().toString());
        CorePage.answer(player);
        CorePage.run(3000);
        assertTrue(button.isPlaying());
        Notification notification = shadowOf((Service) player.mvpController.getAudioService()).getLastForegroundNotification();
        assertEquals(nowOn("cr"), notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Catalunya Ràdio", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(MainActivity.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());

        // Unplugging the headset pauses; the play button plays again.
        main.sendBroadcast(new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
        CorePage.run(2000);
        assertFalse(MVPAudioMediaPlayerClientInterface.isPlayingMediaPlayer());
        assertFalse(button.isPlaying());
        button.performClick();
        CorePage.run(3000);
        assertTrue(MVPAudioMediaPlayerClientInterface.isPlayingMediaPlayer());
        assertTrue(button.isPlaying());

        // Now playing follows the live channels LiveChannelsService stores: an older answer in the store shows at the
        // player's next refresh, and the service's next fetch brings the server's programme back.
        stored("cr", "Abans");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        assertEquals("Abans", title.getText().toString());
        Robolectric.buildService(LiveChannelsService.class).create();
        for (int i = 0; i < 200 && "Abans".equals(stored("cr", null)); i++) {
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        assertEquals(nowOn("cr"), title.getText().toString());

        // The music channel shows the piece now playing, in the mini player and the notification.
        player.findViewById(R.id.player_music_spinner).performClick();
        AppHost.idle();
        assertEquals("initAudioLiveWithIdint('cm')", CorePage.lastInit(player));
        String piece = arafem("cm").getJSONObject("ara_sona").getString("fragment_obra");
        assertEquals(piece, title.getText().toString());
        CorePage.answer(player);
        CorePage.run(3000);
        notification = shadowOf((Service) player.mvpController.getAudioService()).getLastForegroundNotification();
        assertEquals(piece, notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());

        // The headset's button acts as the play button.
        main.onKeyDown(KeyEvent.KEYCODE_HEADSETHOOK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HEADSETHOOK));
        CorePage.run(2000);
        assertFalse(MVPAudioMediaPlayerClientInterface.isPlayingMediaPlayer());

        // The sections handed to the player, music among them, and a channel that has no programme data yet: it
        // plays under its station's name.
        player.setChannels(player.channels);
        ChannelModel bare = new ChannelModel();
        bare.setName("cr");
        player.playChannel(bare);
        AppHost.idle();
        assertEquals("initAudioLiveWithIdint('cr')", CorePage.lastInit(player));
        assertEquals("Catalunya Ràdio", title.getText().toString());
    }

    /** The stored programme on air on a channel, set first to {@code title} unless null. */
    private static String stored(String channel, String title) {
        Realm realm = RealmHelper.getRealmInstance();
        realm.beginTransaction();
        String now = null;
        for (ChannelVo vo : realm.where(LiveChannelVo.class).findAll().first().getChannelVos()) {
            if (channel.equals(vo.getName())) {
                if (title != null) {
                    vo.getAraFem().setTitolPrograma(title);
                }
                now = vo.getAraFem().getTitolPrograma();
            }
        }
        realm.commitTransaction();
        realm.close();
        return now;
    }

    /** The programme the server has on air now on a channel. */
    static String nowOn(String channel) throws Exception {
        return arafem(channel).getString("titol_programa");
    }

    /** What the server has on air now on a channel. */
    private static JSONObject arafem(String channel) throws Exception {
        String base = AppHost.server.catalogueUrl().replace("icat/conf/", "");
        try (InputStream in = new URL(base + "json/arafem/v2").openStream()) {
            JSONArray channels = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONArray("canal");
            for (int i = 0; i < channels.length(); i++) {
                if (channel.equals(channels.getJSONObject(i).getString("name"))) {
                    return channels.getJSONObject(i).getJSONObject("ara_fem");
                }
            }
        }
        return null;
    }
}
