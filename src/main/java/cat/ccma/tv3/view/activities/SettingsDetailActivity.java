/*
 * Shows one settings page full screen, chosen by the ARG_TYPE_FRAGMENT intent extra: notifications
 * configuration, legal conditions, or about-app for any other value, a missing one included. init
 * loads the fragment into container and stores the matching title, which setupToolbar then
 * applies, so the two must run in that order. The activity listens to the configuration and legal
 * fragments, sending the push switch to UtilsPush, links to Chrome custom tabs and consent
 * requests to DidomiHelper.
 */
package cat.ccma.tv3.view.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import cat.ccma.ccmapush.utils.UtilsPush;
import cat.ccma.tv3.R;
import cat.ccma.tv3.navigation.Navigator;
import cat.ccma.tv3.view.fragment.ConfigurationFragment;

import es.braratra.didomihelper.DidomiHelper;
import es.braratra.didomihelper.LegalConditionsFragment;

public class SettingsDetailActivity extends BaseActivity implements ConfigurationFragment.NotificationSwitchListener,
        LegalConditionsFragment.LegalConditionsListener {

    /**
     * Intent extra key; its value is compared with the literals TYPE_FRAGMENT_NOTIFICATIONS and
     * TYPE_FRAGMENT_LEGAL_CONDITIONS.
     */
    public static final String ARG_TYPE_FRAGMENT = "cat.ccma.tv3.ARG_TYPE_FRAGMENT";

    private Toolbar toolbar;
    private View layoutProgress;
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings_detail);
        findViews();
        init();
        setupToolbar();
    }

    /**
     * Unknown or missing extras fall through to the about-app page; that branch builds its own
     * Navigator, while the other branches use the navigator field.
     */
    private void init() {
        String fragment = getIntent().getStringExtra(ARG_TYPE_FRAGMENT);
        if ("TYPE_FRAGMENT_NOTIFICATIONS".equals(fragment)) {
            navigator.navigateToConfigurationFragment(getSupportFragmentManager(), R.id.container, this);
            title = getString(R.string.settings_configuration);
        } else if ("TYPE_FRAGMENT_LEGAL_CONDITIONS".equals(fragment)) {
            navigator.navigateToLegalConditionsFragment(getSupportFragmentManager(), R.id.container, this);
            title = getString(R.string.settings_gdpr);
        } else {
            new Navigator(this).navigateToAboutAppFragment(getSupportFragmentManager(), R.id.container);
            title = getString(R.string.settings_about);
        }
    }

    /**
     * Overrides the base lookup, taking only the toolbar and progress layout, and inserts the
     * audio player at position 3.
     */
    @Override
    protected void findViews() {
        toolbar = findViewById(R.id.toolbar);
        layoutProgress = findViewById(R.id.layoutProgress);
        addAudioPlayerToView(3);
    }

    /**
     * Reads the title stored by init, so it has to run after init.
     */
    private void setupToolbar() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(title);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Passes the switch state straight to UtilsPush.enableAirshipPush, as SettingsActivity does.
     */
    @Override
    public void onNotificationSwitchClicked(boolean enablePushNotifications) {
        UtilsPush.enableAirshipPush(enablePushNotifications);
    }

    @Override
    public void onURLClicked(String url) {
        navigator.openChromeTabs(url);
    }

    /**
     * Reopens the consent dialog when the legal conditions fragment asks for it.
     */
    @Override
    public void onDidomiShowAgain() {
        DidomiHelper.showGDPR(this);
    }
}
