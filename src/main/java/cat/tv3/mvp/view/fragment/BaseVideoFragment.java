/*
 * Base fragment for a video player: it fills a shared media model from the fragment's arguments,
 * optionally fetches more settings over the network, then loads either the player core or a JW
 * Player page. Subclasses call initMVP or initJWPlayer; both go through init, which fills the
 * singleton MVPMediaModel from the extras. When a base URL is present, init runs GetMvpUseCase,
 * whose subscriber merges the response into the model and then loads the player. The player
 * reports back through MVPClientInterface: onPlayerReady launches the media, onMediaPlayerReady
 * seeks to the saved or cast position, and onPlaylistEnd and finishMVP clear the stored position.
 * Playback position is shared between the position fields and the "position" key in the "mvp"
 * SharedPreferences.
 */
package cat.tv3.mvp.view.fragment;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import cat.tv3.mvp.R;
import cat.tv3.mvp.model.MVPMediaModel;
import cat.tv3.mvp.net.dto.MvpDtoResponse;
import cat.tv3.mvp.net.executor.JobExecutor;
import cat.tv3.mvp.net.executor.UIThread;
import cat.tv3.mvp.net.interactor.GetMvpUseCase;
import cat.tv3.mvp.net.subscriber.DefaultSubscriber;
import cat.tv3.mvp.players.MVPClientInterface;
import cat.tv3.mvp.players.MVPController;
import cat.tv3.mvp.players.cast.CastUtils;
import cat.tv3.mvp.players.playlist.MVPPlaylistElement;
import cat.tv3.mvp.players.video.JWPlayerVideoPlayer;
import cat.tv3.mvp.utils.Constants;
import cat.tv3.mvp.view.MVPFSView;

import com.adobe.marketing.mobile.MobileCore;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

public class BaseVideoFragment extends Fragment implements MVPFSView, MVPClientInterface {
    private CastContext mCastContext;
    protected MVPController mvp;
    private LinearLayout castOpaqueLayout;
    protected ImageButton bnBack;
    /**
     * Local playback position, taken from the player on pause, restored from preferences in
     * loadCoreJs and compared against the cast position in onMediaPlayerReady.
     */
    private int position;
    /**
     * Last position read from the cast receiver, truncated from long to int; it is reused as is
     * while an ad plays.
     */
    private int positionCast;
    private WebView webView;
    protected JWPlayerVideoPlayer jwPlayerVideoPlayer;
    protected TextView publiLabelView;
    protected Button skipButton;

