/*
 * Drives the main screen under Robolectric against the local HTTP server that AppHost starts in
 * each test. It checks which drawer items exist and which show when signed out or in, what each
 * item opens, where an opened push's deep link lands, and which tags the push-tag onboarding gives
 * the Airship channel. The helpers all work the same way: they act on a view, idle the looper
 * through AppHost, then read either the fragment in R.id.container or the next activity the
 * application shadow records as started. Started intents pile up on that shadow, so the tests
 * clear it before any check that reads "the next" one.
 */
package cat.ccma.tv3.view.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Menu;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import cat.ccma.ccmapush.CustomAutopilot;
import cat.ccma.tv3.AppHost;
import cat.ccma.tv3.CatRadioApplication;
import cat.ccma.tv3.R;
import cat.ccma.tv3.model.generic.GenericItemModel;
import cat.ccma.tv3.utils.SharedPrefsHelper;
import cat.ccma.tv3.view.fragment.AZShowsFragment;
import cat.ccma.tv3.view.fragment.HomeFragment;
import cat.ccma.tv3.view.fragment.LiveFragment;
import cat.ccma.tv3.view.fragment.PerMesTardFragment;
import cat.ccma.tv3.view.fragment.SettingsMasterFragment;

import com.google.android.material.navigation.NavigationView;
import com.urbanairship.UAirship;
import com.urbanairship.push.NotificationInfo;
import com.urbanairship.push.PushMessage;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The main screen's drawer and search icon, the pushes it opens, and the push-tag onboarding before it. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenJobTest {

    /**
     * The rule behind launch, follow and recreateTop. Its reached list records the screens a
     * launch passes through, and the onboarding test reads it.
     */
    @Rule
    public final AppHost host = new AppHost();

    /**
     * Every drawer item except logout. The first test asserts that the menu holds exactly these
     * plus R.id.nav_logout, and that exactly these are visible whenever the header is closed, so a
     * new drawer section must be added here.
     */
    private static final List<Integer> SECTIONS = Arrays.asList(R.id.nav_home, R.id.nav_live_channels,
            R.id.nav_programmes_a_to_z, R.id.nav_popular, R.id.nav_popular_audios, R.id.nav_podcasts, R.id.nav_per_mes_tard,
            R.id.nav_participations, R.id.nav_scheduling, R.id.nav_settings);

    /**
     * Walks the menu in order and keeps the ids whose isVisible is true. Callers compare the
     * result as a set, except after the header click, where one item is expected.
     */
    private static List<Integer> visible(NavigationView drawer) {
        List<Integer> ids = new ArrayList<>();
        for (int i = 0; i < drawer.getMenu().size(); i++) {
            if (drawer.getMenu().getItem(i).isVisible()) {
                ids.add(drawer.getMenu().getItem(i).getItemId());
            }
        }
        return ids;
    }

    /**
     * Fires the item as a tap would (flags 0), then idles so the fragment transaction commits. For
     * items that start a page or show a dialog, the fragment returned is the one already there.
     */
    private static Fragment select(MainActivity main, int item) {
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        AppHost.idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** Idles until the home feed shows its first page and the images of its rows; its rows. */
    private static int homeRows(MainActivity main) {
        RecyclerView list = main.findViewById(R.id.mainRecyclerView);
        // Idles at most 100 times, stopping once 22 rows are present (the count callers assert). A
        // slow or short feed therefore ends the loop and fails the assertion instead of hanging.
        for (int i = 0; i < 100 && list.getAdapter().getItemCount() < 22; i++) {
            AppHost.idle();
        }
        AppHost.awaitImages(list);
        return list.getAdapter().getItemCount();
    }

    private static String nextPage() {
        // Throws NullPointerException if nothing was started since the last read or clear.
        Intent intent = shadowOf(AppHost.app()).getNextStartedActivity();
        // Action and data joined by a space, so it matches the web prefix plus a path, e.g. the
        // ACTION_VIEW action, a space, then the local /web/graella?ext=APP_APPICAT_dstapp_ URL.
        return intent.getAction() + " " + intent.getData();
    }

    @Test
    public void theDrawerOpensEachSectionAndShowsTheSignedInOrOutItems() {
        AppHost.startServer();
        MainActivity main = host.launch(MainActivity.class, 60000, AppHost::asNewUser);
        NavigationView drawer = main.findViewById(R.id.nav_view);
        // Prefix of each external page the drawer opens. Pages append their path and ext parameter
        // to it.
        String web = Intent.ACTION_VIEW + " http://127.0.0.1:" + AppHost.server.port() + "/web/";

        // the drawer's items are the ones MenuHelper handles; signed out, all but logout show
        List<Integer> all = new ArrayList<>(SECTIONS);
        all.add(R.id.nav_logout);
        Menu menu = drawer.getMenu();
        Set<Integer> items = new HashSet<>();
        for (int i = 0; i < menu.size(); i++) {
            items.add(menu.getItem(i).getItemId());
        }
        assertEquals(new HashSet<>(all), items);
        assertEquals(new HashSet<>(SECTIONS), new HashSet<>(visible(drawer)));

        assertTrue(select(main, R.id.nav_live_channels) instanceof LiveFragment);
        assertTrue(select(main, R.id.nav_programmes_a_to_z) instanceof AZShowsFragment);
        assertTrue(select(main, R.id.nav_settings) instanceof SettingsMasterFragment);
        assertTrue(select(main, R.id.nav_home) instanceof HomeFragment);
        // Drops intents queued during launch and section switching, so nextPage reads the one
        // started by participations.
        shadowOf(AppHost.app()).clearNextStartedActivities();
        select(main, R.id.nav_participations);
        assertEquals(web + "participacio?ext=APP_APPICAT_dstapp_", nextPage());
        select(main, R.id.nav_scheduling);
        assertEquals(web + "graella?ext=APP_APPICAT_dstapp_", nextPage());
        // The search icon is an options-menu item clicked through the activity shadow. It starts
        // SearchActivity instead of swapping the container fragment.
        shadowOf(main).clickMenuItem(R.id.action_search);
        assertEquals(SearchActivity.class.getName(), shadowOf(AppHost.app()).getNextStartedActivity().getComponent().getClassName());

        // save for later asks to sign in; after signing in its page opens and the header names the user
        select(main, R.id.nav_per_mes_tard);
        // The positive button of the sign-in prompt leads to LoginActivity.
        AppHost.answerDialog(DialogInterface.BUTTON_POSITIVE);
        LoginActivity login = host.follow(LoginActivity.class, 5000, a -> { });
        AppHost.signIn(login, "anna@example.org", "anna1234");
        // The same MainActivity instance comes back to the top. The loop below then gives it up to
        // 20 idles to show the save-for-later fragment.
        assertEquals(main, host.follow(MainActivity.class, 20000, a -> { }));
        for (int i = 0; i < 20 && !(main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof PerMesTardFragment); i++) {
            AppHost.idle();
        }
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof PerMesTardFragment);
        // After sign-in the header holds one text: the user's full name from the server.
        assertEquals(Arrays.asList("Anna Puig"), AppHost.texts(drawer.getHeaderView(0)));
        assertEquals(new HashSet<>(SECTIONS), new HashSet<>(visible(drawer)));

        // the header shows the user's items: logout, which asks, signs out and brings back the sections
        drawer.getHeaderView(0).performClick();
        // The header click flips the menu to the account view, hiding every section so logout is
        // the single visible item.
        assertEquals(Collections.singletonList(R.id.nav_logout), visible(drawer));
        select(main, R.id.nav_logout);
        AppHost.answerDialog(DialogInterface.BUTTON_POSITIVE);
        // Sign-out clears the stored user asynchronously. Idle up to 20 times until getUser gives
        // null, then once more so the drawer and container updates queued after it also run.
        for (int i = 0; i < 20 && SharedPrefsHelper.getUser(main) != null; i++) {
            AppHost.idle();
        }
        AppHost.idle();
        assertNull(SharedPrefsHelper.getUser(main));
        assertEquals(View.GONE, drawer.getHeaderView(0).getVisibility());
        assertEquals(new HashSet<>(SECTIONS), new HashSet<>(visible(drawer)));
        // Logging out returns to home, whose feed reloads to its full 22 rows.
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof HomeFragment);
        assertEquals(22, homeRows(main));
    }

    /** Opens a push as Airship hands it to the app, with its tag if any, giving the intent the app starts. */
    private static Intent openPush(String deepLink, String... tag) {
        String tags = tag.length == 0 ? "" : ", \"^+t\": [\"" + tag[0] + "\"]";
        PushMessage push = new PushMessage(Collections.singletonMap("com.urbanairship.actions", "{\"^d\": \"" + deepLink + "\"" + tags + "}"));
        // Delivers the push to the app's autopilot as if its notification were tapped. After
        // idling, the shadow returns the intent the autopilot started, or null if it started none.
        new CustomAutopilot().onNotificationOpened(new NotificationInfo(push));
        AppHost.idle();
        return shadowOf(AppHost.app()).getNextStartedActivity();
    }

    private static String opened(Intent intent) {
        // Expects an intent carrying a wrapped GenericItemModel and the type extra. For the first
        // push this reads ".view.activities.DetailActivity
        // cat.ccma.tv3.INTENT_EXTRA_PARAM_AUDIO_DETAIL 5003".
        GenericItemModel item = Parcels.unwrap(intent.getParcelableExtra("cat.ccma.tv3.INTENT_PARAM_OBJECT_MODEL"));
        return intent.getComponent().getShortClassName() + " " + intent.getStringExtra("cat.ccma.tv3.INTENT_EXTRA_PARAM_TYPE")
                + " " + item.getId();
    }

    @Test
    public void anOpenedPushLandsOnTheScreenItsDeepLinkNames() {
        AppHost.startServer();
        assertNotNull(host.launch(MainActivity.class, 60000, AppHost::asNewUser));
        // Clears start-up intents so the first read after openPush is the push's own.
        shadowOf(AppHost.app()).clearNextStartedActivities();

        // a push opened with the app closed starts the main screen, which opens the audio
        Intent push = openPush("cr://audio/5003/a");
        assertEquals(MainActivity.class.getName(), push.getComponent().getClassName());
        // Builds a new MainActivity from the push intent, as a cold start would. setup drives it
        // to resumed, and in that time it reads the deep link, starts the detail screen and sets
        // the static openAppWithNotification flag.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, push).setup();
        assertTrue(CatRadioApplication.openAppWithNotification);
        assertEquals(".view.activities.DetailActivity cat.ccma.tv3.INTENT_EXTRA_PARAM_AUDIO_DETAIL 5003",
                opened(shadowOf(AppHost.app()).getNextStartedActivity()));

        // later pushes reach the main screen on top
        // a tagged push: the autopilot appends the tag to its link (cr://video/7004/a/Esports)
        controller.newIntent(openPush("cr://video/7004/a", "Esports"));
        // newIntent delivers to the running instance. The link with the tag appended still
        // resolves to video 7004's detail.
        assertEquals(".view.activities.DetailActivity cat.ccma.tv3.INTENT_EXTRA_PARAM_VIDEO_DETAIL 7004",
                opened(shadowOf(AppHost.app()).getNextStartedActivity()));
        controller.newIntent(openPush("cr://programa/101/a"));
        assertEquals(".view.activities.ShowDetailActivity cat.ccma.tv3.INTENT_EXTRA_PARAM_SHOW_DETAIL 101",
                opened(shadowOf(AppHost.app()).getNextStartedActivity()));
        // A live link swaps the container fragment instead of starting an activity, so the check
        // reads the fragment after an extra idle.
        controller.newIntent(openPush("cr://directe/cr/a"));
        AppHost.idle();
        assertTrue(controller.get().getSupportFragmentManager().findFragmentById(R.id.container) instanceof LiveFragment);
        controller.newIntent(openPush("cr://i/1/a"));
        AppHost.idle();
        // An unrecognised section link falls back to home, whose feed must still reach its 22
        // rows.
        assertTrue(controller.get().getSupportFragmentManager().findFragmentById(R.id.container) instanceof HomeFragment);
        assertEquals(22, homeRows(controller.get()));

        // once the user leaves it, a later start-up goes on to the main screen again
        controller.get().finish();
        controller.pause().stop().destroy();
        // openPush sets openAppWithNotification and it is static, so it must read false once the
        // push-opened screen has been destroyed.
        assertTrue(!CatRadioApplication.openAppWithNotification);
    }

    @Test
    public void thePushTagOnboardingSendsTheChosenTagsToAirship() throws Exception {
        AppHost.startServer();
        // A one-element array so the lambda can change it. It makes the first PushTagActivity that
        // shows switches recreate instead of answering.
        boolean[] turned = {false};
        MainActivity main = host.launch(MainActivity.class, 60000, a -> {
            // The callback runs for each screen reached. It first answers any open dialog with the
            // positive button, then acts by screen type.
            AppHost.answerDialog(DialogInterface.BUTTON_POSITIVE);
            if (a instanceof PushTagActivity && a.findViewById(R.id.swTagPush1) != null && !turned[0]) {
                // the screen turns: the tags are chosen on the restored screen
                turned[0] = true;
                host.recreateTop();
            } else if (a instanceof PushTagActivity && a.findViewById(R.id.swTagPush1) != null) {
                a.findViewById(R.id.swTagPush1).performClick();
                a.findViewById(R.id.swTagPush3).performClick();
                a.findViewById(R.id.btnPushConfig).performClick();
            } else if (a instanceof PushTagActivity) {
                a.findViewById(R.id.btnPushConfig).performClick();
            } else if (a instanceof ThanksActivity) {
                a.findViewById(R.id.btNext).performClick();
            }
        });
        assertNotNull(main);
        List<Class<?>> screens = new ArrayList<>();
        for (Activity activity : host.reached) {
            screens.add(activity.getClass());
        }
        // The exact route in order: no screen is skipped or repeated, even with the recreate.
        assertEquals(Arrays.asList(SplashActivity.class, PushTagActivity.class, ThanksActivity.class, MainActivity.class), screens);
        // getTags is reached through reflection on the channel's runtime class. The set must be
        // exactly the two tags of the chosen switches.
        Method tags = UAirship.shared().getChannel().getClass().getDeclaredMethod("getTags");
        tags.setAccessible(true);
        assertEquals(new HashSet<>(Arrays.asList("Esports", "Cultura")), tags.invoke(UAirship.shared().getChannel()));
    }
}
