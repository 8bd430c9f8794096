/*
 * Hosts settings as master and detail panes: init puts the settings menu in masterContainer and
 * the configuration fragment in slaveContainer. The SettingsListener callbacks then swap
 * slaveContainer between the configuration, about-app and legal-conditions fragments through one
 * Navigator. Link clicks from the menu or the legal fragment open in Chrome custom tabs. The
 * notification switch goes to UtilsPush.enableAirshipPush, and onDidomiShowAgain reopens the
 * consent dialog via DidomiHelper.showGDPR.
 */
package cat.ccma.tv3.view.activities;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import cat.ccma.ccmapush.utils.UtilsPush;
import cat.ccma.tv3.R;
import cat.ccma.tv3.listener.SettingsListener;
import cat.ccma.tv3.navigation.Navigator;
import cat.ccma.tv3.view.fragment.ConfigurationFragment;

import es.braratra.didomihelper.DidomiHelper;
import es.braratra.didomihelper.LegalConditionsFragment;

public class SettingsActivity extends BaseActivity implements SettingsListener,
        ConfigurationFragment.NotificationSwitchListener,
        LegalConditionsFragment.LegalConditionsListener {

    private Navigator navigator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        init();
    }

    /**
     * Navigator is created before any use, and the toolbar is set as action bar before the up
     * arrow is enabled; the configuration fragment is loaded by default so the detail pane starts
     * with content.
     */
    private void init() {
        navigator = new Navigator(this);
        setSupportActionBar(((Toolbar) findViewById(R.id.toolbar)));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        navigator.navigateToSettings(getSupportFragmentManager(), R.id.masterContainer, getString(R.string.menu_settings));
        navigator.navigateToConfigurationFragment(getSupportFragmentManager(), R.id.slaveContainer, this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClickSettingUrl(String url) {
        navigator.openChromeTabs(url);
    }

    @Override
    public void onClickConfiguration() {
        // Passes this activity so the configuration fragment reports switch changes to
        // onNotificationSwitchClicked.
        navigator.navigateToConfigurationFragment(getSupportFragmentManager(), R.id.slaveContainer, this);
    }

    @Override
    public void onClickAboutApp() {
        navigator.navigateToAboutAppFragment(getSupportFragmentManager(), R.id.slaveContainer);
    }

    @Override
    public void onClickLegalConditionsSettings() {
        navigator.navigateToLegalConditionsFragment(getSupportFragmentManager(), R.id.slaveContainer, this);
    }

    /**
     * Passes the switch state straight to UtilsPush.enableAirshipPush.
     */
    @Override
    public void onNotificationSwitchClicked(boolean isChecked) {
        UtilsPush.enableAirshipPush(isChecked);
    }

    @Override
    public void onURLClicked(String url) {
        navigator.openChromeTabs(url);
    }

    @Override
    public void onDidomiShowAgain() {
        DidomiHelper.showGDPR(this);
    }
}
