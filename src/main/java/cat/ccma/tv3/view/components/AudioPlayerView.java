/*
 * Drives the collapsed audio player bar on top of BaseAudioPlayerView. It looks channels up by
 * name in the inherited channel sections and switches an expanded player view in and out of its
 * own children. It passes dialog, device, timer and toolbar requests to the inherited listener.
 * Two things depend on the inherited playerType compared with MVPController.MEDIA_TYPES: whether
 * the expanded player is set up for on-demand audio or a live channel, and whether the toggle
 * button shows. Channel lookups never return null, because a placeholder "ic" model is built when
 * no match is found.
 */
package cat.ccma.tv3.view.components;

import android.content.Context;
import android.media.AudioManager;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import cat.ccma.tv3.R;
import cat.ccma.tv3.model.audio.AudioModel;
import cat.ccma.tv3.model.livechannel.ChannelModel;
import cat.ccma.tv3.model.livechannel.ChannelSectionModel;
import cat.ccma.tv3.view.activities.LoginActivity;
import cat.ccma.tv3.view.activities.MainActivity;
import cat.tv3.mvp.players.MVPController;
import cat.tv3.mvp.players.audio.services.MVPAudioMediaPlayerClientInterface;
import cat.tv3.mvp.players.playlist.MVPPlaylistElement;

/**
 * Audio player view that falls back to channel "ic". Expanded, it shows the application's expanded
 * player and hands that player's events on to its listener. Player type 4 shows the toggle button,
 * and type 5 hides it and uses the bold title font.
 */
public class AudioPlayerView extends BaseAudioPlayerView {
    public static final int REFRESH_TIME = 15000;

    public AudioPlayerView(Context context) {
        super(context);
    }

    public AudioPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AudioPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AudioPlayerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Goes through getChannelByName, so a missing or not yet loaded "ic" channel gives the
     * placeholder model rather than null.
     */
    @Override
    protected ChannelModel getDefaultChannel() {
        return getChannelByName("ic");
    }

    /**
     * Uses the stored defaultChannel name, or "ic" when it is null or empty, and shows it as not
     * playing, not buffering and not loading. The ChannelModel overload of setCurrentChannelInfo
     * is the one called, so the bar gets playerBackgroundColor.
     */
    public void setDefaultChannel() {
        if (TextUtils.isEmpty(defaultChannel)) {
            defaultChannel = "ic";
        }

        ChannelModel channelModel = getChannelByName(defaultChannel);

        // We force to load the default channel
        currentAudioModel = null;
        playerPlayButton.setPlaying(false);
        playerPlayButton.setBuffering(false);
        showLoading(false);
        setCurrentChannelInfo(channelModel);

        // The notification's target activity and icon are set on the client interface before the
        // audio service is asked to show the notification, and autoPlay is set only after all of
        // this.
        MVPAudioMediaPlayerClientInterface.setClassName(MainActivity.class);
        MVPAudioMediaPlayerClientInterface.setResourceId(R.drawable.ic_notification);
        mvpController.getAudioService().showOldNotification();

        autoPlay = true;
    }

    @Override
    protected void launchPlayerWithTypeAndParam(int playerType, String param) {
        // Collapses an expanded player through togglePlayer before the base class launches the new
        // content.
        if (isPlayerExpanded()) {
            togglePlayer();
        }

        super.launchPlayerWithTypeAndParam(playerType, param);

        // The regular font is the default, and only LIVE_AUDIO_BY_NAME swaps in the bold one and
        // hides the toggle. AUDIO_BY_IDINT shows the toggle, and any other type leaves its
        // visibility as it was. The current title text is then redrawn with the chosen span, so a
        // live launch turns the existing title bold.
        typefaceSpan = new CustomTypefaceSpan("", ResourcesCompat.getFont(getContext(), R.font.code_pro_lc));
        if (playerType == MVPController.MEDIA_TYPES.AUDIO_BY_IDINT) {
            playerToggleButton.setVisibility(VISIBLE);
        } else if (playerType == MVPController.MEDIA_TYPES.LIVE_AUDIO_BY_NAME) {
            playerToggleButton.setVisibility(GONE);
            typefaceSpan = new CustomTypefaceSpan("", ResourcesCompat.getFont(getContext(), R.font.code_pro_bold));
        }

        setTextWithTypeFace(playerTitle, playerTitle.getText().toString());
    }

    @Override
    public void onItemPlayingChange(MVPPlaylistElement mvpPlaylistElement) {
        // nothing to do
    }

    @Override
    public void onChannelClick(String channel) {
        playChannel(channel);
    }

