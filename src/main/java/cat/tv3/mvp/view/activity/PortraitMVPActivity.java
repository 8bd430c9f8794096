/*
 * Shows a video detail screen where a preview image with a play overlay sits in the slot the
 * player view uses, and tapping play hides the preview and starts the player. onCreate turns
 * autoplay off in the media model, binds the views, then init fills the info text and preview
 * image and sizes the preview and player for the current orientation. Portrait gives them half the
 * screen height and shows the info text and action bar. Landscape gives them the full height,
 * hides the action bar and goes fullscreen. onConfigurationChanged reruns the same sizing on each
 * rotation and then hides the player's media controller.
 */
package cat.tv3.mvp.view.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cat.tv3.mvp.R;
import cat.tv3.mvp.players.MVPClientInterface;
import cat.tv3.mvp.utils.ScreenUtils;
import cat.tv3.mvp.view.MVPFSView;

import com.bumptech.glide.Glide;

public class PortraitMVPActivity extends MVPFSActivity
        implements MVPFSView, MVPClientInterface, View.OnClickListener {

    private TextView tvPortraitInfo;
    private RelativeLayout rlTopVideoDetail;
    private ImageButton bnBack;
    private ImageView ivVideo;
    private ImageView ivPlay;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Autoplay is cleared in the model before anything is bound; playback starts only from the
        // play tap in onClick, which turns autoplay on for the player view itself.
        mvpMediaModel.setAutoplay(false);
        findViews();
        setListener();
        init();
        setTitle(mvpMediaModel.getVideoTitle());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow is only enabled in portrait sizing, and it behaves like the system back
        // button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void findViews() {
        tvPortraitInfo = findViewById(R.id.tvPortraitInfo);
        bnBack = findViewById(R.id.button_back);
        rlTopVideoDetail = findViewById(R.id.rlTopVideoDetail);
        ivVideo = findViewById(R.id.ivVideo);
        ivPlay = findViewById(R.id.ivPlay);
    }

    private void setListener() {
        ivPlay.setOnClickListener(this);
    }

    private void init(){
        mvp.showExpandCollapseButton();
        if (mvpMediaModel != null) {
            tvPortraitInfo.setText(mvpMediaModel.getVideoInfo());
            if (mvpMediaModel.getVideoImage() != null) {
                Glide.with(this).load(mvpMediaModel.getVideoImage())
                        .placeholder(R.drawable.placeholder_small).into(ivVideo);
            }
        }

        // Any orientation other than landscape, including an undefined one, takes the portrait
        // path.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            calculateDimensLandscape();
        } else {
            calculateDimensPortrait();
        }
    }

    private void calculateDimensPortrait() {
        // Preview height is half the helper's screen height, so a height of 1920 gives 960, while
        // the width is the full screen width.
        int height = ScreenUtils.getScreenHeight(this, true) / 2;
        int width = ScreenUtils.getScreenWidth(this);
        setDimens(width, height);

        tvPortraitInfo.setVisibility(View.VISIBLE);
        bnBack.setVisibility(View.GONE);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().show();
        }
        // Clears the fullscreen flag that landscape sizing adds, so the status bar comes back
        // after rotating back.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    private void calculateDimensLandscape() {
        int height = ScreenUtils.getScreenHeight(this, false);
        int width = ScreenUtils.getScreenWidth(this);
        setDimens(width, height);

        tvPortraitInfo.setVisibility(View.GONE);
        bnBack.setVisibility(View.VISIBLE);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * The preview container and the player get identical sizes, so once the preview is hidden the
     * player fills exactly the space it had.
     */
    private void setDimens(int width, int height) {
        rlTopVideoDetail.getLayoutParams().height = height;
        rlTopVideoDetail.getLayoutParams().width = width;

        mvp.getLayoutParams().height = height;
        mvp.getLayoutParams().width = width;
    }


    @Override
    protected void setContentViews() {
        setContentView(R.layout.mvpview_dynamic);
    }

    @Override
    public void onClick(View view) {
        // Clicks are matched by view id, and the play image is the only view this activity
        // registers.
        if(view.getId() == ivPlay.getId()) {
            rlTopVideoDetail.setVisibility(View.GONE);
            mvp.setVisibility(View.VISIBLE);
            mvp.setAutoplay(true);
            mvp.play();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only portrait and landscape resize the views; any other orientation value leaves the
        // sizes as they were but still schedules the controller hide.
        if(newConfig.orientation == Configuration.ORIENTATION_PORTRAIT){
            calculateDimensPortrait();
        } else if(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            calculateDimensLandscape();
        }
        // The controller is hidden 200 ms later rather than at once; the Handler binds to the main
        // looper, since configuration callbacks arrive on the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mvp.getMediaController().hide();
            }
        }, 200);
    }

}
