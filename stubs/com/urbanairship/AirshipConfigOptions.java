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
 * channel, data centre site and URL allow lists.
 */
public class AirshipConfigOptions {

    final String appKey;
    final String appSecret;
    final boolean inProduction;
    final int notificationIcon;
    final String notificationChannel;
    final String site;
    final String[] urlAllowList;
    final String[] urlAllowListScopeOpenUrl;
    final String[] urlAllowListScopeJavaScriptInterface;
    final boolean isPromptForPermissionOnUserNotificationsEnabled;

    private AirshipConfigOptions(Builder builder) {
        this.inProduction = builder.inProduction;
        this.appKey = builder.inProduction ? builder.productionAppKey : builder.developmentAppKey;
        this.appSecret = builder.inProduction ? builder.productionAppSecret : builder.developmentAppSecret;
        this.notificationIcon = builder.notificationIcon;
        this.notificationChannel = builder.notificationChannel;
        this.site = builder.site;
        this.urlAllowList = builder.urlAllowList;
        this.urlAllowListScopeOpenUrl = builder.urlAllowListScopeOpenUrl;
        this.urlAllowListScopeJavaScriptInterface = builder.urlAllowListScopeJavaScriptInterface;
        this.isPromptForPermissionOnUserNotificationsEnabled = builder.isPromptForPermissionOnUserNotificationsEnabled;
    }

    public static class Builder {

        private String developmentAppKey;
        private String developmentAppSecret;
        private String productionAppKey;
        private String productionAppSecret;
        private boolean inProduction;
        private int notificationIcon;
        private String notificationChannel;
        private String site = "US";
        private String[] urlAllowList = new String[0];
        private String[] urlAllowListScopeOpenUrl = new String[0];
        private String[] urlAllowListScopeJavaScriptInterface = new String[0];
        private boolean isPromptForPermissionOnUserNotificationsEnabled = true;

        public Builder setDevelopmentAppKey(String developmentAppKey) {
            this.developmentAppKey = developmentAppKey;
            return this;
        }

        public Builder setDevelopmentAppSecret(String developmentAppSecret) {
            this.developmentAppSecret = developmentAppSecret;
            return this;
        }

        public Builder setProductionAppKey(String productionAppKey) {
            this.productionAppKey = productionAppKey;
            return this;
        }

        public Builder setProductionAppSecret(String productionAppSecret) {
            this.productionAppSecret = productionAppSecret;
            return this;
        }

        public Builder setInProduction(boolean inProduction) {
            this.inProduction = inProduction;
            return this;
        }

        public Builder setNotificationIcon(int notificationIcon) {
            this.notificationIcon = notificationIcon;
            return this;
        }

        public Builder setNotificationChannel(String notificationChannel) {
            this.notificationChannel = notificationChannel;
            return this;
        }

        /**
         * The data centre, "US" or "EU".
         */
        public Builder setSite(String site) {
            this.site = site;
            return this;
        }

        public Builder setUrlAllowList(String[] urlAllowList) {
            this.urlAllowList = urlAllowList;
            return this;
        }

        public Builder setUrlAllowListScopeOpenUrl(String[] urlAllowListScopeOpenUrl) {
            this.urlAllowListScopeOpenUrl = urlAllowListScopeOpenUrl;
            return this;
        }

        public Builder setUrlAllowListScopeJavaScriptInterface(String[] urlAllowListScopeJavaScriptInterface) {
            this.urlAllowListScopeJavaScriptInterface = urlAllowListScopeJavaScriptInterface;
            return this;
        }

        public Builder setIsPromptForPermissionOnUserNotificationsEnabled(boolean enabled) {
            this.isPromptForPermissionOnUserNotificationsEnabled = enabled;
            return this;
        }

        public AirshipConfigOptions build() {
            return new AirshipConfigOptions(this);
        }
    }
}
