/*
 * Drives a collapsible audio player bar that plays either live radio channels or single on-demand
 * audio items through an MVPController. Playback starts in playChannel or playAudio, which update
 * the titles and channel buttons, take audio focus and then call launchPlayerWithTypeAndParam to
 * hand a media type plus a channel name or audio id to the controller and to the notification
 * interface. The controller reports back through the MVPClientInterface callbacks, which drive the
 * play button, the status animation and the becoming-noisy receiver. playChannel clears
 * currentAudioModel and playAudio clears currentChannel, so each start replaces the other mode. A
 * repeating arafem request refreshes programme titles, and subclasses supply the channel lookups.
 */
package cat.ccma.tv3.view.components;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.TypefaceSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import cat.ccma.tv3.CatRadioApplication;
import cat.ccma.tv3.GlideApp;
import cat.ccma.tv3.R;
import cat.ccma.tv3.UIThread;
import cat.ccma.tv3.data.executor.JobExecutor;
import cat.ccma.tv3.data.repository.LiveChannelDataRepository;
import cat.ccma.tv3.data.repository.datasource.livechannel.LiveChannelDataStoreFactory;
import cat.ccma.tv3.domain.interactor.LiveChannelUseCase;
import cat.ccma.tv3.listener.AraFemSubscriber;
import cat.ccma.tv3.model.DeviceConnected;
import cat.ccma.tv3.model.audio.AudioModel;
import cat.ccma.tv3.model.generic.GenericItemModel;
import cat.ccma.tv3.model.generic.PucanalModel;
import cat.ccma.tv3.model.generic.VideoItemModel;
import cat.ccma.tv3.model.livechannel.ChannelModel;
import cat.ccma.tv3.model.livechannel.ChannelSectionModel;
import cat.ccma.tv3.model.livechannel.FemModel;
import cat.ccma.tv3.utils.ApiCatalogueHelper;
import cat.ccma.tv3.utils.PlaceHolderHelper;
import cat.ccma.tv3.utils.SharedPrefsHelper;
import cat.ccma.tv3.utils.StationHelper;
import cat.ccma.tv3.utils.StringUtils;
import cat.ccma.tv3.view.activities.LoginActivity;
import cat.ccma.tv3.view.activities.MainActivity;
import cat.ccma.tv3.view.adapter.PlayerChannelSpinnerAdapter;
import cat.ccma.tv3.view.receiver.NoisyAudioStreamReceiver;
import cat.tv3.mvp.players.MVPClientInterface;
import cat.tv3.mvp.players.MVPController;
import cat.tv3.mvp.players.audio.services.MVPAudioMediaPlayerClientInterface;

