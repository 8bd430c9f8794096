/*
 * Two tests drive the expanded audio player: one reaches it from live audio, the other from an
 * on-demand audio opened on its detail screen. Each starts as a new user and brings up the mini
 * player's bar with CorePage. The steps run in a fixed order: loaded, then answer, then run. Then
 * the test opens the expanded view and clicks its controls. Checks read three things: the dialogs
 * AppHost reports as shown, the drawable resource each icon was created from, and the last bridge
 * call CorePage recorded.
 */
package cat.ccma.tv3.view.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cat.ccma.tv3.AppHost;
import cat.ccma.tv3.CorePage;
import cat.ccma.tv3.PlayerTestBase;
import cat.ccma.tv3.R;
import cat.ccma.tv3.model.audio.AudioModel;
import cat.ccma.tv3.view.activities.DetailActivity;
import cat.ccma.tv3.view.activities.LoginActivity;
import cat.ccma.tv3.view.activities.MainActivity;
import cat.ccma.tv3.view.fragment.CustomDialogFragment;
import cat.ccma.tv3.view.fragment.SelectElementToCastFragment;
import cat.ccma.tv3.view.fragment.SelectorTimerPlayerFragment;
import cat.tv3.mvp.players.audio.services.MVPAudioMediaPlayerClientInterface;

import java.util.List;

import org.junit.Test;

/**
 * From the player: opening the mini player shows the expanded player, whose channel selector, timer icon,
 * devices row, ±15 s buttons, save-for-later icon and "go to live" reach the player and the screen under it. The
 * core page's calls are played by {@link CorePage} on the mini player's bar.
 */
public class ExpandedPlayerTest extends PlayerTestBase {

