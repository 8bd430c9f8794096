/*
 * Tests the login screen in two ways. First, it is reached from an audio's save-for-later button,
 * where a wrong password is refused with the server's alert and the right one stores the user and
 * returns to the same detail screen with a rebuilt page. Second, it checks field validation. Both
 * tests start a server and launch the main screen as a new user, then reach LoginActivity by
 * accepting the dialog that asks for a sign-in. Field errors are read from the TextInputLayouts,
 * with null meaning no error.
 */
package cat.ccma.tv3.view.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import cat.ccma.tv3.AppHost;
import cat.ccma.tv3.R;
import cat.ccma.tv3.model.audio.AudioModel;
import cat.ccma.tv3.utils.SharedPrefsHelper;
import cat.ccma.tv3.view.adapter.FeaturedItemAdapter;
import cat.ccma.tv3.view.fragment.AudioDetailFragment;

import com.google.android.material.textfield.TextInputLayout;

import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Signing in from a screen that asks for it. (Save for later's drawer entry, request 62, and logout are in
 * MainScreenJobTest; the stored token's check at the next start in StartUpJobTest.)
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Rule
    public final AppHost host = new AppHost();

    /**
     * Returns the field's error text, or null when no error is set.
     */
    private static String error(LoginActivity login, int field) {
        CharSequence error = ((TextInputLayout) login.findViewById(field)).getError();
        return error == null ? null : error.toString();
    }

    @Test
    public void anAudiosSaveForLaterAsksToSignInAndTheRightPasswordReturnsToIt() {
        AppHost.startServer();
        MainActivity main = host.launch(MainActivity.class, 60000, AppHost::asNewUser);
        // Scans the feed from position 0 for the first audio that is not an ad. The loop stops
        // only when it finds one.
        FeaturedItemAdapter feed = (FeaturedItemAdapter) ((RecyclerView) main.findViewById(R.id.mainRecyclerView)).getAdapter();
        AudioModel audio = null;
        for (int i = 0; audio == null; i++) {
            if (feed.getItemAtPosition(i) instanceof AudioModel && !((AudioModel) feed.getItemAtPosition(i)).isAd()) {
                audio = (AudioModel) feed.getItemAtPosition(i);
            }
        }
        main.onItemClicked(audio);
        DetailActivity detail = host.follow(DetailActivity.class, 10000, a -> { });
        // Keeps the fragment shown before signing in, so the test can check later that a new one
        // replaced it.
        Fragment asked = detail.getSupportFragmentManager().findFragmentById(R.id.container);

        shadowOf(detail).clickMenuItem(R.id.per_mes_tard_button);
        AppHost.idle();
        // Index 1 of the returned texts is the dialog's message. The positive answer opens
        // LoginActivity.
        assertEquals("Per fer servir aquesta funció has d'iniciar la sessió.",
                AppHost.answerDialog(DialogInterface.BUTTON_POSITIVE).get(1));
        LoginActivity login = host.follow(LoginActivity.class, 10000, a -> { });

        // a wrong password: the server's login alert
        AppHost.signIn(login, "anna@example.org", "anna0000");
        // The alert's texts come in order as title, message and the two button labels. Answering
        // with the negative button closes it, and no user is stored.
        List<String> alert = AppHost.answerDialog(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(Arrays.asList("No s'ha pogut iniciar la sessió", "L'usuari o la contrasenya no són correctes.",
                "Tancar", "Crear un compte"), alert);
        assertNull(SharedPrefsHelper.getUser(login));

        // the right one: the user is stored and the audio's screen (request 60) rebuilds its page
        AppHost.signIn(login, "anna@example.org", "anna1234");
        // The same DetailActivity instance comes back instead of a new one.
        assertSame(detail, host.follow(DetailActivity.class, 10000, a -> { }));
        assertEquals("Anna Puig", SharedPrefsHelper.getUser(detail).getFullName());
        Fragment shown = detail.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(shown instanceof AudioDetailFragment);
        assertNotSame(asked, shown);
        // its header and the programme's other audios
        RecyclerView rows = shown.requireView().findViewById(R.id.mainRecyclerView);
        // Idles up to 50 rounds until the list has more than two rows, meaning the header plus at
        // least some of the programme's other audios.
        for (int i = 0; i < 50 && rows.getAdapter().getItemCount() <= 2; i++) {
            AppHost.idle();
        }
        assertTrue(rows.getAdapter().getItemCount() > 2);
        AppHost.awaitImages(rows);
    }

    @Test
    public void anEmptyOrMalformedFieldIsRefusedBeforeAnyRequest() {
        AppHost.startServer();
        MainActivity main = host.launch(MainActivity.class, 60000, AppHost::asNewUser);
        // Opens the login prompt directly from the main screen, with no pending action, and
        // accepts it.
        main.showLoginDialog(LoginActivity.LoginType.NONE);
        AppHost.answerDialog(DialogInterface.BUTTON_POSITIVE);
        LoginActivity login = host.follow(LoginActivity.class, 10000, a -> { });
        String invalidEmail = login.getString(R.string.sign_in_error_invalid_email);
        String emptyPassword = login.getString(R.string.sign_in_error_empty_password);

        // the server would take the user name "anna" with her password: the screen asks for an email
        AppHost.signIn(login, "anna", "anna1234");
        assertEquals(invalidEmail, error(login, R.id.tilEmail));
        assertNull(error(login, R.id.tilPassword));
        // With both fields empty, both errors show at once, so the two fields are validated
        // independently.
        AppHost.signIn(login, "", "");
        assertEquals(invalidEmail, error(login, R.id.tilEmail));
        assertEquals(emptyPassword, error(login, R.id.tilPassword));
        AppHost.signIn(login, "anna@example.org", "");
        assertNull(error(login, R.id.tilEmail));
        assertEquals(emptyPassword, error(login, R.id.tilPassword));
        // a hyphen in a later label of the domain is a valid address too
        AppHost.signIn(login, "anna@mail.my-host.org", "");
        assertNull(error(login, R.id.tilEmail));
        // After these attempts nothing is stored, the screen stays open and no dialog is showing,
        // which matches no request having been answered.
        AppHost.idle();
        assertNull(SharedPrefsHelper.getUser(login));
        assertTrue(!login.isFinishing());
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }
}
