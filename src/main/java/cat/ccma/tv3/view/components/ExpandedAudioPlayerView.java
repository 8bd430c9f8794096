/*
 * Expanded audio player that switches between a live-channel layout and an on-demand layout,
 * mirrors playback to a cast receiver, and shows which output device (phone, Bluetooth or cast) is
 * active. It hosts an MVPController and receives its play, pause, ad and item-change callbacks.
 * User actions and model lookups go to an ExpandedAudioListener, so setExpandedAudioListener must
 * be called before clicks or player callbacks that use it arrive. Shared state ties the parts
 * together: currentPositionTime is re-parsed from the current-time label and drives the 15-second
 * skips, while lastStatusCast and the last playlist element let playback events be forwarded to
 * CCMACast.
 */
package cat.ccma.tv3.view.components;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import cat.ccma.tv3.GlideApp;
import cat.ccma.tv3.R;
import cat.ccma.tv3.listener.BluetoothUtilsListener;
import cat.ccma.tv3.listener.DialogListener;
import cat.ccma.tv3.model.DeviceConnected;
import cat.ccma.tv3.model.DeviceConnectedKt;
import cat.ccma.tv3.model.audio.AudioModel;
import cat.ccma.tv3.model.generic.GenericItemModel;
import cat.ccma.tv3.model.livechannel.ChannelModel;
import cat.ccma.tv3.model.livechannel.ChannelSectionModel;
import cat.ccma.tv3.model.livechannel.FemModel;
import cat.ccma.tv3.model.livechannel.ImagePlayer;
import cat.ccma.tv3.presenter.PerMesTardPresenter;
import cat.ccma.tv3.utils.ApiCatalogueHelper;
import cat.ccma.tv3.utils.BluetoothUtils;
import cat.ccma.tv3.utils.PermissionsUtils;
import cat.ccma.tv3.utils.PlaceHolderHelper;
import cat.ccma.tv3.utils.SharedPrefsHelper;
import cat.ccma.tv3.utils.StationHelper;
import cat.ccma.tv3.view.PerMesTardView;
import cat.ccma.tv3.view.activities.LoginActivity;
import cat.ccma.tv3.view.adapter.BluetoothDeviceAdapterKt;
import cat.tv3.mvp.players.MVPClientInterface;
import cat.tv3.mvp.players.MVPController;
import cat.tv3.mvp.players.audio.services.MVPAudioMediaPlayerClientInterface;
import cat.tv3.mvp.players.cast.CastUtils;
import cat.tv3.mvp.players.playlist.MVPPlaylistElement;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastStateListener;

import es.braratra.ccmaplayer.cast.CCMACast;
import es.braratra.ccmaplayer.cast.CCMACastListener;
import es.braratra.ccmaplayer.cast.enums.PlayerCastState;

import java.util.List;

/**
 * Implements many listener interfaces so that one instance can be registered as the click, text,
 * seek-bar, player, Bluetooth, cast and per-mes-tard callback target; several of these callbacks
 * are empty bodies.
 */
