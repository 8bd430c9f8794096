/*
 * Fragment that shows a video either as a draggable panel or as a preview with a play overlay,
 * chosen by a flag that newInstance stores in the arguments. onCreateView picks the layout from
 * that flag. onViewCreated runs the base player setup with the arguments, turns autoplay off,
 * binds views and applies sizing for the current orientation. In the non-draggable mode, tapping
 * the play image swaps the preview for the player and starts playback. In the draggable mode, no
 * click listener is set, and portrait sizing makes the player visible. Each rotation reruns the
 * sizing, which also updates the base class's orientation flag.
 */
package cat.tv3.mvp.view.fragment;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import cat.tv3.mvp.R;
import cat.tv3.mvp.utils.ScreenUtils;

import com.bumptech.glide.Glide;
import com.github.pedrovgs.DraggableView;

public class FlotantVideoFragment extends BaseVideoFragment implements View.OnClickListener {

    private static final String EXTRA_MODE_DRAGGABLE = "MODE_DRAGGABLE";

    private TextView tvPortraitInfo;
    private View svPortraitInfo;
    private RelativeLayout rlTopVideoDetail;
    private ImageView ivVideo;
    private DraggableView draggableView;
    private ImageView ivPlay;
    private boolean isDraggable;

    /**
     * The flag is written into the caller's own bundle, which then becomes this fragment's
     * arguments.
     */
    public static FlotantVideoFragment newInstance (Bundle extras, boolean isDraggable){
        FlotantVideoFragment tmp = new FlotantVideoFragment();
        extras.putBoolean(EXTRA_MODE_DRAGGABLE, isDraggable);
        tmp.setArguments(extras);
        return  tmp;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Requires the arguments set by newInstance; without them getArguments returns null and
        // this throws.
        isDraggable = getArguments().getBoolean(EXTRA_MODE_DRAGGABLE);
        View root = isDraggable ? inflater.inflate(R.layout.mvpview_dynamic_youtube, container, false) : inflater.inflate(R.layout.mvpview_dynamic, container, false);
        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super.onViewCreated has bound mvp. Clearing autoplay afterwards overrides any
        // autoplay value from the extras, and onPlayerReady reads this value later.
        initMVP(getArguments());
        mvpMediaModel.setAutoplay(false);
        findViews(view);
        // init needs the views found just above, and the sizing it calls reads isDraggable, which
        // was set in onCreateView.
        init();
        setListener();
    }

    private void findViews(View view) {
        svPortraitInfo = view.findViewById(R.id.svPortraitInfo);
        tvPortraitInfo = view.findViewById(R.id.tvPortraitInfo);
        draggableView = view.findViewById(R.id.draggable_view);
        rlTopVideoDetail = view.findViewById(R.id.rlTopVideoDetail);
        ivVideo = view.findViewById(R.id.ivVideo);
        ivPlay = view.findViewById(R.id.ivPlay);
    }

    private void setListener() {
        if(!isDraggable){
            ivPlay.setOnClickListener(this);
        }
    }

    protected void init() {
        mvp.showExpandCollapseButton();
        if (mvpMediaModel != null) {
            // Shows a fixed string resource, not the model's video info.
            tvPortraitInfo.setText(R.string.info_video_test);
        }
        if (mvpMediaModel.getVideoImage() != null) {
            // The null check lets this run with a layout that has no R.id.ivVideo.
            if(ivVideo != null) {
                Glide.with(this).load(mvpMediaModel.getVideoImage())
                        .placeholder(R.drawable.placeholder_small).into(ivVideo);
            }
        }

        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            calculateDimensLandscape();
        } else {
            calculateDimensPortrait();
        }
    }

    @Override
    protected void calculateDimensPortrait() {
        super.calculateDimensPortrait();
        int height = ScreenUtils.getScreenHeight(getContext(), true) / 2;
        int width = ScreenUtils.getScreenWidth(getContext());
        setDimens(width, height);

        tvPortraitInfo.setVisibility(View.VISIBLE);
        svPortraitInfo.setVisibility(View.VISIBLE);
        // The action bar is only brought back in non-draggable mode; in draggable mode the player
        // view is made visible instead.
        if (!isDraggable){
            ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
            if (actionBar != null) {
                actionBar.show();
            }
        } else {
            mvp.setVisibility(View.VISIBLE);
        }
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mvp.getMediaController().hide();
    }

    @Override
    protected void calculateDimensLandscape() {
        super.calculateDimensLandscape();
        int height = ScreenUtils.getScreenHeight(getContext(), false);
        int width = ScreenUtils.getScreenWidth(getContext());
        setDimens(width, height);

        tvPortraitInfo.setVisibility(View.GONE);
        svPortraitInfo.setVisibility(View.GONE);
        // Landscape hides the action bar in both modes.
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    private void setDimens(int width, int height) {
        // In draggable mode only the player is resized; the preview container is left untouched.
        if(!isDraggable) {
            rlTopVideoDetail.getLayoutParams().height = height;
            rlTopVideoDetail.getLayoutParams().width = width;
        }

        mvp.getLayoutParams().height = height;
        mvp.getLayoutParams().width = width;
    }

    @Override
    public void onClick(View view) {
        // ivPlay is checked for null because the view lookup does not guarantee it; the listener
        // is only attached when the fragment is not draggable.
        if(ivPlay != null && view.getId() == ivPlay.getId()) {
            rlTopVideoDetail.setVisibility(View.GONE);
            mvp.setVisibility(View.VISIBLE);
            mvp.setAutoplay(true);
            mvp.play();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only portrait and landscape trigger resizing; any other orientation value leaves the
        // layout as it is.
        if(newConfig.orientation == Configuration.ORIENTATION_PORTRAIT){
            calculateDimensPortrait();
        } else if(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            calculateDimensLandscape();
        }
    }
}
