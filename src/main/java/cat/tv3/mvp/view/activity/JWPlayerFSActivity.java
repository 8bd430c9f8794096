/*
 * Full-screen activity that plays one video in a JWPlayerVideoPlayer web view. onCreate copies
 * intent extras into the shared MVPMediaModel. With a base URL it fetches remote configuration
 * through GetMvpUseCase, and the subscriber loads the embed URL whether the fetch succeeds or
 * fails; without one it loads the embed URL at once. Taps on the player toggle a top bar that
 * hides itself after DEFAULT_DELAY, and MobileCore lifecycle calls follow onResume and onPause.
 */
package cat.tv3.mvp.view.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import cat.tv3.mvp.R;
import cat.tv3.mvp.model.MVPMediaModel;
import cat.tv3.mvp.net.dto.MvpDtoResponse;
import cat.tv3.mvp.net.executor.JobExecutor;
import cat.tv3.mvp.net.executor.UIThread;
import cat.tv3.mvp.net.interactor.GetMvpUseCase;
import cat.tv3.mvp.net.subscriber.DefaultSubscriber;
import cat.tv3.mvp.players.video.JWPlayerVideoPlayer;
import cat.tv3.mvp.utils.Constants;

import com.adobe.marketing.mobile.MobileCore;

public class JWPlayerFSActivity extends AppCompatActivity implements View.OnTouchListener {

    public static String TAG = JWPlayerFSActivity.class.getSimpleName();

    private JWPlayerVideoPlayer videoPlayer;

    private RelativeLayout videoPlayerTopBar;

    private MVPMediaModel mvpMediaModel;

    private String adobeTrackingId;

    /**
     * Kept as fields so a pending auto-hide can be removed before a new one is posted.
     */
    private Handler hideTopControlsHandler;
    private Runnable hideTopControlsRunnable;
    /**
     * Milliseconds before the top bar hides: 4000 = 4 s.
     */
    private static final int DEFAULT_DELAY = 4000;

    private DefaultSubscriber mvpSubscriber = new DefaultSubscriber<MvpDtoResponse>() {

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
                // Uses the literal labels "tablet"/"mobil" for the model, not the Constants values
                // sent with the request.
                String deviceTypeTemp = getResources().getBoolean(R.bool.isTablet) ? "tablet" : "mobil";
                mvpMediaModel.setValuesFromDto(mvpDtoResponse, deviceTypeTemp);
            }
            loadJWPlayerWebView();
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final String deviceType = getResources().getBoolean(R.bool.isTablet) ? Constants.DEVICE_TABLETS : Constants.DEVICE_MOBILS;

        mvpMediaModel = MVPMediaModel.getInstance();
        // Must precede the findViewById calls below, which look up views in this layout.
        setContentViews();
        // Runs before setTrackingId and the base URL check, both of which read what the extras
        // set.
        getParametersFromExtras();

        videoPlayer = (JWPlayerVideoPlayer) findViewById(R.id.webview_jwplayer);
        videoPlayerTopBar = (RelativeLayout) findViewById(R.id.controls_top_bar);
        videoPlayer.setOnTouchListener(this);
        videoPlayer.setTrackingId(adobeTrackingId);

        // A null or empty base URL skips the network fetch.
        if (!TextUtils.isEmpty(mvpMediaModel.getUrlBaseGetMvpParam())) {
            new GetMvpUseCase(JobExecutor.getInstance(), UIThread.getInstance()).
                    execute(mvpMediaModel.getUrlBaseGetMvpParam(), mvpMediaModel.getServiceGetMvpParam(), deviceType, mvpMediaModel.getApp(), mvpSubscriber);
        } else {
            loadJWPlayerWebView();
        }
    }


    protected void setContentViews() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.jwplayer_fullscreen);
    }


    private void getParametersFromExtras() {
        mvpMediaModel.setValuesFromExtras(getIntent().getExtras());

        if (getIntent().getExtras() != null) {
            // Without extras, adobeTrackingId stays null; a missing key yields an empty string.
            adobeTrackingId = getIntent().getExtras().getString("videoCatalystId", "");
        }
    }


    private void loadJWPlayerWebView(){
        String deviceTypeTemp = getResources().getBoolean(R.bool.isTablet) ? "tablet" : "mobil";
        videoPlayer.loadUrl(mvpMediaModel.getPlayerCoreEmbedURL(mvpMediaModel.getVideoId(), deviceTypeTemp));
    }



    //<editor-fold desc="Metodos para el control de la barra superior">
    public void toBackBtn(View view) {
        finish();
    }


    private void manageTopControls() {
        // Removing the earlier runnable restarts the countdown, so each show gets a full 4 s
        // instead of hiding early because of an older post.
        if (hideTopControlsRunnable != null && hideTopControlsHandler != null) {
            hideTopControlsHandler.removeCallbacks(hideTopControlsRunnable);
        }

        hideTopControlsRunnable = new Runnable() {
            @Override
            public void run() {
                if (videoPlayerTopBar.getVisibility() == View.VISIBLE) {
                    videoPlayerTopBar.setVisibility(View.GONE);
                }
            }
        };
        // A Handler built here uses the calling thread's looper; onTouch runs on the UI thread, so
        // the hide runs there too.
        hideTopControlsHandler = new Handler();
        hideTopControlsHandler.postDelayed(hideTopControlsRunnable, DEFAULT_DELAY);

    }
    //</editor-fold>



    @Override
    protected void onResume() {
        super.onResume();
        MobileCore.setApplication(this.getApplication());
        MobileCore.lifecycleStart(null);
    }


    @Override
    protected void onPause() {
        super.onPause();
        MobileCore.lifecyclePause();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing stops a late fetch result from calling loadUrl on the destroyed player.
        mvpSubscriber.unsubscribe();
        videoPlayer.destroy();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // When the bar is about to appear, the hide is scheduled before the visibility flips.
            // E.g. the bar is hidden and the user taps: the hide is posted and the bar is shown. A
            // second tap hides the bar, and the later runnable finds it not visible and does
            // nothing.
            if (videoPlayerTopBar.getVisibility() != View.VISIBLE) {
                manageTopControls();
            }
            videoPlayerTopBar.setVisibility(videoPlayerTopBar.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        }

        // Returning false leaves the event unconsumed, so the player view still handles it.
        return false;
    }

}
