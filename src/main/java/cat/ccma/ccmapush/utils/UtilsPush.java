/*
 * Switches Airship features and channel tags on and off. enableAirshipPush(true) turns on user
 * notifications and the push, in-app and tags features. With false, it clears every channel tag
 * and falls back to enableBasicAirship, which keeps only in-app automation. disableAllAirship
 * turns everything off, and enableAirshipTagPush syncs per-tag subscriptions only while user
 * notifications are on.
 */
package cat.ccma.ccmapush.utils;

import com.urbanairship.PrivacyManager;
import com.urbanairship.UAirship;

import java.util.List;

public class UtilsPush {

    public static void enableAirshipPush(boolean enablePush) {
        UAirship.shared().getPushManager().setUserNotificationsEnabled(enablePush);
        if (enablePush) {
            // setEnabledFeatures replaces the whole enabled set, so any feature not named here is
            // switched off.
            UAirship.shared().getPrivacyManager().setEnabledFeatures(PrivacyManager.FEATURE_PUSH, PrivacyManager.FEATURE_IN_APP_AUTOMATION, PrivacyManager.FEATURE_TAGS_AND_ATTRIBUTES);
        } else {
            // Tags are cleared while the tags feature is still enabled, before enableBasicAirship
            // drops it.
            UAirship.shared().getChannel().editTags().clear().apply();
            enableBasicAirship();
        }
    }

    public static void enableBasicAirship() {
        UAirship.shared().getPushManager().setUserNotificationsEnabled(false);
        UAirship.shared().getPrivacyManager().setEnabledFeatures(PrivacyManager.FEATURE_IN_APP_AUTOMATION);
    }

    public static void disableAllAirship() {
        UAirship.shared().getPushManager().setUserNotificationsEnabled(false);
        UAirship.shared().getPrivacyManager().setEnabledFeatures(PrivacyManager.FEATURE_NONE);
    }

    public static void enableAirshipTagPush(List<PushTagModelControl> pushTagModelControlList) {
        if (UAirship.shared().getPushManager().getUserNotificationsEnabled()) {
            // Each row is committed with its own edit, so tags in the list end up matching
            // activeSubscription, while tags not in the list are left untouched.
            for (PushTagModelControl pt : pushTagModelControlList) {
                if (pt.isActiveSubscription()) {
                    UAirship.shared().getChannel().editTags().addTag(pt.getTagAirShip()).apply();
                } else {
                    UAirship.shared().getChannel().editTags().removeTag(pt.getTagAirShip()).apply();
                }
            }
        }
    }
}