public class ExpandedAudioPlayerView extends FrameLayout implements View.OnClickListener, MVPClientInterface, TextWatcher,
    PerMesTardView, BluetoothUtilsListener, SeekBar.OnSeekBarChangeListener, CCMACastListener, DialogListener {

  /**
   * Embedded player controller; setListeners registers this view on it, which is how the onPlayer*
   * and onItemPlayingChange callbacks reach this class.
   */
  protected MVPController mvpController;
  protected View expandedPlayerToggleButton;
  private TextView expandedPlayerToggleTitle;
  private ImageView expandedPlayerStatusIcon;
  private AnimationDrawable expandedPlayerStatusIconAnimation;
  private TextView expandedPlayerTitleGoToDirect;
  private ExpandedPlayerChannelsSelector playerChannelsSelector;
  private FrameLayout channelContainerCatRadio;
  private FrameLayout channelContainerCatInfo;
  private FrameLayout channelContainerCatMusica;
  private FrameLayout channelContainerIcat;
  private FrameLayout channelContainerExclusive;
  private LinearLayout linearAvailableDevices;
  private TextView labelAvailableDevices;
  private ImageView imageAvailableDevices;

  private ImageView imgTimer;

  private ImageView imgPerMasTard;

  /**
   * Delay in milliseconds before playCast runs after onPlayerPlay, posted through a Handler.
   */
  private static final int PLAY_REFRESH_TIME = 100;
  /**
   * Position in milliseconds the local media player seeks to when a cast session goes from
   * DISCONNECTED to CONNECTED.
   */
  private static final int INIT_VALUE_SEEK = 0;
  /**
   * The seek bar progress is treated as a percentage, so progress is divided by this to get a 0..1
   * fraction of the duration.
   */
  private static final float ONE_HUNDRED_FLOAT = 100f;
  private LinearLayout containerDirect;
  private ImageView imgMvpDirect;
  private TextView labelTitleMvpDirect;
  /**
   * Image dimension string matched against ImagePlayer.getDimen() for channels other than "cr".
   */
  private static final String SIZE_IMAGE_PLAYER_EXPANDED_OTHERS = "314x314";
  /**
   * Image dimension string matched only when the channel name is "cr".
   */
  private static final String SIZE_IMAGE_PLAYER_EXPANDED_CAT_RADIO = "240x350";
  private static final String EMPTY_STRING = "";

  //region MVP ON DEMAND
  private View audioSkinOnDemand;
  private LinearLayout containerOnDemand;
  private ImageView imgMvpOnDemand;
  private TextView labelTitleMvpOnDemand;
  private TextView labelNameProgramMvpOnDemand;
  private TextView labelDateProgramMvpOnDemand;
  private SeekBar seekbarAudio;
  private TextView labelTotalDuration;
  private TextView labelCurrentTime;
  private ImageButton btnBack15Audio;
  private ImageButton btnAdd15Audio;
  /**
   * Playback position in milliseconds, refreshed from the current-time label in onTextChanged and
   * moved by the ±15 s buttons before seeking.
   */
  private int currentPositionTime = 0;
  /**
   * Skip step in milliseconds for the forward and back buttons; also the threshold below which
   * those buttons are disabled.
   */
  private final int TIME_TO_ADD_REMOVE = 15000;
  /**
   * Set by configureViewIfAdPlaying; while true, onTextChanged stops re-enabling the skip buttons.
   */
  private boolean isPlayingAd = false;
  private TextView adLabelAudio;
  private TextView adLabelText;
  private ConstraintLayout audioPlayerExpandedBottomButtonContainer;
  /**
   * Set to true after a user seek and cleared on the next onPlayerPlay; exposed through
   * isPausedFromSeek.
   */
  private boolean isPausedFromSeek = false;
  private final PermissionsUtils permissionsUtils = new PermissionsUtils();

  // Cast Models
  private MVPPlaylistElement lastElement = null;
  /**
   * Last state reported by CCMACast; decides whether volume control goes to the cast device or the
   * local stream, and detects the DISCONNECTED to CONNECTED transition.
   */
  private PlayerCastState lastStatusCast = PlayerCastState.DISCONNECTED;

  /**
   * Cast-state value compared against CastContext.getCastState() and treated by this class as the
   * connected state.
   */
  private static final int STATUS_CONNECTED_CAST = 4;

  private ExpandedAudioListener expandedAudioListener;

  // endregion

  //region Bluetooth
  private BluetoothUtils bluetoothUtils;
  //endregion

  //region Cast
  private CCMACast ccmaCast;
  /**
   * Kept so a previous registration can be removed before a new one is added to the shared
   * CastContext.
   */
  private CastStateListener castStateListener;
  //endregion

  private boolean isDirect;

  /**
   * Created in findViews with this view as its callback; reports results through perMesTardAdded,
   * perMesTardRemoved and onPerMesTardStatus.
   */
  private PerMesTardPresenter perMesTardPresenter;

  /**
   * Each constructor delegates to init, so the view is fully built whether created in code or
   * inflated from XML.
   */
  public ExpandedAudioPlayerView(Context context) {
    super(context);
    init(context);
  }

  public ExpandedAudioPlayerView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  public ExpandedAudioPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context);
  }

  public ExpandedAudioPlayerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    init(context);
  }

  //region Getters and Setters

  public void setExpandedAudioListener(ExpandedAudioListener expandedAudioListener) {
    // Most callbacks dereference this listener without a null check, so it has to be set before
    // the user interacts or playback starts; onCastUpdated is the one place that checks it.
    this.expandedAudioListener = expandedAudioListener;
  }

  /**
   * Delegates to the channel selector, which marks the matching channel id as selected.
   */
  public void selectChannel(String id) {
    playerChannelsSelector.refreshChannelsWithSelected(id);
  }

  /**
   * Dims the skip buttons, bottom button bar and seek bar to alpha 0.1 during an ad and restores
   * alpha 1 afterwards; the seek bar is disabled while an ad plays.
   */
  public void configureViewIfAdPlaying(boolean isPlayingAd) {
    this.isPlayingAd = isPlayingAd;
    float alpha = 0.1f;
    if (!isPlayingAd) {
      alpha = 1f;
    }
    // Skip buttons are forced disabled only at the start of an ad; when the ad ends they stay as
    // they are until the next time-label change runs onTextChanged.
    if (isPlayingAd) {
      configureBtnControlTimeAdd(false);
      configureBtnControlTimeRemove(false);
    }

    btnBack15Audio.setAlpha(alpha);
    btnAdd15Audio.setAlpha(alpha);
    audioPlayerExpandedBottomButtonContainer.setAlpha(alpha);
    seekbarAudio.setEnabled(!isPlayingAd);
  }

  /**
   * Writes the flag into the listener's current AudioModel, so that model must not be null; then
   * updates both the expanded icon and the toolbar icon through the listener.
   */
  @Override public void onPerMesTardStatus(Boolean isPerMesTard) {
    expandedAudioListener.getCurrentAudioModel().setPerMesTard(isPerMesTard);
    imgPerMasTard.setImageResource(
        isPerMesTard ? R.drawable.ic_bookmark_selected : R.drawable.ic_per_mes_tard_default);
    expandedAudioListener.configureIconPerMasTardToolbar(isPerMesTard);
  }

  /**
   * Empty: login is handled before the presenter runs, in checkIfUserIsLogged.
   */
  @Override public void perMesTardRequiresLogin() {

  }

  /**
   * Presenter success callbacks both route through onPerMesTardStatus so model, expanded icon and
   * toolbar stay in step.
   */
  @Override public void perMesTardAdded() {
    onPerMesTardStatus(true);
  }

  @Override public void perMesTardRemoved() {
    onPerMesTardStatus(false);
  }

  /**
   * Adding and removing both call startPerMesTardFlow; the presenter decides the direction from
   * the item.
   */
  @Override public void addToPerMesTard(GenericItemModel item) {
    perMesTardPresenter.startPerMesTardFlow(item);
  }

  @Override public void removeFromPerMesTard(GenericItemModel item) {
    perMesTardPresenter.startPerMesTardFlow(item);
  }

  @Override public void showLoading() {

  }

  @Override public void hideLoading() {

  }

  @Override public void showError(String error) {

  }

  @Override public void navigateToMain() {

  }

  @Override public void onPositiveClickDialog(int requestCode, Object data) {

  }

  @Override public void onNegativeClickDialog(int requestCode) {

  }

  /**
   * Updates only the icon here, and only when the item id matches the audio currently loaded; it
   * returns early when no audio model is current.
   */
  public void configureIconTerMasTardExpanded(boolean isPerMesTard, GenericItemModel item) {
    if (expandedAudioListener.getCurrentAudioModel() == null) {
      return;
    }
    if (expandedAudioListener.getCurrentAudioModel().getId().equals(item.getId())) {
      imgPerMasTard.setImageResource(
          isPerMesTard ? R.drawable.ic_bookmark_selected : R.drawable.ic_per_mes_tard_default);
    }
  }

  /**
   * Converts the released seek bar progress into milliseconds of the local media duration; e.g.
   * progress 25 with a 200000 ms duration gives round(0.25 × 200000) = 50000 ms.
   */
  @Override public void onStopTrackingTouch(SeekBar seekBar) {
    int durationMediaPlayer = MVPAudioMediaPlayerClientInterface.getDurationMediaPlayer();

    float seek = seekBar.getProgress();
    float value = Math.round((seek / ONE_HUNDRED_FLOAT) * durationMediaPlayer);
    // With a connected cast session the receiver is seeked too; the local media player is seeked
    // in every case.
    if (CastContext.getSharedInstance() != null
        && CastContext.getSharedInstance().getCastState() == STATUS_CONNECTED_CAST) {
      ccmaCast.seekToInterval(value);
    }
      MVPAudioMediaPlayerClientInterface.seekMediaPlayer((int) value);
    // Marks the pause as coming from a seek; onPlayerPlay clears it again.
    setPausedFromSeek(true);
  }

  /**
   * Receives CCMACast state changes.
   */
  @Override public void onCastUpdated(PlayerCastState playerCastState) {
    // On a fresh connection the local player is rewound to the start.
    if (lastStatusCast == PlayerCastState.DISCONNECTED
        && playerCastState == PlayerCastState.CONNECTED) {
      MVPAudioMediaPlayerClientInterface.seekMediaPlayer(INIT_VALUE_SEEK);
    }
    // Stored before the listener branch so playCast, pauseCast and onItemPlayingChange see the
    // latest state.
    lastStatusCast = playerCastState;
    // States other than CONNECTED and DISCONNECTED leave the volume stream unchanged.
    if (expandedAudioListener != null) {
      if (playerCastState == PlayerCastState.CONNECTED) {
        expandedAudioListener.removeVolumeAudioStream();
      } else if (playerCastState == PlayerCastState.DISCONNECTED) {
        expandedAudioListener.addVolumeAudioStream();
      }
    }
  }

  /**
   * Interface callback for the parent view listens to expanded player events
   */
  public interface ExpandedAudioListener {

    /**
     * Asks the parent to collapse or expand the player.
     */
    void onExpandedPlayerToggle();

    /**
     * Asks the parent to switch from on-demand audio to the live channels.
     */
    void goToDirects();

    /**
     * Receives a channel code such as "cr" or "cr_ocasional".
     */
    void onChannelClick(String channelId);

    /**
     * Opens the sleep timer UI; its stored time is read back in configureIconTimer.
     */
    void onShowTimer();

    void configureIconPerMasTardToolbar(boolean isPerMasTard);

    /**
     * Called when local playback is active or a cast session is not connected, so volume keys
     * drive the local audio stream.
     */
    void addVolumeAudioStream();

    /**
     * Called when a cast session is connected, so volume keys stop driving the local stream.
     */
    void removeVolumeAudioStream();

    void setCastingPlayerButton(boolean isCasting);

    void onShowAvailableDevices();

    /**
     * May return null; callers here either check it or rely on a model having been loaded.
     */
    AudioModel getCurrentAudioModel();

    /**
     * May return null; onItemPlayingChange builds an empty placeholder in that case.
     */
    ChannelModel getCurrentChannelModel();

    void showPermissionsDialog();

    void showUserSessionErrorDialog(LoginActivity.LoginType loginType, String urlPerMesTard);
  }

  /**
   * region Bluetooth Callback theView checks if a bluetooth device is connected to the phone
   */
  @Override public void bluetoothA2dpConnected() {

    // Reads the currently connected A2DP device and updates the device label if one is found.
    checkCurrentBluetoothActiveDevice();
  }

  /**
   * When Bluetooth audio drops, the label falls back to the cast device or the phone.
   */
  @Override public void bluetoothA2dpDisconnected() {
    checkCurrentDeviceActivated();
  }

  /**
   * region View Methods
   */
  protected void init(Context context) {

    // The layout is attached to this FrameLayout, so every view looked up in findViews must exist
    // in it.
    LayoutInflater.from(context).inflate(R.layout.audio_player_expanded, this, true);
    findViews();
    setListeners();
    configureIconTimer();
    // CCMACast reports state changes back to onCastUpdated through this view.
    ccmaCast = new CCMACast(context, this);
    // Bluetooth setup runs after findViews because its callbacks update the device label views.
    initializeBluetooth();
    // Sets the initial device label and registers for later cast state changes.
    checkCurrentChromeCastActiveDevice();
  }

  private void findViews() {
    mvpController = findViewById(R.id.mvpController);
    expandedPlayerToggleTitle = findViewById(R.id.expanded_player_toggle_title);
    expandedPlayerToggleButton = findViewById(R.id.player_toggle_dropdown_button);
    expandedPlayerStatusIcon = findViewById(R.id.expanded_player_status_icon);

    // The status icon's drawable must be an AnimationDrawable in the layout, or this cast fails;
    // it is started on play and stopped on pause.
    expandedPlayerStatusIconAnimation =
        (AnimationDrawable) expandedPlayerStatusIcon.getDrawable();

    expandedPlayerTitleGoToDirect = findViewById(R.id.audio_player_expanded__label__go_to_direct);
    playerChannelsSelector = findViewById(R.id.player_channel_selector);
    channelContainerCatRadio = findViewById(R.id.channel_container_catradio);
    channelContainerCatInfo = findViewById(R.id.channel_container_catinfo);
    channelContainerCatMusica = findViewById(R.id.channel_container_catmusica);
    channelContainerIcat = findViewById(R.id.channel_container_icat);
    channelContainerExclusive = findViewById(R.id.channel_container_exclusive);
    linearAvailableDevices = findViewById(R.id.audio_player_expanded__linear__avalible_devices);
    imgTimer = findViewById(R.id.audio_player_expanded__img__timer);
    labelAvailableDevices =
        findViewById(R.id.audio_player_expanded__label__available_devices);
    imageAvailableDevices = findViewById(R.id.audio_player_expanded__image__available_devices);
    imgPerMasTard = findViewById(R.id.audio_player_expanded__img__per_mas_tard);

    imgMvpDirect = findViewById(R.id.mvp_audio_player_expanded__img__direct);
    labelTitleMvpDirect = findViewById(R.id.mvp_audio_player_expanded__label__title_direct);

    audioSkinOnDemand = findViewById(R.id.audioSkin);
    imgMvpOnDemand = findViewById(R.id.mvp_audio_player_expanded__img__on_demand);
    labelTitleMvpOnDemand =
        findViewById(R.id.mvp_audio_player_expanded__label__title_on_demand);
    labelNameProgramMvpOnDemand =
        findViewById(R.id.mvp_audio_player_expanded__label__program_on_demand);
    labelDateProgramMvpOnDemand =
        findViewById(R.id.mvp_audio_player_expanded__label__date_program_on_demand);
    seekbarAudio = findViewById(R.id.seekBar);
    btnBack15Audio = findViewById(R.id.mvp_audio_player_expanded__btn__back_15_audio);
    btnAdd15Audio = findViewById(R.id.mvp_audio_player_expanded__btn__add_15_audio);
    labelCurrentTime = findViewById(R.id.currentPosition);
    labelTotalDuration = findViewById(R.id.duration);
    containerDirect =
        findViewById(R.id.mvp_audio_player_expanded__container__data_audio_direct);
    containerOnDemand =
        findViewById(R.id.mvp_audio_player_expanded__container__data_audio_on_demand);
    adLabelAudio = findViewById(R.id.publicitatLabelAudio);
    adLabelText = findViewById(R.id.publicitatLabelText);
    audioPlayerExpandedBottomButtonContainer = findViewById(R.id.audio_player_expanded__bottom__button_container);

    // The presenter is created here, so per-mes-tard calls work only after init has run.
    perMesTardPresenter = new PerMesTardPresenter(this);
  }

    /**
     * Every clickable child uses this view as its OnClickListener; onClick tells them apart by
     * view id.
     */
    private void setListeners() {
      expandedPlayerToggleButton.setOnClickListener(this);
      playerChannelsSelector.setOnClickListener(this);
      channelContainerCatRadio.setOnClickListener(this);
      channelContainerCatInfo.setOnClickListener(this);
      channelContainerCatMusica.setOnClickListener(this);
      channelContainerIcat.setOnClickListener(this);
      channelContainerExclusive.setOnClickListener(this);
      imgTimer.setOnClickListener(this);
      mvpController.addListener(this);
      expandedPlayerTitleGoToDirect.setOnClickListener(this);
      btnBack15Audio.setOnClickListener(this);
      btnAdd15Audio.setOnClickListener(this);
      // Watching the current-time label makes every displayed time update re-run onTextChanged,
      // which keeps currentPositionTime and the skip-button state current.
      labelCurrentTime.addTextChangedListener(this);
      imgPerMasTard.setOnClickListener(this);
      linearAvailableDevices.setOnClickListener(this);

      seekbarAudio.setOnSeekBarChangeListener(this);
    }

    /**
     * Passes the channel sections to the selector, which builds its own channel views.
     */
    public void updateChannels(List<ChannelSectionModel> channels) {
      playerChannelsSelector.addChannels(channels);
    }

  /**
   * View Listener
   *
   * @param view that receives the event
   */
  @Override public void onClick(View view) {
    // Comparisons use view ids, so each listened view needs a distinct id in the layout.
    if (view.getId() == expandedPlayerToggleButton.getId()) {
      expandedAudioListener.onExpandedPlayerToggle();
    } else if (view.getId() == playerChannelsSelector.getId()) {
      expandedAudioListener.onChannelClick(playerChannelsSelector.getCurrentChannel());
    } else if (view.getId() == channelContainerCatRadio.getId() && !channelContainerCatRadio.isSelected()) {
      // Each fixed channel container reacts only when not already selected; it marks its code in
      // the selector and then notifies the listener.
      String channelCodeCatRadio = "cr";
      playerChannelsSelector.refreshChannelsWithSelected(channelCodeCatRadio);
      expandedAudioListener.onChannelClick(channelCodeCatRadio);
    } else if (view.getId() == channelContainerCatInfo.getId() && !channelContainerCatInfo.isSelected()) {
      String channelCodeCatInfo = "ci";
      playerChannelsSelector.refreshChannelsWithSelected(channelCodeCatInfo);
      expandedAudioListener.onChannelClick(channelCodeCatInfo);
    } else if (view.getId() == channelContainerCatMusica.getId() && !channelContainerCatMusica.isSelected()) {
      String channelCodeCatMusica = "cm";
      playerChannelsSelector.refreshChannelsWithSelected(channelCodeCatMusica);
      expandedAudioListener.onChannelClick(channelCodeCatMusica);
    } else if (view.getId() == channelContainerIcat.getId() && !channelContainerIcat.isSelected()) {
      String channelCodeIcat = "ic";
      playerChannelsSelector.refreshChannelsWithSelected(channelCodeIcat);
      expandedAudioListener.onChannelClick(channelCodeIcat);
    } else if (view.getId() == channelContainerExclusive.getId() && !channelContainerExclusive.isSelected()) {
      String channelCodeExclusive = "cr_ocasional";
      playerChannelsSelector.refreshChannelsWithSelected(channelCodeExclusive);
      expandedAudioListener.onChannelClick(channelCodeExclusive);
    } else if (view.getId() == imgTimer.getId() && !imgTimer.isSelected()) {
      // The timer icon reacts only while it is not in the selected state.
      expandedAudioListener.onShowTimer();
    } else if (view.getId() == expandedPlayerTitleGoToDirect.getId()) {
      expandedAudioListener.goToDirects();
    } else if (view.getId() == btnAdd15Audio.getId()) {
      // Forward skip moves the cast receiver by 15 s when connected and always seeks the local
      // player to currentPositionTime + 15000; e.g. 60000 becomes 75000.
      if (CastContext.getSharedInstance() != null
          && CastContext.getSharedInstance().getCastState() == STATUS_CONNECTED_CAST) {
        ccmaCast.seekForWardCast(TIME_TO_ADD_REMOVE);
      }
      currentPositionTime += TIME_TO_ADD_REMOVE;
      MVPAudioMediaPlayerClientInterface.seekMediaPlayer(currentPositionTime);
    } else if (view.getId() == btnBack15Audio.getId()) {
      // Back skip does the same in reverse; e.g. 60000 becomes 45000 before seekMediaPlayer is
      // called.
      if (CastContext.getSharedInstance() != null
          && CastContext.getSharedInstance().getCastState() == STATUS_CONNECTED_CAST) {
        ccmaCast.seekBackWardCast(TIME_TO_ADD_REMOVE);
      }
      currentPositionTime -= TIME_TO_ADD_REMOVE;
      MVPAudioMediaPlayerClientInterface.seekMediaPlayer(currentPositionTime);
    } else if (view.getId() == imgPerMasTard.getId()) {

      addAudioToPerMesTard();

    } else if (view.getId() == linearAvailableDevices.getId()) {

      // The device picker opens when Bluetooth is off, or when it is on and the permission is
      // granted.
      boolean adapterState = bluetoothUtils.checkBluetoothAdapterState();
      if (!adapterState || (permissionsUtils.checkPermission(getContext())
          && bluetoothUtils.checkBluetoothAdapterState())) {

        expandedAudioListener.onShowAvailableDevices();
      } else if (!permissionsUtils.checkPermission(getContext()) && bluetoothUtils.checkBluetoothAdapterState()) {
        expandedAudioListener.showPermissionsDialog();
      }
      return;
    }
  }

  /**
   * Restarts casting of the last playlist element, but only when the cast's last URL is non-empty
   * and differs from that element's URL; a matching URL means the receiver already plays it.
   */
  public void startLastCastAudio() {
    String url = ccmaCast.getLastUrlCast();
    if (lastElement != null
        && url != null
        && !EMPTY_STRING.equals(url)
        && !url.equals(lastElement.getURL())) {
      startAudioCast(expandedAudioListener.getCurrentAudioModel(), lastElement.getURL(), true);
    }
  }

  /**
   * Looks up the service URL from the API catalogue; when it is empty nothing happens.
   */
  private void addAudioToPerMesTard() {
    String url = ApiCatalogueHelper.getFullUrl("CRService_PerMesTardEmbed", getContext());
    if (!TextUtils.isEmpty(url)) {
      checkIfUserIsLogged(LoginActivity.LoginType.PER_MES_TARD, url);
    }
  }

  /**
   * A user stored in shared preferences counts as logged in; otherwise only the PER_MES_TARD login
   * type shows a session-error dialog with the URL.
   */
  private void checkIfUserIsLogged(LoginActivity.LoginType loginType, String urlPerMesTard) {
    boolean isUserLogged = SharedPrefsHelper.getUser(getContext()) != null;
    if (!isUserLogged) {
      if (loginType == LoginActivity.LoginType.PER_MES_TARD) {
        expandedAudioListener.showUserSessionErrorDialog(loginType, urlPerMesTard);
      }
    } else {
      // Logged-in users go straight to the presenter with the current audio model.
      perMesTardPresenter.startPerMesTardFlow(expandedAudioListener.getCurrentAudioModel());
    }
  }
  //endregion

  /**
   * region Expanded Player View
   */

  public void configurePlayerWhenDirect(ChannelModel currentChannelModel) {
    // A null channel skips image, title and selector updates, but the layout below is still
    // switched to the live mode.
    if (currentChannelModel != null) {
      configureImagePlayerCollapse(currentChannelModel);
      labelTitleMvpDirect.setText(
          currentChannelModel.getAraFem() != null ? currentChannelModel.getAraFem().getTitolPrograma() : "");
      // The selector receives the channel name, which this class also uses as the channel id.
      playerChannelsSelector.setCurrentChannel(currentChannelModel.getName());
    }

        // Entering live mode hides the on-demand block, skip buttons, time labels and seek skin;
        // the per-mes-tard icon becomes INVISIBLE, so it keeps its space.
        isDirect = true;
        expandedPlayerToggleTitle.setVisibility(VISIBLE);
        expandedPlayerToggleTitle
            .setText(getContext().getString(R.string.expanded_player_textview_toggle__direct__text));
        expandedPlayerStatusIcon.setVisibility(VISIBLE);
        expandedPlayerTitleGoToDirect.setVisibility(GONE);
        playerChannelsSelector.setVisibility(VISIBLE);
        containerDirect.setVisibility(VISIBLE);
        containerOnDemand.setVisibility(GONE);
        audioSkinOnDemand.setVisibility(GONE);
        btnAdd15Audio.setVisibility(GONE);
        btnBack15Audio.setVisibility(GONE);
        imgPerMasTard.setVisibility(View.INVISIBLE);
        labelCurrentTime.setVisibility(GONE);
        labelTotalDuration.setVisibility(GONE);
        Log.d("Arafem", "Se ha actualizado la vista del player expandido");
    }

  /**
   * Chooses the live artwork and resizes the image view for the channel.
   */
  private void configureImagePlayerCollapse(ChannelModel channel) {
    String channelId = channel.getName();
    // Default image resource string formatted with the channel name; "cr_ocasional" reuses the
    // "cr" default.
    String defaultImage = getContext().getString(R.string.statics_default_image_expanded, channelId);
    if (channelId.equals("cr_ocasional")) {
      defaultImage = getContext().getString(R.string.statics_default_image_expanded, "cr");
    }

    // Sizes the image view before loading, using the String overload.
    configureImagePlayerCollapse(channelId);

    // Each flag guards the next step against a null FemModel, Arasona or image list.
    boolean haveAraFem = channel.getAraFem() != null;
    boolean haveArasona = haveAraFem && channel.getAraFem().getArasona() != null;
    boolean haveImages = haveAraFem && channel.getAraFem().getImages() != null;
    // Program art takes priority over the image list whenever Arasona reports it is present.
    boolean showProgramArt = haveArasona && channel.getAraFem().getArasona().hasArasona();
    boolean showImage = haveImages && !channel.getAraFem()
        .getImages()
        .isEmpty();

    // Stays empty when there is neither program art nor an image of the wanted size; the loader
    // then receives the default image.
    String urlImage = EMPTY_STRING;
    if (showProgramArt) {
      urlImage = channel.getAraFem().getArasona().getProgramArt();
    } else if (showImage) {
      // Takes the first image whose dimension matches: 240x350 for "cr", 314x314 for every other
      // channel.
      for (ImagePlayer imagePlayer : channel.getAraFem()
          .getImages()) {
        String dimens = imagePlayer.getDimen();
        if ("cr".equals(channelId)) {
          if (TextUtils.equals(dimens, SIZE_IMAGE_PLAYER_EXPANDED_CAT_RADIO)) {
            urlImage = imagePlayer.getUrl();
            break;
          }
        } else if (TextUtils.equals(dimens, SIZE_IMAGE_PLAYER_EXPANDED_OTHERS)) {
          urlImage = imagePlayer.getUrl();
          break;
        }
      }
    }

    // Loads urlImage with defaultImage as the alternate, into the live image view.
    PlaceHolderHelper.loadImageWithAlternateServerCall(getContext(), urlImage,
        defaultImage,
        imgMvpDirect);
  }

  /**
   * Configure de image size if is catradio or other channel
   *
   * @param channelId channel id
   */
  private void configureImagePlayerCollapse(String channelId) {
    // Assumes the image view sits in a ConstraintLayout; the cast fails otherwise.
    ConstraintLayout.LayoutParams params =
        (ConstraintLayout.LayoutParams) imgMvpDirect.getLayoutParams();
    // "cr" gets its own width and height dimensions; all other ids share the general pair.
    if ("cr".equals(channelId)) {
      params.width = Math.round(
          getResources().getDimension(R.dimen.mvp_audio_player_expanded__img__direct__width_cr));
      params.height = Math.round(
          getResources().getDimension(R.dimen.mvp_audio_player_expanded__img__direct__height_cr));
    } else {
      params.width = Math.round(
          getResources().getDimension(R.dimen.mvp_audio_player_expanded__img__direct__width));
      params.height = Math.round(
          getResources().getDimension(R.dimen.mvp_audio_player_expanded__img__direct__height));
    }
    imgMvpDirect.setLayoutParams(params);
  }

  /**
   * Reverses the live layout: shows the on-demand data, seek skin, skip buttons, time labels and
   * per-mes-tard icon, and hides the channel selector.
   */
  public void configurePlayerWhenOnDemand(AudioModel audioModel) {
    isDirect = false;
    expandedPlayerToggleTitle.setVisibility(GONE);
    expandedPlayerStatusIcon.setVisibility(GONE);
    // Stopping the status animation keeps the live indicator from running while hidden.
    expandedPlayerStatusIconAnimation.stop();
    expandedPlayerTitleGoToDirect.setVisibility(VISIBLE);
    playerChannelsSelector.setVisibility(GONE);
    containerDirect.setVisibility(GONE);
    containerOnDemand.setVisibility(VISIBLE);
    audioSkinOnDemand.setVisibility(VISIBLE);
    btnAdd15Audio.setVisibility(VISIBLE);
    btnBack15Audio.setVisibility(VISIBLE);
    imgPerMasTard.setVisibility(View.VISIBLE);
    labelCurrentTime.setVisibility(VISIBLE);
    labelTotalDuration.setVisibility(VISIBLE);

    // Requires the listener's current audio model to be non-null, since onPerMesTardStatus writes
    // to it.
    onPerMesTardStatus(audioModel.isPerMesTard());
    configureMvpOnDemand(audioModel);
  }

  /**
   * Enables or blocks the forward skip and swaps its icon to match.
   */
  public void configureBtnControlTimeAdd(boolean active) {
    btnAdd15Audio.setEnabled(active);
    if (active) {
      btnAdd15Audio.setImageResource(R.drawable.directe_arrow_player_15_active);
    } else {
      btnAdd15Audio.setImageResource(R.drawable.directe_arrow_player_15_blocked);
    }
  }

  /**
   * Enables or blocks the back skip and swaps its icon to match.
   */
  public void configureBtnControlTimeRemove(boolean active) {
    btnBack15Audio.setEnabled(active);
    if (active) {
      btnBack15Audio.setImageResource(R.drawable.directe_arrow_player_15_back_active);
    } else {
      btnBack15Audio.setImageResource(R.drawable.directe_arrow_player_15_back_blocked);
    }
  }

  /**
   * Loads the artwork with a small placeholder, then fills program name, date and title; the
   * program label is coloured from the audio's station list.
   */
  private void configureMvpOnDemand(AudioModel audioModel) {
    GlideApp.with(getContext())
        .load(audioModel.getImatge())
        .placeholder(R.drawable.placeholder_small)
        .into(imgMvpOnDemand);
    // Colour is applied before the text is set.
    StationHelper.setAudioTitleColor(getContext(), labelNameProgramMvpOnDemand, audioModel.getEmissoraList());
    labelNameProgramMvpOnDemand.setText(audioModel.getPrograma());
    labelDateProgramMvpOnDemand.setText(audioModel.getDate());
    labelTitleMvpOnDemand.setText(audioModel.getTitol());
  }

  /**
   * Lets the host show or hide the live status icon independently of the mode switch.
   */
  public void setPlayerStatusIconVisibility(int visibility) {
    expandedPlayerStatusIcon.setVisibility(visibility);
  }

  public void setExpandedPlayerToggleTitleVisibility(int visibility) {
    expandedPlayerToggleTitle.setVisibility(visibility);
  }

  //endregion

  //region TIMER ICON

  public void configureIconTimer() {
    // A stored timer time of 0 means no timer is set and shows the off icon; any other value shows
    // the on icon.
    long time = SharedPrefsHelper.getTimeTimer(imgTimer.getContext());
    if (time == 0) {
      imgTimer.setImageResource(R.drawable.icon_timer_off);
    } else {
      imgTimer.setImageResource(R.drawable.icon_timer_on);
    }
  }

  //endregion

  //region Audio On demand

  @Override public void afterTextChanged(Editable s) {

  }

  /**
   * Only onTextChanged does work; the other TextWatcher callbacks are empty.
   */
  @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

  }

  /**
   * Runs on every change of the current-time label.
   */
  @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
    String dateStringCurrent = labelCurrentTime.getText().toString();
    // Keeps the position used by the skip buttons in step with the displayed time.
    currentPositionTime = parseDateStringToMilliseconds(dateStringCurrent);
    // Back skip is enabled only when more than 15 s have played; e.g. "00:10" gives 10000 and
    // disables it.
    if (!isPlayingAd) {
      configureBtnControlTimeRemove(currentPositionTime > TIME_TO_ADD_REMOVE);
    }

    // Reads the total-duration label text.
    String dateStringTotal = labelTotalDuration.getText().toString();

    if (!isPlayingAd) {
      // Forward skip is enabled when the total duration exceeds 15 s; the remaining time is not
      // checked here.
      configureBtnControlTimeAdd(parseDateStringToMilliseconds(dateStringTotal) > TIME_TO_ADD_REMOVE);
    }
  }

  /**
   * Read by the host to tell a seek-induced pause apart from a user pause.
   */
  public boolean isPausedFromSeek() {
    return isPausedFromSeek;
  }

  private void setPausedFromSeek(boolean pausedFromSeek) {
    isPausedFromSeek = pausedFromSeek;
  }

  /**
   * Null title or image values are replaced with empty strings before the cast call.
   */
  private void startAudioCast(AudioModel audioModel, String url, boolean isConnected) {
    String title = "";
    String image = "";

    if (audioModel != null) {
      title = audioModel.getTitol() != null ? audioModel.getTitol() : "";
      if (audioModel.getImatge() != null) {
        image = audioModel.getImatge();
      }
    }
    // Sends the URL and metadata to the cast receiver.
    ccmaCast.startAudio(url, title, image);

    // When casting is connected, the local volume stream is released to the cast device.
    if (isConnected) {
      expandedAudioListener.removeVolumeAudioStream();
    }
  }

  /**
   * Title comes from the station string for the channel name, and the image from the channel's
   * default image resource.
   */
  private void startDirectCast(ChannelModel channelModel, String url, boolean isConnected) {
    String title = "";
    String image = "";

    // A non-null channel must also have a non-null FemModel; onItemPlayingChange builds one for
    // the placeholder channel.
    if (channelModel != null) {
      title = getContext().getString(
          StationHelper.getStringIdFromChannelId(channelModel.getName()));
      image = StationHelper.getChannelDefaultImageResource(getContext(),
          channelModel.getAraFem()
              .getCodiCanal());
    }

    ccmaCast.startAudio(url, title, image);
    if (isConnected) {
      expandedAudioListener.removeVolumeAudioStream();
    }
  }

  /**
   * Resumes the receiver and flags the casting button only when the cast state is connected.
   */
  private void playCast() {
    if (CastContext.getSharedInstance() != null
        && CastContext.getSharedInstance().getCastState() == STATUS_CONNECTED_CAST) {
      ccmaCast.playCast();
      expandedAudioListener.setCastingPlayerButton(true);
    }
    // Volume routing follows lastStatusCast, which is updated in onCastUpdated.
    if (lastStatusCast == PlayerCastState.CONNECTED) {
      expandedAudioListener.removeVolumeAudioStream();
    } else {
      expandedAudioListener.addVolumeAudioStream();
    }
  }

  /**
   * Mirror of playCast for pause; it clears the casting-button flag.
   */
  private void pauseCast() {
    if (CastContext.getSharedInstance() != null
        && CastContext.getSharedInstance().getCastState() == STATUS_CONNECTED_CAST) {
      ccmaCast.pauseCast();
      expandedAudioListener.setCastingPlayerButton(false);
    }
    if (lastStatusCast == PlayerCastState.CONNECTED) {
      expandedAudioListener.removeVolumeAudioStream();
    } else {
      expandedAudioListener.addVolumeAudioStream();
    }
  }

  /**
   * Converts a displayed time string to milliseconds; "--:--" and any part that is not an integer
   * give 0.
   */
  private int parseDateStringToMilliseconds(String string) {
    int milliseconds = 0;
    boolean error = false;

    // Removes the "- " prefix, so "- 01:30" is parsed like "01:30".
    String dateString = string.replace("- ", "");

    if (dateString.equals("--:--")) {
      return milliseconds;
    } else {
      // One, two or three colon-separated fields are accepted; any other count leaves the result
      // at 0.
      String[] time = dateString.split(":");

      // Validates every field before converting, so a bad field never produces a partial sum.
      for (int i = 0; i < time.length; i++) {
        if (!error) {
          try {
            Integer.parseInt(time[i]);
          } catch (Exception e) {
            error = true;
          }
        }
      }
      if (!error) {
        // "45" → 45 × 1000 = 45000.
        if (time.length == 1) {
          milliseconds += ((Integer.parseInt(time[0]) *  1000));
        }

        // "01:30" → 30 × 1000 + 1 × 60000 = 90000.
        if (time.length == 2) {
          milliseconds += ((Integer.parseInt(time[1]) *  1000) + (Integer.parseInt(time[0]) * 60 * 1000));
        }

        // "1:02:03" → 3000 + 120000 + 3600000 = 3723000.
        if (time.length == 3) {
          milliseconds += ((Integer.parseInt(time[2]) * 1000) + (Integer.parseInt(time[1]) * 60 * 1000) + (Integer.parseInt(time[0]) * 60 * 60 * 1000));
        }
      }
    }

    return milliseconds;
  }

  /**
   * Updates the available-devices row from the device description.
   */
  public void configureDevicePlaying(DeviceConnected deviceConnected) {
    // Bluetooth and cast devices show their name and icon tinted with the
    // channel_background_catradio colour.
    if (!deviceConnected.isTelephone()) {
      imageAvailableDevices.setVisibility(VISIBLE);
      labelAvailableDevices.setText(deviceConnected.getNameDevice());
      labelAvailableDevices.setTextColor(
          ContextCompat.getColor(getContext(), R.color.channel_background_catradio));
      // The drawable can be null, in which case the icon view keeps its previous image.
      final Drawable drawable = ContextCompat.getDrawable(getContext(), deviceConnected.getIcon());
      if (drawable != null) {
        drawable.setColorFilter(
            ContextCompat.getColor(getContext(), R.color.channel_background_catradio),
            PorterDuff.Mode.SRC_ATOP);
        imageAvailableDevices.setImageDrawable(drawable);
      }
    } else {
      // For the phone, the icon is hidden and the generic available-devices label is shown in
      // white.
      imageAvailableDevices.setVisibility(GONE);
      labelAvailableDevices.setText(getContext().getString(R.string.common__available_devices));
      labelAvailableDevices.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
    }
  }

  //region BLUETOOTH

  /**
   * Configure the bluetooth utils class and start A2DP when permission and adapter allow it
   */
  private void initializeBluetooth() {
    // Results arrive through bluetoothA2dpConnected and bluetoothA2dpDisconnected.
    bluetoothUtils = new BluetoothUtils(getContext(), this);
    boolean permission = permissionsUtils.checkPermission(getContext());
    // Without permission or with the adapter off, A2DP is not set up here and no Bluetooth
    // callbacks follow from this call.
    if (permission && bluetoothUtils.checkBluetoothAdapterState()) {
      bluetoothUtils.initBluetoothA2dp();
    }
  }

  /**
   * If a bluetooth device is connected this method checks the device connected and updates
   * the view
   */
  private void checkCurrentBluetoothActiveDevice() {

    // With no connected device, the label is left as it is.
    BluetoothDevice device = bluetoothUtils.getCurrentConnectedDevice();
    if (device != null) {
      String device_name = BluetoothDeviceAdapterKt.getNameToShow(device, getContext());
      DeviceConnected deviceConnected =
          DeviceConnectedKt.createDeviceConnectedBluetooth(device_name);
      configureDevicePlaying(deviceConnected);
    }
  }

  //endregion

  //region CHROME CAST

  /**
   * Check the current device connected from Chrome Cast
   */
  private void checkCurrentChromeCastActiveDevice() {
    // Any exception, such as the cast framework failing to initialise, is caught and the label is
    // left unchanged.
    try {
      if (CastUtils.isCastApiAvailable(getContext())) {
        final CastContext castContext = CastContext.getSharedInstance(getContext());
        // Removing the old listener first prevents duplicate registrations when this method is
        // called again from checkCurrentDeviceActivated.
        if (castStateListener != null) {
          castContext.removeCastStateListener(castStateListener);
        }
        // The listener runs on each cast state change and redraws the device label.
        castStateListener = newState -> {
          if (newState == STATUS_CONNECTED_CAST) {
            String friendlyName = getContext().getString(R.string.common__chromecast);
            // Uses the generic Chromecast label unless the session's cast device supplies a
            // friendly name.
            if (castContext.getSessionManager()
                    .getCurrentCastSession() != null
                && castContext.getSessionManager()
                .getCurrentCastSession()
                .getCastDevice() != null) {
              friendlyName = castContext.getSessionManager()
                  .getCurrentCastSession()
                  .getCastDevice()
                  .getFriendlyName();
            }
            DeviceConnected deviceConnected =
                DeviceConnectedKt.createDeviceConnectedChromecast(friendlyName);
            configureDevicePlaying(deviceConnected);
          } else {
            // Any state other than connected shows the phone as the output device.
            DeviceConnected deviceConnected = DeviceConnectedKt.createDeviceConnectedTelephone(
                getContext().getString(R.string.common__available_devices));
            configureDevicePlaying(deviceConnected);
          }
        };
        // The shared CastContext keeps this listener, which keeps a reference to this view.
        castContext.addCastStateListener(castStateListener);
      } else {
        // Without the cast API, the phone is shown immediately.
        DeviceConnected deviceConnected = DeviceConnectedKt.createDeviceConnectedTelephone(
            getContext().getString(R.string.common__available_devices));
        configureDevicePlaying(deviceConnected);
      }
    } catch (Exception e) {

    }
  }

  /**
   * Called when the bluetooth device disconnects; shows the Chromecast device if connected,
   * otherwise the phone
   */
  private void checkCurrentDeviceActivated() {
    try {
      final CastContext context = CastContext.getSharedInstance(getContext());
      // Reads the current cast state to decide the fallback after Bluetooth disconnects.
      int castState = context.getCastState();
      if (castState == STATUS_CONNECTED_CAST) {
        checkCurrentChromeCastActiveDevice();
        // Calls the new listener directly so the label shows the cast device at once.
        if (castStateListener != null) {
          castStateListener.onCastStateChanged(castState);
        }
      } else {
        // Not connected to cast, so the phone is shown.
        DeviceConnected deviceConnected = DeviceConnectedKt.createDeviceConnectedTelephone(
            getContext().getString(R.string.common__available_devices));
        configureDevicePlaying(deviceConnected);
      }
    } catch (Exception e) {

    }
  }

  //endregion

  //region OnProgressListener callbacks
  @Override public void onSeekNotification(long progress) {

  }

  /**
   * Progress reporting is not used; the time labels and seek bar are driven by the controller's
   * skin.
   */
  @Override public void onSeekBarChangeValue(long currentProgress, long totalProgress) {

  }

  @Override public void onPlayerRecover(int currentPosition) {

  }

  /**
   * Starts the live animation and, after a short delay, mirrors play to the cast receiver.
   */
  @Override public void onPlayerPlay() {
    if (expandedPlayerStatusIconAnimation != null) {
      expandedPlayerStatusIconAnimation.start();
    }
    // The Handler is bound to the calling thread's Looper, so the delayed playCast runs on that
    // thread.
    new Handler().postDelayed(this::playCast, PLAY_REFRESH_TIME);
    setPausedFromSeek(false);
  }

  @Override public void onPlayerReady() {

  }

  /**
   * Stops the animation and shows frame 0, so the icon rests in a fixed state; then mirrors the
   * pause to cast.
   */
  @Override public void onPlayerPause() {
    if (expandedPlayerStatusIconAnimation != null) {
      expandedPlayerStatusIconAnimation.stop();
      expandedPlayerStatusIconAnimation.selectDrawable(0);
    }
    pauseCast();
  }

  @Override public void onNotificationPlayerPlay() {

  }

  @Override public void onNotificationPlayerPause() {

  }

  @Override public void onPlayerBuffering(boolean isBuffering) {

  }

  /**
   * Returns false for every full-screen request.
   */
  @Override public boolean onFSRequest(MVPController mvpController, boolean isFS) {
    return false;
  }

  /**
   * Visibility changes are posted to the views' message queue, so this callback may run off the UI
   * thread.
   */
  @Override public void onAdPlaying(boolean isAdPlaying) {
    adLabelText.post(() -> adLabelText.setVisibility(isAdPlaying ? VISIBLE : GONE));
    adLabelAudio.post(() -> adLabelAudio.setVisibility(isAdPlaying ? VISIBLE : GONE));
  }

  @Override public void onCanSkipAdChange(boolean canSkip) {

  }

  @Override public void onPlaylistStart() {

  }

  /**
   * Starts casting the new item: live items as a channel, on-demand items as audio.
   */
  @Override public void onItemPlayingChange(MVPPlaylistElement mvpPlaylistElement) {
    // isConnected is captured from the last reported cast state before the cast call.
    boolean isConnected = lastStatusCast == PlayerCastState.CONNECTED;

    // Remembers the element so startLastCastAudio can resend it later.
    if (lastElement != mvpPlaylistElement) {
      lastElement = mvpPlaylistElement;
    }

    // Items with a null URL are stored but not sent to the cast receiver.
    if (mvpPlaylistElement.getURL() != null) {
      if (isDirect) {
        ChannelModel currentChannelModel;
        // A missing channel is replaced by an empty-named channel with an empty FemModel, so
        // startDirectCast can read getAraFem().getCodiCanal().
        if (expandedAudioListener.getCurrentChannelModel() == null) {
          currentChannelModel = new ChannelModel();
          currentChannelModel.setName(EMPTY_STRING);
          FemModel femModel = new FemModel();
          femModel.setCodiCanal(EMPTY_STRING);
          currentChannelModel.setAraFem(femModel);
        } else {
          currentChannelModel = expandedAudioListener.getCurrentChannelModel();
        }
        startDirectCast(currentChannelModel, mvpPlaylistElement.getURL(), isConnected);
      } else {
        AudioModel currentAudioModel;
        // A missing audio model is replaced by one with an empty title and image.
        if (expandedAudioListener.getCurrentAudioModel() == null) {
          currentAudioModel = new AudioModel();
          currentAudioModel.setTitol(EMPTY_STRING);
          currentAudioModel.setImatge(EMPTY_STRING);
        } else {
          currentAudioModel = expandedAudioListener.getCurrentAudioModel();
        }
        startAudioCast(currentAudioModel, mvpPlaylistElement.getURL(), isConnected);
      }
    }
  }

  /**
   * Playlist end, media-ready, progress and start-tracking callbacks have empty bodies; seeking is
   * applied only in onStopTrackingTouch.
   */
  @Override public void onPlaylistEnd() {

  }

  @Override public void onMediaPlayerReady() {
  }

  @Override public void onProgressChanged(SeekBar seekBar, int i, boolean fromUser) {
  }

  @Override public void onStartTrackingTouch(SeekBar seekBar) {
  }

  //endregion
}
