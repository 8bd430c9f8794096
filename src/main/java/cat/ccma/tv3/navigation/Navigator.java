/*
 * Turns the app's navigation requests into Android actions using one stored Context: it starts
 * activities, swaps fragments, opens Custom Tabs, builds share choosers and sets up the CCMA
 * player. Many of the fragment methods follow one pattern: do nothing when the manager is null or
 * the container id is 0, do nothing when the container already holds the target fragment type, and
 * otherwise replace it with commitAllowingStateLoss. Sharing runs from a public share method to
 * shareItem. Below API 29, shareItem first loads the image in GetUriFromImage, and its callback
 * resumes the flow. shareItemIntent then picks the basic or per-app chooser and logs an analytics
 * event. initCCMAPlayer configures the player but starts it only inside the Experience Cloud ID
 * callback.
 */
package cat.ccma.tv3.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import cat.ccma.tv3.CatRadioApplication;
import cat.ccma.tv3.GlideApp;
import cat.ccma.tv3.R;
import cat.ccma.tv3.listener.LiveItemListener;
import cat.ccma.tv3.model.audio.AudioModel;
import cat.ccma.tv3.model.generic.GenericItemModel;
import cat.ccma.tv3.model.generic.ShowItemModel;
import cat.ccma.tv3.model.generic.VideoItemModel;
import cat.ccma.tv3.model.showinfo.SectionModel;
import cat.ccma.tv3.model.showinfo.ShowInfoModel;
import cat.ccma.tv3.model.user.UserModel;
import cat.ccma.tv3.utils.AdobeSiteCatalystHelper;
import cat.ccma.tv3.utils.ApiCatalogueHelper;
import cat.ccma.tv3.utils.SharedPrefsHelper;
import cat.ccma.tv3.utils.StringUtils;
import cat.ccma.tv3.view.activities.DetailActivity;
import cat.ccma.tv3.view.activities.LoginActivity;
import cat.ccma.tv3.view.activities.MainActivity;
import cat.ccma.tv3.view.activities.PushTagActivity;
import cat.ccma.tv3.view.activities.SearchActivity;
import cat.ccma.tv3.view.activities.SettingsActivity;
import cat.ccma.tv3.view.activities.SettingsDetailActivity;
import cat.ccma.tv3.view.activities.ShowDetailActivity;
import cat.ccma.tv3.view.activities.ThanksActivity;
import cat.ccma.tv3.view.activities.WebViewActivity;
import cat.ccma.tv3.view.components.AlertDialogCreator;
import cat.ccma.tv3.view.fragment.AZShowsFragment;
import cat.ccma.tv3.view.fragment.AboutAppFragment;
import cat.ccma.tv3.view.fragment.AudioDetailFragment;
import cat.ccma.tv3.view.fragment.ConfigurationFragment;
import cat.ccma.tv3.view.fragment.HomeFragment;
import cat.ccma.tv3.view.fragment.HomeTabletFragment;
import cat.ccma.tv3.view.fragment.LiveFragment;
import cat.ccma.tv3.view.fragment.PerMesTardFragment;
import cat.ccma.tv3.view.fragment.PodcastFragment;
import cat.ccma.tv3.view.fragment.PopularAudiosFragment;
import cat.ccma.tv3.view.fragment.PopularFragment;
import cat.ccma.tv3.view.fragment.PushConfigurationFragment;
import cat.ccma.tv3.view.fragment.SelectElementToCastFragment;
import cat.ccma.tv3.view.fragment.SelectorTimerPlayerFragment;
import cat.ccma.tv3.view.fragment.SettingsMasterFragment;
import cat.ccma.tv3.view.fragment.ShowDetailFragment;
import cat.ccma.tv3.view.fragment.ShowSectionDetailFragment;
import cat.ccma.tv3.view.fragment.VideoDetailFragment;
import cat.ccma.tv3.view.fragment.VideoDetailTabletFragment;
import cat.ccma.tv3.view.service.LiveChannelsService;

import com.adobe.marketing.mobile.AdobeCallbackWithError;
import com.adobe.marketing.mobile.AdobeError;
import com.adobe.marketing.mobile.Identity;

import es.braratra.ccmaplayer.CCMAPlayer;
import es.braratra.ccmaplayer.contract.PlayerAppContract;
import es.braratra.ccmaplayer.enums.UserState;
import es.braratra.ccmaplayer.ui.PlayerWebView;
import es.braratra.didomihelper.AvisLegalModel;
import es.braratra.didomihelper.LegalConditionsColor;
import es.braratra.didomihelper.LegalConditionsFragment;

import java.io.ByteArrayOutputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutionException;

/**
 * No method adds FLAG_ACTIVITY_NEW_TASK, and navigateToLogin casts the context to
 * AppCompatActivity. So the context passed in should be an activity for the activity-starting and
 * login methods to work.
 */
public class Navigator {

    /**
     * Matched as a substring of the video id in initCCMAPlayer. A matching id makes the player
     * open full screen even when an embed view and contract are supplied.
     */
    private static final CharSequence OCASIONAL_TAG_CHANNEL = "oca";
    /**
     * Catalogue key resolved by ApiCatalogueHelper.getFullUrl into the first URL handed to
     * AvisLegalModel in navigateToLegalConditionsFragment.
     */
    private static final String CR_SERVICE_AVIS_LEGAL_PRIVACITAT_COOKIES = "CRService_avisLegalPrivacitatCookies";
    /**
     * Catalogue key for the second URL handed to AvisLegalModel, resolved the same way as the one
     * above.
     */
    private static final String CR_SERVICE_AVIS_LEGAL_COOKIES_APLICACIONS_MOBILS = "CRService_avisLegalCookiesAplicacionsMobils";
    /**
     * Log tag used by GetUriFromImage when the image download fails or is interrupted.
     */
    private static final String TAG = "NAVIGATOR";