    /**
     * Live path: open the expanded player from the live title, then check the sleep timer, the
     * devices row and a channel switch, which also closes the expanded player.
     */
    @Test
    public void liveExpandedPlayerOpensTimerAndDevicesAndSwitchesChannel() throws Exception {
        MainActivity main = startAsNewUser();
        View bar = player.findViewById(R.id.player_base);
        // Loading the core page starts the default channel, and answer plus run let it play before
        // the expanded player opens.
        CorePage.loaded(bar);
        CorePage.answer(bar);
        CorePage.run(3000);

        player.findViewById(R.id.player_live_toggle_title).performClick();
        // While it is open, the expanded view is a child of the player, and the action bar is
        // hidden.
        ExpandedAudioPlayerView expanded = player.getExpandedAudioPlayer();
        assertEquals(player, expanded.getParent());
        assertFalse(main.getSupportActionBar().isShowing());
        // The expected title comes from the server's now-playing feed through nowOn, so the test
        // follows whatever the server currently reports.
        assertEquals(MiniPlayerTest.nowOn("ic"), text(expanded, R.id.mvp_audio_player_expanded__label__title_direct));

        // The timer icon opens the sleep timer; the icon shows a chosen time until it is switched off.
        ImageView timer = expanded.findViewById(R.id.audio_player_expanded__img__timer);
        timer.performClick();
        // Idling lets the dialog's fragment transaction commit, so AppHost.shown returns the timer
        // selector and not an earlier fragment.
        AppHost.idle();
        assertTrue(AppHost.shown(main) instanceof SelectorTimerPlayerFragment);
        ((NumberPicker) AppHost.shown(main).requireView().findViewById(R.id.fragment_selector_timer_player__number_picker__select_minutes)).setValue(1);
        AppHost.shown(main).requireView().findViewById(R.id.fragment_selector_timer_player__button__activate).performClick();
        AppHost.idle();
        // createdFromResId shows which drawable resource the icon was last set from, which here is
        // the "on" icon while a time is chosen.
        assertEquals(R.drawable.icon_timer_on, shadowOf(timer.getDrawable()).getCreatedFromResId());
        AppHost.shown(main).requireView().findViewById(R.id.fragment_show_timer_player__button__deactivate).performClick();
        // After deactivation, the player is given simulated time before the icon is checked for
        // the "off" drawable.
        CorePage.run(5000);
        assertEquals(R.drawable.icon_timer_off, shadowOf(timer.getDrawable()).getCreatedFromResId());

        // The devices row: with Bluetooth on and no permission, the permission notice, then the chooser.
        ((BluetoothManager) main.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter().enable();
        // Bluetooth is enabled first, so the devices row shows the permission notice before the
        // cast chooser; cancelling the notice still leads on to the chooser.
        expanded.findViewById(R.id.audio_player_expanded__linear__avalible_devices).performClick();
        AppHost.idle();
        assertTrue(AppHost.shown(main) instanceof CustomDialogFragment);
        AppHost.shown(main).requireView().findViewById(R.id.btCancel).performClick();
        AppHost.idle();
        assertTrue(AppHost.shown(main) instanceof SelectElementToCastFragment);
        AppHost.shown(main).requireView().findViewById(R.id.fragment_select_element_to_cast__btn__close).performClick();
        AppHost.idle();

        // A channel of its selector plays that channel and closes it.
        expanded.findViewById(R.id.channel_container_catradio).performClick();
        AppHost.idle();
        // A null parent means the expanded view has been detached, which is how closing is
        // detected.
        assertNull(expanded.getParent());
        assertTrue(main.getSupportActionBar().isShowing());
        assertEquals("initAudioLiveWithIdint('cr')", CorePage.lastInit(bar));
    }

    /**
     * On-demand path: play an audio from its detail, open the expanded player with the toggle
     * button, then check seeking, save for later after signing in, and going back to live.
     */
    @Test
    public void onDemandExpandedPlayerSeeksSavesForLaterAfterLoginAndGoesToLive() throws Exception {
        MainActivity main = startAsNewUser();
        View bar = player.findViewById(R.id.player_base);
        CorePage.loaded(bar);
        // A one-element array lets the lambda record the item it tapped; the assignment runs only
        // for an AudioModel, and its cast result is non-null, so the first audio row both matches
        // and gets stored.
        AudioModel[] audio = new AudioModel[1];
        assertTrue(AppHost.tapItem(main.findViewById(R.id.mainRecyclerView),
                item -> item instanceof AudioModel && (audio[0] = (AudioModel) item) != null));
        DetailActivity detail = host.follow(DetailActivity.class, 10000, a -> { });
        ((RecyclerView) detail.findViewById(R.id.mainRecyclerView)).findViewHolderForAdapterPosition(0)
                .itemView.findViewById(R.id.ivPlay).performClick();
        // The play click first has to reach the bar before CorePage answers it; otherwise answer
        // would find no pending init.
        CorePage.run(1500);
        CorePage.answer(bar);
        CorePage.run(4000);

        player.findViewById(R.id.player_toggle_button).performClick();
        CorePage.run(1000);
        ExpandedAudioPlayerView expanded = player.getExpandedAudioPlayer();
        assertEquals(audio[0].getTitol(), text(expanded, R.id.mvp_audio_player_expanded__label__title_on_demand));

        // +15 s from where the expanded player's clock stands.
        int before = MVPAudioMediaPlayerClientInterface.getCurrentPositionMediaPlayer();
        expanded.findViewById(R.id.mvp_audio_player_expanded__btn__add_15_audio).performClick();
        AppHost.idle();
        int after = MVPAudioMediaPlayerClientInterface.getCurrentPositionMediaPlayer();
        // A tolerance of 1500 ms allows for playback moving on between the reads; for example,
        // before 20000 passes when after is anywhere from 33500 to 36500.
        assertTrue(before + " → " + after, Math.abs(after - before - 15000) <= 1500);

        // Save for later asks a new user to sign in; signed in, it saves the audio and checks its icon.
        ImageView bookmark = expanded.findViewById(R.id.audio_player_expanded__img__per_mas_tard);
        bookmark.performClick();
        // The positive button of the sign-in prompt leads on to the login screen that follow waits
        // for.
        List<String> dialog = AppHost.answerDialog(DialogInterface.BUTTON_POSITIVE);
        assertTrue(dialog.toString(), dialog.contains(detail.getString(R.string.error_no_users)));
        LoginActivity login = host.follow(LoginActivity.class, 5000, a -> { });
        AppHost.signIn(login, "anna@example.org", "anna1234");
        // Back on the detail screen, the same bookmark view is clicked again, now as a signed-in
        // user.
        host.follow(DetailActivity.class, 10000, a -> { });
        bookmark.performClick();
        CorePage.run(1000);
        assertEquals(R.drawable.ic_bookmark_selected, shadowOf(bookmark.getDrawable()).getCreatedFromResId());

        // Go to live plays the default channel.
        expanded.findViewById(R.id.audio_player_expanded__label__go_to_direct).performClick();
        AppHost.idle();
        assertNull(expanded.getParent());
        // Going to live plays the default channel, the same 'ic' that autoplay picks for a new
        // user.
        assertEquals("initAudioLiveWithIdint('ic')", CorePage.lastInit(bar));
    }

    /**
     * Reads a TextView's text by id; the view must exist and be a TextView, or this throws.
     */
    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