    /**
     * Looked up by id, the bar gets darkGrey, while the ChannelModel overload below uses
     * playerBackgroundColor, so the overload a caller picks decides the background.
     */
    @Override
    protected void setCurrentChannelInfo(String channelId) {
        super.setCurrentChannelInfo(channelId);
        playerBase.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.darkGrey));
    }

    @Override
    protected void setCurrentChannelInfo(ChannelModel channelModel) {
        super.setCurrentChannelInfo(channelModel);
        playerBase.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.playerBackgroundColor));
    }

    @Override
    public void goToDirects() {
        playDefaultChannel();
    }

    @Override
    public void configureIconPerMasTardToolbar(boolean savePlaylist) {
        listener.configureIconTerMasTardToolbar(currentAudioModel, savePlaylist);
    }

    @Override
    public void onExpandedPlayerToggle() {
        togglePlayer();
    }

    @Override
    public void showUserSessionErrorDialog(LoginActivity.LoginType loginType, String url) {
        listener.showUserSessionErrorDialog(loginType, url);
    }

    @Override
    public void showPermissionsDialog() {
        listener.showPermissionsDialog();
    }

    /**
     * The play button's playing state mirrors whether a cast connection is up.
     */
    @Override
    public void setCastingPlayerButton(boolean isConnected) {
        playerPlayButton.setPlaying(isConnected);
    }

    @Override
    public void removeVolumeAudioStream() {
        // Mutes the music stream while another device plays.
        ((AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE))
            .setStreamMute(AudioManager.STREAM_MUSIC, true);
    }

    @Override
    public void onNotificationPlayerPlay() {
        // not used method
    }

    @Override
    public void onNotificationPlayerPause() {
        // not used method
    }

    @Override
    public void onSeekNotification(long position) {
        // not used method
    }

    @Override
    public AudioModel getCurrentAudioModel() {
        return currentAudioModel;
    }

    @Override
    public ChannelModel getCurrentChannelModel() {
        return getCurrentChannel();
    }

    public void togglePlayerOnInit() {
        // Not used method
    }

    /**
     * After the base toggle, a visible playerShadowBase is read as the expanded state. On-demand
     * audio hides the toggle with INVISIBLE, which keeps its space, while live content uses GONE.
     * Collapsing restores the toggle only for on-demand audio.
     */
    @Override
    public void togglePlayer() {
        super.togglePlayer();
        ExpandedAudioPlayerView expandedAudioPlayer = getExpandedAudioPlayer();
        if (playerShadowBase.getVisibility() == VISIBLE) {
            if (playerType == MVPController.MEDIA_TYPES.AUDIO_BY_IDINT) {
                playerToggleButton.setVisibility(INVISIBLE);
                expandedAudioPlayer.configurePlayerWhenOnDemand(currentAudioModel);
            } else {
                playerToggleButton.setVisibility(GONE);
                // The channel list arrives with the first live answer.
                if (channels != null) {
                    expandedAudioPlayer.updateChannels(channels);
                }
                expandedAudioPlayer.configurePlayerWhenDirect(getCurrentChannel());
            }
            // The expanded player covers the screen above the player bar.
            addView(expandedAudioPlayer, 1);
            listener.hideToolbar();
        } else {
            if (playerType == MVPController.MEDIA_TYPES.AUDIO_BY_IDINT) {
                playerToggleButton.setVisibility(VISIBLE);
            } else {
                playerToggleButton.setVisibility(GONE);
            }
            removeView(expandedAudioPlayer);
            listener.showToolbar();
        }
    }

    /**
     * Compares names case-insensitively across every section. The break leaves only the inner
     * loop, so a later section's match replaces an earlier one: with "IC" in section 0 and "ic" in
     * section 2, section 2's model is returned. A null list, a null name or no match builds a
     * fresh "ic" model with the about_error text and the bar logo.
     */
    @Override
    protected ChannelModel getChannelByName(String channelName) {
        ChannelModel resultChannel = null;
        if (channels != null && channelName != null) {
            for (ChannelSectionModel line : channels) {
                for (ChannelModel channel : line.getChannelModelList()) {
                    if (channelName.equalsIgnoreCase(channel.getName())) {
                        resultChannel = channel;
                        break;
                    }
                }
            }

        }
        if (resultChannel == null) {
            resultChannel = new ChannelModel();
            resultChannel.autocompleteAsDefault("ic", getContext().getString(R.string.about_error), null, R.drawable.ic_barlogo);
        }
        return resultChannel;
    }

    @Override
    public void onCanSkipAdChange(boolean canSkip) {
        // nothing to do
    }

    @Override
    public void onShowAvailableDevices() {
        // Device list and timer requests go straight to the listener, which must already be set
        // when they arrive.
        listener.onShowAvailableDevices();
    }

    @Override
    public void onShowTimer() {
        listener.onShowTimer();
    }
}
