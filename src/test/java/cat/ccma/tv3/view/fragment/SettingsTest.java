/*
 * Tests the settings menu and what it starts. Web rows start view intents with the app's ext
 * suffix, a long press on the version copies device info, and the configuration, about and legal
 * rows open pages in SettingsDetailActivity. A second test flips the push and autoplay switches
 * and relaunches to check that both stay off and that the player is then not started. settings,
 * open, nextPage and back all share the application's started-activity queue: settings and back
 * clear it, so nextPage reads the intent started by the step just before it. The about page is
 * also opened after the stored API catalogue is edited, showing that the page reads the catalogue
 * kept in shared preferences.
 */
package cat.ccma.tv3.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Switch;

import androidx.fragment.app.Fragment;

import cat.ccma.ccmapush.utils.CcmaPushSettings;
import cat.ccma.tv3.AppHost;
import cat.ccma.tv3.CatRadioApplication;
import cat.ccma.tv3.CorePage;
import cat.ccma.tv3.R;
import cat.ccma.tv3.model.apidefinition.ApiCatalogueModel;
import cat.ccma.tv3.utils.SharedPrefsHelper;
import cat.ccma.tv3.view.activities.MainActivity;
import cat.ccma.tv3.view.activities.SettingsDetailActivity;

import com.google.android.material.navigation.NavigationView;
import com.urbanairship.UAirship;

