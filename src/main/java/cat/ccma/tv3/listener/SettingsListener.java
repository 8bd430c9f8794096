/*
 * Settings click callbacks: open a URL, configuration, legal conditions, or app info.
 */
package cat.ccma.tv3.listener;

public interface SettingsListener {

    void onClickSettingUrl(String url);

    void onClickConfiguration();

    void onClickLegalConditionsSettings();

    void onClickAboutApp();

}
