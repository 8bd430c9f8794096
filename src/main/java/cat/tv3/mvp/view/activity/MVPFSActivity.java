/*
 * Full-screen host for an MVPController player that also reacts to Google Cast sessions. onCreate
 * fills the shared MVPMediaModel from intent extras or from a deep-link URL and passes it to the
 * controller. It then either fetches remote configuration or loads the player core directly. The
 * controller calls back through MVPClientInterface: onPlayerReady launches the media, and
 * onMediaPlayerReady seeks to the resume point. That point lives in the "mvp" SharedPreferences
 * under "position"; it is written on destroy while the screen is locked, read in loadCoreJs, and
 * reset to 0 on back press or playlist end.
 */
package cat.tv3.mvp.view.activity;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.WindowManager;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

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
import cat.tv3.mvp.utils.Constants;
import cat.tv3.mvp.view.MVPFSView;

import com.adobe.marketing.mobile.MobileCore;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManager;

import java.net.URLDecoder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class MVPFSActivity extends AppCompatActivity implements MVPFSView, MVPClientInterface {


    public static String TAG = MVPFSActivity.class.getSimpleName();
    protected MVPController mvp;
    protected MVPMediaModel mvpMediaModel;

    /**
     * position is the resume point for the local player. positionCast is the last stream position
     * read from the Cast session, kept as a fallback while an ad plays.
     */
    private int position, positionCast;

    /**
     * Stays -1 until extras supply a value through the model.
     */
    private int subtitlesIcon = -1;

    // Cast Sdk
    private CastContext mCastContext;

    private WebView webView;

    /**
     * Both onNext and onError end in loadCoreJs, so the player loads even if the configuration
     * fetch fails.
     */
    private DefaultSubscriber mvpSubscriber = new DefaultSubscriber<MvpDtoResponse>() {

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
                String deviceTypeTemp = getResources().getBoolean(R.bool.isTablet) ? "tablet" : "mobil";
                mvpMediaModel.setValuesFromDto(mvpDtoResponse, deviceTypeTemp);
            }
            loadCoreJs();
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final String deviceType = getResources().getBoolean(R.bool.isTablet) ? Constants.DEVICE_TABLETS : Constants.DEVICE_MOBILS;

        // Comprovem si Cast està disponible
        if (CastUtils.isCastApiAvailable(this.getContext())) {
            // When Cast is unavailable, mCastContext stays null; later code gets the session
            // manager through CastUtils and checks the result for null.
            mCastContext = CastContext.getSharedInstance(getContext());
        }

        mvpMediaModel = MVPMediaModel.getInstance();

        setContentViews();

        mvp = findViewById(R.id.mvpView);
        webView = findViewById(R.id.webView1);

        // Registers this activity for the controller's MVPClientInterface callbacks.
        mvp.addListener(this);

        // Parameters are parsed only on a fresh start; after recreation the fetch and load further
        // down are skipped as well.
        if (savedInstanceState == null) {
            if (getIntent().getExtras() == null) {
                // Any parse failure from a malformed deep link is printed and swallowed, leaving
                // the model with whatever it held before.
                try {
                    if (getIntent().getDataString() != null) {
                        getParametersFromURL();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                getParametersFromExtras();
            }
        }

        mvp.setMVPFSView(this);
        // Called after parsing, so subtitlesIcon carries the value read from extras.
        mvp.setProperties(mvpMediaModel, subtitlesIcon);

        // Chromecast
        mvp.initCastValues();

        if (savedInstanceState == null) {
            if (!TextUtils.isEmpty(mvpMediaModel.getUrlBaseGetMvpParam())) {
                new GetMvpUseCase(JobExecutor.getInstance(), UIThread.getInstance()).
                        execute(mvpMediaModel.getUrlBaseGetMvpParam(), mvpMediaModel.getServiceGetMvpParam(), deviceType, mvpMediaModel.getApp(), mvpSubscriber);
            } else {
                loadCoreJs();
            }
        }
    }


    protected void setContentViews() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.mvpfullscreen);
    }


    /**
     * With extras or a data URI, the player core is loaded unless the keyguard restricts input;
     * with neither, only the Cast helper is initialised. In both cases the saved position is read,
     * defaulting to 0, and onMediaPlayerReady later seeks to it.
     */
    private void loadCoreJs() {
        if (mvp != null) {
            if (getIntent().getExtras() != null || getIntent().getDataString() != null) {
                handleNewMediaParams();
                if (!((KeyguardManager) getApplicationContext().getSystemService(Context.KEYGUARD_SERVICE)).inKeyguardRestrictedInputMode()) {
                    mvp.loadPlayerCore(mvpMediaModel.getPlayerCoreURL(), mvpMediaModel.getDidomiJs());
                }
            } else {
                mvp.initCastHelper();
            }
            // get the saved position
            position = getSharedPreferences("mvp", Context.MODE_PRIVATE).getInt("position", 0);
        }
    }


    private void getParametersFromExtras() {
        // Set to -1 before the extras are applied; the value read back afterwards is what
        // setProperties receives.
        mvpMediaModel.setSubtitlesIcon(-1);
        mvpMediaModel.setValuesFromExtras(getIntent().getExtras());
        subtitlesIcon = mvpMediaModel.getSubtitlesIcon();
    }


    /**
     * Compares the content id of the media on the current Cast session with the model's src;
     * neither outcome changes any state.
     */
    private void handleNewMediaParams() {
        SessionManager mSessionManager = CastUtils.getSessionManager(mCastContext);
        if (mSessionManager != null && mSessionManager.getCurrentCastSession() != null) {
            CastSession castSession = mSessionManager.getCurrentCastSession();
            if (castSession.getRemoteMediaClient() != null && castSession.getRemoteMediaClient().getMediaInfo() != null) {
                String currentMediaId = "";
                // content id of the media being cast, to compare it with ours
                if (castSession.getRemoteMediaClient().getMediaInfo() != null) {
                    currentMediaId = castSession.getRemoteMediaClient().getMediaInfo().getContentId();
                }
                if (currentMediaId != null && !currentMediaId.equals(mvpMediaModel.getSrc())) {
                    if (castSession.isConnected()) {
                        // A change of media while Cast is connected does nothing
                    }
                }
            }
        }
    }


    /**
     * Parses a deep link such as ...?name=x%2F1%2F0%2F42&title=T. The decoded name "x/1/0/42"
     * splits into segments: [1]=="1" sets autoplay true, [2] parses to type 0, [3] becomes video
     * id 42, and segment 0 is not read. A missing name, a non-numeric type or fewer than four
     * segments throws before the model is touched, and onCreate catches it.
     */
    private void getParametersFromURL() throws Exception {
        String dataString = getIntent().getDataString();
        Log.d("MVP", "getDataString-->" + dataString);
        HashMap<String, String> hashMapParams = getURLQueryParams(dataString);
        String[] centerIdName = getParams(hashMapParams.get("name"));
        String core = hashMapParams.get("core");
        Log.d("MVP", "core-->" + core);
        boolean autoplay = centerIdName[1].equals("1");
        int type = Integer.parseInt(centerIdName[2]);
        String videoId = centerIdName[3];
        String[] centerIdTitle = getParams(hashMapParams.get("title"));

        // clear old videos
        mvpMediaModel.setMediaQueueItems(null);
        mvpMediaModel.setMediaQueueCastItems(null);
        MVPMediaModel.getInstance().setPosition(0);

        mvpMediaModel.setAutoplay(autoplay);
        Log.d("MVP", "autoPlay-->" + mvpMediaModel.isAutoplay());
        mvpMediaModel.setType(type);
        Log.d("MVP", "mediaType-->" + mvpMediaModel.getType());
        mvpMediaModel.setVideoId(videoId);
        Log.d("MVP", "mediaParams-->" + mvpMediaModel.getVideoId());
        mvpMediaModel.setVideoImage(hashMapParams.get("image"));
        // Only the first "/" segment of the title is kept.
        if (centerIdTitle.length > 0) mvpMediaModel.setVideoTitle(centerIdTitle[0]);
        // A core parameter overrides the player core URL; otherwise a fixed default is used.
        if (core != null) {
            mvpMediaModel.setPlayerCoreURL(core);
        } else {
            mvpMediaModel.setPlayerCoreURL("https://player.example/_serveis/statics/apps/mobils/players/mvp/v7.0/index.html");
        }
        Log.d("MVP", "playerCoreURL-->" + mvpMediaModel.getPlayerCoreURL());
    }


    /**
     * Takes the text between the first "?" and any next one, splits pairs on "&" and "=", and
     * URL-decodes each value as UTF-8; a repeated key keeps its last value. A URL with no "?" or a
     * pair with no value throws ArrayIndexOutOfBoundsException, and for "a=b=c" only "b" is
     * stored.
     */
    private HashMap<String, String> getURLQueryParams(String url) throws Exception {
        String[] urlParts = url.split("\\?");
        HashMap<String, String> query = new HashMap<>();
        List<String> params = Arrays.asList(urlParts[1].split("&"));
        for (String param : params) {
            String[] keyValuePair = param.split("=");
            query.put(keyValuePair[0], URLDecoder.decode(keyValuePair[1], "UTF-8"));
        }
        return query;
    }


    private String[] getParams(String params) throws Exception {
        // A null argument throws NullPointerException; split drops trailing empty segments.
        return params.split("\\/");
    }


    @Override
    protected void onResume() {
        super.onResume();
        mvp.onResume();
        MobileCore.setApplication(this.getApplication());
        MobileCore.lifecycleStart(null);
    }


    @Override
    protected void onPause() {
        super.onPause();

        MobileCore.lifecyclePause();

        // Captures the local position before the controller pauses.
        position = mvp.getCurrentPosition();
        SessionManager sessionManager = CastUtils.getSessionManager(mCastContext);

        if (sessionManager != null) {
            // A missing session or media client throws here and is caught, leaving positionCast at
            // its previous value.
            try {
                positionCast = (int) sessionManager.getCurrentCastSession().getRemoteMediaClient().getApproximateStreamPosition();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        mvp.onPause();

        // If it is not in casting we pause the player
        if (sessionManager != null && sessionManager.getCurrentCastSession() != null) {
            // Pause happens only when a session exists but is not connected; with no session at
            // all this block does nothing.
            if (!sessionManager.getCurrentCastSession().isConnected()) {
                mvp.pause();
            }
        }
    }


    @Override
    public void onPlayerReady() {
        // Autoplay is set before launchPlayer so the launch uses it.
        mvp.setAutoplay(mvpMediaModel.isAutoplay());
        mvp.launchPlayer(mvpMediaModel, subtitlesIcon);
        setLiveVideoToModel();
        // runOnUiThread runs the update at once when already on the UI thread, and otherwise posts
        // it there.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mvp.setVideoInfo(mvpMediaModel.getVideoInfo());
            }
        });
    }

    private void setLiveVideoToModel() {
        // mediaType 0 is treated as live, matching the check in onMediaPlayerReady.
        boolean isLive = mvp.mediaType == 0;
        mvpMediaModel.setLiveVideo(isLive);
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
    public void onPlayerBuffering(boolean buffering) {
    }


    @Override
    public void onNotificationPlayerPlay() {
        Log.d("MVP", "onNotificationPlay-->");
    }

    @Override
    public void onNotificationPlayerPause() {
        Log.d("MVP", "onNotificationPause-->");
    }

    @Override
    public void onSeekNotification(long pos) {

    }


    @Override
    public void onPlayerRecover(int position) {

    }


    @Override
    public void onPlaylistStart() {
        Log.d("MVP", "onPlaylistStart-->");
    }


    @Override
    public void onPlaylistEnd() {
        Log.d("MVP", "onPlaylistEnd-->");
        // Resets the stored position so the next launch starts from 0.
        resetPositionAndFinishActivity();
    }


    private void resetPositionAndFinishActivity() {
        resetPosition();
        finish();
    }


    @Override
    public void onItemPlayingChange(MVPPlaylistElement playItem) {
    }


    /**
     * Picks the resume point and seeks to it. With a connected Cast session and no ad playing, the
     * larger of the saved and cast positions wins: saved 30000 and cast 45000 give 45000, while
     * cast 20000 keeps 30000. During an ad, the value captured in onPause is used. An exception
     * skips the seek and the button update, but the play check below still runs.
     */
    @Override
    public void onMediaPlayerReady() {
        SessionManager mSessionManager = CastUtils.getSessionManager(mCastContext);
        try {

            if (mSessionManager != null && mSessionManager.getCurrentCastSession() != null) {
                CastSession castSession = mSessionManager.getCurrentCastSession();
                if (castSession.isConnected()) {
                    // We get the current position of cast. If ad is not playing we check if that is greater than previous position calculated
                    if (!mvp.isPlayingAd()) {
                        positionCast = (int) castSession.getRemoteMediaClient().getApproximateStreamPosition();
                        if (positionCast > position) {
                            position = positionCast;
                        }
                    } else { // We set the initial cast position before the ad in case the ad is being played.
                        position = positionCast;
                    }
                }
            }

            // If it is live, we do not need to perform a seek on the player.
            if (mvp.mediaType != 0) {
                mvp.seekVideo(position);
            }

            mvp.updateCastButtonVisibility();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If it is not in casting and the player is playing, we call play
        if (mSessionManager != null && mSessionManager.getCurrentCastSession() != null) {
            // mvp.play() is called only when the controller already reports playing and the Cast
            // session exists but is disconnected.
            if (!mSessionManager.getCurrentCastSession().isConnected()) {
                if (mvp.isPlaying()) {
                    mvp.play();
                }
            }
        }
    }


    @Override
    public void onAdPlaying(boolean adPlaying) {

    }


    @Override
    public void onCanSkipAdChange(boolean canSkip) {

    }


    @Override
    public boolean onFSRequest(MVPController view, boolean fullScreen) {
        // Always true, in either direction.
        return true;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Position is stored only while the keyguard restricts input, the same state in which
        // loadCoreJs skips loading, so a later load can resume from it.
        if (((KeyguardManager) getApplicationContext().getSystemService(Context.KEYGUARD_SERVICE)).inKeyguardRestrictedInputMode()) {
            position = mvp.getCurrentPosition();
            SharedPreferences.Editor editor = getSharedPreferences("mvp", Context.MODE_PRIVATE).edit();
            editor.putInt("position", position);
            editor.apply();
        }
        mvpSubscriber.unsubscribe();
        webView.destroy();
        mvp.stopSubtitleDisplay();
        // Cleared last; any callback arriving after this would find mvp null.
        mvp = null;
    }

    @Override
    public void onBackPressed() {
        // Back clears the saved position and finishes without calling super.
        resetPosition();
        finish();
    }


    @Override
    public void finishMVP() {
        // Opens the activity whose class name the model holds; a null or unknown name is only
        // logged, and this activity finishes either way.
        try {
            final Class<?> activityToBeLaunched = Class.forName(mvpMediaModel.getClassName());
            Intent intent = new Intent(this, activityToBeLaunched);
            startActivity(intent);
        } catch (Exception e) {
            Log.d(TAG, "Missing EXTRA_PREVIOUS_ACTIVITY_CLASS intent param");
        }
        finish();
    }


    private void resetPosition() {
        SharedPreferences.Editor editor = getSharedPreferences("mvp", Context.MODE_PRIVATE).edit();
        editor.putInt("position", 0);
        // apply() writes asynchronously, so the finish() that follows does not wait for the disk.
        editor.apply();
    }


    @Override
    public FragmentActivity getActivity() {
        return this;
    }

    @Override
    public Context getContext() {
        return this;
    }


}
