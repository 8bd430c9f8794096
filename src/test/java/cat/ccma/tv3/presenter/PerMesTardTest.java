/*
 * Exercises save for later from two entry points, the bookmark menu item of a detail screen and
 * the drawer's list page. In both, the first use asks for a login, and the signed-in user is then
 * checked against the server. The bookmark state is read from the menu item's content description.
 * The server side is read over plain HTTP, either with the page's session cookie or with the
 * user's access token as usuari_id. The second test seeds Realm with two local favourites, expects
 * the list page to offer and perform their import, then removes them from the server and clears
 * Realm in a finally block.
 */
package cat.ccma.tv3.presenter;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.webkit.CookieManager;
import android.webkit.WebView;

import cat.ccma.tv3.AppHost;
import cat.ccma.tv3.R;
import cat.ccma.tv3.data.entity.vo.AudioVo;
import cat.ccma.tv3.data.entity.vo.VideoItemVo;
import cat.ccma.tv3.model.generic.VideoItemModel;
import cat.ccma.tv3.utils.SharedPrefsHelper;
import cat.ccma.tv3.view.activities.DetailActivity;
import cat.ccma.tv3.view.activities.LoginActivity;
import cat.ccma.tv3.view.activities.MainActivity;
import cat.ccma.tv3.view.fragment.PerMesTardFragment;

import com.google.android.material.navigation.NavigationView;

import io.realm.Realm;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Save for later (per més tard) for the user logged in on the stand-in server: the bookmark of a detail screen
 * (login asked first, then the screen comes back), the list page opened from the drawer, and the import of the
 * favourites an earlier version kept on the device.
 */
@RunWith(RobolectricTestRunner.class)
public class PerMesTardTest {

    @Rule
    public final AppHost host = new AppHost();

    /**
     * A text the server's list page contains while video 7004, the one bookmarked below, is in the
     * user's list.
     */
    private static final String EXPERIMENT = "Experiment: fem un núvol";

    @Test
    public void bookmarkOfVideoDetailAfterLogin() throws Exception {
        AppHost.startServer();
        MainActivity main = host.launch(MainActivity.class, 60000, AppHost::asNewUser);
        AppHost.tapItem(main.findViewById(R.id.mainRecyclerView),
                item -> item instanceof VideoItemModel && "7004".equals(((VideoItemModel) item).getId()));
        DetailActivity detail = host.follow(DetailActivity.class, 20000, a -> { });

        // With no user stored, the first tap only asks for a login. Accepting the dialog opens
        // LoginActivity, and a successful sign-in brings back the same DetailActivity instance.
        shadowOf(detail).clickMenuItem(R.id.per_mes_tard_button);
        AppHost.answerDialog(DialogInterface.BUTTON_POSITIVE);
        AppHost.signIn(host.follow(LoginActivity.class, 5000, a -> { }), "anna@example.org", "anna1234");
        assertTrue(host.follow(DetailActivity.class, 10000, a -> { }) == detail);
        // Ten idle rounds give the returning screen time to check the bookmark against the server
        // before the menu is read.
        for (int i = 0; i < 10; i++) {
            AppHost.idle();
        }
        // The screen comes back with its bookmark checked on the server for this user: in her list.
        assertTrue(isSaved(detail));

        // Each later tap toggles the item. The test checks both the menu description and the
        // server's list page, first after removing and then after saving again.
        shadowOf(detail).clickMenuItem(R.id.per_mes_tard_button);
        AppHost.idle();
        assertFalse(isSaved(detail));
        assertFalse(listPage(detail).contains(EXPERIMENT));

        shadowOf(detail).clickMenuItem(R.id.per_mes_tard_button);
        AppHost.idle();
        assertTrue(isSaved(detail));
        assertTrue(listPage(detail).contains(EXPERIMENT));
    }

