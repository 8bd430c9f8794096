/*
 * Defines which channel codes make up each section and which code is the section's default
 * channel. The static map is filled once, when the class is initialised, by calling
 * getChannelsFromSection for each of the six section keys. ChannelSectionModelDataMapper reads it
 * through getChannelSectionsMap. Each section currently holds exactly one code, and that code is
 * also its default.
 */
package cat.ccma.tv3.mapper.live_channels;

import java.util.HashMap;
import java.util.Map;

/**
 * Factory for Radio sections
 */
public class LiveChannelsSectionsFactory {

    /**
     * Double-brace initialisation builds an anonymous HashMap subclass. Both the map and its
     * arrays are mutable and are handed out as they are by getChannelSectionsMap.
     */
    private static final Map<String, String[]> channelSectionsMap = new HashMap<String, String[]>() {{
        put(LiveChannelsConstants.CHANNEL_SECTION_OCA1,
                getChannelsFromSection(LiveChannelsConstants.CHANNEL_SECTION_OCA1));
        put(LiveChannelsConstants.CHANNEL_SECTION_OCA2,
                getChannelsFromSection(LiveChannelsConstants.CHANNEL_SECTION_OCA2));
        put(LiveChannelsConstants.CHANNEL_SECTION_CATALUNYA_RADIO,
                getChannelsFromSection(LiveChannelsConstants.CHANNEL_SECTION_CATALUNYA_RADIO));
        put(LiveChannelsConstants.CHANNEL_SECTION_CATALUNYA_INFORMACIO,
                getChannelsFromSection(LiveChannelsConstants.CHANNEL_SECTION_CATALUNYA_INFORMACIO));
        put(LiveChannelsConstants.CHANNEL_SECTION_CATALUNYA_MUSICA,
                getChannelsFromSection(LiveChannelsConstants.CHANNEL_SECTION_CATALUNYA_MUSICA));
        put(LiveChannelsConstants.CHANNEL_SECTION_TOTCAT,
                getChannelsFromSection(LiveChannelsConstants.CHANNEL_SECTION_TOTCAT));
    }};

    public static Map<String, String[]> getChannelSectionsMap() {
        return channelSectionsMap;
    }


    /**
     * A switch on a null string throws NullPointerException. An unknown section returns an empty
     * array, and for example CHANNEL_SECTION_TOTCAT gives {"ic"}.
     */
    public static String[] getChannelsFromSection(String section) {
        String[] channels = {};
        switch (section) {
            case LiveChannelsConstants.CHANNEL_SECTION_OCA1:
                channels = new String[]{LiveChannelsConstants.OCA1};
                break;
            case LiveChannelsConstants.CHANNEL_SECTION_OCA2:
                channels = new String[]{LiveChannelsConstants.OCA2};
                break;
            case LiveChannelsConstants.CHANNEL_SECTION_CATALUNYA_RADIO:
                channels = new String[]{LiveChannelsConstants.CATALUNYA_RADIO};
                break;
            case LiveChannelsConstants.CHANNEL_SECTION_CATALUNYA_INFORMACIO:
                channels = new String[]{LiveChannelsConstants.CATALUNYA_INFORMACIO};
                break;
            case LiveChannelsConstants.CHANNEL_SECTION_CATALUNYA_MUSICA:
                channels = new String[]{LiveChannelsConstants.CATALUNYA_MUSICA};
                break;
            case LiveChannelsConstants.CHANNEL_SECTION_TOTCAT:
                channels = new String[]{LiveChannelsConstants.ICAT};
                break;
            default:
                break;
        }

        return channels;
    }

    /**
     * Mirrors getChannelsFromSection case by case; a key that is not listed leaves the initial
     * value in place.
     */
    public static String getDefaultChannelForChannelSection(String channelSection) {
        String channelName = "";
        switch (channelSection) {
            case LiveChannelsConstants.CHANNEL_SECTION_OCA1:
                channelName = LiveChannelsConstants.OCA1;
                break;
            case LiveChannelsConstants.CHANNEL_SECTION_OCA2:
                channelName = LiveChannelsConstants.OCA2;
                break;
            case LiveChannelsConstants.CHANNEL_SECTION_CATALUNYA_RADIO:
                channelName = LiveChannelsConstants.CATALUNYA_RADIO;
                break;
            case LiveChannelsConstants.CHANNEL_SECTION_CATALUNYA_INFORMACIO:
                channelName = LiveChannelsConstants.CATALUNYA_INFORMACIO;
                break;
            case LiveChannelsConstants.CHANNEL_SECTION_CATALUNYA_MUSICA:
                channelName = LiveChannelsConstants.CATALUNYA_MUSICA;
                break;
            case LiveChannelsConstants.CHANNEL_SECTION_TOTCAT:
                channelName = LiveChannelsConstants.ICAT;
                break;
        }
        return channelName;
    }
}
