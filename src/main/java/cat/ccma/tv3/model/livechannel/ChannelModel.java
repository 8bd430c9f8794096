package cat.ccma.tv3.model.livechannel;

import androidx.annotation.DrawableRes;

import org.parceler.Parcel;

/**
 * A live channel as the player and the channel lists show it. BEAN serialization goes through the
 * no-argument constructor and the getters and setters; channelSection points back to the section
 * that lists this channel, so the parcel wrapper relies on its identity map for the cycle.
 */
@Parcel(Parcel.Serialization.BEAN)
public class ChannelModel {

    private String name;
    private FemModel araFem;
    private ChannelSectionModel channelSection;
    private boolean selected;
    /**
     * True only for the placeholder built by autocompleteAsDefault, never for a channel that came
     * from the live-channel service.
     */
    private boolean defaultChannel;

    public ChannelModel() {
        super();
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public FemModel getAraFem() {
        return araFem;
    }

    public void setAraFem(FemModel araFem) {
        this.araFem = araFem;
    }

    public ChannelSectionModel getChannelSection() {
        return channelSection;
    }

    public void setChannelSection(ChannelSectionModel channelSection) {
        this.channelSection = channelSection;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isDefaultChannel() {
        return defaultChannel;
    }

    public void setDefaultChannel(boolean defaultChannel) {
        this.defaultChannel = defaultChannel;
    }

    /**
     * Turns this instance into the placeholder channel used when no real channel is known: the
     * given name, and an arafem carrying the title, the programme art and the channel icon.
     */
    public void autocompleteAsDefault(String name, String title, String programArt, @DrawableRes int channelImage) {
        this.name = name;
        this.defaultChannel = true;
        FemModel femModel = new FemModel();
        femModel.setCodiCanal(name);
        femModel.setTitolPrograma(title);
        femModel.setProgramArt(programArt);
        femModel.setChannelImage(channelImage);
        this.araFem = femModel;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        // Channels are told apart by name alone; a channel without a name equals only itself.
        if (name == null) return false;
        ChannelModel that = (ChannelModel) o;
        return name.equals(that.name);
    }

    @Override
    public int hashCode() {
        return name != null ? name.hashCode() : 0;
    }
}