import es.braratra.didomihelper.DidomiHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class BaseAudioPlayerView extends FrameLayout
    implements View.OnClickListener, MVPClientInterface, AdapterView.OnItemSelectedListener,
    NoisyAudioStreamReceiver.Listener, ExpandedAudioPlayerView.ExpandedAudioListener {

  private static final String TAG = "AudioPlayerView";
  /**
   * Delay in milliseconds used twice: before onPlayerPlay updates the UI, and before playAudio
   * launches an on-demand item.
   */
  private static final int PLAY_REFRESH_TIME = 1000;

  /**
   * Title line limits: one line while a subtitle is shown, two lines when the subtitle is hidden.
   */
  private static int MAX_ONE_LINE = 1;
  private static int MAX_TWO_LINE = 2;
  private static final String EMPTY_STRING = "";

  /**
   * Name of the synthetic last entry that setChannels appends to the music adapter; onItemSelected
   * ignores it.
   */
  private static final String DEFAULT_CHANNEL = "default";

  /**
   * Parallel to LIVE_AUDIO_CHANNEL_NAMES, matched by index in getChannelById; for example "355"
   * sits at index 1, so it maps to "ci".
   */
  private static final String[] LIVE_AUDIO_CHANNEL_IDS = {
      "352", "355", "354", "100", "353"
  };
  private static final String[] LIVE_AUDIO_CHANNEL_NAMES = {
      "cr", "ci", "cm", "ic", "cr_ocasional"
  };

  protected View playerBase;
  private View playerAudioItemBase;
  private View audioSkin;
  protected View playerShadowBase;
  private View playerChannelsBase;
  private View playerChannelsLayout;
  private View playerChannelCatRadio;
  private View playerChannelCatInfo;
  private View playerLiveToggleTitle;
  protected View playerToggleButton;
  protected AudioPlayerButton playerPlayButton;
  private ImageButton playerHiddenPlayButton;
  private ImageView playerArt;
  private ImageView playerStatusIcon;
  private AnimationDrawable playerStatusIconAnimation;
  private View playerChannelIcat;
  private View playerMusicSpinner;

  private TextView playerAudioItemTitle;
  private ImageView playerAudioItemImage;
  private TextView playerAudioItemDate;
  private TextView playerAudioItemProgram;
  private TextView playerAudioItemMoreInfo;

  protected MVPController mvpController;
  protected TextView playerTitle;
  private TextView playerSubtitle;
  private TextView playerCurrentPosition;
  private TextView playerDuration;
  private SeekBar playerSeekBar;

  protected TypefaceSpan typefaceSpan;

  private NoisyAudioStreamReceiver noisyReceiver;
  private PlayerChannelSpinnerAdapter musicAdapter;
  protected List<ChannelSectionModel> channels;
  protected String defaultChannel;
  /**
   * Last media type passed to launchPlayerWithTypeAndParam; it picks togglePlayer's panel and
   * margin, limits onAdPlaying to live audio and gates moreInfoClicked.
   */
  protected int playerType;
  private ChannelModel currentChannel;
  protected AudioModel currentAudioModel;

  /**
   * While true, the play button plays the default channel instead of toggling play and pause;
   * launchPlayerWithTypeAndParam resets it to false.
   */
  protected boolean autoPlay;
  /**
   * Set true by onPlayerPlay's delayed step and false by onPlaylistEnd; onClick uses it, together
   * with position 0, to decide whether the current audio must be restarted through playAudio.
   */
  protected boolean playerStarted;
  /**
   * Set by onPlayerReady; until then playChannel(String) only remembers the id in defaultChannel.
   */
  private boolean playerReady;

  /**
   * Guards the becoming-noisy receiver so it is registered at most once between a play and the
   * following pause.
   */
  private boolean receiverRegistered;



  protected Listener listener;
  /**
   * Fetched in init and fetched again in getAraFem if it is still null.
   */
  private ApiCatalogueHelper.ServiceRelatedDefinition araFemServiceRelatedDefinition;

  /**
   * Every constructor ends in init, so the layout, views and listeners exist before any other
   * method runs.
   */
  public BaseAudioPlayerView(Context context) {
    super(context);
    init(context);
  }

  public BaseAudioPlayerView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  public BaseAudioPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context);
  }

  public BaseAudioPlayerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    init(context);
  }

  public void setListener(Listener listener) {
    this.listener = listener;
  }

  /**
   * Inflation must come before findViews, and findViews before setListeners, because both work on
   * the inflated children. The bar starts hidden behind the loading state (play button buffering
   * and invisible) until onPlayerPlay reports real playback.
   */
  protected void init(Context context) {
    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    inflater.inflate(R.layout.audio_player, this, true);
    findViews();
    setListeners();
    musicAdapter = new PlayerChannelSpinnerAdapter(context);
    // Underlines whatever text the layout gives the more-info label.
    playerAudioItemMoreInfo.setText(StringUtils.underlineString(playerAudioItemMoreInfo.getText()));
    araFemServiceRelatedDefinition =
        ApiCatalogueHelper.getServiceRelatedDefinition("CRService_arafem_v2", getContext());
    setLayoutParams(new RelativeLayout.LayoutParams(
        RelativeLayout.LayoutParams.MATCH_PARENT,
        RelativeLayout.LayoutParams.MATCH_PARENT));
    playerPlayButton.setPlaying(false);
    playerPlayButton.setBuffering(true);
    showLoading(true);
  }

  private void findViews() {
    playerBase = findViewById(R.id.player_base);
    playerShadowBase = findViewById(R.id.player_shadow_base);
    playerChannelsBase = findViewById(R.id.expanded_audio_player);
    playerArt = (ImageView) findViewById(R.id.player_art);
    playerStatusIcon = (ImageView) findViewById(R.id.player_status_icon);
    // The status icon's drawable must be an AnimationDrawable; onPlayerPlay starts it and
    // onPlayerPause stops it and rewinds it to frame 0.
    playerStatusIconAnimation = (AnimationDrawable) playerStatusIcon.getDrawable();
    mvpController = (MVPController) findViewById(R.id.mvpController);
    playerTitle = (TextView) findViewById(R.id.player_title);
    playerSubtitle = (TextView) findViewById(R.id.player_subtitle);
    playerCurrentPosition = (TextView) findViewById(R.id.currentPosition);
    playerDuration = (TextView) findViewById(R.id.duration);
    playerSeekBar = (SeekBar) findViewById(R.id.seekBar);
    playerChannelsLayout = findViewById(R.id.player_channels_layout);
    playerChannelCatRadio = findViewById(R.id.player_channel_catradio);
    playerChannelCatInfo = findViewById(R.id.player_channel_catinfo);
    playerLiveToggleTitle = findViewById(R.id.player_live_toggle_title);
    playerToggleButton = findViewById(R.id.player_toggle_button);
    playerPlayButton = (AudioPlayerButton) findViewById(R.id.player_play_button);
    // Play and pause of the current media go through performClick on this hidden button instead of
    // calling the controller directly.
    playerHiddenPlayButton = (ImageButton) findViewById(R.id.playAudioButton);
    playerChannelIcat = findViewById(R.id.player_channel_icat);
    playerMusicSpinner = findViewById(R.id.player_music_spinner);
    playerAudioItemBase = findViewById(R.id.player_audio_item_base);
    playerAudioItemTitle = (TextView) findViewById(R.id.player_audio_item_title);
    playerAudioItemImage = (ImageView) findViewById(R.id.player_audio_item_image);
    playerAudioItemDate = (TextView) findViewById(R.id.player_audio_item_date);
    playerAudioItemProgram = (TextView) findViewById(R.id.player_audio_item_program);
    playerAudioItemMoreInfo = (TextView) findViewById(R.id.player_audio_item_more_info);

    audioSkin = findViewById(R.id.audioSkin);
  }

  /**
   * All clicks are routed to onClick, and the controller is given this view so that it receives
   * the MVPClientInterface callbacks.
   */
  private void setListeners() {
    playerShadowBase.setOnClickListener(this);
    playerChannelCatRadio.setOnClickListener(this);
    playerChannelCatInfo.setOnClickListener(this);
    playerLiveToggleTitle.setOnClickListener(this);
    playerToggleButton.setOnClickListener(this);
    playerPlayButton.setOnClickListener(this);
    mvpController.addListener(this);
    playerChannelIcat.setOnClickListener(this);
    playerMusicSpinner.setOnClickListener(this);
    playerAudioItemTitle.setOnClickListener(this);
    playerAudioItemMoreInfo.setOnClickListener(this);
  }

  /**
   * Dispatches by view id. A channel button starts its channel only when it is not already
   * selected; setCurrentChannelInfo maintains those selection flags.
   */
  @Override
  public void onClick(View view) {
    if (view.getId() == playerShadowBase.getId()
        || view.getId() == playerLiveToggleTitle.getId()
        || view.getId() == playerToggleButton.getId()
        || view.getId() == playerAudioItemTitle.getId()) {
      togglePlayer();
    } else if (view.getId() == playerPlayButton.getId()) {
      // Buffering is cleared first, so the check below turns on the playing flag, the audio model,
      // the position and playerStarted.
      playerPlayButton.setBuffering(false);

      // An on-demand audio that is loaded but has not started, with position 0, is relaunched
      // through playAudio rather than toggled through the hidden button.
      if (!playerPlayButton.isBuffering() && !playerPlayButton.isPlaying() &&
          currentAudioModel != null && mvpController.getCurrentPosition() == 0
          && !playerStarted) {
          playAudio(currentAudioModel);
        return;
      }

      // Otherwise focus is taken before playing and handed away before pausing, and then the
      // hidden button toggles playback.
      if (autoPlay) {
        playDefaultChannel();
      } else {
        if (!mvpController.isPlaying()) {
          requestAudioFocus();
        } else {
          removeAudioFocus();
        }
        playerHiddenPlayButton.performClick();
      }
    } else if (view.getId() == playerChannelCatRadio.getId()) {
      if (!playerChannelCatRadio.isSelected()) {
        playChannel(getChannelByName("cr"));
      }
    } else if (view.getId() == playerChannelCatInfo.getId()) {
      if (!playerChannelCatInfo.isSelected()) {
        playChannel(getChannelByName("ci"));
      }
    } else if (view.getId() == playerChannelIcat.getId()) {
      if (!playerChannelIcat.isSelected()) {
        playChannel(getChannelByName("ic"));
      }
    } else if (view.getId() == playerMusicSpinner.getId()) {
      if (!playerMusicSpinner.isSelected()) {
        playChannel(getChannelByName("cm"));
      }
    } else if (view.getId() == playerAudioItemMoreInfo.getId()) {
      moreInfoClicked();
    }
  }

  /**
   * Registers the controller's audio service as the listener for music-stream focus; does nothing
   * while the service is null.
   */
  private void requestAudioFocus() {
    if (mvpController.getAudioService() != null) {
      AudioManager audioManager =
          (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
      audioManager.requestAudioFocus(mvpController.getAudioService(), AudioManager.STREAM_MUSIC,
          AudioManager.AUDIOFOCUS_GAIN);
    }
  }

  /**
   * Requests focus again with an empty listener, so the audio service's listener is no longer the
   * one holding focus; does nothing while the service is null.
   */
  public void removeAudioFocus() {
    if (mvpController.getAudioService() != null) {
      AudioManager audioManager =
          (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
      audioManager.requestAudioFocus(focusChange -> {}, AudioManager.STREAM_MUSIC,
          AudioManager.AUDIOFOCUS_GAIN);
    }
  }

  /**
   * Expanded means the shadow is visible; togglePlayer keeps the shadow and the channels layout
   * visible or gone together.
   */
  public boolean isPlayerExpanded() {
    return playerShadowBase.getVisibility() == VISIBLE;
  }

  /**
   * On-demand items slide the audio item panel by -116 dp, and live audio slides the channels
   * panel by -72 dp. For example, at density 2.0 dipsToPixels(-116) is (int)(-232 + 0.5) = -231,
   * because the cast truncates toward zero. The title is hidden while an on-demand panel is open
   * and shown again when it closes.
   */
  public void togglePlayer() {
    View parentView;
    int conversionMargin;
    if (playerType == MVPController.MEDIA_TYPES.AUDIO_BY_IDINT) {
      parentView = playerAudioItemBase;
      conversionMargin = -116;
    } else {
      parentView = playerChannelsBase;
      conversionMargin = -72;
    }

    // Opening animates the bottom margin from the hidden negative value up to 0; closing runs the
    // same values in reverse.
    if (playerShadowBase.getVisibility() == View.GONE) {
      animateMargin(parentView, dipsToPixels((conversionMargin)), 0);
      playerChannelsLayout.setVisibility(View.VISIBLE);
      playerShadowBase.setVisibility(View.VISIBLE);
      if (playerType == MVPController.MEDIA_TYPES.AUDIO_BY_IDINT) {
        playerTitle.setVisibility(View.INVISIBLE);
      }
    } else {
      animateMargin(parentView, 0, dipsToPixels(conversionMargin));
      playerChannelsLayout.setVisibility(View.GONE);
      playerShadowBase.setVisibility(View.GONE);
      if (playerType == MVPController.MEDIA_TYPES.AUDIO_BY_IDINT) {
        playerTitle.setVisibility(View.VISIBLE);
      }
    }
  }

  /**
   * The view's layout params must be RelativeLayout.LayoutParams. The varargs give the start and
   * end margins, animated over 300 ms, and each frame writes bottomMargin and requests a new
   * layout.
   */
  private void animateMargin(final View view, final int... bottomMarginValue) {
    ValueAnimator valueAnimator = ValueAnimator.ofInt(bottomMarginValue);
    valueAnimator.addUpdateListener(animation -> {
      RelativeLayout.LayoutParams mlp = (RelativeLayout.LayoutParams) view.getLayoutParams();
      mlp.bottomMargin = (int) animation.getAnimatedValue();
      view.setLayoutParams(mlp);
      view.requestLayout();
    });
    valueAnimator.setDuration(300);
    valueAnimator.start();
  }

  /**
   * Rounds by adding 0.5 before the int cast; for example 72 dp at density 1.5 gives 108.5, which
   * becomes 108 px.
   */
  private int dipsToPixels(int dips) {
    float scale = getResources().getDisplayMetrics().density;
    return (int) (dips * scale + 0.5f);
  }

  /**
   * Loads the player core with the consent JavaScript and then starts arafem polling; each call
   * starts its own polling chain.
   */
  public void initMvp(String videoUrlString) {
    Log.d(TAG, "initMvp:" + videoUrlString);
    mvpController.loadPlayerCore(videoUrlString, DidomiHelper.getDidomiJavascript());
    getAraFem(true);
  }

  /**
   * The skip-ad settings are applied after the core is loaded. The media info URLs are set only
   * when the "CRService_audioVideoInfo" definition exists.
   */
  public void initMvp(String videoUrlString, boolean enableSkipAd, int secondsSkipAd) {
    initMvp(videoUrlString);
    mvpController.setEnableSkipAd(enableSkipAd);
    mvpController.setSecondsSkipAd(secondsSkipAd);
    ApiCatalogueHelper.ServiceRelatedDefinition imagesServiceDefinition =
        ApiCatalogueHelper.getServiceRelatedDefinition("CRService_audioVideoInfo", getContext());
    if (imagesServiceDefinition != null) {
      mvpController.setMediaJspURL(imagesServiceDefinition.getBaseUrl(),
          imagesServiceDefinition.getUrl());
    }
  }

  /**
   * Rebuilds the music adapter from the "channel_section_catalunya_musica" section in reverse
   * order and appends a "default" entry that carries the arafem of the last reversed item. For
   * example, a section [A, B, C] becomes [C, B, A, default(arafem of A)]. The section needs at
   * least one channel, because the default entry reads the list's last item.
   */
  public void setChannels(List<ChannelSectionModel> channels) {
    this.channels = channels;
    if (channels != null && !channels.isEmpty()) {
      for (ChannelSectionModel channelSectionModel : channels) {
        if (channelSectionModel.getName().equals("channel_section_catalunya_musica")) {
          musicAdapter.clear();
          List<ChannelModel> reversedList =
              getChannelModelListReversed(channelSectionModel);
          musicAdapter.addAll(reversedList);
          ChannelModel channelModel = new ChannelModel();
          channelModel.setName(DEFAULT_CHANNEL);
          channelModel.setAraFem(
              reversedList.get(reversedList.size() - 1).getAraFem());
          musicAdapter.add(channelModel);
        }
      }
    }
  }

  /**
   * Called with each arafem result. A playing live channel is refreshed from its fresh model,
   * looked up by name, unless the lookup gives the default channel. With nothing playing the
   * default channel's titles are shown, and an on-demand audio is left untouched.
   */
  protected void updateChannels(List<ChannelSectionModel> channels) {
    this.channels = channels;
    if (currentChannel != null) {
      ChannelModel channel = getChannelByName(currentChannel.getName());
      if (!channel.isDefaultChannel()) {
        updateCurrentChannelInfo(channel);
      }
    } else if (currentAudioModel == null) {
      updateCurrentChannelInfo(getDefaultChannel());
    }
  }

  /**
   * Works on a copy, so the section's own list keeps its order.
   */
  private List<ChannelModel> getChannelModelListReversed(
      ChannelSectionModel channelSectionModel) {
    List<ChannelModel> channelModelList =
        new ArrayList<>(channelSectionModel.getChannelModelList());
    Collections.reverse(channelModelList);
    return channelModelList;
  }

  public void playDefaultChannel() {
    playChannel(getDefaultChannel());
  }

  /**
   * A new channel, or a forced one, fully relaunches the player; the same channel only resumes the
   * media player if it is not playing. Channel identity relies on ChannelModel.equals.
   */
  public void playChannel(ChannelModel channelModel, boolean forceUpdate) {
    if (forceUpdate || !channelModel.equals(currentChannel)) {
      currentAudioModel = null;
      currentChannel = channelModel;
      playerPlayButton.setPlaying(false);
      playerPlayButton.setBuffering(true);
      showLoading(true);
      // Must run before the launch, because launchPlayerWithTypeAndParam copies the title view's
      // text into the notification.
      setCurrentChannelInfo(currentChannel);
      requestAudioFocus();
      launchPlayerWithTypeAndParam(MVPController.MEDIA_TYPES.LIVE_AUDIO_BY_NAME,
          currentChannel.getName());
      notifyChannelPlaying(currentChannel);
    } else {
      if (!MVPAudioMediaPlayerClientInterface.isPlayingMediaPlayer()) {
        requestAudioFocus();
        MVPAudioMediaPlayerClientInterface.startMediaPlayer();
      }
    }
  }

  public void playChannel(ChannelModel channelModel) {
    playChannel(channelModel, false);
  }

  private void notifyChannelPlaying(ChannelModel currentChannel) {
    if (listener != null) {
      listener.audioPlayerViewChannelPlaying(currentChannel
      );
    }
  }

  /**
   * Maps the item's pucanal id to a live channel. An unknown channel, or the default one, is
   * replaced by a one-off channel whose arafem takes the item's title, avantitol and pucanal
   * image. It is named after the resolved id, or "cr_ocasional" when that id is empty.
   */
  public void playChannel(VideoItemModel videoItemModel) {
    String channelId =
        PucanalModel.getLiveChannelIdFromPucanalId(videoItemModel.getPucanal().getId());
    ChannelModel channelModel = getChannelByName(channelId);
    if (channelModel == null || channelModel.isDefaultChannel()) {
      channelModel = new ChannelModel();
      FemModel femModel = new FemModel();
      femModel.setTitolPrograma(videoItemModel.getTitol());
      femModel.setPresentador(videoItemModel.getAvantitol());
      femModel.setChannelImage(
          PucanalModel.getResourceFromPucanalId(videoItemModel.getPucanal().getId()));
      channelModel.setAraFem(femModel);
      if(!TextUtils.isEmpty(channelId)){
        channelModel.setName(channelId);
      } else {
        channelModel.setName("cr_ocasional");
      }
    }
    playChannel(channelModel);
  }

  /**
   * Accepts either a numeric id from LIVE_AUDIO_CHANNEL_IDS or a channel name. Before
   * onPlayerReady the value is only kept in defaultChannel, and an id that resolves to nothing is
   * ignored.
   */
  public void playChannel(String channelId) {
    if (playerReady) {
      ChannelModel channelModel = getChannelById(channelId);
      if (channelModel == null) {
        channelModel = getChannelByName(channelId);
      }

      if (channelModel != null) {
        playChannel(channelModel);
      }
    } else {
      defaultChannel = channelId;
    }
  }

  /**
   * Switches the bar to live mode by hiding position, duration and seek bar and showing the art
   * and status icon. For "cr", "ci", "cm" and "ic" exactly one channel button is selected;
   * "cr_ocasional" and every other name select none. Every branch resets the music adapter's
   * default entry.
   */
  protected void setCurrentChannelInfo(ChannelModel channelModel) {
    updateCurrentChannelInfo(channelModel);
    playerCurrentPosition.setVisibility(View.GONE);
    playerDuration.setVisibility(View.GONE);
    playerSeekBar.setVisibility(View.GONE);

    playerArt.setVisibility(VISIBLE);
    playerStatusIcon.setVisibility(VISIBLE);
    if ("cr".equals(channelModel.getName())) {
      playerChannelCatRadio.setSelected(true);
      playerChannelCatInfo.setSelected(false);
      playerMusicSpinner.setSelected(false);
      setDefaultMusicChannel();
      playerChannelIcat.setSelected(false);
    } else if ("ci".equals(channelModel.getName())) {
      playerChannelCatRadio.setSelected(false);
      playerChannelCatInfo.setSelected(true);
      playerMusicSpinner.setSelected(false);
      setDefaultMusicChannel();
      playerChannelIcat.setSelected(false);
    } else if ("cm".equals(channelModel.getName())) {
      playerChannelCatRadio.setSelected(false);
      playerChannelCatInfo.setSelected(false);
      playerMusicSpinner.setSelected(true);
      setDefaultMusicChannel();
      playerChannelIcat.setSelected(false);
    } else if ("ic".equals(channelModel.getName())) {
      playerChannelCatRadio.setSelected(false);
      playerChannelCatInfo.setSelected(false);
      playerMusicSpinner.setSelected(false);
      setDefaultMusicChannel();
      playerChannelIcat.setSelected(true);
    } else if ("cr_ocasional".equals(channelModel.getName())){
      playerChannelCatRadio.setSelected(false);
      playerChannelCatInfo.setSelected(false);
      playerMusicSpinner.setSelected(false);
      setDefaultMusicChannel();
      playerChannelIcat.setSelected(false);
    } else {
      playerChannelCatRadio.setSelected(false);
      playerChannelCatInfo.setSelected(false);
      playerMusicSpinner.setSelected(false);
      setDefaultMusicChannel();
      playerChannelIcat.setSelected(false);
    }
    // Needs channels to be set, because it iterates the list.
    setCurrentChannelSelected();

    // A channel without arafem has no arasona either.
    SharedPrefsHelper.setCurrentHasArasona(channelModel.getAraFem() != null
        && channelModel.getAraFem().getArasona() != null, getContext());
  }

  /**
   * Reads programme title and artist from arafem, using "" when either is null. Without arafem,
   * the show title is the station name and the band is empty.
   */
  private void updateCurrentChannelInfo(ChannelModel channelModel) {
    Log.d("Arafem", "Se han actualizado los titulos del player contraido");
    String showTitle;
    String bandTitle;
    if (channelModel.getAraFem() != null) {
      if (StationHelper.getProgramTitleFromArafem(channelModel.getAraFem()) != null) {
        showTitle = StationHelper.getProgramTitleFromArafem(channelModel.getAraFem());
      } else {
        showTitle = "";
      }
      if (StationHelper.getProgramArtistFromArafem(channelModel.getAraFem()) != null) {
        bandTitle = StationHelper.getProgramArtistFromArafem(channelModel.getAraFem());
      } else {
        bandTitle = "";
      }
    } else {
      showTitle = getRootView().getContext().getString(
          StationHelper.getStringIdFromChannelId(channelModel.getName()));
      bandTitle = "";
    }

    // The condition is true exactly when bandTitle is non-empty. For example, show "X" with band
    // "Y" gives title X and subtitle Y; show "X" with band "" gives title X and the station name
    // as subtitle; both empty hides the title and still shows the station name.
    if(!showTitle.isEmpty() && !bandTitle.isEmpty()
        || showTitle.isEmpty() && !bandTitle.isEmpty()) {
      if(!showTitle.isEmpty()) {
        setTitleChannelInfo(showTitle, channelModel.getName());
      } else{
        setTitleChannelInfo(EMPTY_STRING, EMPTY_STRING);
      }
      setSubtitleChannelInfo(bandTitle);
    } else {
      if(!showTitle.isEmpty()) {
        setTitleChannelInfo(showTitle, EMPTY_STRING);
      } else {
        setTitleChannelInfo(EMPTY_STRING, EMPTY_STRING);
      }
      int channelName = StationHelper.getStringIdFromChannelId(channelModel.getName());
      setSubtitleChannelInfo(getRootView().getContext().getString(channelName));
    }

    // Without arafem there is no programme image, and the default image is the channel's own.
    PlaceHolderHelper.loadImageWithAlternateServerCall(getContext(),
        channelModel.getAraFem() != null
            ? StationHelper.getProgramImageFromArafem(channelModel.getAraFem()) : null,
        StationHelper.getChannelDefaultImageResource(getContext(), channelModel.getAraFem() != null
            ? channelModel.getAraFem().getCodiCanal() : channelModel.getName()),
        playerArt);
  }

  /**
   * A non-empty title is shown and pushed to the notification interface with the station name for
   * channelName, and the notification is redrawn when the audio service exists. An empty title is
   * made INVISIBLE, so it keeps its layout space.
   */
  private void setTitleChannelInfo(String showTitle, String channelName){
    if(!TextUtils.isEmpty(showTitle)){
      playerTitle.setVisibility(VISIBLE);
      setTextWithTypeFace(playerTitle, showTitle);
      MVPAudioMediaPlayerClientInterface.setShowTitle(showTitle);
      MVPAudioMediaPlayerClientInterface.setStation(
          getContext().getString(StationHelper.getStringIdFromChannelId(channelName)));
      if (mvpController.getAudioService() != null) {
        mvpController.getAudioService().showOldNotification();
      }
    } else {
      playerTitle.setVisibility(INVISIBLE);
    }
  }

  /**
   * The title gets one line while a subtitle is shown and two lines otherwise.
   */
  private void setSubtitleChannelInfo(String bandTitle){
    if (!TextUtils.isEmpty(bandTitle)) {
      playerSubtitle.setVisibility(VISIBLE);
      playerTitle.setMaxLines(MAX_ONE_LINE);
      playerSubtitle.setText(bandTitle);
    } else {
      playerSubtitle.setVisibility(INVISIBLE);
      playerTitle.setMaxLines(MAX_TWO_LINE);
    }
  }

  /**
   * When a span is set it covers the whole text, and EXCLUSIVE_EXCLUSIVE keeps it from growing
   * over text added at either end; with no span, plain text is set.
   */
  protected void setTextWithTypeFace(TextView textView, String text) {
    if (typefaceSpan != null) {
      SpannableStringBuilder builder = new SpannableStringBuilder();
      builder.append(text);
      builder.setSpan(typefaceSpan, 0, text.length(),
          Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      textView.setText(builder, TextView.BufferType.SPANNABLE);
    } else {
      textView.setText(text);
    }
  }

  /**
   * With the adapter built as [C, B, A, default], getCount() - 2 is A, and its arafem is copied
   * into the default entry.
   */
  private void setDefaultMusicChannel() {
    if (musicAdapter != null && musicAdapter.getCount() > 0) {
      setMusicChannel(musicAdapter.getItem(musicAdapter.getCount() - 2), true);
    }
  }

  private void setMusicChannel(ChannelModel channelModel) {
    setMusicChannel(channelModel, false);
  }
  /**
   * Copies the given channel's arafem into the adapter's last item, which setChannels makes the
   * "default" entry.
   */
  private void setMusicChannel(ChannelModel channelModel, boolean isDefault) {
    if (musicAdapter != null && musicAdapter.getCount() > 0) {
      musicAdapter.getItem(musicAdapter.getCount() - 1).setAraFem(channelModel.getAraFem());
    }
  }

  /**
   * Marks every channel in every section selected when its name matches the current channel; with
   * no current channel the loop exits at once.
   */
  private void setCurrentChannelSelected() {
    for (int i = 0; i < channels.size() && currentChannel != null; i++) {
      List<ChannelModel> channelModelList = channels.get(i).getChannelModelList();
      for (ChannelModel channelModel : channelModelList) {
        channelModel.setSelected(channelModel.getName().equals(currentChannel.getName()));
      }
    }
  }

  /**
   * Switches the bar to on-demand mode by showing position, duration and seek bar, hiding the art,
   * status icon and subtitle, and clearing every channel selection.
   */
  protected void setCurrentChannelInfo(String audioTitle) {
    playerTitle.setVisibility(VISIBLE);
    playerCurrentPosition.setVisibility(VISIBLE);
    playerDuration.setVisibility(VISIBLE);
    playerSeekBar.setVisibility(VISIBLE);
    playerArt.setVisibility(GONE);
    playerStatusIcon.setVisibility(GONE);
    playerSubtitle.setVisibility(GONE);
    playerTitle.setMaxLines(MAX_TWO_LINE);
    playerTitle.setText(audioTitle);
    playerSubtitle.setText("");
    playerArt.setImageResource(R.drawable.cast_album_art_placeholder);
    playerChannelCatRadio.setSelected(false);
    playerChannelCatInfo.setSelected(false);
    playerChannelIcat.setSelected(false);
    playerMusicSpinner.setSelected(false);
    playerAudioItemTitle.setText(audioTitle);
  }

  /**
   * Any param starting with "oca" becomes "cr_ocasional" before the controller and the station
   * lookup see it. Setting autoPlay to false makes later play-button presses toggle playback. The
   * notification takes its title from the title view's current text, so callers set that view
   * first. The media player is started here only when it has been released.
   */
  protected void launchPlayerWithTypeAndParam(int playerType, String param) {
    this.autoPlay = false;
    this.playerType = playerType;
    if(param.startsWith("oca")){
      param = "cr_ocasional";
    }
    mvpController.setAutoplay(true);
    mvpController.launchPlayer(playerType, param);
    MVPAudioMediaPlayerClientInterface.setClassName(MainActivity.class);
    MVPAudioMediaPlayerClientInterface.setResourceId(R.drawable.ic_notification);
    MVPAudioMediaPlayerClientInterface.setShowTitle(playerTitle.getText().toString());
    MVPAudioMediaPlayerClientInterface.setStation(
        getContext().getString(StationHelper.getStringIdFromChannelId(param)));
    if (MVPAudioMediaPlayerClientInterface.isReleased()) {
      MVPAudioMediaPlayerClientInterface.startMediaPlayer();
    }
  }

  public void configureAndPlayChannel(ChannelModel channelModel, Boolean autoPlay) {
  }

  /**
   * These three forward to the application's expanded player.
   */
  public void configureDevicePlaying(DeviceConnected deviceConnected) {
    getExpandedAudioPlayer().configureDevicePlaying(deviceConnected);
  }

  public void configureIconTimer() {
    getExpandedAudioPlayer().configureIconTimer();
  }

  public void configureIcoPerMasTardExpanded(boolean isPlaying, GenericItemModel media) {
    getExpandedAudioPlayer().configureIconTerMasTardExpanded(isPlaying, media);
  }

  /**
   * The application's one expanded player, which reports to this player.
   */
  protected ExpandedAudioPlayerView getExpandedAudioPlayer() {
    ExpandedAudioPlayerView expandedAudioPlayer =
        ((CatRadioApplication) getContext().getApplicationContext()).getExpandedAudioPlayer();
    // This view is registered as the listener on every call.
    expandedAudioPlayer.setExpandedAudioListener(this);
    return expandedAudioPlayer;
  }

  /**
   * Host callbacks. This class calls only onPlayerReady, moreInfoClicked and
   * audioPlayerViewChannelPlaying, each after a null check on listener.
   */
  public interface Listener {

    void onPlayerReady();

    void moreInfoClicked(String text);

    void audioPlayerViewChannelPlaying(ChannelModel channelModel);

    void onShowTimer();

    void onShowAvailableDevices();

    void showToolbar();

    void hideToolbar();

    void showPermissionsDialog();

    void showUserSessionErrorDialog(LoginActivity.LoginType loginType, String url);

    void configureIconTerMasTardToolbar(AudioModel model, boolean isPlaying);
  }

  /**
   * Supplied by subclasses; playDefaultChannel and updateChannels rely on it.
   */
  protected abstract ChannelModel getDefaultChannel();

  /**
   * Looks up a channel by its short name, such as "cr" or "ci"; callers here pass names from the
   * name table or from existing models.
   */
  protected abstract ChannelModel getChannelByName(String channelID);

  //
  // MVPClientInterface methods
  //

  @Override
  public boolean onFSRequest(MVPController pController, boolean arg) {
    return false;
  }

  @Override
  public void onPlayerReady() {
    Log.d(TAG, "onPlayerReady");
    // Opens the way for playChannel(String) to play at once instead of only storing the id.
    playerReady = true;
    if(listener != null){
      listener.onPlayerReady();
    }
  }

  @Override
  public void onPlaylistStart() {
    Log.d(TAG, "onPlaylistStart");
  }

  @Override
  public void onPlaylistEnd() {
    Log.d(TAG, "onPlaylistEnd");
    // Lets the next play press restart an on-demand audio through playAudio when the position is
    // 0.
    playerStarted = false;
  }

  @Override
  public void onPlayerPlay() {

    // Runs PLAY_REFRESH_TIME ms later. The play state is shown only if the controller is still
    // playing after the delay. The noisy receiver is registered once and stays until
    // onPlayerPause.
    new Handler().postDelayed(() -> {
      Log.d(TAG, "onPlayerPlay");
      playerStarted = true;
      if (mvpController.isPlaying()) {
        playerPlayButton.setPlaying(true);
        showLoading(false);
      }
      if (playerStatusIconAnimation != null) {
        playerStatusIconAnimation.start();
      }

      if (!receiverRegistered && getContext() != null) {
        noisyReceiver = new NoisyAudioStreamReceiver(this);
        getContext().registerReceiver(noisyReceiver,
            new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
        receiverRegistered = true;
      }
    }, PLAY_REFRESH_TIME);
  }

  @Override
  public void onPlayerPause() {
    Log.d(TAG, "onPlayerPause");
    // Clears both play and buffering states, rewinds the animation to its first frame and
    // unregisters the noisy receiver if it was registered.
    playerPlayButton.setPlaying(false);
    playerPlayButton.setBuffering(false);
    if (playerStatusIconAnimation != null) {
      playerStatusIconAnimation.stop();
      playerStatusIconAnimation.selectDrawable(0);
    }
    if(receiverRegistered && getContext() != null) {
      getContext().unregisterReceiver(noisyReceiver);
      receiverRegistered = false;
    }
  }

  @Override
  public void onPlayerBuffering(final boolean state) {
    Log.d(TAG, "onPlayerBuffering " + state);
    // Posted to the play button's queue; the buffering spinner is shown only while the controller
    // is playing.
    playerPlayButton.post(() -> {
      if(mvpController.isPlaying()) {
        playerPlayButton.setBuffering(state);
      } else {
        playerPlayButton.setBuffering(false);
      }
    });
  }

  @Override
  public void onAdPlaying(final boolean inAd) {
    Log.d(TAG, "onAdPlaying " + inAd);
    // Only live audio hides the art and status icon during an ad, and shows them again afterwards.
    if (playerType == MVPController.MEDIA_TYPES.LIVE_AUDIO_BY_NAME) {
      playerArt.post(() -> {
        playerArt.setVisibility(inAd ? GONE : VISIBLE);
        playerStatusIcon.setVisibility(inAd ? GONE : VISIBLE);
      });
    }
  }

  @Override
  public void onPlayerRecover(int currentPosition) {
    // An on-demand audio is recovered and sought to the reported position; a live channel is
    // relaunched with force, since its equality check would otherwise only resume.
    if (currentAudioModel != null) {
      playerBase.post(() -> MVPAudioMediaPlayerClientInterface.recoverAndSeek(currentPosition));
    } else if (currentChannel != null) {
      playerBase.post(() -> playChannel(currentChannel, true));
    }
  }

  @Override
  public void onMediaPlayerReady() {
    Log.d(TAG, "onMediaPlayerReady");
  }

  /**
   * Switches to on-demand mode at once, while the actual launch waits PLAY_REFRESH_TIME ms. The
   * more-info link is shown only when the item has an entradeta.
   */
  public void playAudio(AudioModel audioModel) {
    currentChannel = null;
    currentAudioModel = audioModel;
    playerPlayButton.setPlaying(false);
    playerPlayButton.setBuffering(true);
    showLoading(true);
    setCurrentChannelInfo(audioModel.getTitol());
    // Image loading errors are logged and do not stop the playback setup.
    try {
        GlideApp.with(getContext())
                .load(audioModel.getImatge())
                .placeholder(R.drawable.placeholder_small)
                .into(playerAudioItemImage);
    } catch (Exception ex) {
      Log.i("GLIDE: ", ex.getMessage());
    }
    playerAudioItemDate.setText(audioModel.getDate());
    playerAudioItemProgram.setText(audioModel.getPrograma());
    if(TextUtils.isEmpty(audioModel.getEntradeta())){
      playerAudioItemMoreInfo.setVisibility(INVISIBLE);
    }else{
      playerAudioItemMoreInfo.setVisibility(VISIBLE);
    }

    // Takes focus and launches by the audio's id after the delay.
    new Handler().postDelayed(() -> {
      requestAudioFocus();
      launchPlayerWithTypeAndParam(MVPController.MEDIA_TYPES.AUDIO_BY_IDINT, audioModel.getId());
    }, PLAY_REFRESH_TIME);
  }

  /**
   * Acts only in on-demand mode, where playAudio has set currentAudioModel.
   */
  private void moreInfoClicked() {
    if(playerType == MVPController.MEDIA_TYPES.AUDIO_BY_IDINT){
      if(listener != null){
        listener.moreInfoClicked(currentAudioModel.getEntradeta());
      }
    }
  }

  /**
   * Returns null for an id missing from the table; otherwise it resolves the name at the same
   * index.
   */
  private ChannelModel getChannelById(String channelId) {
    for (int channelIndex = 0; channelIndex < LIVE_AUDIO_CHANNEL_IDS.length; channelIndex++) {
      if (LIVE_AUDIO_CHANNEL_IDS[channelIndex].equals(channelId)) {
        return getChannelByName(LIVE_AUDIO_CHANNEL_NAMES[channelIndex]);
      }
    }
    return null;
  }

  @Override
  public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
    // The synthetic "default" entry starts nothing.
    ChannelModel channelModel = (ChannelModel)adapterView.getAdapter().getItem(i);
    if (!DEFAULT_CHANNEL.equals(channelModel.getName())) {
      playChannel(channelModel.getName());
    }
  }

  @Override
  public void onNothingSelected(AdapterView<?> adapterView) {

  }

  @Override
  public void onAudioBecomingNoisy() {
    // When the output becomes noisy, for example headphones are unplugged, playback is paused
    // through the hidden button, but only while playing.
    if (mvpController.isPlaying()) {
      playerHiddenPlayButton.performClick();
    }
  }

  public ChannelModel getCurrentChannel() {
    return currentChannel;
  }

  @Override
  public void onNotificationPlayerPlay() {

  }

  @Override
  public void onNotificationPlayerPause() {

  }

  /**
   * INVISIBLE keeps the button's layout space while loading.
   */
  public void showLoading(boolean shouldShow) {
    playerPlayButton.setVisibility(shouldShow ? INVISIBLE : VISIBLE);
  }

  @Override
  public void addVolumeAudioStream(){

    // Unmutes the music stream.
    AudioManager audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
    boolean mute = false;
    audioManager.setStreamMute(AudioManager.STREAM_MUSIC, mute);
  }

  public void pauseAndPlayWithHeadphones() {
    // A headset or media button acts as the play button.
    onClick(playerPlayButton);
  }

  /**
   * Builds a fresh use case on each call. Each received list goes to updateChannels, and each
   * completion schedules another fetch 15000 ms later. onError schedules nothing, so a failed
   * fetch ends that chain.
   */
  public void getAraFem(boolean forWatch) {
    if(araFemServiceRelatedDefinition == null) {
      araFemServiceRelatedDefinition =
          ApiCatalogueHelper.getServiceRelatedDefinition("CRService_arafem_v2", getContext());
    }
    LiveChannelUseCase liveChannelUseCase =
        new LiveChannelUseCase(
            false, araFemServiceRelatedDefinition.getUrl(),
            araFemServiceRelatedDefinition.getParams(),
            new LiveChannelDataRepository(
                new LiveChannelDataStoreFactory(araFemServiceRelatedDefinition.getBaseUrl())),
            JobExecutor.getInstance(), UIThread.getInstance());
    liveChannelUseCase
        .execute(new AraFemSubscriber(getContext(), new AraFemSubscriber.AraFemListener() {

          @Override
          public void onChannelListReceived(List<ChannelSectionModel> channelSectionModels) {
            updateChannels(channelSectionModels);
          }

          @Override
          public void onError() {

          }

          @Override
          public void onCompleted() {
            new Handler().postDelayed(() -> getAraFem(true), 15000);
          }
        }));
  }
}
