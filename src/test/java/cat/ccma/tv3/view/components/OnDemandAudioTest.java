package cat.ccma.tv3.view.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cat.ccma.tv3.AppHost;
import cat.ccma.tv3.CorePage;
import cat.ccma.tv3.PlayerTestBase;
import cat.ccma.tv3.R;
import cat.ccma.tv3.model.audio.AudioModel;
import cat.ccma.tv3.view.activities.DetailActivity;
import cat.ccma.tv3.view.activities.MainActivity;
import cat.tv3.mvp.players.audio.services.MVPAudioMediaPlayerClientInterface;

import org.junit.Test;

/**
 * An on-demand audio, played from its detail screen, plays in the shared player with its title and duration; paused,
 * the page learns where it stopped, and the live channel heard before it plays again from its button.
 */
public class OnDemandAudioTest extends PlayerTestBase {

    @Test
    public void audioFromItsDetailPlaysInTheSharedPlayerWithTitleAndDuration() throws Exception {
        MainActivity main = startAsNewUser();
        CorePage.loaded(player);

        RecyclerView home = main.findViewById(R.id.mainRecyclerView);
        AudioModel[] audio = new AudioModel[1];
        assertTrue(AppHost.tapItem(home, item -> item instanceof AudioModel && (audio[0] = (AudioModel) item) != null));
        DetailActivity detail = host.follow(DetailActivity.class, 10000, a -> { });
        RecyclerView header = detail.findViewById(R.id.mainRecyclerView);
        header.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivPlay).performClick();
        CorePage.run(1500);
        assertEquals(detail.findViewById(R.id.content_home_layout), player.getParent());
        assertEquals("initAudioWithIdint('" + audio[0].getId() + "')", CorePage.lastInit(player));

        CorePage.answer(player);
        CorePage.run(4000);
        assertTrue(MVPAudioMediaPlayerClientInterface.isPlayingMediaPlayer());
        assertTrue(((AudioPlayerButton) player.findViewById(R.id.player_play_button)).isPlaying());
        assertEquals(audio[0].getTitol(), ((TextView) player.findViewById(R.id.player_title)).getText().toString());
        assertEquals(audio[0].getPrograma(), ((TextView) player.findViewById(R.id.player_audio_item_program)).getText().toString());
        // The duration label counts down what is left of the item.
        int left = MVPAudioMediaPlayerClientInterface.getDurationMediaPlayer() - MVPAudioMediaPlayerClientInterface.getCurrentPositionMediaPlayer();
        TextView duration = player.findViewById(R.id.duration);
        assertEquals(View.VISIBLE, duration.getVisibility());
        assertTrue(duration.getText() + " vs " + left, Math.abs(seconds(duration.getText()) * 1000 - left) <= 1500);

        // Paused, the page is told the very position it stopped at.
        player.findViewById(R.id.player_play_button).performClick();
        CorePage.run(1500);
        assertFalse(MVPAudioMediaPlayerClientInterface.isPlayingMediaPlayer());
        assertEquals(MVPAudioMediaPlayerClientInterface.getCurrentPositionMediaPlayer(), CorePage.lastTime(player));

        // The live channel that played before the item starts again from its button.
        player.findViewById(R.id.player_channel_icat).performClick();
        AppHost.idle();
        assertEquals("initAudioLiveWithIdint('ic')", CorePage.lastInit(player));
    }

    private static int seconds(CharSequence mmss) {
        String[] parts = mmss.toString().split(":");
        return Integer.parseInt(parts[0]) * 60 + Integer.parseInt(parts[1]);
    }
}
