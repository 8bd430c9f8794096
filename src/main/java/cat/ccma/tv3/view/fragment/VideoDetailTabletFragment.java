/*
 * Shows a video's detail screen and, on tablets, fills an extra header with its duration, program,
 * emission date, title, intro text, thumbnail and age-rating icon. newInstance packs the video
 * into the fragment arguments. onCreateView then inflates the layout, looks up the views, fills
 * the header and attaches this fragment as click listener, in that order. Clicks on the play area,
 * share icon and more-info text go to the inherited playItem, shareClicked and moreInfoClicked
 * actions with the current videoModel.
 */
package cat.ccma.tv3.view.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cat.ccma.tv3.CatRadioApplication;
import cat.ccma.tv3.R;
import cat.ccma.tv3.model.generic.CodiEticModel;
import cat.ccma.tv3.model.generic.VideoItemModel;
import cat.ccma.tv3.utils.PlaceHolderHelper;
import cat.ccma.tv3.view.adapter.renderers.DurationRenderer;

import org.parceler.Parcels;

public class VideoDetailTabletFragment extends VideoDetailFragment implements View.OnClickListener {

    // VARIABLES
    // UI VIEWS

    private TextView tvDuration;
    private FrameLayout ivPlay;
    private ImageView ivShare;

    private TextView tvProgram;
    private TextView tvEmissionDate;
    private TextView tvTitle;
    private TextView tvDescription;
    private TextView tvMoreInfo;
    private ImageView ivVideo;
    private ImageView ivCodeAge;

    /**
     * Creates an instance of [VideoDetailTabletFragment] for the given video.
     */

    public static VideoDetailTabletFragment newInstance(VideoItemModel item) {

        VideoDetailTabletFragment fragment = new VideoDetailTabletFragment();

        Bundle args = new Bundle();
        // The video is wrapped with Parceler so it fits in the Bundle, and its title is also
        // stored as a plain string under "title". item must not be null, because its title is read
        // here.
        args.putParcelable("cat.ccma.tv3.INTENT_EXTRA_PARAM_VIDEO_DETAIL", Parcels.wrap(item));
        args.putString("title", item.getTitol());

        fragment.setArguments(args);

        return fragment;
    }

    // LIFE CYCLE

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_video_detail, container, false);

        // findViews must run before init, because init writes into the header views. setListener
        // must run after both, because it attaches to those same views.
        findViews(rootView);
        init();
        setListener();

        return rootView;
    }

    // INIT METHODS

    @Override
    protected void init() {
        // The superclass setup runs first, and the header below then reads the inherited
        // videoModel.
        super.init();

        // Add video header on tablets
        addHeaderVideoDetail();
    }

    private void addHeaderVideoDetail() {
        // On non-tablets nothing in the header is filled, so those views keep whatever the layout
        // gives them.
        if (CatRadioApplication.isTablet()) {

            DurationRenderer.loadDuration(tvDuration, videoModel.getDurada());
            tvProgram.setText(videoModel.getPrograma());
            tvEmissionDate.setText(videoModel.getDate());
            tvTitle.setText(videoModel.getTitol());
            tvDescription.setText(videoModel.getEntradeta());

            // TextUtils.isEmpty treats both null and "" as empty, so the more-info link shows only
            // when there is intro text to expand.
            if(TextUtils.isEmpty(videoModel.getEntradeta())){
                tvMoreInfo.setVisibility(View.GONE);
            }else{
                tvMoreInfo.setVisibility(View.VISIBLE);
            }

            PlaceHolderHelper.loadImage(getContext(), videoModel.getImatge(), R.drawable.placeholder_big, ivVideo);

            // The age icon is set only when the video carries an ethical code, whose id
            // CodiEticModel maps to a drawable resource. Without a code the icon keeps its layout
            // default.
            if(videoModel.getCodiEtic() != null){
                int idRes = CodiEticModel.getResourceIdFromCE(videoModel.getCodiEtic().getId());
                ivCodeAge.setImageDrawable(ContextCompat.getDrawable(getContext(), idRes));
            }

        }
    }

    @Override
    protected void findViews(View rootView) {
        // The superclass binds its own views first. The casts here assume each layout id resolves
        // to the widget type named.
        super.findViews(rootView);

        tvDuration = (TextView) rootView.findViewById(R.id.tvDuration);
        ivPlay = (FrameLayout) rootView.findViewById(R.id.ivPlay);
        ivShare = (ImageView) rootView.findViewById(R.id.ivShare);

        tvProgram = (TextView) rootView.findViewById(R.id.tvProgram);
        tvEmissionDate = (TextView) rootView.findViewById(R.id.tvEmissionDate);
        tvTitle = (TextView) rootView.findViewById(R.id.tvTitle);
        tvDescription  = (TextView) rootView.findViewById(R.id.tvDescription);
        tvMoreInfo  = (TextView) rootView.findViewById(R.id.tvMoreInfo);
        ivVideo = (ImageView) rootView.findViewById(R.id.ivVideo);
        ivCodeAge = (ImageView) rootView.findViewById(R.id.ivCodeAge);

    }

    @Override
    protected void setListener() {
        // All eight header views get this fragment as listener, but onClick acts on only three
        // ids.
        super.setListener();
        tvDuration.setOnClickListener(this);
        ivPlay.setOnClickListener(this);
        ivShare.setOnClickListener(this);

        tvProgram.setOnClickListener(this);
        tvEmissionDate.setOnClickListener(this);
        tvTitle.setOnClickListener(this);
        tvDescription.setOnClickListener(this);
        tvMoreInfo.setOnClickListener(this);
    }

    // LISTENER METHODS

    @Override
    public void onClick(View view) {
        // Other clicked views, such as the title or duration, match no branch and do nothing here.
        if (view.getId() == R.id.ivPlay) {
            playItem(videoModel);
        } else if (view.getId() == R.id.ivShare) {
            shareClicked(videoModel);
        } else if (view.getId() == R.id.tvMoreInfo) {
            moreInfoClicked(videoModel.getEntradeta());
        }
    }
}
