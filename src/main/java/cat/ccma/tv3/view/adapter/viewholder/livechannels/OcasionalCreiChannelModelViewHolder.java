/*
 * Binds an occasional-broadcast row whose only control is a play button. Clicking it sends the
 * section's active channel to the LiveChannelView. When the selection moves to a channel in
 * another section, disableChannel resets this section's active channel to its default. The context
 * is stored but not read here.
 */
package cat.ccma.tv3.view.adapter.viewholder.livechannels;

import android.content.Context;
import android.view.View;

import cat.ccma.tv3.R;
import cat.ccma.tv3.model.livechannel.ChannelModel;
import cat.ccma.tv3.model.livechannel.ChannelSectionModel;
import cat.ccma.tv3.view.LiveChannelView;

public class OcasionalCreiChannelModelViewHolder extends BaseLiveChannelViewHolder {

  public View ivPlay;

  private LiveChannelView liveChannelView;

  private Context context;

  public OcasionalCreiChannelModelViewHolder(View itemView, Context context,
      LiveChannelView liveChannelView) {
    super(itemView);
    this.liveChannelView = liveChannelView;
    this.context = context;
    this.ivPlay = itemView.findViewById(R.id.ivPlay);
  }

  /**
   * The listener reads the active channel when clicked, so a reset made by disableChannel applies
   * to later clicks.
   */
  public void bind(final ChannelSectionModel channelSectionModel) {
    updateStatusPlayButton(channelSectionModel.isSelected());
    ivPlay.setOnClickListener(new View.OnClickListener() {

      @Override public void onClick(View v) {
        liveChannelView.channelChanged(channelSectionModel.getActiveChannelModel());
      }
    });
  }

  /**
   * The button is switched off first in every case; the section reset happens only when the newly
   * active channel is non-null and belongs to a differently named section.
   */
  @Override public void disableChannel(ChannelModel channelModelToClear, ChannelModel activeChannelModel) {
    ChannelSectionModel channelSectionModel = channelModelToClear.getChannelSection();
    updateStatusPlayButton(false);
    if (activeChannelModel == null){
      return;
    }
    ChannelSectionModel activeChannelSectionModel = activeChannelModel.getChannelSection();
    //If the active channel belongs to another section, we restore default values
    if (!channelSectionModel.getName().equals(activeChannelSectionModel.getName())){
      restoreDefaultActiveChannelForSection(channelSectionModel);
    }
  }

  @Override public void enableChannel(ChannelModel channelModelToEnable) {
    updateStatusPlayButton(true);
  }

  private void updateStatusPlayButton(boolean channelSelected){
    ivPlay.setActivated(channelSelected);
  }

  /**
   * Changes only the model; no view on this row shows the active channel, so there is nothing to
   * redraw.
   */
  private void restoreDefaultActiveChannelForSection(ChannelSectionModel channelSectionModel) {
    ChannelModel defaultActiveModel = channelSectionModel.getDefaultActiveChannelModel();
    channelSectionModel.setActiveChannelModel(defaultActiveModel);
  }
}
