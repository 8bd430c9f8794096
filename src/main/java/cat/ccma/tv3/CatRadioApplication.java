/*
 * Starts the app's shared services when the process is created: it reads the tablet flag, clears
 * the stored Didomi configuration access flag, moves the old push preference into the push
 * settings, starts consent preparation, configures the local database and then watches the process
 * lifecycle. Ad server, audience measurement, analytics and push setup run only from the consent
 * listener callbacks, so they start when preparation reports back, not during onCreate. Static
 * fields let other code read whether the process came back from background and what device type it
 * runs on. It also holds the compact and expanded audio player views, created lazily on first
 * request.
 */
package cat.ccma.tv3;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import cat.ccma.ccmapush.utils.CcmaPushSettings;
import cat.ccma.ccmapush.utils.UtilsPush;
import cat.ccma.tv3.data.entity.helper.RealmHelper;
import cat.ccma.tv3.data.entity.migration.CatRadioRealmMigration;
import cat.ccma.tv3.utils.Constants;
import cat.ccma.tv3.utils.SharedPrefsHelper;
import cat.ccma.tv3.view.components.AudioPlayerView;
import cat.ccma.tv3.view.components.ExpandedAudioPlayerView;
import cat.tv3.mvp.players.audio.services.MVPAudioMediaPlayerClientInterface;

import com.adobe.marketing.mobile.Identity;
import com.adobe.marketing.mobile.Media;
import com.adobe.marketing.mobile.MobileCore;
import com.adobe.marketing.mobile.MobilePrivacyStatus;
import com.comscore.Analytics;
import com.comscore.PublisherConfiguration;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.smartadserver.android.library.util.SASConfiguration;

import es.braratra.didomihelper.DidomiHelper;
import es.braratra.didomihelper.DidomiHelperListener;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.exceptions.RealmException;

public class CatRadioApplication extends Application implements LifecycleEventObserver {

    public static boolean openAppWithNotification;
    /**
     * Set to wasInBackground on each process start and cleared by resetComeFromBackground.
     */
    public static boolean comeFromBackground;
    /**
     * Becomes true at the first process stop and is never set back to false here, so after one
     * trip to background each later start reports comeFromBackground as true until it is reset.
     */
    public boolean wasInBackground;

    private AudioPlayerView audioPlayer;
    private ExpandedAudioPlayerView expandedAudioPlayerView;

    private CcmaPushSettings ccmaPushSettings;

    private static boolean tablet;

    @Override
    public void onCreate() {
        super.onCreate();
        tablet = getResources().getBoolean(R.bool.isTablet);
        SharedPrefsHelper.setAccessToDidomiConfiguration(this, false);
        // Created before migratePermission and the consent callbacks, which both read and write
        // it.
        this.ccmaPushSettings = new CcmaPushSettings(getBaseContext());
        migratePermission();
        setupDidomi();
        realmConfiguration();
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        MVPAudioMediaPlayerClientInterface.showOldNotification = true;
    }

    //If variable exist, means that we need to migrate
    private void migratePermission() {
        if (SharedPrefsHelper.existNotificationServiceAirshipActive(this.getBaseContext())) {
            // Copies the old flag into the push settings and then deletes it, so this branch runs
            // only on the first launch that finds it.
            this.ccmaPushSettings.setNotificationsEnabled(SharedPrefsHelper.getNotificationServiceAirshipActive(this.getBaseContext()));
            SharedPrefsHelper.removeNotificationServiceAirshipActive(this.getBaseContext());
        } else {
            if (!ccmaPushSettings.hasNotificationsEnabled()) {
                ccmaPushSettings.setNotificationsEnabled(true);
            }
        }
    }

