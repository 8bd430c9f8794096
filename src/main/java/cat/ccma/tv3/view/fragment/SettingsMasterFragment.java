/*
 * Shows the settings menu and passes row taps to the host activity through SettingsListener. The
 * mobile-apps and support rows first look up a URL in ApiCatalogueHelper and skip the callback
 * when it comes back empty. A long press on the version row copies a summary of app version,
 * Android release, device model and push channel id to the clipboard and shows a toast.
 * onCreateView binds the views, fills in the version text and then attaches listeners. onResume
 * starts analytics lifecycle collection with fixed screen labels and onPause pauses it.
 */
package cat.ccma.tv3.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cat.ccma.tv3.BuildConfig;
import cat.ccma.tv3.CatRadioApplication;
import cat.ccma.tv3.R;
import cat.ccma.tv3.listener.SettingsListener;
import cat.ccma.tv3.utils.AdobeSiteCatalystHelper;
import cat.ccma.tv3.utils.ApiCatalogueHelper;
import cat.ccma.tv3.utils.DeviceUtils;

import com.urbanairship.UAirship;

public class SettingsMasterFragment extends BaseFragment implements View.OnClickListener, View.OnLongClickListener {
    /**
     * Analytics labels sent from onResume; collectLifecycleData takes them in the order screen
     * name, subsection, section, multimedia.
     */
    private static final String SC_SCREEN_NAME_VALUE = "Més opcions";
    private static final String SC_SECTION_VALUE = "Més opcions";
    private static final String SC_SUBSECTION_VALUE = "No informat";
    private static final String SC_MULTIMEDIA_CONTENT_VALUE = "Sense multimèdia";

    /**
     * Set in onAttach only when the host implements SettingsListener; onClick calls it directly,
     * so clicks need such a host.
     */
    private SettingsListener settingsListener;
    private RelativeLayout configurationLayout;
    private RelativeLayout mobileWebLayout;
    private RelativeLayout settingsSupportLayout;
    private RelativeLayout aboutAppLayout;
    private RelativeLayout gdprConsentLayout;
    private RelativeLayout appVersionLayout;
    private TextView appVersionText;

    /**
     * The title goes into the arguments bundle under the key "title".
     */
    public static SettingsMasterFragment newInstance(String title) {
        SettingsMasterFragment fragment = new SettingsMasterFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so the framework calls onPrepareOptionsMenu for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // findViews must run before init, which writes into appVersionText, and before
        // setListener, which needs every row layout.
        View view = inflater.inflate(R.layout.fragment_settings_master, container, false);
        findViews(view);
        init();
        setListener();
        return view;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // On phones the search action is hidden and disabled while this screen shows; findItem
        // expects the item to be in the menu already.
        if (!CatRadioApplication.isTablet()) {
            menu.findItem(R.id.action_search).setVisible(false).setEnabled(false);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Activity activity = (Activity) context;
        if (activity instanceof SettingsListener) {
            settingsListener = (SettingsListener) activity;
        }
    }

    @Override
    protected void findViews(View view) {
        configurationLayout = (RelativeLayout) view.findViewById(R.id.configurationLayout);
        mobileWebLayout = (RelativeLayout) view.findViewById(R.id.mobileWebLayout);
        settingsSupportLayout = (RelativeLayout) view.findViewById(R.id.settingsSupportLayout);
        aboutAppLayout = (RelativeLayout) view.findViewById(R.id.aboutAppLayout);
        gdprConsentLayout = (RelativeLayout) view.findViewById(R.id.gdprConsentLayout);
        appVersionLayout = (RelativeLayout) view.findViewById(R.id.appVersionLayout);
        appVersionText = (TextView) view.findViewById(R.id.appVersionText);
    }

    /**
     * All five navigation rows get the click handler; the version row gets only a long-click
     * handler.
     */
    private void setListener() {
        configurationLayout.setOnClickListener(this);
        mobileWebLayout.setOnClickListener(this);
        settingsSupportLayout.setOnClickListener(this);
        aboutAppLayout.setOnClickListener(this);
        gdprConsentLayout.setOnClickListener(this);
        appVersionLayout.setOnLongClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The tapped view's id is matched against each row's id in turn; ids that match no row do
        // nothing.
        if (view.getId() == configurationLayout.getId()) {
            settingsListener.onClickConfiguration();
        } else if (view.getId() == mobileWebLayout.getId()) {
            // A null or empty URL for the service key means no callback, so the row does nothing.
            String url = ApiCatalogueHelper.getFullUrl("CRService_MobileApps", getContext());
            if (!TextUtils.isEmpty(url)) {
                settingsListener.onClickSettingUrl(url);
            }
        } else if (view.getId() == settingsSupportLayout.getId()) {
            String url = ApiCatalogueHelper.getFullUrl("CRService_Support", getContext());
            if (!TextUtils.isEmpty(url)) {
                settingsListener.onClickSettingUrl(url);
            }
        } else if (view.getId() == aboutAppLayout.getId()) {
            settingsListener.onClickAboutApp();
        } else if (view.getId() == gdprConsentLayout.getId()) {
            settingsListener.onClickLegalConditionsSettings();
        }
    }

    @Override
    protected void updateSasPageID() {
        // Not used in this screen
    }

    @Override
    public void onResume() {
        super.onResume();
        AdobeSiteCatalystHelper.collectLifecycleData(getActivity(), SC_SCREEN_NAME_VALUE,
                SC_SUBSECTION_VALUE, SC_SECTION_VALUE, SC_MULTIMEDIA_CONTENT_VALUE);
    }

    @Override
    public void onPause() {
        super.onPause();
        AdobeSiteCatalystHelper.pauseCollectingLifecycleData();
    }

    @Override
    public boolean onLongClick(View view) {
        // Returning true consumes the long press. Nothing is copied when the fragment is detached,
        // because the info string is then empty.
        String clipContent = getUserDeviceInfo();
        if (getActivity() != null && !TextUtils.isEmpty(clipContent)) {
            DeviceUtils.copyToClipboard(getActivity(), getActivity().getResources().getString(R.string.settings_copied_to_clipboard), getUserDeviceInfo());
            Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.settings_copied_to_clipboard), Toast.LENGTH_LONG).show();
        }
        return true;
    }

    public String getUserDeviceInfo() {
        String appVersion = BuildConfig.VERSION_NAME;
        String androidVersion = Build.VERSION.RELEASE;
        String deviceModel = Build.MODEL;

        // When detached, the method returns "" without formatting; otherwise the channel id fills
        // the fourth placeholder after app version, Android release and model.
        String userToken = "";
        if (getActivity() != null) {
            userToken = UAirship.shared().getChannel().getId();
            return getActivity().getString(R.string.settings_clipboard_value, appVersion, androidVersion, deviceModel, userToken);
        } else {
            return "";
        }

    }

    @Override
    protected void init() {
        super.init();
        // The version label is formatted from the build's version name, with no network call.
        appVersionText.setText(getString(R.string.settings_version, BuildConfig.VERSION_NAME));
    }

    @Override
    protected void initializePresenter() {
        // Not used in this screen
    }
}
