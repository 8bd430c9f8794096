/*
 * Shows the channel image taken from the channel's getAraFem model and mirrors the model's
 * selected flag onto the image view's selected state, so state-dependent drawables can react to
 * it.
 */
package cat.ccma.tv3.view.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;

import cat.ccma.tv3.R;
import cat.ccma.tv3.model.livechannel.ChannelModel;
import cat.ccma.tv3.model.livechannel.FemModel;
import cat.ccma.tv3.utils.PlaceHolderHelper;

public class RelatedChannelViewHolder extends BaseClickViewHolder {

    public ImageView ivChannel;

    public RelatedChannelViewHolder(View itemView) {
        super(itemView);
        ivChannel = itemView.findViewById(R.id.ivChannel);
    }

    public void bind(ChannelModel channelModel){
        // Both channelModel and the result of getAraFem are dereferenced without checks, so
        // neither may be null.
        FemModel femModel = channelModel.getAraFem();
        PlaceHolderHelper.loadImage(ivChannel.getContext(), femModel.getChannelImage(), ivChannel);
        if (channelModel.isSelected()) {
            setChannelAsSelected();
        } else {
            setChannelAsDeselected();
        }
    }

    private void setChannelAsDeselected() {
        ivChannel.setSelected(false);
    }

    private void setChannelAsSelected() {
        ivChannel.setSelected(true);
    }
}
