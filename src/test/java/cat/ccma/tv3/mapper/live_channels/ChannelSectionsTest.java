/*
 * Checks how the live-channels mapper turns a LiveChannel's channel list into ordered section
 * models. The test builds seven channels, some on air and some off, maps them once, and checks
 * several things: the section order, the occasional flag, and the links between each section and
 * its channels. It also checks the fixed section whose only channel is off air. It then maps the
 * same object a second time to check that sections do not pile up across calls.
 */
package cat.ccma.tv3.mapper.live_channels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import cat.ccma.tv3.domain.model.livechannel.Channel;
import cat.ccma.tv3.domain.model.livechannel.Fem;
import cat.ccma.tv3.domain.model.livechannel.LiveChannel;
import cat.ccma.tv3.model.livechannel.ChannelModel;
import cat.ccma.tv3.model.livechannel.ChannelSectionModel;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The sections of the live screen, built from the channels on air. */
@RunWith(RobolectricTestRunner.class)
public class ChannelSectionsTest {

    /**
     * Only an on-air channel gets an araFem. Its codiCanal equals the channel name, its programme
     * title is "Programa " plus the name, and its image list is empty but not null. An off-air
     * channel keeps araFem unset.
     */
    private static Channel channel(String name, boolean onAir) {
        Channel channel = new Channel();
        channel.setName(name);
        if (onAir) {
            Fem fem = new Fem();
            fem.setCodiCanal(name);
            fem.setTitolPrograma("Programa " + name);
            fem.setProgramImageList(new ArrayList<>());
            channel.setAraFem(fem);
        }
        return channel;
    }

    @Test
    public void occasionalSectionsFirstThenTheFourFixedOnes() {
        LiveChannel live = new LiveChannel();
        // oca2 and ic have no programme now; crei belongs to no section
        live.setChannelList(List.of(channel("cm", true), channel("oca2", false), channel("cr", true),
                channel("crei", true), channel("oca1", true), channel("ci", true), channel("ic", false)));
        // The mapper is built on the Robolectric application, so it runs against the app's real
        // resources.
        LiveChannelModelDataMapper mapper = new LiveChannelModelDataMapper(RuntimeEnvironment.getApplication());

        List<ChannelSectionModel> sections = mapper.transformToChannelSectionModelList(live);

        // Names are collected in list order, so the assertion below checks ordering as well as
        // membership.
        List<String> names = new ArrayList<>();
        for (ChannelSectionModel section : sections) {
            names.add(section.getName());
        }
        // Seven channels give five sections. The occasional section of oca1 comes first, then the
        // four fixed ones. The off-air oca2 adds nothing, and crei maps to no section.
        assertEquals(List.of(LiveChannelsConstants.CHANNEL_SECTION_OCA1, LiveChannelsConstants.CHANNEL_SECTION_CATALUNYA_RADIO,
                LiveChannelsConstants.CHANNEL_SECTION_CATALUNYA_INFORMACIO, LiveChannelsConstants.CHANNEL_SECTION_CATALUNYA_MUSICA,
                LiveChannelsConstants.CHANNEL_SECTION_TOTCAT), names);
        assertTrue(sections.get(0).isOcasional());
        assertFalse(sections.get(1).isOcasional());
        // Each of the first four sections holds one channel. That channel is the section's active
        // and default active channel, and it points back to this very section instance.
        for (int i = 0; i < 4; i++) {
            ChannelSectionModel section = sections.get(i);
            assertEquals(1, section.getChannelModelList().size());
            ChannelModel only = section.getChannelModelList().get(0);
            assertSame(only, section.getActiveChannelModel());
            assertSame(only, section.getDefaultActiveChannelModel());
            assertSame(section, only.getChannelSection());
        }
        assertEquals("Programa oca1", sections.get(0).getActiveChannelModel().getAraFem().getTitolPrograma());
        // Index 3 is the Catalunya Música section by the order asserted above, and its single
        // channel is cm.
        assertEquals("cm", sections.get(3).getActiveChannelModel().getName());
        // the fixed section of a channel off air is still shown, empty, with no active channel
        assertTrue(sections.get(4).getChannelModelList().isEmpty());
        assertNull(sections.get(4).getActiveChannelModel());
        // each build starts from no sections
        assertEquals(5, mapper.transformToChannelSectionModelList(live).size());
    }
}
