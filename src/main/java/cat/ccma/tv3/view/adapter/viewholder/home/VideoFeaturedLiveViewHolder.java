/*
 * Shows a featured live item on the home screen: bind stores the model and fills its title,
 * picture and channel logo. Taps on the play view go through this holder to the home callback.
 * Taps before the first bind, or with no callback, are ignored.
 */
package cat.ccma.tv3.view.adapter.viewholder.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cat.ccma.tv3.R;
import cat.ccma.tv3.model.generic.PucanalModel;
import cat.ccma.tv3.model.generic.VideoItemModel;
import cat.ccma.tv3.utils.PlaceHolderHelper;
import cat.ccma.tv3.view.HomeView;
import cat.ccma.tv3.view.adapter.viewholder.BaseClickViewHolder;

/**
 * Wrapper around a featured live video element
 */
public class VideoFeaturedLiveViewHolder extends BaseClickViewHolder {

  private final HomeView homeView;

  /**
   * Kept from the last bind so the click handler knows which item to play; null until bind runs.
   */
  private VideoItemModel videoItemModel;

  public View ivPlay;

  public ImageView ivLogoTv;
  public TextView tvTitleLive;
  public ImageView ivVideo;

  public VideoFeaturedLiveViewHolder(View itemView, HomeView homeView) {
    super(itemView);
    this.homeView = homeView;
    ivLogoTv = itemView.findViewById(R.id.ivLogoTv);
    tvTitleLive = itemView.findViewById(R.id.tvTitleLive);
    ivVideo = itemView.findViewById(R.id.ivVideo);
    ivPlay = itemView.findViewById(R.id.ivPlay);
    // The holder itself is the click listener, so onClick below handles taps on the play view.
    ivPlay.setOnClickListener(this);
  }

  public void bind(VideoItemModel videoItemModel) {
    this.videoItemModel = videoItemModel;
    tvTitleLive.setText(videoItemModel.getTitol());
    PlaceHolderHelper.loadImage(ivVideo.getContext(), videoItemModel.getImatge(),
        R.drawable.placeholder_big, ivVideo);

    // With no channel data the logo view is not touched and keeps the drawable it last showed.
    if (videoItemModel.getPucanal() != null) {
      int pucanalResourceId = PucanalModel.getResourceFromPucanalId(
           videoItemModel.getPucanal().getId()
      );
      ivLogoTv.setImageDrawable(ContextCompat.getDrawable(ivLogoTv.getContext(), pucanalResourceId));
    }
  }

  @Override public void onClick(View view) {
    if (homeView != null && videoItemModel != null) {
      if (videoItemModel.isLiveVideo()) {
        homeView.playItem(this.videoItemModel, true);
      } else {
        homeView.playLive(this.videoItemModel);
      }

    }
  }

}
