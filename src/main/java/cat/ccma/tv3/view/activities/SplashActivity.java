/*
 * Runs the app's start-up sequence: it prepares cookies and the audio player, fetches the API
 * catalogue, loads the MVP configuration, checks for a version notice, runs the consent step and
 * finally opens the main or push-tag screen. Each stage is started from the previous stage's
 * success or failure callback, so the order is fixed by the callbacks, not by onCreate. Along the
 * way each stage records a pass or fail tag in the MvpPresenter. Once the consent step reports
 * back, a delayed check writes those tags to Crashlytics if the splash is still open 20 seconds
 * later.
 */
package cat.ccma.tv3.view.activities;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cat.ccma.ccmapush.utils.UtilsPush;
import cat.ccma.tv3.CatRadioApplication;
import cat.ccma.tv3.R;
import cat.ccma.tv3.data.utils.WebkitCookieManagerProxy;
import cat.ccma.tv3.navigation.Navigator;
import cat.ccma.tv3.presenter.AlertMessageLoginPresenter;
import cat.ccma.tv3.presenter.ApiCataloguePresenter;
import cat.ccma.tv3.presenter.MvpPresenter;
import cat.ccma.tv3.utils.ApiCatalogueHelper;
import cat.ccma.tv3.utils.PermissionsUtils;
import cat.ccma.tv3.utils.SharedPrefsHelper;
import cat.ccma.tv3.view.MvpView;
import cat.ccma.tv3.view.SplashView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.teldanor.versioncontrol.service.AlertMessageService;

import es.braratra.didomihelper.DidomiHelper;
import es.braratra.didomihelper.DidomiHelperListener;

import java.net.CookieHandler;
import java.net.CookiePolicy;

public class SplashActivity extends BaseActivity implements MvpView, SplashView, View.OnClickListener {

    /**
     * Names of the tags recorded in the MvpPresenter for each start-up stage; they appear in the
     * report written when the splash takes too long.
     */
    private static String DIDOMI_TAG = "Didomi";
    private static String API_CATALOG_TAG = "ApiCatalog";
    private static String CHECK_VERSION_TAG = "CheckVersion";

    private ApiCataloguePresenter apiCataloguePresenter;
    private MvpPresenter mvpPresenter;
    private AlertMessageLoginPresenter alertMessageLoginPresenter;

    private View loading_layout;

    private TextView tvRetry;

    private LinearLayout noConnectionLayout;

    private TextView textViewLoading;

    private PermissionsUtils permissionsUtils = new PermissionsUtils();

    /**
     * Delay in milliseconds for the stuck-splash check.
     */
    private static int TIME_CHECK_APP_BLOCK_IN_SPLASH = 20000;
    /**
     * Set when the stuck-splash check is armed and cleared by both navigation methods; the delayed
     * check reports only while it is still true.
     */
    private boolean splashLoading = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ((CatRadioApplication) getApplication()).createAudioPlayer();

        // Cookie handling is set up before the catalogue request is started a few lines below.
        setupCookieManager();

        findViews();

        setListener();

        initPresenters();

        loadApiDefinition();

        enableWebViewDebug();

