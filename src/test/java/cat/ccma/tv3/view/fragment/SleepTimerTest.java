package cat.ccma.tv3.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import cat.ccma.tv3.AppHost;
import cat.ccma.tv3.CatRadioApplication;
import cat.ccma.tv3.CorePage;
import cat.ccma.tv3.PlayerTestBase;
import cat.ccma.tv3.R;
import cat.ccma.tv3.utils.SharedPrefsHelper;
import cat.ccma.tv3.view.activities.MainActivity;
import cat.tv3.mvp.players.audio.services.MVPAudioMediaPlayerClientInterface;

import org.junit.Test;

/**
 * The sleep timer, opened where the player's listener opens it (BaseActivity.onShowTimer, which the expanded
 * player's timer icon reaches, see ExpandedPlayerTest): a time is chosen, counts down, and the channel stops at the end.
 */
public class SleepTimerTest extends PlayerTestBase {

    @Test
    public void chosenTimeCountsDownAndStopsTheChannel() throws Exception {
        MainActivity main = startAsNewUser();
        CorePage.loaded(player);
        CorePage.answer(player);
        CorePage.run(3000);
        assertTrue(MVPAudioMediaPlayerClientInterface.isPlayingMediaPlayer());

        // One minute from now, counting down.
        main.onShowTimer();
        AppHost.idle();
        Fragment selector = AppHost.shown(main);
        ((NumberPicker) selector.requireView().findViewById(R.id.fragment_selector_timer_player__number_picker__select_hours)).setValue(0);
        ((NumberPicker) selector.requireView().findViewById(R.id.fragment_selector_timer_player__number_picker__select_minutes)).setValue(1);
        long chosenAt = System.currentTimeMillis();
        selector.requireView().findViewById(R.id.fragment_selector_timer_player__button__activate).performClick();
        AppHost.idle();
        assertEquals(chosenAt + 60000, SharedPrefsHelper.getTimeTimer(main), 1000);
        Fragment countdown = AppHost.shown(main);
        TextView remaining = countdown.requireView().findViewById(R.id.fragment_show_timer_player__label__time_remaining);
        assertTrue(remaining.getText().toString(), remaining.getText().toString().matches("00:00:5\\d|00:01:00"));
        countdown.requireView().findViewById(R.id.fragment_show_timer_player__button__deactivate).performClick();
        AppHost.idle();
        assertFalse(SharedPrefsHelper.timeTimerIsSave(main));

        // A timer that ends in a moment (the countdown runs on the wall clock): the channel stops at its end and the
        // player's timer icon turns off.
        SharedPrefsHelper.setTimeTimer(System.currentTimeMillis() + 1500, main);
        main.configureIconTimer();
        ImageView icon = ((CatRadioApplication) main.getApplication()).getExpandedAudioPlayer().findViewById(R.id.audio_player_expanded__img__timer);
        assertEquals(R.drawable.icon_timer_on, shadowOf(icon.getDrawable()).getCreatedFromResId());
        main.onShowTimer();
        CorePage.run(7000);
        assertFalse(SharedPrefsHelper.timeTimerIsSave(main));
        assertFalse(MVPAudioMediaPlayerClientInterface.isPlayingMediaPlayer());
        assertEquals(R.drawable.icon_timer_off, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

}
