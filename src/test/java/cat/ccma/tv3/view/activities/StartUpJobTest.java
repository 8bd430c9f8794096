/*
 * Runs the start-up chain from the launcher through SplashActivity to MainActivity against the
 * local server, and checks what it stores and shows: the ads flag, app info and live channels in
 * Realm, player and login-alert settings, the home feed, the no-connection view with retry, the
 * stored-user token handling, and the version notice. Each launch uses answer as its callback.
 * answer records each dialog's texts in the dialogs field before answering it, so tests assert on
 * dialog texts after the launch returns. login posts credentials straight to the server, to get a
 * real token pair for the stored user.
 */
package cat.ccma.tv3.view.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cat.ccma.tv3.AppHost;
import cat.ccma.tv3.R;
import cat.ccma.tv3.data.entity.helper.RealmHelper;
import cat.ccma.tv3.data.entity.vo.AboutAppVo;
import cat.ccma.tv3.data.entity.vo.LiveChannelVo;
import cat.ccma.tv3.model.audio.AudioModel;
import cat.ccma.tv3.model.generic.GenericItemModel;
import cat.ccma.tv3.model.generic.VideoItemModel;
import cat.ccma.tv3.model.user.UserModel;
import cat.ccma.tv3.utils.SharedPrefsHelper;
import cat.ccma.tv3.view.adapter.FeaturedItemAdapter;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


/** The start-up chain from the launcher to the main screen, its no-connection view, stored user and version notice. */
@RunWith(RobolectricTestRunner.class)
public class StartUpJobTest {

    @Rule
    public final AppHost host = new AppHost();

    /**
     * JUnit makes a new test object per method, so this list starts empty in each test. The token
     * test clears it before the launch whose dialogs it checks.
     */
    private final List<String> dialogs = new ArrayList<>();

    /** A new user who notes every dialog's texts and answers it with {@code which}. */
    private void answer(Activity activity, int which) {
        // answerDialog gives null when there is no dialog, so only real dialog texts are recorded.
        List<String> texts = AppHost.answerDialog(which);
        if (texts != null) {
            dialogs.addAll(texts);
        }
        AppHost.asNewUser(activity);
    }

