/*
 * Lets a player controller read the current channel and report channel switches.
 */
package cat.ccma.tv3.listener;

import cat.ccma.tv3.model.livechannel.ChannelModel;

public interface PlayerControllerListener {
    ChannelModel getCurrentChannelModel();
    void channelChanged(ChannelModel channelModel);
}
