/*
 * Holds the string keys for grouping radio stations: short channel codes, longer slug names, and
 * section keys that LiveChannelsSectionsFactory maps to channel codes.
 */
package cat.ccma.tv3.mapper.live_channels;

import java.util.Arrays;
import java.util.List;

/**
 * Constants appropiate for grouping the different radio stations
 */
public class LiveChannelsConstants {

    public static final String CATALUNYA_CLASSICA = "catclassica";

    public static final String CATALUNYA_INFORMACIO = "ci";

    public static final String CATALUNYA_INFORMACIO_NAME = "catalunya-informacio";

    public static final String CATALUNYA_MUSICA = "cm";

    public static final String CATALUNYA_MUSICA_NAME = "catalunya-musica";

    public static final String CATALUNYA_RADIO = "cr";

    public static final String CATALUNYA_RADIO_EXCLUSIU_INTERNET = "cr_ocasional";

    public static final String CATALUNYA_RADIO_NAME = "catalunya-radio";

    /**
     * Section keys are the factory's switch cases and become each ChannelSectionModel's name.
     */
    public static final String CHANNEL_SECTION_CATALUNYA_RADIO = "channel_section_catalunya_radio";

    public static final String CHANNEL_SECTION_CATALUNYA_INFORMACIO = "channel_section_catalunya_informacio";

    public static final String CHANNEL_SECTION_CATALUNYA_MUSICA = "channel_section_catalunya_musica";

    public static final String CHANNEL_SECTION_TOTCAT = "channel_section_totcat";

    public static final String CHANNEL_SECTION_OCA1 = "channel_section_oca1";

    public static final String CHANNEL_SECTION_OCA2 = "channel_section_oca2";

    public static final String EXCLUSIU_INTERNET = "exclusiu-internet";

    public static final String ICAT = "ic";

    public static final String ICAT_NAME = "icat";

    /**
     * Whether the occasional sections appear depends on these codes being present in the input
     * map.
     */
    public static final String OCA1 = "oca1";

    public static final String OCA2 = "oca2";

    /**
     * Arrays.asList gives a fixed-size list, so adding to or removing from it throws.
     */
    public static final List<String> CHANNEL_SECTION_CATALUNYA_MUSICA_ITEMS = Arrays.asList(CATALUNYA_MUSICA,
            CATALUNYA_CLASSICA);

}
