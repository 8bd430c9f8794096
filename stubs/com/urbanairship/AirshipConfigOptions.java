/*
 * Stand-in for com.urbanairship.AirshipConfigOptions (Airship SDK, Airship 14-16 API).
 * Why: the Airship SDK is not served by the Maven registry here (no version resolves), and push
 * delivery needs Google's push service on a device. This stand-in keeps the enabled features, the
 * user-notification flag and the channel tags as set (in the app's shared preferences), and on
 * take-off calls the app's Autopilot (named by the manifest meta-data com.urbanairship.autopilot).
 * No push or in-app message ever arrives. Only the members the app calls.
 */
package com.urbanairship;

/**
 * The app's Airship configuration: keys and secrets, production flag, notification icon and
 * channel, data centre site and URL allow lists. No push is delivered here, so nothing reads
 * them and they are not kept.
 */
public class AirshipConfigOptions {

    public static class Builder {

        public Builder setDevelopmentAppKey(String developmentAppKey) {
            return this;
        }

        public Builder setDevelopmentAppSecret(String developmentAppSecret) {
            return this;
        }

        public Builder setProductionAppKey(String productionAppKey) {
            return this;
        }

        public Builder setProductionAppSecret(String productionAppSecret) {
            return this;
        }

        public Builder setInProduction(boolean inProduction) {
            return this;
        }

        public Builder setNotificationIcon(int notificationIcon) {
            return this;
        }

        public Builder setNotificationChannel(String notificationChannel) {
            return this;
        }

        /**
         * The data centre, "US" or "EU".
         */
        public Builder setSite(String site) {
            return this;
        }

        public Builder setUrlAllowList(String[] urlAllowList) {
            return this;
        }

        public Builder setUrlAllowListScopeOpenUrl(String[] urlAllowListScopeOpenUrl) {
            return this;
        }

        public Builder setUrlAllowListScopeJavaScriptInterface(String[] urlAllowListScopeJavaScriptInterface) {
            return this;
        }

        public Builder setIsPromptForPermissionOnUserNotificationsEnabled(boolean enabled) {
            return this;
        }

        public AirshipConfigOptions build() {
            return new AirshipConfigOptions();
        }
    }
}
