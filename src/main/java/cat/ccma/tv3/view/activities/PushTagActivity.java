/*
 * Hosts the push notification setup flow. A fresh start shows the welcome fragment, configuration
 * is opened through the Navigator, and the fragments report the user's choices back through the
 * listener methods. Saving goes through saveLocaldb, whose action string decides whether the
 * chosen tags are stored in shared preferences and applied to Airship before moving on to the
 * thanks screen.
 */
package cat.ccma.tv3.view.activities;

import android.os.Bundle;

import cat.ccma.ccmapush.CcmaPushActivity;
import cat.ccma.ccmapush.utils.CcmaPushSettings;
import cat.ccma.ccmapush.utils.PushTagModelControl;
import cat.ccma.ccmapush.utils.UtilsPush;
import cat.ccma.tv3.R;
import cat.ccma.tv3.listener.PushTagListener;
import cat.ccma.tv3.navigation.Navigator;
import cat.ccma.tv3.utils.SharedPrefsHelper;
import cat.ccma.tv3.view.fragment.PushConfigurationFragment;
import cat.ccma.tv3.view.fragment.PushTagWelcomeFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Lets the user choose which push notification tags to receive.
 */
public class PushTagActivity extends CcmaPushActivity implements
  PushTagListener, PushConfigurationFragment.PushNotificationSwitchListener {

  private Navigator navigator;
  private CcmaPushSettings ccmaPushSettings;
  private List<PushTagModelControl> listChecked;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.push_tag_activity);

    ccmaPushSettings = new CcmaPushSettings(getBaseContext());
    listChecked = new ArrayList<>();

    navigator = new Navigator(this);

    // Only on a fresh start. After recreation the fragment manager restores the fragment that was
    // shown, and replacing it again would restart the flow.
    if (savedInstanceState == null) {
      // Navigate to WelcomeFragment.
      getSupportFragmentManager().beginTransaction()
        .replace(R.id.container, PushTagWelcomeFragment.newInstance("Welcome", this))
        .commitNow();
    }
  }

  @Override
  public CcmaPushSettings getSettings() {
    return super.getSettings();
  }

  @Override
  public void onClickConfiguration() {
    navigator.navigateToPushConfigurationFragment(getSupportFragmentManager(), R.id.container, this);
  }

  @Override
  public void onClickExit() {
    // Exiting stores the default tag list as if the user had configured it, so the list is saved,
    // applied to Airship and followed by the thanks screen.
    listChecked = PushTagModelControl.createDefaultPushTagList();
    saveLocaldb(listChecked, "User push Configura-les");
  }

  @Override
  public void onClickSaveTagPushCustom(List<PushTagModelControl> listChecked, String action) {
    this.listChecked = listChecked;
    saveLocaldb(listChecked, action);
  }

  @Override
  public void onClickOmetToThanks(List<PushTagModelControl> listChecked) {
    navigator.navigateToThanksActivity();
  }

  /**
   * action must be non-null. "User push Configura-les" saves and applies a non-null list, then
   * shows the thanks screen. "User push one Switch" does nothing more. Any other action only shows
   * the thanks screen.
   */
  private void saveLocaldb(List<PushTagModelControl> listChecked, String action) {
    this.listChecked = listChecked;
    if (action.equals("User push Configura-les")) {
      if (listChecked != null) {
        SharedPrefsHelper.savePushTagConfig(listChecked, this);
        enableAirshipTagPush(listChecked);
      }
      navigator.navigateToThanksActivity();

    } else if (action.equals("User push one Switch")) {
      // Nothing to do for a single switch change
    } else {
      navigator.navigateToThanksActivity();
    }
  }

  /**
   * Updates both the stored setting and Airship's push switch, so the two stay in step.
   */
  public void updateUserNotificationStatus(boolean enabled) {
    ccmaPushSettings.setNotificationsEnabled(enabled);
    UtilsPush.enableAirshipPush(enabled);
  }

  public void enableAirshipTagPush(List<PushTagModelControl> listChecked) {
    this.listChecked = listChecked;
    // Enable Airship Push Tag.
    UtilsPush.enableAirshipTagPush(listChecked);
  }
}
