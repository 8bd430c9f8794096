/*
 * Converts domain live-channel data into presentation models for the radio screens.
 * transformToChannelSectionModelList first builds a map from channel name to FemModel, taking only
 * channels that carry current program info. It then hands that map to a fresh
 * ChannelSectionModelDataMapper for grouping. Each FemModel copies the program's text fields and
 * converts start and end times through the date mapper. It formats the duration, resolves images
 * through ImageUtils using the held context and fixed aspect ratios, and nests a music-info model
 * built by transform(Arasona).
 */
package cat.ccma.tv3.mapper.live_channels;

import android.content.Context;

import cat.ccma.tv3.domain.model.generic.Imatge;
import cat.ccma.tv3.domain.model.livechannel.Arasona;
import cat.ccma.tv3.domain.model.livechannel.Channel;
import cat.ccma.tv3.domain.model.livechannel.Fem;
import cat.ccma.tv3.domain.model.livechannel.LiveChannel;
import cat.ccma.tv3.mapper.DateModelDataMapper;
import cat.ccma.tv3.model.livechannel.ArasonaModel;
import cat.ccma.tv3.model.livechannel.ChannelSectionModel;
import cat.ccma.tv3.model.livechannel.FemModel;
import cat.ccma.tv3.model.livechannel.ImagePlayer;
import cat.ccma.tv3.utils.ImageUtils;
import cat.ccma.tv3.utils.StationHelper;
import cat.ccma.tv3.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * LiveChannel data mapper
 */
public class LiveChannelModelDataMapper {

    /**
     * Aspect ratio passed to ImageUtils for the square art shown in the expanded player; 1.0 means
     * width equals height.
     */
    private static final double ASPECT_RADIO_PROGRAM_ART = 1.0;
    /**
     * Aspect ratio for the wide program image: 2.5 asks for an image two and a half times as wide
     * as it is tall.
     */
    private static final double ASPECT_RADIO_PROGRAM_IMAGE = 2.5;
    /**
     * Captures width and height from a size string. For example, "600x600" gives groups "600" and
     * "600".
     */
    private static final String SIZE_REGEX = "(\\d+)x(\\d+)";
    private final DateModelDataMapper dateModelDataMapper;

    private Context context;

    public LiveChannelModelDataMapper(Context context) {
        this.context = context;
        dateModelDataMapper = new DateModelDataMapper();
    }

    public List<ChannelSectionModel> transformToChannelSectionModelList(LiveChannel liveChannel) {
        Map<String, FemModel> femModelMapInput = transformToAraFemMap(liveChannel);
        return new ChannelSectionModelDataMapper().transform(femModelMapInput);
    }

    /**
     * A null liveChannel or channel list yields an empty map, so the section mapper adds no
     * occasional sections and only empty fixed sections. Channels without program info are
     * skipped, so no null value enters the map. A repeated channel name keeps the last one seen.
     */
    private Map<String, FemModel> transformToAraFemMap(LiveChannel liveChannel) {
        Map<String, FemModel> femModelMap = new HashMap<>();
        if (liveChannel != null && liveChannel.getChannelList() != null) {
            for (Channel channel : liveChannel.getChannelList()) {
                if (channel.getAraFem() != null) {
                    femModelMap.put(channel.getName(), transform(channel));
                }
            }
        }
        return femModelMap;
    }


    /**
     * Unlike the map path, no filter is applied here, so channels without program info put null
     * entries into the list.
     */
    public List<FemModel> transform(List<Channel> channels) {
        List<FemModel> femModelList = new ArrayList<>();
        for (Channel channel : channels) {
            femModelList.add(transform(channel));
        }
        return femModelList;
    }

