/*
 * Groups a named list of ChannelModel entries with an active and a default-active channel,
 * serialized as a bean by Parceler. Identity rests on name alone: equals and hashCode compare only
 * it, so two sections with the same name but different channels count as equal. isSelected and
 * findChannel both walk channelModelList, so that list must be set before either is called.
 * transform builds a one-channel section from a MediaItem.
 */
package cat.ccma.tv3.model.livechannel;

import cat.ccma.tv3.domain.model.generic.MediaItem;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

@Parcel(Parcel.Serialization.BEAN)
public class ChannelSectionModel {

    private String name;
    private List<ChannelModel> channelModelList;
    private ChannelModel activeChannelModel;
    private ChannelModel defaultActiveChannelModel;
    private boolean ocasional;

    public ChannelSectionModel() {
        super();
    }


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<ChannelModel> getChannelModelList() {
        return channelModelList;
    }

    public void setChannelModelList(List<ChannelModel> channelModelList) {
        this.channelModelList = channelModelList;
    }

    public ChannelModel getActiveChannelModel() {
        return activeChannelModel;
    }

    public void setActiveChannelModel(ChannelModel activeChannelModel) {
        this.activeChannelModel = activeChannelModel;
    }

    public ChannelModel getDefaultActiveChannelModel() {
        return defaultActiveChannelModel;
    }

    public void setDefaultActiveChannelModel(ChannelModel defaultActiveChannelModel) {
        this.defaultActiveChannelModel = defaultActiveChannelModel;
    }

    /**
     * Returns true as soon as any channel reports itself selected and false for an empty list; a
     * list that was never set makes the loop throw NullPointerException.
     */
    public boolean isSelected() {
        for (ChannelModel channelModel : channelModelList)
            if (channelModel.isSelected()) return true;
        return false;
    }

    public boolean isOcasional() {
        return ocasional;
    }

    public void setOcasional(boolean ocasional) {
        this.ocasional = ocasional;
    }

    /**
     * Returns the stored instance that equals the argument rather than the argument itself, or
     * null when none matches; what counts as a match is decided by ChannelModel.equals.
     */
    public ChannelModel findChannel(ChannelModel channelModel) {
        for (ChannelModel auxChannel : channelModelList) {
            if (auxChannel.equals(channelModel)) {
                return auxChannel;
            }
        }
        return null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        // A section without a name is never equal to another instance, though the same reference
        // still matches through the identity check above.
        if (name == null) return false;
        ChannelSectionModel that = (ChannelSectionModel) o;
        return name.equals(that.name);
    }

    @Override
    public int hashCode() {
        // Throws NullPointerException when name is null, whereas equals returns false in that
        // case.
        return name.hashCode();
    }

    /**
     * This method is used to transform a MediaItem to a channel section
     *
     * @param item that receives to transform
     * @return a transformed channel section
     */

    public ChannelSectionModel transform(MediaItem item) {
        ChannelSectionModel channelSection = new ChannelSectionModel();
        channelSection.setName(item.getTitol());
        // Besides naming the returned new section, this also overwrites this section's own name
        // with the item's title.
        this.name = item.getTitol();
        List<ChannelModel> channelModels = new ArrayList<>();
        ChannelModel channel = new ChannelModel();
        FemModel fem = new FemModel();
        fem.setCodiCanal(item.getDomini());
        // The channel id PUC_CREI sets both the channel name and the channel code to crei; any
        // other id becomes the channel name while the item's domain stays as the code.
        if (item.getPucanal().getId().equals("PUC_CREI")) {
            channel.setName("crei");
            fem.setCodiCanal("crei");
        } else {
            channel.setName(item.getPucanal().getId());
            fem.setCodiCanal(item.getDomini());
        }
        channel.setAraFem(fem);
        // The channel gets a fresh empty section, not the one being returned, so that section's
        // name and list stay null.
        channel.setChannelSection(new ChannelSectionModel());
        channelModels.add(channel);
        channelSection.setChannelModelList(channelModels);
        // The single channel is also the active one, while defaultActiveChannelModel stays null
        // and ocasional stays false.
        channelSection.setActiveChannelModel(channel);
        return channelSection;
    }

}
