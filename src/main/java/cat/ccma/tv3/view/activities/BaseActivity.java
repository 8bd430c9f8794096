/*
 * Base screen that puts one shared audio player into each subclass's layout and handles that
 * player's listener callbacks. onCreate builds the Navigator, locks the orientation (portrait on
 * phones, landscape on tablets), reads the auto-play preference and opens a MediaSession whose
 * button presses toggle the player; onDestroy releases that session. A subclass sets container and
 * then calls addAudioPlayerToView, which takes the application-wide player, moves it out of any
 * earlier parent into container and registers this activity as its listener. Player callbacks then
 * drive the toolbar, the dialogs, navigation and the per-mes-tard menu icon.
 */
package cat.ccma.tv3.view.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.session.MediaSession;
import android.os.Bundle;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import cat.ccma.ccmapush.CcmaPushActivity;
import cat.ccma.tv3.CatRadioApplication;
import cat.ccma.tv3.R;
import cat.ccma.tv3.model.DeviceConnected;
import cat.ccma.tv3.model.audio.AudioModel;
import cat.ccma.tv3.model.generic.GenericItemModel;
import cat.ccma.tv3.model.livechannel.ChannelModel;
import cat.ccma.tv3.navigation.Navigator;
import cat.ccma.tv3.utils.ActionBarHelper;
import cat.ccma.tv3.utils.PermissionsUtils;
import cat.ccma.tv3.utils.SharedPrefsHelper;
import cat.ccma.tv3.view.components.AudioPlayerView;
import cat.ccma.tv3.view.components.BaseAudioPlayerView;
import cat.ccma.tv3.view.fragment.CustomDialogFragment;
import cat.ccma.tv3.view.fragment.LiveFragment;

import com.comscore.Analytics;

