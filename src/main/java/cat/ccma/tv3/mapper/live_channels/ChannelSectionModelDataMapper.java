/*
 * Turns a map of current-program models, keyed by channel code, into the ordered list of radio
 * channel sections. transform stores the input map in a field and appends up to two occasional
 * sections, each added only when its channel key is present. It then always appends four fixed
 * sections in a set order. Each section's channel codes come from the factory's static map; codes
 * missing from the input are dropped, and the section's default channel is looked up among the
 * codes that remain. The result list is an instance field, so a second transform call on the same
 * instance appends to the list returned by the first.
 */
package cat.ccma.tv3.mapper.live_channels;

import cat.ccma.tv3.model.livechannel.ChannelModel;
import cat.ccma.tv3.model.livechannel.ChannelSectionModel;
import cat.ccma.tv3.model.livechannel.FemModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * {@link ChannelSectionModel} data mapper
 */
public class ChannelSectionModelDataMapper {

    /**
     * Shared, class-wide map from section key to that section's channel codes. It is read but
     * never changed here.
     */
    private static final Map<String, String[]> channelSectionsMap = LiveChannelsSectionsFactory.getChannelSectionsMap();
    private List<ChannelSectionModel> channelSectionModelList;
    /**
     * Set at the start of transform and read by transformToChannelModel, so the private helpers
     * only work after transform has assigned it.
     */
    private Map<String, FemModel> femModelMapInput;

    public ChannelSectionModelDataMapper() {
        channelSectionModelList = new ArrayList<>();
    }

    public List<ChannelSectionModel> transform(Map<String, FemModel> femModelMapInput) {
        this.femModelMapInput = femModelMapInput;
        // Occasional sections depend on their channel being in the input, while the four fixed
        // sections below are added even when none of their channels are present.
        if (femModelMapInput.containsKey(LiveChannelsConstants.OCA1)) {
            addOcasionalChannelSection(LiveChannelsConstants.CHANNEL_SECTION_OCA1);
        }

        if (femModelMapInput.containsKey(LiveChannelsConstants.OCA2)) {
            addOcasionalChannelSection(LiveChannelsConstants.CHANNEL_SECTION_OCA2);
        }

        addChannelSection(LiveChannelsConstants.CHANNEL_SECTION_CATALUNYA_RADIO);
        addChannelSection(LiveChannelsConstants.CHANNEL_SECTION_CATALUNYA_INFORMACIO);
        addChannelSection(LiveChannelsConstants.CHANNEL_SECTION_CATALUNYA_MUSICA);
        addChannelSection(LiveChannelsConstants.CHANNEL_SECTION_TOTCAT);

        return channelSectionModelList;
    }

    private void addOcasionalChannelSection(String channelSectionName) {
        ChannelSectionModel channelSectionModel = transformToChannelSectionModel(
                channelSectionName, transformToChannelModelMap(channelSectionName));

        channelSectionModel.setOcasional(true);
        channelSectionModelList.add(channelSectionModel);
    }

    private void addChannelSection(String channelSectionName) {
        ChannelSectionModel channelSectionModel = transformToChannelSectionModel(
                channelSectionName, transformToChannelModelMap(channelSectionName));
        channelSectionModelList.add(channelSectionModel);
    }

    /**
     * A LinkedHashMap keeps the factory's channel order. Entries are keyed by the model's name,
     * which is the program info's channel code rather than the lookup key. sectionName must be a
     * key of the factory map, because the array is iterated without a null check.
     */
    private Map<String, ChannelModel> transformToChannelModelMap(String sectionName) {
        Map<String, ChannelModel> channelSectionMap = new LinkedHashMap<>();

        String[] channels = channelSectionsMap.get(sectionName);
        for (String channelName : channels) {
            ChannelModel channelModel = transformToChannelModel(channelName);
            if (channelModel != null) {
                channelSectionMap.put(channelModel.getName(), channelModel);
            }
        }
        return channelSectionMap;
    }

    private ChannelSectionModel transformToChannelSectionModel(String sectionName,
                                                              Map<String, ChannelModel> channels) {
        ChannelSectionModel channelSectionModel = new ChannelSectionModel();
        channelSectionModel.setName(sectionName);

        List<ChannelModel> channelModelList = new ArrayList<>();
        channelModelList.addAll(channels.values());

        channelSectionModel.setChannelModelList(channelModelList);

        // An empty section keeps no active channel and no back-links.
        if (!channelModelList.isEmpty()) {
            // The default code from the factory is looked up in a map keyed by each program's
            // channel code. For example, the Catalunya Ràdio section's default "cr" resolves only
            // if that FemModel's channel code is also "cr"; otherwise both active fields are set
            // to null.
            ChannelModel channelModel = channels.get(
                    LiveChannelsSectionsFactory.getDefaultChannelForChannelSection(sectionName));
            channelSectionModel.setActiveChannelModel(channelModel);
            channelSectionModel.setDefaultActiveChannelModel(channelModel);

            // Gives each channel a back-reference to its section, linking the two models both
            // ways.
            for (ChannelModel channel : channelModelList) {
                channel.setChannelSection(channelSectionModel);
            }

        }
        return channelSectionModel;
    }

    /**
     * Returns null when the input has no entry for the code, and transformToChannelModelMap skips
     * nulls.
     */
    private ChannelModel transformToChannelModel(String channelName) {
        ChannelModel channelModel = new ChannelModel();
        FemModel femModel = femModelMapInput.get(channelName);

        if (femModel != null) {
            channelModel.setName(femModel.getCodiCanal());
            channelModel.setAraFem(femModel);
        } else {
            return null;
        }

        return channelModel;
    }

}