    protected MVPMediaModel mvpMediaModel;
    /**
     * Kept current by the two calculateDimens methods, and read when playback ends to decide
     * whether to force portrait.
     */
    protected boolean isLandscapeOrientation;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        findViews(view);
        setListener();
    }

    private void findViews(View view){
        mvp = view.findViewById(R.id.mvpView);
        bnBack = view.findViewById(R.id.button_back);
        webView = view.findViewById(R.id.webView1);
        // These three views are looked up inside the player view rather than the root, so the
        // layout must contain R.id.mvpView or this throws.
        castOpaqueLayout = mvp.findViewById(R.id.castOpaqueLayout);
        publiLabelView = mvp.findViewById(R.id.publicitatLabel);
        skipButton = mvp.findViewById(R.id.skipButton);
    }

    private void setListener(){
        // Registers this fragment so that the MVPClientInterface callbacks below reach it.
        mvp.addListener(this);
    }



    /**
     * Shared by both player paths. If the model's base URL is empty, no request runs, the
     * subscriber never fires, and neither loadCoreJs nor loadJWPlayerWebView is reached from here.
     */
    private void init(Bundle extras, DefaultSubscriber subscriber) {
        String deviceType = getResources().getBoolean(R.bool.isTablet) ? Constants.DEVICE_TABLETS : Constants.DEVICE_MOBILS;

        // Without the Cast API, mCastContext stays null and later calls pass null to
        // CastUtils.getSessionManager.
        if (CastUtils.isCastApiAvailable(getContext())) {
            mCastContext = CastContext.getSharedInstance(getContext());
        }

        // The model is a shared singleton, so values from an earlier video remain unless the
        // extras or the response overwrite them; the subtitle icon is reset to -1 first.
        mvpMediaModel = MVPMediaModel.getInstance();
        mvpMediaModel.setSubtitlesIcon(-1);

        getParametersFromExtras(extras);

        if(!TextUtils.isEmpty(mvpMediaModel.getUrlBaseGetMvpParam())) {
            new GetMvpUseCase(JobExecutor.getInstance(), UIThread.getInstance())
                    .execute(mvpMediaModel.getUrlBaseGetMvpParam(), mvpMediaModel.getServiceGetMvpParam(), deviceType, mvpMediaModel.getApp(), subscriber);
        }
    }

    /**
     * The player view receives the model as filled so far from the extras; values from the network
     * response are merged later by MVPSubscriber before the core is loaded.
     */
    protected void initMVP(Bundle extras) {
        init(extras, new MVPSubscriber());
        mvp.setMVPFSView(this);
        mvp.setProperties(mvpMediaModel,mvpMediaModel.getSubtitlesIcon());
        mvp.initCastValues();
        mvp.showExpandCollapseButton();
    }

    /**
     * jwPlayerVideoPlayer is never assigned in this class, so a subclass must set it before
     * calling this. A missing tracking id becomes an empty string.
     */
    protected void initJWPlayer(Bundle extras) {
        init(extras, new JWPlayerSubscriber());
        String videoCatalystId = extras.getString("videoCatalystId", "");
        jwPlayerVideoPlayer.setTrackingId(videoCatalystId);
        String videoUserId = extras.getString("videoUserId", "");
    }

    /**
     * With fragment arguments, this stops a cast session playing other content and loads the
     * player core. Without arguments, it only sets up the cast helper. In both cases it then
     * restores the saved position, which defaults to 0.
     */
    private void loadCoreJs() {
        if (mvp != null) {
            if (getArguments() != null) {
                handleNewMediaParams();
                KeyguardManager myKM = (KeyguardManager) getActivity().getApplicationContext().getSystemService(Context.KEYGUARD_SERVICE);
                // The player core is not loaded while the keyguard restricts input, that is, while
                // the device is locked.
                if (!myKM.inKeyguardRestrictedInputMode())
                    mvp.loadPlayerCore(mvpMediaModel.getPlayerCoreURL(), mvpMediaModel.getDidomiJs());
            } else {
                mvp.initCastHelper();
            }
            SharedPreferences audioSettings = getActivity().getSharedPreferences("mvp", Context.MODE_PRIVATE);
            // Reads the value onDestroy stores when the device is locked; resetPosition sets it
            // back to 0.
            position = audioSettings.getInt("position", 0);
        }
    }

    private void loadJWPlayerWebView() {
        // Uses the literal strings "tablet" and "mobil", the same values the subscribers pass to
        // setValuesFromDto.
        String deviceType = getResources().getBoolean(R.bool.isTablet) ? "tablet" : "mobil";
        jwPlayerVideoPlayer.loadUrl(mvpMediaModel.getPlayerCoreEmbedURL(mvpMediaModel.getVideoId(), deviceType));
    }

    private void getParametersFromExtras(Bundle extras) {
        mvpMediaModel.setValuesFromExtras(extras);
    }

    /**
     * Stops remote playback only when the receiver's content id differs from the model's src. For
     * example, if the receiver plays A and src is B, it stops; if both are A, or there is no
     * session or media info, the receiver keeps playing. Exceptions from stop are logged.
     */
    private void handleNewMediaParams() {
        SessionManager mSessionManager = CastUtils.getSessionManager(mCastContext);
        if (mSessionManager != null && mSessionManager.getCurrentCastSession() != null) {
            CastSession castSession = mSessionManager.getCurrentCastSession();
            if (castSession.getRemoteMediaClient() != null && castSession.getRemoteMediaClient().getMediaInfo() != null) {
                String contentId = castSession.getRemoteMediaClient().getMediaInfo().getContentId();
                if (contentId != null && !contentId.equals(mvpMediaModel.getSrc())) {
                    if (castSession.isConnected()) {
                        try {
                            castSession.getRemoteMediaClient().stop();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The player view resumes first, then Adobe MobileCore lifecycle tracking starts with no
        // extra context data; it is paired with lifecyclePause in onPause.
        mvp.onResume();

        MobileCore.setApplication(getActivity().getApplication());
        MobileCore.lifecycleStart(null);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobileCore.lifecyclePause();
        // The local position is captured before mvp.onPause runs.
        position = mvp.getCurrentPosition();
        SessionManager mSessionManager = CastUtils.getSessionManager(mCastContext);
        RemoteMediaClient mediaClient;
        // A null session manager or a missing session throws here and is caught, so positionCast
        // keeps its previous value. The Cast stream position is in milliseconds, so the int holds
        // up to about 24 days.
        try {
            mediaClient = mSessionManager.getCurrentCastSession().getRemoteMediaClient();
            positionCast = (int) mediaClient.getApproximateStreamPosition();
        } catch (Exception e) {
            e.printStackTrace();
        }
        mvp.onPause();

        // The local player is paused only when a cast session exists but is not connected; with no
        // session at all, nothing is paused here.
        if (mSessionManager != null && mSessionManager.getCurrentCastSession() != null && !mSessionManager.getCurrentCastSession().isConnected()) {
            mvp.pause();
        }
    }


    // Methods called from MVPClientInterface
    @Override
    public void onPlayerReady() {
        // Autoplay comes from the model, so a subclass that clears it after initMVP keeps the
        // player from starting on its own.
        mvp.setAutoplay(mvpMediaModel.isAutoplay());
        mvp.launchPlayer(mvpMediaModel, mvpMediaModel.getSubtitlesIcon());
        setLiveVideoToModel();
        // Only setVideoInfo is posted to the UI thread; launchPlayer and the live flag run on the
        // thread that delivers this callback.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mvp.setVideoInfo(mvpMediaModel.getVideoInfo());
            }
        });
    }

    private void setLiveVideoToModel() {
        // media type 0 is a live stream
        boolean isLive = mvp.mediaType == 0;
        mvpMediaModel.setLiveVideo(isLive);
    }

    @Override
    public void onPlayerBuffering(boolean buffering) {
    }

    @Override
    public void onPlayerPlay() {
        Log.d("MVP", "onPlay-->");
    }

    @Override
    public void onPlayerPause() {
        Log.d("MVP", "onPause-->");
    }

    @Override
    public void onAdPlaying(boolean playing) { }

    @Override
    public void onCanSkipAdChange(boolean canSkip) { }

    @Override
    public void onItemPlayingChange(MVPPlaylistElement item) { }

    @Override
    public void onNotificationPlayerPlay() {
        Log.d("MVP", "onNotificationPlay-->");
    }

    @Override
    public void onNotificationPlayerPause() {
        Log.d("MVP", "onNotificationPause-->");
    }

    @Override
    public void onSeekNotification(long position) { }

    @Override
    public void onPlaylistStart() {
        Log.d("MVP", "onPlaylistStart-->");
    }

    @Override
    public void onPlaylistEnd() {
        Log.d("MVP", "onPlaylistEnd-->");
        resetPositionAndFinishActivity();
    }

    /**
     * Clears the saved position and, if the last sizing was landscape, requests portrait; nothing
     * here ends the activity.
     */
    private void resetPositionAndFinishActivity() {
        resetPosition();
        if (isLandscapeOrientation) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * Subclasses override this and the landscape variant, and must call super to keep
     * isLandscapeOrientation accurate.
     */
    protected void calculateDimensPortrait() {
        isLandscapeOrientation = false;
    }

    protected void calculateDimensLandscape() {
        isLandscapeOrientation = true;
    }

    @Override
    public void onPlayerRecover(int currentPosition) { }

    /**
     * Picks the resume position. With a connected cast session and no ad playing, it takes the
     * larger of the cast and local positions, so local 30000 and cast 45000 give 45000. During an
     * ad, the last saved cast position wins. Live streams (mediaType 0) are never seeked. Any
     * exception skips the seek and the cast button update.
     */
    @Override
    public void onMediaPlayerReady() {
        SessionManager mSessionManager = CastUtils.getSessionManager(mCastContext);
        RemoteMediaClient mediaClient;
        try {
            if (mSessionManager != null && mSessionManager.getCurrentCastSession() != null) {
                CastSession castSession = mSessionManager.getCurrentCastSession();
                if (castSession.isConnected()) {
                    if (!mvp.isPlayingAd()) {
                        mediaClient = castSession.getRemoteMediaClient();
                        positionCast = (int) mediaClient.getApproximateStreamPosition();
                        position = positionCast > position ? positionCast : position;
                    } else {
                        position = positionCast;
                    }
                }
            }

            if (mvp.mediaType != 0) {
                mvp.seekVideo(position);
            }

            mvp.updateCastButtonVisibility();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Local playback restarts only when a session exists but is disconnected and the player
        // reports that it is playing.
        if (mSessionManager != null && mSessionManager.getCurrentCastSession() != null && !mSessionManager.getCurrentCastSession().isConnected() && mvp.isPlaying()) {
            mvp.play();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The position is written to preferences only while the device is locked, so that
        // loadCoreJs can restore it; otherwise the stored value is left alone.
        KeyguardManager myKM = (KeyguardManager) getActivity().getApplicationContext().getSystemService(Context.KEYGUARD_SERVICE);
        if (myKM.inKeyguardRestrictedInputMode()) {
            position = mvp.getCurrentPosition();
            SharedPreferences audioSettings = getActivity().getSharedPreferences("mvp", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = audioSettings.edit();
            editor.putInt("position", position);
            editor.apply();
        }

        if (webView != null) {
            webView.destroy();
            webView = null;
        }

        // mvp is nulled after stopping subtitles, so code that runs after destruction must not
        // assume the player view is still there.
        if (mvp != null) {
            mvp.stopSubtitleDisplay();
            mvp = null;
        }
    }

    @Override
    public boolean onFSRequest(MVPController mvp, boolean fs) {
        // Every fullscreen request is accepted.
        return true;
    }

    @Override
    public void finishMVP() {
        castOpaqueLayout.setVisibility(View.GONE);
        resetPositionAndFinishActivity();
    }

    protected void hideBackButton(boolean hide) {
        // INVISIBLE keeps the button's layout space, unlike GONE.
        bnBack.setVisibility(hide ? View.INVISIBLE : View.VISIBLE);
    }

    private void resetPosition() {
        SharedPreferences audioSettings = getActivity().getSharedPreferences("mvp", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = audioSettings.edit();
        editor.putInt("position", 0);
        editor.apply();
    }

    /**
     * onNext merges a non-null response and onError skips the merge, but both go on to loadCoreJs,
     * so a failed request still loads the player with the extras-only values.
     */
    private class MVPSubscriber extends DefaultSubscriber<MvpDtoResponse> {

        @Override
        public void onCompleted() {
            super.onCompleted();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            loadCoreJs();
        }

        @Override
        public void onNext(MvpDtoResponse mvpDtoResponse) {
            super.onNext(mvpDtoResponse);
            if (mvpDtoResponse != null) {
                String deviceType = getResources().getBoolean(R.bool.isTablet) ? "tablet" : "mobil";
                mvpMediaModel.setValuesFromDto(mvpDtoResponse, deviceType);
            }
            loadCoreJs();
        }
    }

    /**
     * Same flow as MVPSubscriber, except that each outcome ends in loadJWPlayerWebView.
     */
    private class JWPlayerSubscriber extends DefaultSubscriber<MvpDtoResponse> {

        @Override
        public void onCompleted() {
            super.onCompleted();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            loadJWPlayerWebView();
        }

        @Override
        public void onNext(MvpDtoResponse mvpDtoResponse) {
            super.onNext(mvpDtoResponse);
            if (mvpDtoResponse != null) {
                String deviceType = getResources().getBoolean(R.bool.isTablet) ? "tablet" : "mobil";
                mvpMediaModel.setValuesFromDto(mvpDtoResponse, deviceType);
            }
            loadJWPlayerWebView();
        }
    }
}