public class BaseActivity extends CcmaPushActivity
        implements BaseAudioPlayerView.Listener {

    /**
     * Created in onCreate; every navigation call below goes through it, so none of them may run
     * before onCreate.
     */
    protected Navigator navigator;
    /**
     * Read once in onCreate. onPlayerReady uses it to choose between playing the default channel
     * and only selecting it, so a preference change affects only activities created later.
     */
    private boolean autoPlay;
    /**
     * Parent view for the audio player. Nothing here assigns it, so it must be set before
     * addAudioPlayerToView; if it is null, the player is neither attached nor given this activity
     * as listener.
     */
    protected ViewGroup container;
    /**
     * The application-wide player shared with other screens. It stays null until
     * addAudioPlayerToView or a media button press fetches it; stopChannel and the configure
     * methods call it directly, so they need it set first.
     */
    protected AudioPlayerView audioPlayer;
    /**
     * Filled only by findViews, which needs a layout holding R.id.loading_layout to be set
     * already.
     */
    protected View loading_layout;
    /**
     * Menu handed in through saveMenuInflate; the per-mes-tard toolbar icon can change only once
     * this is set.
     */
    private Menu menuInflate;
    /**
     * Item whose per-mes-tard state the toolbar icon shows; an icon update applies only when the
     * audio's id equals this item's id.
     */
    private GenericItemModel lastItemDetails;
    /**
     * Stays null if creation fails in initializeMediaSession; onDestroy releases it only when it
     * is not null.
     */
    private MediaSession session;

    private static String SESSION_TAG_KEY = "cat.ccma.tv3.player_session";

    public void setLastItemDetails(GenericItemModel lastItemDetails) {
        this.lastItemDetails = lastItemDetails;
    }

    protected void findViews() {
        loading_layout = findViewById(R.id.loading_layout);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        navigator = new Navigator(this);

        // Tablets are locked to landscape and phones to portrait, so this activity never turns
        // between the two.
        if (!CatRadioApplication.isTablet()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        autoPlay = SharedPrefsHelper.isAutoPlay(getBaseContext());

        // The media button callback fetches the player from the application itself, so button
        // presses work even before this screen attaches the player.
        initializeMediaSession();
    }

    /*
     * Create a MediaSession whose callback overrides onMediaButtonEvent(),
     * so media button presses toggle playback of the audio player.
     *
     * */
    private void initializeMediaSession(){
        // If anything here throws, session may stay null or be left inactive, and media buttons
        // are then not handled through it; onDestroy copes because it checks for null.
        try {
            session = new MediaSession(getApplicationContext(), SESSION_TAG_KEY);

            MediaSession.Callback callback = new MediaSession.Callback() {
                @Override
                public boolean onMediaButtonEvent(@NonNull Intent mediaButtonIntent) {
                    KeyEvent keyEvent = mediaButtonIntent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);

                    // Only key-down events act, so one press (a down followed by an up) toggles
                    // playback once; every event is still reported as handled by returning true.
                    if (mediaButtonIntent.getAction().equals(Intent.ACTION_MEDIA_BUTTON)
                            && (keyEvent.getAction() == KeyEvent.ACTION_DOWN)) {
                        runOnUiThread(() -> {
                            if (audioPlayer == null) {
                                audioPlayer = ((CatRadioApplication) getApplication()).getAudioPlayer();
                            }
                            audioPlayer.pauseAndPlayWithHeadphones();
                        });
                    }

                    return true;
                }
            };

            // The callback is set before the session is activated, so the first button event
            // already has a handler.
            session.setCallback(callback);
            session.setActive(true);
        }catch (Exception e){

        }
    }

    /**
     * Passes getSupportActionBar's result unchanged to ActionBarHelper, even when it is null.
     */
    protected void restoreActionBar(String title) {

        ActionBar actionBar = getSupportActionBar();
        ActionBarHelper.setTitleFromActivity(this, actionBar, title);
    }

    @Override
    public void onResume() {
        super.onResume();
        // When the app comes back from background, an attached player refreshes through
        // getAraFem(true); a player that is not yet attached is skipped.
        if (audioPlayer != null && CatRadioApplication.comeFromBackground) {
            this.audioPlayer.getAraFem(true);
        }
        // These comScore foreground calls pair with the exit calls in onPause, so every resume is
        // balanced by a pause.
        Analytics.notifyUxActive();
        Analytics.notifyEnterForeground();
    }

    @Override
    public void onPause(){
        super.onPause();
        Analytics.notifyUxInactive();
        Analytics.notifyExitForeground();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the stored timer time each time any screen that extends this one is destroyed.
        SharedPrefsHelper.clearTimeTimer(this);
        if (session != null) {
            session.release();
        }
    }

    @Override
    public void onBackPressed() {
        // Back first collapses an expanded player; only a missing or collapsed player lets back go
        // to the default handling. Example: with the player expanded, one press collapses it and a
        // second press leaves the screen.
        if (null != audioPlayer && audioPlayer.isPlayerExpanded()) {
            audioPlayer.togglePlayer();
        } else {
            super.onBackPressed();
        }
    }
    /**
     * A View can have only one parent, so the shared player is detached from wherever another
     * screen placed it before it is added here at position index; addView would throw
     * IllegalStateException otherwise.
     */
    protected void addAudioPlayerToView(int index) {
        audioPlayer = ((CatRadioApplication) getApplication()).getAudioPlayer();

        if (container != null) {
            if (audioPlayer.getParent() != null) {
                ((ViewGroup) audioPlayer.getParent()).removeView(audioPlayer);
            }

            container.addView(audioPlayer, index);
            audioPlayer.setListener(this);
        }

        // Runs even when container is null; that is allowed because the first line has already
        // fetched audioPlayer.
        configureIconTimer();
    }

    /**
     * Needs audioPlayer already fetched; it only removes audio focus through the player.
     */
    public void stopChannel() {
        audioPlayer.removeAudioFocus();
    }

    /**
     * Same dialog with no url, which is passed on as null.
     */
    public void showLoginDialog(@NonNull LoginActivity.LoginType loginType) {
        showLoginDialog(loginType, null);
    }

    /**
     * Back and outside touches cannot dismiss this dialog, so the user must choose sign in or
     * cancel. url may be null and is passed on unchanged.
     */
    public void showLoginDialog(@NonNull LoginActivity.LoginType loginType, String url) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle(R.string.alert_warning_title)
                .setMessage(R.string.error_no_users)
                .setCancelable(false)
                .setPositiveButton(R.string.menu_sign_in, (dialog, which) -> {
                    // PARTICIPATE and PER_MES_TARD pass the url on to their login screen, NONE
                    // opens the plain login, and any other type does nothing. The cancel button
                    // has no listener, so it only dismisses the dialog.
                    switch (loginType) {
                        case PARTICIPATE:
                            navigator.navigateToLoginToParticipate(url);
                            break;
                        case PER_MES_TARD:
                            navigator.navigateToLoginToPerMesTard(url);
                            break;
                        case NONE:
                            navigator.navigateToLogIn();
                            break;
                        default:
                            break;
                    }
                }).setNegativeButton(R.string.alert_cancel, null);
        alertDialogBuilder.show();
    }

    // *********** AudioPlayer Listener method(s) ******************************************

    @Override
    public void audioPlayerViewChannelPlaying(ChannelModel channel) {
        // The new channel goes only to a LiveFragment that is visible in R.id.container; any other
        // fragment, a hidden one or an empty container ignores it.
        Fragment f = getSupportFragmentManager().findFragmentById(R.id.container);
        if (f != null) {
            if (f instanceof LiveFragment && f.isVisible()) {
                ((LiveFragment) f).channelChanged(channel);
            }
        }
    }

    /**
     * The argument is shown as HTML text in a dialog without a title, not opened as a link; back,
     * an outside touch or the close icon dismisses it.
     */
    @Override
    public void moreInfoClicked(String bt_action_url) {
        Dialog dialog = new Dialog(BaseActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.more_info_item);

        TextView tv = dialog.findViewById(R.id.tvMoreInfo);
        tv.setText(Html.fromHtml(bt_action_url));
        // Lets long text scroll inside the TextView itself.
        tv.setMovementMethod(new ScrollingMovementMethod());
        ImageView ivCloseButton = dialog.findViewById(R.id.ivCloseButton);

        ivCloseButton.setOnClickListener(v -> dialog.dismiss());

        dialog.show();
    }

    @Override
    public void onPlayerReady() {
        // Runs on the UI thread. With autoPlay true the default channel starts; with false it is
        // only selected. Nothing happens while no player is attached.
        runOnUiThread(() -> {
            if (null != audioPlayer) {
                if (autoPlay) {
                    audioPlayer.playDefaultChannel();
                } else {
                    audioPlayer.setDefaultChannel();
                }
            }
        });
    }

    @Override
    public void showToolbar() {
        // Does nothing when the theme gives no action bar.
        ActionBar actionBar = getSupportActionBar();
        if (null != actionBar) {
            actionBar.show();
        }
    }

    @Override
    public void hideToolbar() {
        // Does nothing when the theme gives no action bar.
        ActionBar actionBar = getSupportActionBar();
        if (null != actionBar) {
            actionBar.hide();
        }
    }

    @Override
    public void onShowTimer() {
        navigator.navigateToShowTimer(getSupportFragmentManager());
    }

    @Override
    public void configureIconTerMasTardToolbar(AudioModel audio, boolean isSelected){
        // The icon changes only if lastItemDetails is set, the audio has the same id and the saved
        // menu holds the per-mes-tard item; audio and its id must not be null because equals is
        // called on the id. Example: isSelected true shows ic_bookmark_selected, false shows
        // ic_per_mes_tard_default.
        if(lastItemDetails != null) {
            if(audio.getId().equals(lastItemDetails.getId())) {
                if (menuInflate != null && menuInflate.findItem(R.id.per_mes_tard_button) != null) {
                    menuInflate.findItem(R.id.per_mes_tard_button).setIcon(isSelected ? R.drawable.ic_bookmark_selected : R.drawable.ic_per_mes_tard_default);

                }
            }
        }
    }

    /* Configure expanded player icon for per mes tard */
    public void configureIconTerMasTardExpanded(boolean isSelected, GenericItemModel item){
        // Needs audioPlayer already fetched; the expanded player sets its own per-mes-tard icon
        // for the item.
        audioPlayer.configureIcoPerMasTardExpanded(isSelected, item);
    }

    /* Configure players icon timer*/
    public void configureIconTimer(){audioPlayer.configureIconTimer();}

    /* Configure players connected device icon*/
    public void configureDevicePlaying(DeviceConnected device){
        audioPlayer.configureDevicePlaying(device);
    }




    /**
     * Must get the inflated menu before toolbar icon updates can take effect; until then
     * configureIconTerMasTardToolbar changes nothing.
     */
    public void saveMenuInflate(Menu menuInflate) {
        this.menuInflate = menuInflate;
    }

    public Menu getMenuInflate() {
        return menuInflate;
    }

    /* Listen when some key of the controls is pressed and manage the event associated to it
    * */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The headset hook key toggles playback when a player is attached. The event still goes to
        // super, so default handling also runs.
        runOnUiThread(() -> {
            if (keyCode == KeyEvent.KEYCODE_HEADSETHOOK) {
                if (null != audioPlayer) {
                    audioPlayer.pauseAndPlayWithHeadphones();
                }
            }
        });

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onShowAvailableDevices() {
        navigator.navigateToShowAvailableDevices(getSupportFragmentManager());
    }

    @Override
    public void showPermissionsDialog() {
        // The explanatory dialog shows only while the first-time flag is set; later calls go
        // straight to the device list. Accept opens the system settings through PermissionsUtils,
        // and cancel still shows the device list.
        if (SharedPrefsHelper.getFirstTimeShowDialogBluetooth(this)) {
            CustomDialogFragment dialog = CustomDialogFragment.Companion.createDialog();
            dialog.setListener(new CustomDialogFragment.DialogListener() {
                @Override
                public void onAccept() {
                    PermissionsUtils permissionsUtils = new PermissionsUtils();
                    permissionsUtils.openConfiguration(BaseActivity.this);
                }

                @Override
                public void onCancel() {
                    navigator.navigateToShowAvailableDevices(getSupportFragmentManager());
                }
            });

            dialog.show(getSupportFragmentManager(), "");

            // The flag is cleared right after show, before the user answers, so leaving the dialog
            // unanswered does not bring it back.
            SharedPrefsHelper.setFirstTimeShowDialogBluetooth(false, this);
        } else {
            navigator.navigateToShowAvailableDevices(getSupportFragmentManager());
        }
    }

    @Override
    public void showUserSessionErrorDialog(@NonNull LoginActivity.LoginType loginType, String url) {
        // Session errors from the player reuse the login dialog with the same type and url.
        showLoginDialog(loginType, url);
    }

    /**
     * Gives callers this activity through an Activity-typed accessor.
     */
    public Activity getActivity() {
        return BaseActivity.this;
    }
}
