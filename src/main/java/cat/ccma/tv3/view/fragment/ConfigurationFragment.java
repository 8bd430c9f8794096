/*
 * Shows the settings screen with two switches, one for push notifications and one for autoplay,
 * and saves each change as soon as it is clicked. onCreateView inflates the layout, binds the
 * switches, reads their starting state from the push settings object and the shared preferences,
 * then registers this fragment as their click handler. A notification toggle is also reported to a
 * NotificationSwitchListener, which may answer by calling revertNotificationSwitch. Analytics for
 * the screen start in onResume and pause in onPause.
 */
package cat.ccma.tv3.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import cat.ccma.ccmapush.utils.CcmaPushSettings;
import cat.ccma.tv3.R;
import cat.ccma.tv3.utils.ActionBarHelper;
import cat.ccma.tv3.utils.AdobeSiteCatalystHelper;
import cat.ccma.tv3.utils.SharedPrefsHelper;

public class ConfigurationFragment extends Fragment
    implements View.OnClickListener {
    public static final String TYPE_FRAGMENT = "TYPE_FRAGMENT_NOTIFICATIONS";

    private static final String SC_SECTION_VALUE = "Més opcions";
    private static final String SC_SUBSECTION_VALUE = "No informat";
    private static final String SC_SCREEN_NAME_VALUE = "Configuració";
    private static final String SC_MULTIMEDIA_CONTENT_VALUE = "Sense multimèdia";

    /**
     * Created in init, so it stays null until onCreateView has run, and both onClick and
     * revertNotificationSwitch use it.
     */
    private CcmaPushSettings settings;

    private Switch switchEnableNotifications;
    private Switch switchEnableAutoPlay;

    /**
     * Receives each notification switch change. It is set through setListener, or else taken from
     * the hosting context in onAttach.
     */
    private NotificationSwitchListener listener;

    public void setListener(NotificationSwitchListener listener) {
        this.listener = listener;
    }

    /**
     * A fragment that the system restores, after the activity is recreated, gets no setListener
     * call, so the hosting activity is taken as the listener here.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (listener == null && context instanceof NotificationSwitchListener) {
            listener = (NotificationSwitchListener) context;
        }
    }

    public static ConfigurationFragment newInstance() {

        Bundle args = new Bundle();

        ConfigurationFragment fragment = new ConfigurationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_notifications_settings, container, false);
        findViews(view);
        // init must follow findViews, because it sets the checked state of the switches that
        // findViews binds.
        init();
        setListener();
        restoreActionBar(getString(R.string.settings_configuration));

        return view;
    }

    private void restoreActionBar(String title) {
        ActionBarHelper.setTitleFromFragment(getActivity(), ((AppCompatActivity) getActivity()).getSupportActionBar(),
            title);
    }

    private void init() {
        settings = new CcmaPushSettings(getContext());
        switchEnableNotifications.setChecked(settings.isNotificationsEnabled());
        switchEnableAutoPlay.setChecked(SharedPrefsHelper.isAutoPlay(getContext()));
    }

    @SuppressWarnings("all")
    private void findViews(View view) {
        switchEnableNotifications = (Switch) view.findViewById(R.id.switchEnableNotifications);
        switchEnableAutoPlay = (Switch) view.findViewById(R.id.switchEnableAutoPlay);
    }

    private void setListener() {
        switchEnableNotifications.setOnClickListener(this);
        switchEnableAutoPlay.setOnClickListener(this);
    }

    /**
     * A Switch toggles itself before its click listener runs, so isChecked here already gives the
     * new state. For the notification switch the listener hears of the change before the value is
     * written to settings. The autoplay switch is only saved to shared preferences.
     */
    @Override
    public void onClick(View view) {
        if (switchEnableNotifications.getId() == view.getId()) {
            listener.onNotificationSwitchClicked(switchEnableNotifications.isChecked());
            settings.setNotificationsEnabled(switchEnableNotifications.isChecked());
        } else if (switchEnableAutoPlay.getId() == view.getId()) {
            SharedPrefsHelper.setAutoPlay(switchEnableAutoPlay.isChecked(), getContext());
        }
    }

    /**
     * Inverts the stored notification flag, which undoes the value onClick just wrote. The
     * switch's own checked state is not changed here.
     */
    public void revertNotificationSwitch() {
        settings.setNotificationsEnabled(!settings.isNotificationsEnabled());
    }

    @Override
    public void onResume() {
        super.onResume();
        AdobeSiteCatalystHelper.collectLifecycleData(getActivity(), SC_SECTION_VALUE, SC_SUBSECTION_VALUE,
            SC_SCREEN_NAME_VALUE, SC_MULTIMEDIA_CONTENT_VALUE);
    }

    @Override
    public void onPause() {
        super.onPause();
        AdobeSiteCatalystHelper.pauseCollectingLifecycleData();
    }

    /**
     * Implemented by whoever must react to the notification switch. enabled is the switch's state
     * after the click.
     */
    public interface NotificationSwitchListener {
        void onNotificationSwitchClicked(boolean enabled);
    }
}
