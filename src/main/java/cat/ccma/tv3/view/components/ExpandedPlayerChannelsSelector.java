/*
 * Shows a fixed row of five channel slots for the codes "cr", "ci", "cm", "ic" and "cr_ocasional",
 * and keeps track of which code is current. refreshChannelsWithSelected marks at most one slot
 * container as selected. It then redraws every icon and background through StationHelper from the
 * images' selected state. addChannels stores the channel sections, decides whether the fifth,
 * exclusive slot is shown, and selects the sections' default channel only while no channel is
 * current. Views are bound once in init, before any of these can run.
 */
package cat.ccma.tv3.view.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import cat.ccma.tv3.R;
import cat.ccma.tv3.model.livechannel.ChannelModel;
import cat.ccma.tv3.model.livechannel.ChannelSectionModel;
import cat.ccma.tv3.utils.StationHelper;

import com.google.android.gms.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class ExpandedPlayerChannelsSelector extends LinearLayout {

    private FrameLayout channelContainerCatRadio;
    private FrameLayout channelContainerCatInfo;
    private FrameLayout channelContainerCatMusica;
    private FrameLayout channelContainerIcat;
    private FrameLayout channelContainerExclusive;
    /**
     * Each image's icon and background are chosen from the ImageView's own isSelected().
     * setSelected on a container reaches the image only when the image lies inside that container
     * in the inflated layout.
     */
    private ImageView channelImageCatRadio;
    private ImageView channelImageCatInfo;
    private ImageView channelImageCatMusica;
    private ImageView channelImageIcat;
    private ImageView channelImageExclusive;
    /**
     * Holds a channel code, not a name, and stays null until it is set or addChannels finds a
     * default channel.
     */
    private String currentChannel;
    /**
     * Starts as an empty list and is replaced by the very list passed to addChannels.
     */
    private List<ChannelSectionModel> channels;
    /**
     * visibilityOccasional considers the exclusive slot only when there are more sections than
     * this, for example five or more.
     */
    private static final int SIZE_CONTAIN_OCCASIONAL = 4;
    private static final int FIRST_ELEMENT = 0;


    public ExpandedPlayerChannelsSelector(Context context) {
        super(context);
        init(context);
    }

    public ExpandedPlayerChannelsSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ExpandedPlayerChannelsSelector(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public ExpandedPlayerChannelsSelector(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Order matters here. The layout must be inflated into this view before findViews can bind it,
     * and setInitialValues uses channelImageExclusive, which findViews binds.
     */
    protected void init(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.expanded_player_channel_item, this, true);
        findViews();
        setInitialValues();
    }

    protected void setInitialValues() {

        channels = new ArrayList<>();
        // The exclusive image starts tinted white. refreshChannelsWithSelected resets it to white
        // on each call and tints it black only while "cr_ocasional" is selected.
        channelImageExclusive.setColorFilter(ContextCompat.getColor(getContext(), R.color.white));
    }

    private void findViews() {
        channelContainerCatRadio = (FrameLayout) findViewById(R.id.channel_container_catradio);
        channelContainerCatInfo = (FrameLayout) findViewById(R.id.channel_container_catinfo);
        channelContainerCatMusica = (FrameLayout) findViewById(R.id.channel_container_catmusica);
        channelContainerIcat = (FrameLayout) findViewById(R.id.channel_container_icat);
        channelContainerExclusive= (FrameLayout) findViewById(R.id.channel_container_exclusive);
        channelImageCatRadio = (ImageView) findViewById(R.id.channel_image_catradio);
        channelImageCatInfo = (ImageView) findViewById(R.id.channel_image_catinfo);
        channelImageCatMusica = (ImageView) findViewById(R.id.channel_image_catmusica);
        channelImageIcat = (ImageView) findViewById(R.id.channel_image_icat);
        channelImageExclusive = (ImageView) findViewById(R.id.channel_image_exclusive);

    }

    public String getCurrentChannel() {
        return currentChannel;
    }

    public void setCurrentChannel(String currentChannel) {
        this.currentChannel = currentChannel;
    }

    private void setChannelIcon(ImageView imageView, String id, View channelView) {
        StationHelper.setExpandedPlayerChannelIcon(imageView, id, channelView.isSelected());
    }

    private void setChannelBackgroundColor(ImageView imageView, String id, View channelView) {
        StationHelper.setChannelBackgroundColor(imageView, id, channelView.isSelected());
    }

    /**
     * Redraws all five slots, icons first and then backgrounds, using the same codes as
     * refreshChannelsWithSelected. Call it after selected states change so the new states are
     * picked up.
     */
    public void refreshChannelsImages() {
        setChannelIcon(channelImageCatRadio, "cr", channelImageCatRadio);
        setChannelIcon(channelImageCatInfo, "ci", channelImageCatInfo);
        setChannelIcon(channelImageCatMusica, "cm", channelImageCatMusica);
        setChannelIcon(channelImageIcat, "ic", channelImageIcat);
        setChannelIcon(channelImageExclusive, "cr_ocasional", channelImageExclusive);
        setChannelBackgroundColor(channelImageCatRadio, "cr", channelImageCatRadio);
        setChannelBackgroundColor(channelImageCatInfo, "ci", channelImageCatInfo);
        setChannelBackgroundColor(channelImageCatMusica, "cm", channelImageCatMusica);
        setChannelBackgroundColor(channelImageIcat, "ic", channelImageIcat);
        setChannelBackgroundColor(channelImageExclusive, "cr_ocasional", channelImageExclusive);
    }

    /**
     * channels must not be null, since visibilityOccasional calls size() on it. A current channel
     * that is already set is kept, because the default is chosen only while currentChannel is
     * null.
     */
    public void addChannels(List<ChannelSectionModel> channels) {
        this.channels = channels;
        visibilityOccasional(channels);
        if (currentChannel == null) {
            setDefaultChannelAsCurrentChannel();
        }
    }
    /**
     * The slot is hidden first and shown again once any section holds a channel named exactly
     * "crei", compared case-sensitively. With five sections and "crei" in the third, it shows;
     * with four sections it stays hidden whatever they contain. Each section's channel list must
     * be non-null here, unlike in setDefaultChannelAsCurrentChannel, which uses the null-safe
     * CollectionUtils.isEmpty.
     */
    private void visibilityOccasional(List<ChannelSectionModel> channels) {
        if (channels.size() > SIZE_CONTAIN_OCCASIONAL) {
            channelContainerExclusive.setVisibility(GONE);
            for (int i = FIRST_ELEMENT; i < channels.size(); i++) {
                ChannelSectionModel channel = channels.get(i);
                if (!channel.getChannelModelList().isEmpty()) {
                    for (int j = FIRST_ELEMENT; j < channel.getChannelModelList().size(); j++) {
                        if ("crei".equals(channel.getChannelModelList().get(j).getName())) {
                            channelContainerExclusive.setVisibility(VISIBLE);
                            break;
                        }
                    }
                }
            }
        } else {
            channelContainerExclusive.setVisibility(GONE);
        }
    }
    /**
     * The current code comes from getAraFem().getCodiCanal() of the first default channel in a
     * section. The break only ends the inner loop, so when several sections hold a default
     * channel, each is selected in turn and the last one wins. If there is no default,
     * currentChannel stays null.
     */
    private void setDefaultChannelAsCurrentChannel() {
        if (!CollectionUtils.isEmpty(channels)) {
            for (ChannelSectionModel sectionModel : channels) {
                if (!CollectionUtils.isEmpty(sectionModel.getChannelModelList())) {
                    for (ChannelModel channelModel : sectionModel.getChannelModelList()) {
                        if (channelModel.isDefaultChannel()) {
                            currentChannel = channelModel.getAraFem().getCodiCanal();
                            refreshChannelsWithSelected(currentChannel);
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * channelSelected must be non-null, since a switch on a null String throws
     * NullPointerException. The code is stored even when no slot matches it.
     */
    public void refreshChannelsWithSelected(String channelSelected) {
        currentChannel = channelSelected;
        channelImageExclusive.setColorFilter(ContextCompat.getColor(getContext(), R.color.white));
        switch (channelSelected) {
            case "cr":
                channelContainerCatRadio.setSelected(true);
                channelContainerCatInfo.setSelected(false);
                channelContainerCatMusica.setSelected(false);
                channelContainerIcat.setSelected(false);
                channelContainerExclusive.setSelected(false);
                refreshChannelsImages();
                break;
            case "ci":
                channelContainerCatRadio.setSelected(false);
                channelContainerCatInfo.setSelected(true);
                channelContainerCatMusica.setSelected(false);
                channelContainerIcat.setSelected(false);
                channelContainerExclusive.setSelected(false);
                refreshChannelsImages();
                break;
            case "cm":
                channelContainerCatRadio.setSelected(false);
                channelContainerCatInfo.setSelected(false);
                channelContainerCatMusica.setSelected(true);
                channelContainerIcat.setSelected(false);
                channelContainerExclusive.setSelected(false);
                refreshChannelsImages();
                break;
            case "ic":
                channelContainerCatRadio.setSelected(false);
                channelContainerCatInfo.setSelected(false);
                channelContainerCatMusica.setSelected(false);
                channelContainerIcat.setSelected(true);
                channelContainerExclusive.setSelected(false);
                refreshChannelsImages();
                break;
            case "cr_ocasional":
                // The exclusive slot is the only one whose tint changes on selection, turning
                // black here.
                channelImageExclusive.setColorFilter(ContextCompat.getColor(getContext(), R.color.black));
                channelContainerCatRadio.setSelected(false);
                channelContainerCatInfo.setSelected(false);
                channelContainerCatMusica.setSelected(false);
                channelContainerIcat.setSelected(false);
                channelContainerExclusive.setSelected(true);
                refreshChannelsImages();
                break;
            // Any code outside the five deselects every slot but still becomes currentChannel.
            default:
                channelContainerCatRadio.setSelected(false);
                channelContainerCatInfo.setSelected(false);
                channelContainerCatMusica.setSelected(false);
                channelContainerIcat.setSelected(false);
                channelContainerExclusive.setSelected(false);
                refreshChannelsImages();
                break;
        }
    }
}