    /**
     * Returns null when the channel has no current program info.
     */
    public FemModel transform(Channel channel) {
        FemModel femModel = null;
        Fem fem = channel.getAraFem();
        if (fem != null) {
            femModel = new FemModel();
            femModel.setCodiCanal(fem.getCodiCanal());
            femModel.setTitolPrograma(fem.getTitolPrograma());
            femModel.setTitolTdt(fem.getTitolTdt());
            femModel.setSinopsi(fem.getSinopsi());
            femModel.setStartTime(dateModelDataMapper.transformToStartTime(fem));
            femModel.setEndTime(dateModelDataMapper.transformToEndTime(fem));
            femModel.setDurada(StringUtils.formatDuration(fem.getDurada()));
            femModel.setDretsCat(fem.getDretsCat());
            femModel.setDretsEsp(fem.getDretsEsp());
            femModel.setDretsMon(fem.getDretsMon());
            femModel.setPresentador(fem.getPresentador());
            femModel.setProgramImage(ImageUtils.transform(fem.getProgramImageList(),
                    context, ASPECT_RADIO_PROGRAM_IMAGE));
            femModel.setProgramArt(ImageUtils.transformForExpandedPlayer(
                    fem.getProgramImageList(), context,
                    ASPECT_RADIO_PROGRAM_ART));
            femModel.setImages(parseProgramImages(fem.getProgramImageList()));
            femModel.setChannelImage(StationHelper.getResourceIdFromChannelId(fem.getCodiCanal()));
            femModel.setArasona(transform(fem.getArasona()));
        }
        return femModel;
    }

    /**
     * Keeps only entries with a non-empty size and URL; the list itself must be non-null, and each
     * non-null image's size and text must be non-null for isEmpty to run.
     */
    private List<ImagePlayer> parseProgramImages(List<Imatge> images) {
        List<ImagePlayer> imagePlayers = new ArrayList<ImagePlayer>();
        ImagePlayer imagePlayer;
        for (Imatge imatge : images) {
            if (imatge != null
                    && !imatge.getMida().isEmpty()
                    && !imatge.getText().isEmpty()) {
                imagePlayer = new ImagePlayer();
                imagePlayer.setUrl(imatge.getText());
                imagePlayer.setDimen(imatge.getMida());
                imagePlayers.add(imagePlayer);
            }
        }
        return imagePlayers;
    }

    // Returns the URL of the first square image, or an empty string if there is none
    private String getArasonaArt(Arasona arasona) {
        String url = "";
        Pattern pattern = Pattern.compile(LiveChannelModelDataMapper.SIZE_REGEX);
        // The image list must be non-null, since size() is called after only the arasona null
        // check.
        if (arasona != null && arasona.getImatgeList().size() > 0) {
            for (Imatge imatge : arasona.getImatgeList()) {
                // matches() needs the whole size string to fit the pattern. For example, "300x300"
                // is chosen, "800x320" is passed over, and a size such as "large" fails the match
                // and is skipped.
                Matcher matcher = pattern.matcher(imatge.getMida());
                if (matcher.matches() && Integer.parseInt(matcher.group(1)) ==
                        Integer.parseInt(matcher.group(2))) {
                    url = imatge.getText();
                    break;
                }
            }
        }
        return url;
    }

    public ArasonaModel transform(Arasona arasona) {
        ArasonaModel model = null;
        if (arasona != null) {
            model = new ArasonaModel();
            // The flag is true only for "SI" in any letter case; getCcmaarasona must not return
            // null.
            model.setHasArasona(arasona.getCcmaarasona().equalsIgnoreCase("SI") ? true : false);
            model.setTitle(arasona.getTitle());
            model.setArtist(arasona.getArtist());
            model.setAuthor(arasona.getAuthor());
            model.setFragment(arasona.getFragment());
            model.setFragmentObra(arasona.getFragmentObra());
            model.setProgramImage(ImageUtils.transform(arasona.getImatgeList(), context,
                    ASPECT_RADIO_PROGRAM_IMAGE));
            // Falls back to an empty string when no square image exists.
            model.setProgramArt(getArasonaArt(arasona));
        }
        return model;
    }

}
