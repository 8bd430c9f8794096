package cat.ccma.tv3.view.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import cat.ccma.tv3.AppHost;
import cat.ccma.tv3.model.audio.AudioModel;
import cat.ccma.tv3.model.generic.ShowItemModel;
import cat.ccma.tv3.model.generic.VideoItemModel;
import cat.ccma.tv3.navigation.Navigator;
import cat.ccma.tv3.utils.ApiCatalogueHelper;
import cat.tv3.mvp.view.activity.JWPlayerFSActivity;
import cat.tv3.mvp.view.activity.MVPFSActivity;
import cat.tv3.mvp.view.activity.PortraitMVPActivity;

import es.braratra.ccmaplayer.CCMAPlayerFS;
import es.braratra.ccmaplayer.cast.ExpandedControlsActivity;

import java.util.List;
import java.util.TreeSet;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Each activity of the manifest, opened as the app opens it, on the stand-in server's data. */
@RunWith(RobolectricTestRunner.class)
public class ActivitiesResumeTest {

    @Rule
    public final AppHost host = new AppHost();

    private final TreeSet<String> resumed = new TreeSet<>();

    /** Notes each activity as the app resumes it, even one that moves on at once (the splash screen). */
    private final Application.ActivityLifecycleCallbacks note = new Application.ActivityLifecycleCallbacks() {
        @Override public void onActivityResumed(Activity activity) {
            resumed.add(activity.getClass().getName());
        }
        @Override public void onActivityCreated(Activity activity, Bundle state) { }
        @Override public void onActivityStarted(Activity activity) { }
        @Override public void onActivityPaused(Activity activity) { }
        @Override public void onActivityStopped(Activity activity) { }
        @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
        @Override public void onActivityDestroyed(Activity activity) { }
    };

    private <T extends Activity> T open(Class<T> type, Runnable opener) {
        opener.run();
        T activity = host.follow(type, 30000, a -> AppHost.answerDialog(DialogInterface.BUTTON_POSITIVE));
        assertNotNull(type.getSimpleName() + " not reached", activity);
        return activity;
    }

    @Test
    public void eachActivityOfTheManifestIsResumed() throws Exception {
        AppHost.startServer();
        // a new user: the consent notice, the push-tag onboarding and the thanks screen, then the main screen
        AppHost.app().registerActivityLifecycleCallbacks(note);
        MainActivity main = host.launch(MainActivity.class, 60000, AppHost::asNewUser);
        assertNotNull(main);
        Navigator navigator = new Navigator(main);
        // the forms a deep link of a push gives (MainActivity.openDeepLink): the content's id only
        VideoItemModel video = new VideoItemModel();
        video.setId("7004");
        AudioModel audio = new AudioModel();
        audio.setId("5003");
        ShowItemModel show = new ShowItemModel();
        show.setId("101");
        open(DetailActivity.class, () -> navigator.navigateToVideoDetailFromDeepLink(video));
        open(DetailActivity.class, () -> navigator.navigateToAudioDetailFromDeepLink(audio));
        open(ShowDetailActivity.class, () -> navigator.navigateToShowDetail(show));
        open(SearchActivity.class, navigator::navigateToSearch);
        // the web pages open for a signed-in user only (WebViewPresenter)
        LoginActivity login = open(LoginActivity.class, navigator::navigateToLogIn);
        AppHost.signIn(login, "anna@example.org", "anna1234");
        for (long end = System.currentTimeMillis() + 10000; !login.isFinishing() && System.currentTimeMillis() < end; ) {
            AppHost.idle();
        }
        open(SettingsDetailActivity.class, navigator::navigateToConfiguration);
        open(SettingsDetailActivity.class, navigator::navigateToLegalConditionsSettings);
        open(SettingsDetailActivity.class, navigator::navigateToAboutApp);
        open(WebViewActivity.class, () -> navigator.navigateToWebView(ApiCatalogueHelper.getFullUrl("CRService_Participation", main), null));
        open(PushTagActivity.class, navigator::navigateToPushTagActivity);
        open(ThanksActivity.class, navigator::navigateToThanksActivity);
        open(CCMAPlayerFS.class, () -> main.playItem(video, false));
        // the Cast framework opens it, with no extras, from its notification (CastOptionsProvider)
        open(ExpandedControlsActivity.class, () -> main.startActivity(new Intent(main, ExpandedControlsActivity.class)));

        // Nothing in the code opens these: SettingsActivity is the settings item's tablet route (MenuHelper), taken
        // only when CatRadioApplication.isTablet() is true, and it is always false; the player library's own
        // full-screen activities are started by nothing in the app.
        List<String> noOpener = List.of(SettingsActivity.class.getName(), MVPFSActivity.class.getName(),
                PortraitMVPActivity.class.getName(), JWPlayerFSActivity.class.getName());
        TreeSet<String> declared = new TreeSet<>();
        for (ActivityInfo info : AppHost.app().getPackageManager()
                .getPackageInfo(AppHost.app().getPackageName(), PackageManager.GET_ACTIVITIES).activities) {
            declared.add(info.name);
        }
        declared.removeAll(noOpener);
        assertEquals(declared, resumed);
    }
}