    @Test
    public void startUpReachesTheMainScreenWithTheServersHomeFeed() {
        AppHost.startServer();
        MainActivity main = host.launch(MainActivity.class, 60000, a -> answer(a, DialogInterface.BUTTON_POSITIVE));

        assertNotNull(main);
        // reached holds each screen in order, and the chain must start at the splash.
        assertEquals(SplashActivity.class, host.reached.get(0).getClass());
        // status said "publicitat-display" ok; app info, channels, player configuration and login alert texts are stored
        assertTrue(SharedPrefsHelper.isShowAds(main));
        assertEquals(1, RealmHelper.getRealmInstance().where(AboutAppVo.class).findAll().size());
        assertTrue(RealmHelper.getRealmInstance().where(LiveChannelVo.class).findAll().size() > 0);
        assertTrue(SharedPrefsHelper.getMvpResponse(main).getUrl().startsWith("http://127.0.0.1:" + AppHost.server.port() + "/player/"));
        assertEquals("Revisa les teves dades", SharedPrefsHelper.getAlertMessageLogin(main).getTitleConsulta());
        // the server's minimum version (1.0.0) is not above the app's (1.0): no notice
        assertTrue(!dialogs.contains("Nova versió disponible"));

        // The cast below assumes every feed item is a GenericItemModel.
        FeaturedItemAdapter feed = (FeaturedItemAdapter) ((RecyclerView) main.findViewById(R.id.mainRecyclerView)).getAdapter();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < feed.getItemCount(); i++) {
            GenericItemModel item = (GenericItemModel) feed.getItemAtPosition(i);
            // Live-audio items are labelled by channel id, e.g. "live PUC_CR", which must come
            // first. Other audios and non-ad videos are labelled by title.
            if (item instanceof VideoItemModel && ((VideoItemModel) item).isLiveAudio()) {
                titles.add("live " + ((VideoItemModel) item).getPucanal().getId());
            } else if (item instanceof AudioModel || item instanceof VideoItemModel && !item.isAd()) {
                titles.add(item.getTitol());
            }
        }
        assertEquals("live PUC_CR", titles.get(0));
        assertTrue(titles.contains("Migdia esportiu: tot el derbi, en directe"));
        assertTrue(titles.contains("Ciència a la fresca del 16 de desembre"));
        assertTrue(titles.contains("Experiment: fem un núvol dins d'una ampolla"));
    }

    @Test
    public void withTheServerStoppedTheNoConnectionViewShowsAndRetryGoesOnOnceItIsBack() {
        int port = AppHost.startServer().port();
        // Stopped before launch so the splash's first calls fail.
        AppHost.server.stop();
        // Set once the server is back, so the finally block restarts it on the same port only when
        // the test failed earlier. Later tests rely on that port.
        boolean restarted = false;
        try {
            // With no server, the launch does not reach the main screen within 3000 and returns
            // null. The splash stays on top with the no-connection layout.
            assertNull(host.launch(MainActivity.class, 3000, a -> answer(a, DialogInterface.BUTTON_POSITIVE)));
            SplashActivity splash = (SplashActivity) host.top();
            assertEquals(View.VISIBLE, splash.findViewById(R.id.noConnectionLayout).getVisibility());

            AppHost.restartServer(port);
            restarted = true;
            splash.findViewById(R.id.tvRetry).performClick();
            // Retry hides the layout at once and starts the chain again, which now reaches the
            // main screen.
            assertEquals(View.GONE, splash.findViewById(R.id.noConnectionLayout).getVisibility());
            assertNotNull(host.follow(MainActivity.class, 60000, a -> answer(a, DialogInterface.BUTTON_POSITIVE)));
        } finally {
            if (!restarted) {
                AppHost.restartServer(port);
            }
        }
    }

    @Test
    public void aStoredUsersTokenIsCheckedRefreshedOn401AndLoggedOutWhenRefreshFails() throws Exception {
        AppHost.startServer();
        assertNotNull(host.launch(MainActivity.class, 60000, a -> answer(a, DialogInterface.BUTTON_POSITIVE)));

        // a valid token is checked and kept
        UserModel anna = login("anna", "anna1234");
        SharedPrefsHelper.saveUser(anna, AppHost.app());
        assertNotNull(host.launch(MainActivity.class, 30000, a -> answer(a, DialogInterface.BUTTON_POSITIVE)));
        assertEquals(anna.getAccessToken(), SharedPrefsHelper.getUser(AppHost.app()).getAccessToken());

        // an unknown access token gets a 401, and the refresh token a new pair
        anna.setAccessToken("unknown");
        SharedPrefsHelper.saveUser(anna, AppHost.app());
        assertNotNull(host.launch(MainActivity.class, 30000, a -> answer(a, DialogInterface.BUTTON_POSITIVE)));
        UserModel refreshed = SharedPrefsHelper.getUser(AppHost.app());
        // Both tokens change on refresh, and the email shows the refreshed user's details came
        // back from the server.
        assertNotEquals("unknown", refreshed.getAccessToken());
        assertNotEquals(anna.getRefreshToken(), refreshed.getRefreshToken());
        assertEquals("anna@example.org", refreshed.getEmail());

        // a refresh token the server no longer knows (used above) logs out; "Ara no" goes on to the main screen
        dialogs.clear();
        // The user object still holds the original refresh token, which the refresh above
        // replaced, so the server rejects it.
        SharedPrefsHelper.saveUser(anna, AppHost.app());
        assertNotNull(host.launch(MainActivity.class, 30000, a -> answer(a, DialogInterface.BUTTON_NEGATIVE)));
        assertNull(SharedPrefsHelper.getUser(AppHost.app()));
        assertTrue(dialogs.contains("Revisa les teves dades"));
    }

    @Test
    public void theVersionNoticeShowsWhenTheServersMinimumIsAboveTheAppsVersion() throws Exception {
        // Sets the installed versionName below the server's 1.0.0 minimum before start-up. The
        // notice's title and body must then appear among the recorded dialog texts.
        shadowOf(AppHost.app().getPackageManager()).getInternalMutablePackageInfo(AppHost.app().getPackageName()).versionName = "0.9";
        AppHost.startServer();
        assertNotNull(host.launch(MainActivity.class, 60000, a -> answer(a, DialogInterface.BUTTON_POSITIVE)));
        assertTrue(dialogs.contains("Nova versió disponible"));
        assertTrue(dialogs.contains("Actualitza l'aplicació per continuar."));
    }

    /** Signs in at the stand-in server as the login screen would, giving the user the app stores. */
    private static UserModel login(String username, String password) throws Exception {
        HttpURLConnection connection = (HttpURLConnection)
                new URL("http://127.0.0.1:" + AppHost.server.port() + "/user/login").openConnection();
        // setDoOutput makes HttpURLConnection send a POST, with the form body written next.
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(("username=" + username + "&password=" + password).getBytes(StandardCharsets.UTF_8));
        }
        JsonObject json;
        try (InputStreamReader in = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
            // The response must be a JSON object holding all five fields read below. A missing one
            // makes get return null and the call throw.
            json = JsonParser.parseReader(in).getAsJsonObject();
        }
        UserModel user = new UserModel();
        user.setUsername(json.get("username").getAsString());
        user.setNom(json.get("nom").getAsString());
        user.setEmail(json.get("email").getAsString());
        user.setAccessToken(json.get("access_token").getAsString());
        user.setRefreshToken(json.get("refresh_token").getAsString());
        return user;
    }
}