    /**
     * Tracks whether the app comes back from background on process lifecycle changes
     *
     * @param source lifecycle owner
     * @param event  state
     */
    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        // Example: the first start gives comeFromBackground false; after a stop, the next start
        // gives true.
        switch (event) {
            case ON_START:
                comeFromBackground = wasInBackground;
                break;
            case ON_STOP:
                wasInBackground = true;
                break;
            default:
        }
    }

    public static void resetComeFromBackground() {
        comeFromBackground = false;
    }

    private void setupSAServer() {
        try {
            // disable automatic location detection
            SASConfiguration.getSharedInstance().setAutomaticLocationDetectionAllowed(false);
            SASConfiguration.getSharedInstance().configure(this, 0);
        } catch (Throwable ex) {
            ex.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(new Throwable("Error al inicializar SAServer en application"));
        }
    }

    /**
     * Only the listener callbacks below start the ad server, measurement, analytics and push, so
     * none of them runs before consent preparation reports back.
     */
    private void setupDidomi() {
        DidomiHelper.initialize(this, "YOUR_DIDOMI_API_KEY");

        DidomiHelper.prepare(new DidomiHelperListener() {
            @Override
            public void onDidomiReady(boolean success) {
                if (success) {
                    // setup adserver
                    setupSAServer();

                    // setup comScore
                    setupComScore();

                    // setup Adobe
                    setupAdobeAnalytics();

                    // setup Airship notifications
                    setupNotifications();

                    // Recorded so that a later launch where preparation fails skips the basic push
                    // fallback below.
                    SharedPrefsHelper.setUserAllowDataCollection(true, getBaseContext());
                    // Adobe privacy follows whether Adobe's vendor was accepted; see setOptInOptOut.
                    setOptInOptOut(DidomiHelper.isVendorAccepted(Constants.VENDOR_ID_ADOBE));

                } else {
                    // Basic push is enabled only when the stored data collection flag is not set.
                    if(!SharedPrefsHelper.getUserAllowDataCollection(getBaseContext())){
                        UtilsPush.enableBasicAirship();
                    }
                }
            }

            @Override
            public void onDidomiError(Throwable error) {
                // On error, ads, measurement and analytics still start, but push gets only the
                // basic setup, and only when the stored data collection flag is unset.
                FirebaseCrashlytics.getInstance().recordException(new Throwable("Error al inicializar didomi en application"));

                setupAdobeAnalytics();

                setupSAServer();

                setupComScore();

                if(!SharedPrefsHelper.getUserAllowDataCollection(getBaseContext())){
                    UtilsPush.enableBasicAirship();
                }

                setOptInOptOut(DidomiHelper.isVendorAccepted(Constants.VENDOR_ID_ADOBE));
            }
        });
    }

    public static String getDevice() {
        return isRealTablet() ? "Tablet" : "Mobil";
    }

    /**
     * Always returns false; getDevice uses isRealTablet, which reflects the resource flag.
     */
    public static boolean isTablet() {
        return false;
    }

    public static boolean isRealTablet() {
        return tablet;
    }

    /**
     * deleteRealmIfMigrationNeeded makes Realm drop the local database instead of failing when the
     * schema changed and a migration is required. Fetching and closing an instance right away lets
     * a RealmException surface inside this try, where it is recorded.
     */
    private void realmConfiguration() {
        try {
            Realm.init(this);
            RealmConfiguration config = new RealmConfiguration.Builder()
                    .schemaVersion(0)
                    .migration(new CatRadioRealmMigration(this))
                    .deleteRealmIfMigrationNeeded()
                    .build();
            Realm.setDefaultConfiguration(config);
            RealmHelper.getRealmInstance().close();
        } catch (RealmException error) {
            FirebaseCrashlytics.getInstance().recordException(new Throwable("Error al inicializar realm en application"));
        }
    }

    /**
     * Opt-out only when no user is stored and the vendor was not accepted; a stored user gives
     * opt-in even if the vendor was rejected.
     */
    private void setOptInOptOut(boolean vendorAccepted) {

        if (SharedPrefsHelper.getUser(this) == null && !vendorAccepted) {
            MobileCore.setPrivacyStatus(MobilePrivacyStatus.OPT_OUT);
        } else {
            MobileCore.setPrivacyStatus(MobilePrivacyStatus.OPT_IN);
        }
    }

    /**
     * The publisher client and the application name are set on the configuration before
     * Analytics.start is called.
     */
    private void setupComScore() {
        PublisherConfiguration myPublisherConfig = new PublisherConfiguration.Builder()
                .publisherId("YOUR_COMSCORE_PUBLISHER_ID")
                .secureTransmission(true)
                .build();
        Analytics.getConfiguration().addClient(myPublisherConfig);
        Analytics.getConfiguration().setApplicationName("iCat");
        Analytics.start(getApplicationContext());
    }

    /**
     * The application is set on MobileCore before the extensions register; configuration by app ID
     * runs in the start callback, after registration.
     */
    private void setupAdobeAnalytics() {
        MobileCore.setApplication(this);
        try {
            Media.registerExtension();
            com.adobe.marketing.mobile.Analytics.registerExtension();
            Identity.registerExtension();
            com.adobe.marketing.mobile.Lifecycle.registerExtension();
            MobileCore.start(block -> MobileCore.configureWithAppID("YOUR_ADOBE_APP_ID"));
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(new Throwable("Error al inicializar Adobe en application"));
        }
    }

    /**
     * With a stored choice, push follows it; otherwise push is turned on and true is stored.
     */
    private void setupNotifications() {
        if (ccmaPushSettings.hasNotificationsEnabled()) {
            UtilsPush.enableAirshipPush(ccmaPushSettings.isNotificationsEnabled());
        } else {
            UtilsPush.enableAirshipPush(true);
            ccmaPushSettings.setNotificationsEnabled(true);
        }
    }

    /**
     * Created on first call and reused after that; createAudioPlayer is the only method here that
     * replaces it.
     */
    public AudioPlayerView getAudioPlayer() {
        if (audioPlayer == null)
            audioPlayer = new AudioPlayerView(this);
        return audioPlayer;
    }

    public ExpandedAudioPlayerView getExpandedAudioPlayer() {
        if (expandedAudioPlayerView == null) {
            expandedAudioPlayerView = new ExpandedAudioPlayerView(this);
        }
        return expandedAudioPlayerView;
    }

    /**
     * Swaps in a new view; later getAudioPlayer calls return it and this class no longer
     * references the old one.
     */
    public void createAudioPlayer() {
        audioPlayer = new AudioPlayerView(this);
    }

}
