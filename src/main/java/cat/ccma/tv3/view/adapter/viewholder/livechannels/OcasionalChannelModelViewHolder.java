/*
 * Binds a row for an occasional broadcast, which has a live title and a play button. Clicking play
 * hands the broadcast's current programme to the LiveChannelView instead of a channel. Enabling or
 * disabling the row only toggles the button's activated state.
 */
package cat.ccma.tv3.view.adapter.viewholder.livechannels;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cat.ccma.tv3.R;
import cat.ccma.tv3.model.livechannel.ChannelModel;
import cat.ccma.tv3.model.livechannel.ChannelSectionModel;
import cat.ccma.tv3.model.livechannel.FemModel;
import cat.ccma.tv3.view.LiveChannelView;

public class OcasionalChannelModelViewHolder extends BaseLiveChannelViewHolder {

  public View ivPlay;

  public ImageView ivLogoTv;

  public TextView tvTitleLive;

  private LiveChannelView liveChannelView;

  public OcasionalChannelModelViewHolder(View itemView, Context context, LiveChannelView liveChannelView) {
    super(itemView);
    this.liveChannelView = liveChannelView;
    this.ivLogoTv = itemView.findViewById(R.id.ivLogoTv);
    this.tvTitleLive = itemView.findViewById(R.id.tvTitleLive);
    this.ivPlay = itemView.findViewById(R.id.ivPlay);
  }

  /**
   * The section must have an active channel with a non-null current programme; either null makes
   * this throw.
   */
  public void bind(final ChannelSectionModel channelSectionModel) {
    final FemModel araFem = channelSectionModel.getActiveChannelModel().getAraFem();
    tvTitleLive.setText(araFem.getTitolTdt());

    ivPlay.setActivated(channelSectionModel.isSelected());

    // The click marks the button selected, not activated; the activated look only changes when the
    // adapter calls enableChannel or disableChannel.
    ivPlay.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        liveChannelView.occasionalChanged(araFem);
        ivPlay.setSelected(true);
      }
    });
  }

  /**
   * The arguments are ignored; unlike the other holders, this row does not reset its section's
   * active channel.
   */
  @Override public void disableChannel(ChannelModel channelModelToDisable, ChannelModel activeChannelModel) {
    ivPlay.setActivated(false);
  }

  @Override public void enableChannel(ChannelModel channelModelToEnable) {
    ivPlay.setActivated(true);
  }
}
