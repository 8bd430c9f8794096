/*
 * Abstract view holder for live-channel rows: each subclass decides how its row reacts when its
 * channel loses the selection to another channel and when it becomes the selected one.
 */
package cat.ccma.tv3.view.adapter.viewholder.livechannels;

import android.view.View;

import cat.ccma.tv3.model.livechannel.ChannelModel;
import cat.ccma.tv3.view.adapter.viewholder.BaseClickViewHolder;

public abstract class BaseLiveChannelViewHolder extends BaseClickViewHolder {

  public BaseLiveChannelViewHolder(View itemView) {
    super(itemView);
  }

  public abstract void disableChannel(ChannelModel oldModel, ChannelModel newModel);

  public abstract void enableChannel(ChannelModel newModel);

}