    @Test
    public void listFromDrawerImportsLocalFavourites() throws Exception {
        // Removing "icat/conf/" from the catalogue URL gives the server root used for the web and
        // json paths.
        String base = AppHost.startServer().catalogueUrl().replace("icat/conf/", "");
        // Two local favourites are created in a single transaction, keyed by id: a video 7001 and
        // an audio 5002. They are what the import dialog offers.
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.createObject(VideoItemVo.class, "7001").setTitol("Resum del derbi en vídeo");
        realm.createObject(AudioVo.class, "5002").setTitol("Bon dia, país del 15 de desembre");
        realm.commitTransaction();
        try {
            MainActivity main = host.launch(MainActivity.class, 60000, AppHost::asNewUser);
            ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_per_mes_tard, 0);
            AppHost.answerDialog(DialogInterface.BUTTON_POSITIVE);
            AppHost.signIn(host.follow(LoginActivity.class, 5000, a -> { }), "marc@example.org", "marc1234");
            assertTrue(host.follow(MainActivity.class, 10000, a -> { }) == main);
            for (int i = 0; i < 10; i++) {
                AppHost.idle();
            }

            // The list page in the fragment's web view, with the session cookie of the login.
            assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof PerMesTardFragment);
            WebView page = main.findViewById(R.id.per_mes_tard__webview__main);
            String url = shadowOf(page).getLastLoadedUrl();
            // The URL is passed as the assertion message so a failure shows what was actually
            // loaded.
            assertTrue(url, url.startsWith(base + "web/permestard?"));
            assertTrue(CookieManager.getInstance().getCookie(url).contains("sessio="));

            // First visit: the local favourites are offered for import, and imported.
            List<String> dialog = AppHost.answerDialog(DialogInterface.BUTTON_POSITIVE);
            assertTrue(String.valueOf(dialog), dialog != null && dialog.contains("Importa"));
            AppHost.idle();
            // Fetches the same page with the cookie the web view was given, so the server answers
            // for the signed-in user.
            String list = get(url, CookieManager.getInstance().getCookie(url));
            assertTrue(list, list.contains("Resum del derbi en vídeo") && list.contains("Bon dia, país del 15 de desembre"));
            get(base + "json/permestard/remove?tipus=video&contingut_id=7001&usuari_id=" + token(main), null);
            get(base + "json/permestard/remove?tipus=audio&contingut_id=5002&usuari_id=" + token(main), null);
        } finally {
            // Runs even when an assertion fails. It deletes every VideoItemVo and AudioVo row, not
            // only the two created, then closes the instance opened above.
            realm.beginTransaction();
            realm.delete(VideoItemVo.class);
            realm.delete(AudioVo.class);
            realm.commitTransaction();
            realm.close();
        }
    }

    /** What the bookmark says: its description names what a tap would do, removing once the item is saved. */
    private static boolean isSaved(Activity detail) {
        return detail.getString(R.string.accessibility_per_mes_tard_removed_toast_message).contentEquals(
                shadowOf(detail).getOptionsMenu().findItem(R.id.per_mes_tard_button).getContentDescription());
    }

    /** The logged-in user's list page as the server gives it. */
    private static String listPage(Activity activity) throws IOException {
        // Reads the static AppHost.server, so startServer must already have run in this test.
        String base = AppHost.server.catalogueUrl().replace("icat/conf/", "");
        return get(base + "web/permestard?usuari_id=" + token(activity), null);
    }

    /**
     * Requires a stored user, because getAccessToken is called on what getUser returns.
     */
    private static String token(Activity activity) {
        return SharedPrefsHelper.getUser(activity).getAccessToken();
    }

    /**
     * Performs a plain GET, with a Cookie header only when one is given, and reads the whole body
     * as UTF-8. For a status of 400 or above, getInputStream throws an IOException and the test
     * fails.
     */
    private static String get(String url, String cookie) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        if (cookie != null) {
            connection.setRequestProperty("Cookie", cookie);
        }
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