import es.braratra.didomihelper.LegalConditionsFragment;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The settings menu and the configuration, about and legal conditions pages it opens. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * The rule supplies launch and follow, which start and wait for activities.
     */
    @Rule
    public final AppHost host = new AppHost();

    /**
     * The server is started, the app launched and the drawer used, in that order. The queue is
     * then cleared so that menu rows are read from an empty queue.
     */
    private MainActivity settings() {
        AppHost.startServer();
        MainActivity main = host.launch(MainActivity.class, 60000, AppHost::asNewUser);
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_settings, 0);
        AppHost.idle();
        shadowOf(AppHost.app()).clearNextStartedActivities();
        return main;
    }

    /** Taps a row of the settings menu and gives the page it opens. */
    private Fragment open(MainActivity main, int row) {
        // Tapping a row must start SettingsDetailActivity. follow waits up to ten seconds for it,
        // with no setup of its own.
        main.findViewById(row).performClick();
        SettingsDetailActivity page = host.follow(SettingsDetailActivity.class, 10000, a -> { });
        // Five idle passes are used before the page's fragment is read from the container.
        for (int i = 0; i < 5; i++) {
            AppHost.idle();
        }
        return page.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private static String nextPage() {
        // This reads the next started activity, so it fails with a NullPointerException if the
        // last tap started nothing.
        Intent intent = shadowOf(AppHost.app()).getNextStartedActivity();
        return intent.getAction() + " " + intent.getData();
    }

    private void back(Fragment page, MainActivity main) {
        // Back on the page activity is expected to return to the main screen, and follow waits for
        // that.
        page.requireActivity().onBackPressed();
        host.follow(MainActivity.class, 10000, a -> { });
        // The queue is cleared again so the next row's intent is read on its own.
        shadowOf(AppHost.app()).clearNextStartedActivities();
    }

    @Test
    public void theMenusRowsOpenTheirPagesAndALongPressOnTheVersionCopiesTheDeviceInfo() throws Exception {
        MainActivity main = settings();
        // Every web row is expected as ACTION_VIEW on the test server's web path, with the ext
        // suffix added after the page name.
        String web = Intent.ACTION_VIEW + " http://127.0.0.1:" + AppHost.server.port() + "/web/";

        main.findViewById(R.id.mobileWebLayout).performClick();
        assertEquals(web + "apps?ext=APP_APPICAT_dstapp_", nextPage());
        main.findViewById(R.id.settingsSupportLayout).performClick();
        assertEquals(web + "suport?ext=APP_APPICAT_dstapp_", nextPage());

        // performLongClick returns true only if a listener consumed the long press.
        assertTrue(main.findViewById(R.id.appVersionLayout).performLongClick());
        // The copied text is read from the first item of the primary clip.
        String copied = ((ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE))
                .getPrimaryClip().getItemAt(0).getText().toString();
        // the version shown is the installed one, which the start-up's version notice compares
        assertEquals("3.3.5", main.getPackageManager().getPackageInfo(main.getPackageName(), 0).versionName);
        // The copied text starts with the version line and ends with the push channel id, so that
        // is its first and last line.
        assertTrue(copied, copied.startsWith("Versió de l'aplicació: 3.3.5\n"));
        assertTrue(copied, copied.endsWith("Identificador de notificacions: " + UAirship.shared().getChannel().getId()));

        // The configuration page is only checked for its fragment type, then left with back.
        Fragment configuration = open(main, R.id.configurationLayout);
        assertTrue(configuration instanceof ConfigurationFragment);
        back(configuration, main);

        // about: the server's app info
        Fragment about = open(main, R.id.aboutAppLayout);
        assertTrue(about instanceof AboutAppFragment);
        // The page's texts are joined through toString so they can be searched as a single string.
        String info = AppHost.texts(about.requireView()).toString();
        // (?s) lets .* span line breaks, so the counts line matches anywhere in the joined texts.
        // Each count may be any number of digits.
        assertTrue(info, info.contains("Ràdio en directe i a la carta.") && info.matches("(?s).*\\d+ programes, \\d+ àudios i \\d+ vídeos.*"));
        back(about, main);
        // a catalogue without the app info service: the page opens with its version line alone
        ApiCatalogueModel catalogue = SharedPrefsHelper.getApiCatalogue(main);
        catalogue.getApis().forEach(api -> api.getServices().removeIf(service -> "CRService_getAppInfo".equals(service.getName())));
        SharedPrefsHelper.saveApiCatalogue(catalogue, main);
        about = open(main, R.id.aboutAppLayout);
        assertTrue(about instanceof AboutAppFragment);
        info = AppHost.texts(about.requireView()).toString();
        // Without that service, the version line is still shown but the description is not.
        assertTrue(info, info.contains("Versió 3.3.5") && !info.contains("Ràdio en directe i a la carta."));
        back(about, main);

        // legal conditions: its pages, and the consent preferences again
        Fragment legal = open(main, R.id.gdprConsentLayout);
        // The legal page comes from the consent helper library, not from this package.
        assertTrue(legal instanceof LegalConditionsFragment);
        legal.requireView().findViewById(es.braratra.didomihelper.R.id.btnPoliticaPrivacitat).performClick();
        assertEquals(web + "privacitat?ext=APP_APPICAT_dstapp_", nextPage());
        legal.requireView().findViewById(es.braratra.didomihelper.R.id.btnDadesPersonals).performClick();
        AppHost.idle();
        // Personal data opens a dialog, not a page, so it is read from the latest dialog.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        List<String> preferences = AppHost.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertEquals("Preferències de privacitat", preferences.get(0));
        // The preferences dialog lists at least the comScore and Adobe vendors.
        assertTrue(preferences.toString(), preferences.containsAll(List.of("comScore", "Adobe")));
    }

    /** What the player core is asked to do once it has loaded, as at a start. */
    private static String playerOnceLoaded(MainActivity main) {
        // The player is marked loaded first, then the last command sent to it is read. This is how
        // each test sees what a start would play.
        View player = ((CatRadioApplication) main.getApplication()).getAudioPlayer();
        CorePage.loaded(player);
        return CorePage.lastCommand(player);
    }

    @Test
    public void thePushAndAutoplaySwitchesAreKeptAndAutoplayIsReadAtTheNextStart() {
        MainActivity main = settings();
        // With the defaults, the start sends initAudioLiveWithIdint, so autoplay is on.
        assertTrue(playerOnceLoaded(main).startsWith("javascript:require('app').initAudioLiveWithIdint("));
        Fragment configuration = open(main, R.id.configurationLayout);
        Switch push = configuration.requireView().findViewById(R.id.switchEnableNotifications);
        Switch autoplay = configuration.requireView().findViewById(R.id.switchEnableAutoPlay);
        // Both switches are expected to start checked for a new user.
        assertTrue(push.isChecked());
        assertTrue(autoplay.isChecked());

        // Each click flips one switch. The two assertions after it show that the push switch turns
        // off both the UAirship flag and CcmaPushSettings.
        push.performClick();
        autoplay.performClick();
        assertFalse(UAirship.shared().getPushManager().getUserNotificationsEnabled());
        assertFalse(new CcmaPushSettings(main).isNotificationsEnabled());
        // Going back before relaunching returns to the main screen and clears the queue.
        back(configuration, main);

        // at the next start the page shows them off, and the player is not started
        main = host.launch(MainActivity.class, 60000, AppHost::asNewUser);
        // Autoplay off is read at this new start: no initAudioLive command is sent.
        assertFalse(playerOnceLoaded(main).contains("initAudioLive"));
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_settings, 0);
        AppHost.idle();
        configuration = open(main, R.id.configurationLayout);
        push = configuration.requireView().findViewById(R.id.switchEnableNotifications);
        // Both switches come back unchecked, so the choices are kept across the relaunch.
        assertFalse(push.isChecked());
        assertFalse(((Switch) configuration.requireView().findViewById(R.id.switchEnableAutoPlay)).isChecked());
        // Switching push back on re-enables UAirship notifications right away.
        push.performClick();
        assertTrue(UAirship.shared().getPushManager().getUserNotificationsEnabled());
    }
}