        checkPermissions();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Asks the catalogue presenter to check for the login pop-up on each resume.
        apiCataloguePresenter.checkPopUpLogin();
    }

    @Override
    protected void findViews() {
        noConnectionLayout = findViewById(R.id.noConnectionLayout);
        loading_layout = findViewById(R.id.loading_layout);

        textViewLoading = findViewById(R.id.textViewLoading);
        tvRetry = findViewById(R.id.tvRetry);
    }


    private void setListener() {
        tvRetry.setOnClickListener(this);
    }

    private void initPresenters() {
        apiCataloguePresenter = new ApiCataloguePresenter(this);
        mvpPresenter = new MvpPresenter(this);
        alertMessageLoginPresenter = new AlertMessageLoginPresenter(this);
    }

    private void loadApiDefinition() {
        apiCataloguePresenter.execute();
    }

    private void checkPermissions() {
        if (!permissionsUtils.checkPermission(this)) {
            permissionsUtils.requestPermissions(this);
        }
    }

    /**
     * OnClick events
     */
    @Override
    public void onClick(final View v) {

        // Retry re-initializes the consent helper and then restarts the whole sequence from the
        // catalogue request.
        if (R.id.tvRetry == v.getId()) {
            DidomiHelper.initialize(getApplication(), "YOUR_DIDOMI_API_KEY");
            loadApiDefinition();
        }
    }

    @Override
    public void showLoading() {
        noConnectionLayout.setVisibility(View.GONE);
        loading_layout.setVisibility(View.VISIBLE);
        if (textViewLoading != null) {
            textViewLoading.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideLoading() {
        loading_layout.setVisibility(View.GONE);
    }

    @Override
    public void showError(String error) {

        // Records the catalogue stage as failed and shows the no-connection layout, whose retry
        // button restarts the sequence.
        mvpPresenter.addTag(API_CATALOG_TAG, false);
        noConnectionLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onApiCatalogueSuccess() {
        mvpPresenter.addTag(API_CATALOG_TAG, true);
        // Catalogue success moves the sequence on: the MVP configuration is requested, and its
        // success callback triggers the version check.
        mvpPresenter.getMvp(true);
        getAlertMessageLogin();
    }

    @Override
    public void onGetMvpConfigSuccess(String result) {
        checkVersionControl();
    }

    @Override
    public Context getContext() {
        return SplashActivity.this;
    }

    private void setupCookieManager() {
        CookieManager.getInstance().setAcceptCookie(true);
        // Installs a process-wide java.net CookieHandler with an accept-all policy, alongside
        // enabling WebView cookies.
        WebkitCookieManagerProxy coreCookieManager = new WebkitCookieManagerProxy(null, CookiePolicy.ACCEPT_ALL);
        CookieHandler.setDefault(coreCookieManager);
    }

    private void enableWebViewDebug() {
        // Enables remote WebView debugging only for builds flagged debuggable.
        if (0 != (getApplicationInfo().flags & android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE)) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
    }

    private void checkVersionControl() {
        String URL_SERVICE_CATALOG = "CRService_getAvisVersion_android";
        // Resolves the version-notice endpoint by name from the loaded catalogue; an empty result
        // skips both the version notice and the consent step.
        String avisVersionUrl = ApiCatalogueHelper.getFullUrl(URL_SERVICE_CATALOG, this);

        if (!TextUtils.isEmpty(avisVersionUrl)) {
            AlertMessageService.showMessageDialog(this, avisVersionUrl, "ca", new AlertMessageService.AlertDialogListener() {
                @Override
                public void onFailure(Exception exception) {
                    mvpPresenter.addTag(CHECK_VERSION_TAG, false);
                    startGdpr();
                }

                @Override
                public void onSuccess(boolean wasDisplayed) {
                    mvpPresenter.addTag(CHECK_VERSION_TAG, true);
                    if (!wasDisplayed) {
                        startGdpr();
                    }
                }

                @Override
                public void onAlertDialogDismissed() {
                    startGdpr();
                }
            });
        } else {
            // Si ha abierto la app con una push no debe saltar al main activity en onDidomiReady ni tampoco en el error
            if (!CatRadioApplication.openAppWithNotification) {
                navigateToMain();
            }
        }
    }

    private void startGdpr() {
        DidomiHelper.prepare(new DidomiHelperListener() {
            @Override
            public void onDidomiReady(boolean didomiInitSuccess) {
                mvpPresenter.addTag(DIDOMI_TAG, true);
                if (didomiInitSuccess) {
                    checkIfAppBlocked();
                    // When the user reached here from the consent configuration flag, the flag is
                    // cleared and no navigation happens.
                    if (SharedPrefsHelper.userAccessToDidomiConfiguration(SplashActivity.this)) {
                        SharedPrefsHelper.setAccessToDidomiConfiguration(SplashActivity.this, false);
                    } else {
                        // Users who have already seen the push view go to main (unless opened from
                        // a notification); others go to the push-tag screen.
                        if (SharedPrefsHelper.isShowPushView(getContext())) {
                            // Si ha abierto la app con una push no debe saltar al main activity en onDidomiReady ni tampoco en el error
                            if (!CatRadioApplication.openAppWithNotification) {
                                navigateToMain();
                            }
                        } else {
                            navigateToPushTagActivity();
                        }
                    }
                } else {
                    // Si no ha dado el opt-in se activa Airship en modo básico
                    if (!SharedPrefsHelper.getUserAllowDataCollection(getContext())) {
                        UtilsPush.enableBasicAirship();
                    }
                }
            }

            @Override
            public void onDidomiError(Throwable throwable) {
                mvpPresenter.addTag(DIDOMI_TAG, false);
                FirebaseCrashlytics.getInstance().recordException(new Throwable("Error al inicializar didomi en splash"));
                checkIfAppBlocked();
                // Si ha abierto la app con una push no debe saltar al main activity en onDidomiReady ni tampoco en el error
                if (!CatRadioApplication.openAppWithNotification) {
                    navigateToMain();
                }
            }
        });
        DidomiHelper.setUpUI(this);
    }

    private void checkIfAppBlocked(){
        splashLoading = true;
        // Uses a Handler on the calling thread's looper; each call arms another check, and all of
        // them read the same flag. Example: arming at 0 s and navigating at 5 s clears the flag,
        // so at 20 s nothing is reported.
        new Handler().postDelayed(() -> {
            if(splashLoading) {
                FirebaseCrashlytics fc = FirebaseCrashlytics.getInstance();
                String msg = "Han pasado 20 segundos y sigue en el splash: " + mvpPresenter.getTags();
                fc.recordException(new Throwable(msg));

            }
        }, TIME_CHECK_APP_BLOCK_IN_SPLASH);
    }

    private void getAlertMessageLogin() {
        alertMessageLoginPresenter.getAlertMessageLogin();
    }

    private void navigateToMain() {
        Navigator navigator = new Navigator(this);
        // Both navigation methods start the refresh service, open the next screen, clear the
        // stuck-splash flag and close the splash.
        navigator.startRefreshService();
        navigator.navigateToMain();
        splashLoading = false;
        finish();
    }

    private void navigateToPushTagActivity() {
        Navigator navigator = new Navigator(this);
        navigator.startRefreshService();
        navigator.navigateToPushTagActivity();
        splashLoading = false;
        finish();
    }
}