    /**
     * The only state the class holds. Every intent, resource lookup, package-manager query and
     * catalogue lookup goes through it, so its lifetime bounds how long a Navigator can be used.
     */
    private final Context context;

    public Navigator(Context context) {
        this.context = context;
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP finishes any activities above an existing MainActivity in the task
     * and brings it forward, instead of stacking a second copy.
     */
    public void navigateToMain() {
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    /**
     * Uses the same CLEAR_TOP behaviour as navigateToMain, so repeated calls do not pile up
     * PushTagActivity instances on the back stack.
     */
    public void navigateToPushTagActivity() {
        Intent intent = new Intent(context, PushTagActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    /**
     * ContextCompat picks startForegroundService on API 26 and above and plain startService below.
     * Any exception while starting is swallowed, so the caller gets no signal that the service did
     * not start.
     */
    public void startRefreshService() {
        try {
            Intent intent = new Intent(context, LiveChannelsService.class);
            ContextCompat.startForegroundService(context, intent);
        } catch ( Exception ignore) {

        }
    }

    /**
     * Plain login with no follow-up URL. The request code lets the calling activity's
     * onActivityResult tell this flow apart from the participate and per-mes-tard flows.
     */
    public void navigateToLogIn() {
        navigateToLogin(LoginActivity.REQUEST_LOGIN_IN, null);
    }

    /**
     * The URL travels into the login intent, so the calling activity can continue to the
     * participation page once login returns with this request code.
     */
    public void navigateToLoginToParticipate(String url) {
        navigateToLogin(LoginActivity.REQUEST_LOGIN_IN_AND_PARTICIPATE, url);
    }

    /**
     * The fragment is added with an empty tag and no container id, so it gets no slot in the
     * layout. addToBackStack lets Back remove it. commitAllowingStateLoss keeps a call made after
     * onSaveInstanceState from throwing.
     */
    public void navigateSelectorTimePlayer(FragmentManager fragmentManager) {
        if (null != fragmentManager) {
            fragmentManager.beginTransaction()
                    .add(new SelectorTimerPlayerFragment(), "")
                    .addToBackStack(null)
                    .commitAllowingStateLoss();
        }

    }

    /**
     * Same as the participate variant, but with the per-mes-tard request code so the result
     * handler can resume that flow with the URL.
     */
    public void navigateToLoginToPerMesTard(String url) {
        navigateToLogin(LoginActivity.REQUEST_LOGIN_IN_AND_PER_MES_TARD, url);
    }


    /**
     * The cast throws ClassCastException if the context is not an AppCompatActivity.
     * startActivityForResult is what delivers requestCode back to that activity.
     */
    private void navigateToLogin(int requestCode, String url) {
        Intent intent = LoginActivity.getLoginActivityCallingIntent(context, url);
        ((AppCompatActivity) context).startActivityForResult(intent, requestCode);
    }

    /**
     * The catalogue URL goes through openChromeTabs, which appends the app extension. If the
     * catalogue has no valid URL for this key, nothing opens.
     */
    public void navigateToForgottenPassword() {
        String url = ApiCatalogueHelper.getFullUrl("CRService_ForgotPassword", context);
        openChromeTabs(url);
    }

    /**
     * Resolved and opened the same way as the forgotten-password page.
     */
    public void navigateToRegistration() {
        String url = ApiCatalogueHelper.getFullUrl("CRService_SignUp", context);
        openChromeTabs(url);
    }

    /**
     * Tablets get HomeTabletFragment and phones HomeFragment. Because of the type check, an
     * already visible home keeps its current tab: tabSelect only reaches a newly created instance.
     */
    public void navigateToHome(FragmentManager fragmentManager, int container, String tabSelect) {
        if (CatRadioApplication.isTablet()) {
            if (null != fragmentManager && container != 0) {
                Fragment fragment = fragmentManager.findFragmentById(container);
                if (!(fragment instanceof HomeTabletFragment)) {
                    fragmentManager.beginTransaction().replace(container, HomeTabletFragment.newInstance(tabSelect)).commitAllowingStateLoss();
                }
            }
        } else {
            if (null != fragmentManager && container != 0) {
                Fragment fragment = fragmentManager.findFragmentById(container);
                if (!(fragment instanceof HomeFragment)) {
                    fragmentManager.beginTransaction().replace(container, HomeFragment.newInstance(tabSelect)).commitAllowingStateLoss();
                }
            }
        }
    }

    /**
     * Unlike navigateToHome, this always builds a fresh HomeFragment, on tablets too, but only
     * when the container currently shows HomeFragment or PerMesTardFragment. For example, if
     * PopularFragment is showing, nothing happens. Both flags are false when the manager is null,
     * so the replace line cannot run on a null manager.
     */
    public void navigateAndReloadHome(FragmentManager fragmentManager, int container, String tabSelect) {
        boolean loadHome = (fragmentManager != null) && (container != 0) && fragmentManager.findFragmentById(container) instanceof HomeFragment;
        boolean loadPerMesTard = (fragmentManager != null) && (container != 0) && fragmentManager.findFragmentById(container) instanceof PerMesTardFragment;
        if (loadHome || loadPerMesTard) {
            Fragment fragment = HomeFragment.newInstance(tabSelect);
            fragmentManager.beginTransaction().replace(container, fragment).commitAllowingStateLoss();
        }
    }

    /**
     * playLiveChannel runs even when the fragment step was skipped for a null manager or a zero
     * container. The commit is asynchronous, so a newly created LiveFragment is not yet attached
     * when the listener is called.
     */
    public void navigateToLiveChannelsWithId (FragmentManager fragmentManager, int container, String tabSelect, LiveItemListener listener, String channelId) {
        if (null != fragmentManager && container != 0) {
            Fragment fragment = fragmentManager.findFragmentById(container);
            if (!(fragment instanceof LiveFragment)) {
                fragmentManager.beginTransaction().replace(container, LiveFragment.newInstance(tabSelect)).commitAllowingStateLoss();
            }
        }
        if (listener != null) {
            listener.playLiveChannel(channelId);
        }
    }

    /**
     * tabSelect only takes effect when the container does not already show a PopularFragment.
     */
    public void navigateToPopular(FragmentManager fragmentManager, int container, String tabSelect) {
        if (null != fragmentManager && container != 0) {
            Fragment fragment = fragmentManager.findFragmentById(container);
            if (!(fragment instanceof PopularFragment)) {
                fragmentManager.beginTransaction().replace(container, PopularFragment.newInstance(tabSelect)).commitAllowingStateLoss();
            }
        }
    }

    /**
     * Same guard as the other tab screens. An existing PopularAudiosFragment is left in place with
     * its current state.
     */
    public void navigateToPopularAudios(FragmentManager fragmentManager, int container, String tabSelect) {
        if (null != fragmentManager && container != 0) {
            Fragment fragment = fragmentManager.findFragmentById(container);
            if (!(fragment instanceof PopularAudiosFragment)) {
                fragmentManager.beginTransaction().replace(container, PopularAudiosFragment.newInstance(tabSelect)).commitAllowingStateLoss();
            }
        }
    }

    /**
     * Replaces the container with PodcastFragment unless one is already showing there.
     */
    public void navigateToPodcasts(FragmentManager fragmentManager, int container, String tabSelect) {
        if (null != fragmentManager && container != 0) {
            Fragment fragment = fragmentManager.findFragmentById(container);
            if (!(fragment instanceof PodcastFragment)) {
                fragmentManager.beginTransaction().replace(container, PodcastFragment.newInstance(tabSelect)).commitAllowingStateLoss();
            }
        }
    }

    /**
     * Phone-layout settings, shown inside the container. Tablets go through
     * navigateToSettingsTablet to a separate activity.
     */
    public void navigateToSettings(FragmentManager fragmentManager, int container, String tabSelect) {
        if (null != fragmentManager && container != 0) {
            Fragment fragment = fragmentManager.findFragmentById(container);
            if (!(fragment instanceof SettingsMasterFragment)) {
                fragmentManager.beginTransaction().replace(container, SettingsMasterFragment.newInstance(tabSelect)).commitAllowingStateLoss();
            }
        }
    }

    /**
     * resolveActivity is checked on the raw VIEW intent, not on the chooser, because a chooser
     * intent resolves even when no app can open the URL. parameters is used as the chooser title.
     * With no handler, the warning dialog receives this navigator and the URL.
     */
    public void navigateToPodcastApp(Activity activity, String url, String parameters) {
        Uri webpage = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
        Intent chooser = Intent.createChooser(intent, parameters);
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(chooser);
        } else {
            AlertDialogCreator.showWarningPodcast(activity, this, url);
        }
    }

    /**
     * Starts SettingsActivity with no extras; the phone path uses navigateToSettings instead.
     */
    public void navigateToSettingsTablet() {
        Intent intent = new Intent(context, SettingsActivity.class);
        context.startActivity(intent);
    }

    /**
     * The same swap as navigateToLiveChannelsWithId, without asking a listener to start playback.
     */
    public void navigateToLiveChannels(FragmentManager fragmentManager, int container, String tabSelect) {
        if (null != fragmentManager && container != 0) {
            Fragment fragment = fragmentManager.findFragmentById(container);
            if (!(fragment instanceof LiveFragment)) {
                fragmentManager.beginTransaction().replace(container, LiveFragment.newInstance(tabSelect)).commitAllowingStateLoss();
            }
        }
    }

    /**
     * showFilter and tabSelect only reach a newly created AZShowsFragment. If one is already in
     * the container, both are ignored.
     */
    public void navigateToAZShows(FragmentManager fragmentManager, int container, String showFilter, String tabSelect) {
        if (null != fragmentManager && container != 0) {
            Fragment fragment = fragmentManager.findFragmentById(container);
            if (!(fragment instanceof AZShowsFragment)) {
                fragmentManager.beginTransaction().replace(container, AZShowsFragment.newInstance(showFilter, tabSelect)).commitAllowingStateLoss();
            }
        }
    }

    /**
     * title and url are only applied when a new PerMesTardFragment is created.
     */
    public void navigateToPerMesTard(FragmentManager fragmentManager, int container, String title, String url) {
        if (null != fragmentManager && container != 0) {
            Fragment fragment = fragmentManager.findFragmentById(container);
            if (!(fragment instanceof PerMesTardFragment)) {
                fragmentManager.beginTransaction().replace(container, PerMesTardFragment.newInstance(title, url)).commitAllowingStateLoss();
            }
        }
    }

    /**
     * The false flag marks an in-app opening. The deep-link variant below passes true to the same
     * factory.
     */
    public void navigateToVideoDetail(VideoItemModel videoItemModel) {
        Intent intent = DetailActivity.getVideoDetailCallingIntent(context, videoItemModel, false);
        context.startActivity(intent);
    }

    /**
     * Audio counterpart of navigateToVideoDetail, also passing false for the deep-link flag.
     */
    public void navigateToAudioDetail(AudioModel audioModel) {
        Intent intent = DetailActivity.getAudioDetailCallingIntent(context, audioModel, false);
        context.startActivity(intent);
    }

    /**
     * Same intent as navigateToVideoDetail, except the factory receives true so DetailActivity can
     * tell the item came from a deep link.
     */
    public void navigateToVideoDetailFromDeepLink(VideoItemModel videoItemModel) {
        Intent intent = DetailActivity.getVideoDetailCallingIntent(context, videoItemModel, true);
        context.startActivity(intent);
    }

    /**
     * Same as navigateToAudioDetail, with the deep-link flag set to true.
     */
    public void navigateToAudioDetailFromDeepLink(AudioModel audioModel) {
        Intent intent = DetailActivity.getAudioDetailCallingIntent(context, audioModel, true);
        context.startActivity(intent);
    }

    /**
     * Opens the show screen with no section preselected.
     */
    public void navigateToShowDetail(ShowItemModel showModel) {
        Intent intent = ShowDetailActivity.getShowDetailCallingIntent(context, showModel);
        context.startActivity(intent);
    }

    /**
     * Overload that also carries the section the show screen should open on.
     */
    public void navigateToShowDetail(ShowItemModel showModel, SectionModel sectionModel) {
        Intent intent = ShowDetailActivity.getShowDetailCallingIntent(context, showModel, sectionModel);
        context.startActivity(intent);
    }

    /**
     * Uses the section-detail factory, which takes the full ShowInfoModel rather than a
     * ShowItemModel.
     */
    public void navigateToShowSectionDetail(ShowInfoModel showInfoModel, SectionModel sectionModel) {
        Intent intent = ShowDetailActivity.getShowSectionDetailCallingIntent(context, showInfoModel, sectionModel);
        context.startActivity(intent);
    }

    /**
     * Neither the manager nor the model is checked, so both must be non-null. The fragment is
     * added over R.id.container instead of replacing it, so the previous content stays underneath.
     * The back-stack entry is named after the video title. Only the phone fragment receives
     * fromDeeplink.
     */
    public void navigateToVideoDetailFragment(FragmentManager fragmentManager, VideoItemModel videoModel, boolean fromDeeplink) {
        Fragment fragment;
        if (!CatRadioApplication.isTablet()) {
            fragment = VideoDetailFragment.newInstance(videoModel, fromDeeplink);
        } else {
            fragment = VideoDetailTabletFragment.newInstance(videoModel);
        }

        fragmentManager.beginTransaction()
                .add(R.id.container, fragment)
                .addToBackStack(videoModel.getTitol())
                .commitAllowingStateLoss();
    }

    /**
     * Adds the fragment over R.id.container with a back-stack entry named by the audio title, so
     * Back removes it. The manager and model must be non-null.
     */
    public void navigateToAudioDetailFragment(FragmentManager fragmentManager, AudioModel audioModel, boolean fromDeeplink) {
        Fragment fragment = AudioDetailFragment.newInstance(audioModel, fromDeeplink);
        fragmentManager.beginTransaction()
                .add(R.id.container, fragment)
                .addToBackStack(audioModel.getTitol())
                .commitAllowingStateLoss();
    }

    /**
     * Replaces R.id.container without addToBackStack, so Back does not restore the previous
     * content through this transaction.
     */
    public void navigateToShowDetailFragment(FragmentManager fragmentManager, ShowItemModel showModel, SectionModel sectionModel) {
        Fragment fragment = ShowDetailFragment.newInstance(showModel, sectionModel);
        fragmentManager.beginTransaction()
                .replace(R.id.container, fragment)
                .commitAllowingStateLoss();
    }

    /**
     * Also a replace with no back-stack entry, same as navigateToShowDetailFragment.
     */
    public void navigateToShowSectionDetailFragment(FragmentManager fragmentManager, ShowInfoModel showInfoModel, SectionModel sectionModel) {
        Fragment fragment = ShowSectionDetailFragment.newInstance(showInfoModel, sectionModel);
        fragmentManager.beginTransaction()
                .replace(R.id.container, fragment)
                .commitAllowingStateLoss();
    }

    /**
     * The string extra tells SettingsDetailActivity which screen to host. The key and value are
     * literals here, so they must stay identical to what that activity reads.
     */
    public void navigateToConfiguration() {
        Intent intent = new Intent(context, SettingsDetailActivity.class);
        intent.putExtra("cat.ccma.tv3.ARG_TYPE_FRAGMENT", "TYPE_FRAGMENT_NOTIFICATIONS");
        context.startActivity(intent);
    }


    /**
     * Same SettingsDetailActivity launch, with the value selecting the legal-conditions screen.
     */
    public void navigateToLegalConditionsSettings() {
        Intent intent = new Intent(context, SettingsDetailActivity.class);
        intent.putExtra("cat.ccma.tv3.ARG_TYPE_FRAGMENT", "TYPE_FRAGMENT_LEGAL_CONDITIONS");
        context.startActivity(intent);
    }

    /**
     * Same launch, with the value selecting the about-app screen.
     */
    public void navigateToAboutApp() {
        Intent intent = new Intent(context, SettingsDetailActivity.class);
        intent.putExtra("cat.ccma.tv3.ARG_TYPE_FRAGMENT", "TYPE_FRAGMENT_ABOUT_APP");
        context.startActivity(intent);
    }

    /**
     * The listener is attached only to a newly created fragment. If a ConfigurationFragment is
     * already showing, the listener passed here is not applied to it.
     */
    public void navigateToConfigurationFragment(FragmentManager fragmentManager, int container, ConfigurationFragment.NotificationSwitchListener listener) {
        if (null != fragmentManager && container != 0) {
            Fragment fragment = fragmentManager.findFragmentById(container);
            if (!(fragment instanceof ConfigurationFragment)) {
                ConfigurationFragment configurationFragment = ConfigurationFragment.newInstance();
                configurationFragment.setListener(listener);
                fragmentManager.beginTransaction().replace(container, configurationFragment).commitAllowingStateLoss();
            }
        }
    }

    /**
     * setListener returns the fragment, which allows the chained call. As above, the listener only
     * reaches a newly created instance.
     */
    public void navigateToPushConfigurationFragment(FragmentManager fragmentManager, int container, PushConfigurationFragment.PushNotificationSwitchListener listener) {
        if (null != fragmentManager && container != 0) {
            Fragment fragment = fragmentManager.findFragmentById(container);
            if (!(fragment instanceof PushConfigurationFragment)) {
                Fragment configurationFragment = PushConfigurationFragment.newInstance().setListener(listener);
                fragmentManager.beginTransaction().replace(container, configurationFragment).commitAllowingStateLoss();
            }
        }
    }

    /**
     * The two legal URLs are resolved with the application context only when a new fragment is
     * needed. They go into AvisLegalModel in privacy-cookies then mobile-app-cookies order, and
     * the fragment uses the GRAY colour scheme.
     */
    public void navigateToLegalConditionsFragment(FragmentManager fragmentManager, int container, LegalConditionsFragment.LegalConditionsListener listener) {
        if (null != fragmentManager && container != 0) {
            Fragment fragment = fragmentManager.findFragmentById(container);
            if (!(fragment instanceof LegalConditionsFragment)) {
                String avisLegalPrivacitatCookies = ApiCatalogueHelper.getFullUrl(CR_SERVICE_AVIS_LEGAL_PRIVACITAT_COOKIES, context.getApplicationContext());
                String avisLegalCookiesAplicacionsMobils = ApiCatalogueHelper.getFullUrl(CR_SERVICE_AVIS_LEGAL_COOKIES_APLICACIONS_MOBILS, context.getApplicationContext());
                AvisLegalModel model = new AvisLegalModel(avisLegalPrivacitatCookies, avisLegalCookiesAplicacionsMobils);
                Fragment legalConditionsFragment = LegalConditionsFragment.newInstance(LegalConditionsColor.GRAY, model).setListener(listener);
                fragmentManager.beginTransaction().replace(container, legalConditionsFragment).commitAllowingStateLoss();
            }
        }
    }

    /**
     * Plain activity start with no extras.
     */
    public void navigateToThanksActivity() {
        Intent intent = new Intent(context, ThanksActivity.class);
        context.startActivity(intent);
    }

    /**
     * Same guarded swap as the other settings screens, with no arguments.
     */
    public void navigateToAboutAppFragment(FragmentManager fragmentManager, int container) {
        if (null != fragmentManager && container != 0) {
            Fragment fragment = fragmentManager.findFragmentById(container);
            if (!(fragment instanceof AboutAppFragment)) {
                fragmentManager.beginTransaction().replace(container, AboutAppFragment.newInstance()).commitAllowingStateLoss();
            }
        }
    }

    /**
     * Plain start of SearchActivity with no extras.
     */
    public void navigateToSearch() {
        Intent intent = new Intent(context, SearchActivity.class);
        context.startActivity(intent);
    }

    /**
     * Same transaction as navigateSelectorTimePlayer, but with commit. That call throws
     * IllegalStateException if made after the activity has saved its state.
     */
    public void navigateToShowTimer(FragmentManager fragmentManager) {
        if (null != fragmentManager) {
            fragmentManager.beginTransaction()
                    .add(new SelectorTimerPlayerFragment(), "")
                    .addToBackStack(null)
                    .commit();
        }
    }

    /**
     * Adds the cast-device selector without a container and on the back stack, so Back dismisses
     * it. commitAllowingStateLoss avoids a crash after state is saved.
     */
    public void navigateToShowAvailableDevices(FragmentManager fragmentManager) {
        if (null != fragmentManager) {
            fragmentManager.beginTransaction()
                    .add(new SelectElementToCastFragment(), "")
                    .addToBackStack(null)
                    .commitAllowingStateLoss();
        }
    }

    /**
     * A non-empty permalink wins over the id-based fallback. For example, id 123 with an empty
     * permalink shares ".../video/123". No image URL is passed, unlike the audio and show shares.
     */
    public void shareVideoDetail(GenericItemModel genericItemModel) {
        String url = "https://www.media.example/alacarta/app/radioapp/video/" + genericItemModel.getId();
        if (!TextUtils.isEmpty(genericItemModel.getPermalink())) {
            url = genericItemModel.getPermalink();
        }
        shareItem(genericItemModel.getTitol(), genericItemModel.getEntradeta(), url, null, genericItemModel.getPrograma());
    }

    /**
     * Same URL choice as the video share, but also passes the item's image so the share can carry
     * a picture below API 29.
     */
    public void shareAudioDetail(GenericItemModel genericItemModel) {
        String url = "https://www.media.example/alacarta/app/radioapp/audio/" + genericItemModel.getId();
        if (!TextUtils.isEmpty(genericItemModel.getPermalink())) {
            url = genericItemModel.getPermalink();
        }

        shareItem(genericItemModel.getTitol(), genericItemModel.getEntradeta(), url, genericItemModel.getImatge(), genericItemModel.getPrograma());
    }

    /**
     * The share URL is the catalogue base with the item's nombonic appended, for example base +
     * "abc". If the base is empty, the url stays empty and the share text simply leaves it out.
     */
    public void shareShowDetail(ShowItemModel showItemModel) {
        String url = ApiCatalogueHelper.getFullUrl("CRService_ShareShowBaseUrl", context);
        if (!TextUtils.isEmpty(url)) {
            url = url.concat(showItemModel.getNombonic());
        }
        shareItem(showItemModel.getTitol(), showItemModel.getEntradeta(), url, showItemModel.getImatge(), showItemModel.getPrograma());
    }

    /**
     * Both outcomes continue the share. A failed image load only drops the picture, so the user
     * still gets the chooser.
     */
    private GetUriFromImage.OnImageLoaded getUriFromImageListener(final String title, final String entradeta, final String url, final String programa) {
        return new GetUriFromImage.OnImageLoaded() {
            @Override
            public void onLoaded(Uri uri) {
                shareItemIntent(title, entradeta, url, uri, programa);
            }

            @Override
            public void onError() {
                shareItemIntent(title, entradeta, url, null, programa);
            }
        };
    }

    /**
     * On API 29 and above the image step is skipped and sharing goes straight on with no image.
     * Below that, the share is delayed until the async image task calls back on the main thread.
     */
    private void shareItem(String title, String entradeta, String url, String imageUrl, String programa) {
        if (Build.VERSION.SDK_INT >= 29) {
            shareItemIntent(title, entradeta, url, null, programa);
        } else {
            GetUriFromImage getUriFromImage = new GetUriFromImage(context, imageUrl, getUriFromImageListener(title, entradeta, url, programa));
            getUriFromImage.execute();
        }
    }

    /**
     * The SDK check repeats the one in shareItem. The asynchronous callback lands here on API 28
     * and below, so it reaches shareItemCustom. The tracking event is sent once the share has been
     * started, whichever app the user ends up choosing. It uses a fixed network label and the
     * title as the screen value.
     */
    private void shareItemIntent(String title, String entradeta, String url, Uri uriImage, String programa) {

        if (Build.VERSION.SDK_INT >= 29) {
            shareItemBasic(title, entradeta, url, uriImage, programa);
        } else {
            shareItemCustom(title, entradeta, url, uriImage, programa);
        }

        HashMap<String, String> params = new HashMap<>();
        params.put("xarxaShare", "XS Desconeguda");
        params.put("pantallaShare", title);
        AdobeSiteCatalystHelper.trackEvent("Compartir", params);
    }

    private void shareItemCustom(String title, String entradeta, String url, Uri uriImage, String programa) {
        List<Intent> shareToSocialIntents = new ArrayList<>();
        final Intent intentCheckApps = new Intent(Intent.ACTION_SEND);
        intentCheckApps.setType("*/*");
        final List<ResolveInfo> resInfoList = context.getPackageManager()
                .queryIntentActivities(intentCheckApps, 0);

        if (!resInfoList.isEmpty()) {
            // Each ResolveInfo becomes its own intent, so one package with several send activities
            // gets several entries.
            for (ResolveInfo resInfo : resInfoList) {

                String packageName = resInfo.activityInfo.packageName;

                //Start preparing the intent for this application
                Intent intent = new Intent(Intent.ACTION_SEND);
                StringBuilder stringUrl = new StringBuilder();


                // Twitter never gets the program name, and likewise the summary further down is
                // dropped for Twitter. Email-like packages get blank-line separators.
                if (!TextUtils.isEmpty(programa) && !TextUtils.equals(packageName, "com.twitter.android")) {
                    stringUrl.append(programa);
                    // Email and Gmail are detected by package-name substring, so any package
                    // containing "android.email" or "android.gm" gets the mail layout.
                    if (packageName.contains("android.email") || packageName.contains("android.gm")) {
                        stringUrl.append("\n\n");
                    } else {
                        stringUrl.append("\n");
                    }
                }
                if (!TextUtils.isEmpty(title)) {
                    stringUrl.append(title);
                    if (packageName.contains("android.email") || packageName.contains("android.gm")) {
                        stringUrl.append("\n\n");
                    } else {
                        stringUrl.append("\n");
                    }
                }

                // Html.fromHtml strips the summary's markup. It is always followed by a blank
                // line, whatever the target app.
                if (!TextUtils.isEmpty(entradeta) && !TextUtils.equals(packageName, "com.twitter.android")) {
                    stringUrl.append(Html.fromHtml(entradeta));
                    stringUrl.append("\n\n");
                }

                if (!TextUtils.isEmpty(url)) {
                    stringUrl.append(url);
                    if (packageName.contains("android.email") || packageName.contains("android.gm")) {
                        stringUrl.append("\n\n");
                    } else {
                        stringUrl.append("\n");
                    }
                }

                // Example with programa P, title T, summary E and url U. A generic app gets
                // "P\nT\nE\n\nU\n" plus the image. Mail gets "P\n\nT\n\nE\n\nU\n\n" plus the
                // sharing_text_apps string. Twitter gets "T\nU\n" plus sharing_text_ending, as
                // plain text. Facebook and WhatsApp get only U.
                if (packageName.contains("android.email") || packageName.contains("android.gm")) {
                    stringUrl.append(context.getResources().getString(R.string.sharing_text_apps));
                    intent.setType("*/*");
                    intent.putExtra(Intent.EXTRA_TEXT, stringUrl.toString());
                    if (uriImage != null) {
                        intent.putExtra(Intent.EXTRA_STREAM, uriImage);
                    }
                } else if (TextUtils.equals(packageName, "com.twitter.android")) {
                    stringUrl.append(context.getResources().getString(R.string.sharing_text_ending));
                    intent.putExtra(Intent.EXTRA_TEXT, stringUrl.toString());
                    intent.setType("text/plain");
                } else if (TextUtils.equals(packageName, "com.facebook.katana")) {
                    intent.putExtra(Intent.EXTRA_TEXT, url);
                    intent.setType("text/plain");
                } else if (TextUtils.equals(packageName, "com.whatsapp")) {
                    intent.putExtra(Intent.EXTRA_TEXT, url);
                    intent.setType("text/plain");
                } else {
                    intent.setType("*/*");
                    intent.putExtra(Intent.EXTRA_TEXT, stringUrl.toString());
                    if (uriImage != null) {
                        intent.putExtra(Intent.EXTRA_STREAM, uriImage);
                    }
                }

                // Setting both the package and the class pins the intent to the exact activity
                // that was resolved, so each chooser entry opens that specific target.
                intent.setPackage(packageName);
                intent.setClassName(resInfo.activityInfo.packageName, resInfo.activityInfo.name);
                shareToSocialIntents.add(intent);
            }
            //Convert the intent list into an intent array
            Intent openInChooser = Intent.createChooser(shareToSocialIntents
                            .remove(0), context.getResources().getString(R.string.accessibility_share_button)
            );
            openInChooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, shareToSocialIntents
                            .toArray(new Parcelable[shareToSocialIntents.size()])
            );
            context.startActivity(openInChooser);
        }
    }

    /**
     * A single text/plain chooser with single newlines between the parts. For example, P, T, E and
     * U give "P\nT\nE\nU". Empty parts are left out together with their newline.
     */
    private void shareItemBasic(String title, String entradeta, String url, Uri uriImage, String programa) {

        Intent intentShare = new Intent(Intent.ACTION_SEND).setType("text/plain");

        if (uriImage != null) {
            intentShare.putExtra(Intent.EXTRA_STREAM, uriImage);
        }

        StringBuilder intentText = new StringBuilder();
        if (!TextUtils.isEmpty(programa)) {
            intentText.append(programa).append("\n");
        }
        if (!TextUtils.isEmpty(title)) {
            intentText.append(title).append("\n");
        }
        if (!TextUtils.isEmpty(entradeta)) {
            intentText.append(Html.fromHtml(entradeta)).append("\n");
        }
        if (!TextUtils.isEmpty(url)) {
            intentText.append(url);
        }

        intentShare.putExtra(Intent.EXTRA_TEXT, intentText.toString());

        context.startActivity(Intent.createChooser(intentShare, context.getResources().getString(R.string.accessibility_share_button)));
    }

    /**
     * Loads the share image off the main thread, saves it to the MediaStore and reports back on
     * the main thread with a content URI, or with an error when no URI results.
     */
    private static class GetUriFromImage extends AsyncTask<Void, Void, Uri> {

        private String image;
        /**
         * Held weakly so a pending download does not keep an activity alive. get() may return null
         * once that context has been collected.
         */
        private WeakReference<Context> contextRef;
        private OnImageLoaded listener;

        GetUriFromImage(Context context, String image, OnImageLoaded listener) {
            this.contextRef = new WeakReference<>(context);
            this.image = image;
            this.listener = listener;
        }

        @Override
        protected Uri doInBackground(Void... params) {
            try {
                // submit().get() blocks this background thread until Glide finishes, and surfaces
                // load failures as ExecutionException.
                Bitmap bitmap = GlideApp.with(contextRef.get()).asBitmap().load(image).submit().get();
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);

                // insertImage writes the bitmap to the shared image store, titled with the current
                // time in milliseconds. It returns the new entry's URI string, or null when the
                // insert fails.
                String path = MediaStore.Images.Media.insertImage(contextRef.get().getContentResolver(), bitmap, Long.toString(Calendar.getInstance().getTimeInMillis()), null);

                // A null or empty path falls through to the null return, which makes onPostExecute
                // report an error.
                if(!TextUtils.isEmpty(path)){
                   return Uri.parse(path);
                }

            } catch (ExecutionException | InterruptedException e) {
                Log.e(TAG, e.toString());
                e.printStackTrace();
            }
            return null;
        }

        /**
         * Runs on the main thread after doInBackground, so the listener can start activities
         * directly.
         */
        @Override
        protected void onPostExecute(Uri result) {
            if (result != null) {
                listener.onLoaded(result);
            } else {
                listener.onError();
            }
        }

        /**
         * Contract between the task and the share flow: exactly one of the two methods is called
         * once per execution.
         */
        private interface OnImageLoaded {

            void onLoaded(Uri uri);

            void onError();
        }
    }


    /**
     * isFS is true when either the web view or the contract is missing. "Oficial" items play by
     * the channel's desc, and others play by video id. If the MVP catalogue definition is missing
     * or incomplete, the player is never started. Otherwise it starts only inside the Experience
     * Cloud ID callback, with user, ad and per-mes-tard data set.
     */
    public void initCCMAPlayer(VideoItemModel videoItemModel, boolean isOficial, PlayerWebView playerWebView, PlayerAppContract playerAppContract) {

        // Without a web view and contract to embed into, the player runs full screen in its own activity.
        boolean isFS = (playerWebView == null || playerAppContract == null);
        CCMAPlayer ccmaPlayer = new CCMAPlayer(context)
                .app("icat")
                .id(isOficial ? videoItemModel.getPucanal().getDesc() : videoItemModel.getId())
                .showTopMenu(isFS)
                .allowCast(true);

        ApiCatalogueHelper.ServiceRelatedDefinition mvpDefinition = ApiCatalogueHelper.getServiceRelatedDefinition("CRService_getMVP_v7.2", context);
        if (mvpDefinition != null && mvpDefinition.getBaseUrl() != null && mvpDefinition.getUrl() != null) {
            ccmaPlayer.configUrl(mvpDefinition.getBaseUrl() + "/" + mvpDefinition.getUrl());

            // A stored user sends email, id and CCMA login state to the player. Without one, the
            // player is told the user is not logged in.
            UserModel user = SharedPrefsHelper.getUser(context);
            if (user != null) {
                ccmaPlayer.userEmail(user.getEmail())
                        .userID(user.getI())
                        .userLogin(UserState.CCMA);
            } else {
                ccmaPlayer.userLogin(UserState.NOT_LOGGED);
            }

            // The ad id and the per-mes-tard value are only set when present on the model.
            if (videoItemModel.getMrec() != null)
                ccmaPlayer.webViewMrec(videoItemModel.getMrec().getMrecid());

            if (videoItemModel.getPerMesTardFrom() != null)
                ccmaPlayer.webViewSpmList(videoItemModel.getPerMesTardFrom().toString());

            // Both branches start the player. A failed ID lookup only skips setting mktId before
            // the same full-screen or embedded choice.
            AdobeCallbackWithError<String> callback = new AdobeCallbackWithError<String>() {
                @Override
                public void fail(AdobeError adobeError) {
                    if(isFS){
                        ccmaPlayer.startFullScreenPlayer();
                    }else{
                        ccmaPlayer.startEmbeddedPlayer(playerWebView, playerAppContract);
                    }
                }

                @Override
                public void call(String s) {
                    ccmaPlayer.mktId(s);
                    if (isFS) {
                        ccmaPlayer.startFullScreenPlayer();
                    } else {
                        if(videoItemModel != null){
                            // Even with an embed view available, an id containing the
                            // OCASIONAL_TAG_CHANNEL substring switches to the full-screen player
                            // with the top menu shown.
                            if(videoItemModel.getId().contains(OCASIONAL_TAG_CHANNEL)){
                                ccmaPlayer.showTopMenu(true);
                                ccmaPlayer.startFullScreenPlayer();
                            }else{
                                ccmaPlayer.startEmbeddedPlayer(playerWebView, playerAppContract);
                            }
                        }else{
                            ccmaPlayer.startEmbeddedPlayer(playerWebView, playerAppContract);
                        }
                    }
                }
            };

            // The player starts asynchronously from here, so initCCMAPlayer returns before
            // playback begins.
            Identity.getExperienceCloudId(callback);
        }
    }

    /**
     * An empty or null title is replaced with the menu_participations string, so WebViewActivity
     * always gets a non-empty title.
     */
    public void navigateToWebView(String url, String title) {
        String nonEmptytitle = TextUtils.isEmpty(title) ? context.getResources().getString(R.string.menu_participations) : title;
        Intent intent = WebViewActivity.getWebViewActivityCallingIntent(context, url, nonEmptytitle);
        context.startActivity(intent);
    }

    public void openChromeTabs(String url) {
        String parseUrl = url.concat(getChromeExtension());
        String baseUrl;
        if (context != null && !TextUtils.isEmpty(parseUrl) && StringUtils.isValidUrl(parseUrl)) {
            if (!parseUrl.startsWith("https://") && !parseUrl.startsWith("http://")) {
                baseUrl = "http://" + parseUrl;
            } else {
                baseUrl = parseUrl;
            }
            CustomTabsIntent.Builder tabsIntentBuilder = new CustomTabsIntent.Builder();
            tabsIntentBuilder.setShowTitle(true)
                    .setToolbarColor(ContextCompat.getColor(context, R.color.colorPrimary))
                    .build().launchUrl(context, Uri.parse(baseUrl));
        }
    }

    /**
     * Fixed query suffix that openChromeTabs appends to every URL before validating and launching
     * it.
     */
    private String getChromeExtension() {
        return "?ext=APP_APPICAT_dstapp_";
    }
}
