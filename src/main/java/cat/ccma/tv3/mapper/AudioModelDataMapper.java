/*
 * Builds AudioModel instances from AudioItemResponse, FeaturedContentItemResponse and MediaItem.
 * It uses shared mappers for dates and programs, an emissora mapper, and ImageUtils with the
 * stored Context for images. Both list methods return a new list, empty for null input, and map
 * each element through the matching single-item overload. The single-item paths fill different
 * fields. Only the featured-content path formats durada and sets featured content to true. Only
 * the MediaItem path converts the id with String.valueOf and copies the featured-audio flag. Only
 * the AudioItemResponse path fills the emissora list.
 */
package cat.ccma.tv3.mapper;

import android.content.Context;

import cat.ccma.tv3.domain.model.audio.AudioItemResponse;
import cat.ccma.tv3.domain.model.featured.FeaturedContentItemResponse;
import cat.ccma.tv3.domain.model.generic.Imatges;
import cat.ccma.tv3.domain.model.generic.MediaItem;
import cat.ccma.tv3.mapper.audio.EmissoraModelMapper;
import cat.ccma.tv3.model.audio.AudioModel;
import cat.ccma.tv3.model.audio.EmissoraModel;
import cat.ccma.tv3.model.generic.GenericItemModel;
import cat.ccma.tv3.utils.ImageUtils;
import cat.ccma.tv3.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class AudioModelDataMapper {

    private Context context;
    /**
     * The helper mappers are created once per instance and reused for every item.
     */
    private ProgramModelDataMapper programModelDataMapper;
    private final DateModelDataMapper dateModelDataMapper;
    private EmissoraModelMapper emissoraModelMapper;

    public AudioModelDataMapper(Context context) {
        super();
        this.context = context;
        this.programModelDataMapper = new ProgramModelDataMapper();
        this.dateModelDataMapper = new DateModelDataMapper();
        this.emissoraModelMapper = new EmissoraModelMapper();
    }


    /**
     * Null and empty input both yield an empty list; elements must be non-null, because
     * transform(AudioItemResponse) reads them without a check.
     */
    public List<GenericItemModel> transform(List<AudioItemResponse> audioList) {
        List<GenericItemModel> audios = new ArrayList<>();
        if (audioList != null && !audioList.isEmpty()) {
            for (AudioItemResponse response : audioList) {
                audios.add(transform(response));
            }
        }
        return audios;
    }

    /**
     * Only null is special-cased here; an empty list loops zero times and gives the same empty
     * result.
     */
    public List<AudioModel> transformFeaturedAudioItems(List<MediaItem> featuredItems) {
        List<AudioModel> features = new ArrayList<>();
        if (featuredItems != null) {
            for (MediaItem item : featuredItems) {
                features.add(transform(item));
            }
        }
        return features;
    }

    /**
     * Images are read by wrapping getImatges() in a new Imatges before ImageUtils.transform,
     * whereas the other two paths pass their images object directly.
     */
    private AudioModel transform(AudioItemResponse response) {
        AudioModel audioModel = new AudioModel();

        audioModel.setDurada(response.getDurada());
        audioModel.setTitol(response.getTitol());
        audioModel.setDate(dateModelDataMapper.transform(response));
        audioModel.setDomini(response.getDomini());
        audioModel.setEntradeta(response.getEntradeta());
        audioModel.setImatge(ImageUtils.transform(new Imatges(response.getImatges()), context));
        audioModel.setId(response.getId());
        // Audio track fields are filled only when a track exists; otherwise they keep whatever
        // AudioModel defaults to.
        if (response.getAudioTrack() != null) {
            audioModel.setAudioDescripcio(response.getAudioTrack().getDescripcio());
            audioModel.setAudioId(response.getAudioTrack().getId());
            audioModel.setAudioText(response.getAudioTrack().getText());
        }

        // Emissora models are gathered into a fresh list; a null emissores source leaves the
        // model's list unset.
        if (response.getEmissores() != null) {
            List<EmissoraModel> emissoraModelList = new ArrayList<>();
            emissoraModelList.addAll(emissoraModelMapper.transform(response.getEmissores()));
            audioModel.setEmissoraList(emissoraModelList);
        }
        audioModel.setPrograma(programModelDataMapper.transform(response));

        return audioModel;
    }

    /**
     * Sets featured content to true and, when durada is present, stores it as formatted by
     * StringUtils.formatDuration instead of the raw value.
     */
    public AudioModel transform(FeaturedContentItemResponse response) {
        AudioModel audioModel = new AudioModel();
        audioModel.setFeaturedContent(true);
        audioModel.setTitol(response.getTitol());
        audioModel.setDate(dateModelDataMapper.transform(response));
        audioModel.setEntradeta(response.getEntradeta());
        audioModel.setImatge(ImageUtils.transform(response.getImatges(), context));
        audioModel.setId(response.getId());

        if (response.getDurada() != null) {
            audioModel.setDurada(StringUtils.formatDuration(response.getDurada()));
        }
        if (response.getAudioTrack() != null) {
            audioModel.setAudioDescripcio(response.getAudioTrack().getDescripcio());
            audioModel.setAudioId(response.getAudioTrack().getId());
            audioModel.setAudioText(response.getAudioTrack().getText());
        }

        audioModel.setPrograma(programModelDataMapper.transform(response));

        return audioModel;
    }


    /**
     * The date falls back from emission to publication to modification date inside
     * DateModelDataMapper.transform(MediaItem), and featured content is set to false.
     */
    public AudioModel transform(MediaItem item) {
        AudioModel audioModel = new AudioModel();
        audioModel.setId(String.valueOf(item.getId()));
        audioModel.setDurada(item.getDurada());
        audioModel.setTitol(item.getTitol());
        audioModel.setDate(dateModelDataMapper.transform(item));
        audioModel.setDomini(item.getDomini());
        audioModel.setEntradeta(item.getEntradeta());
        audioModel.setImatge(ImageUtils.transform(item.getImatges(), context));

        if (item.getAudioTrack() != null) {
            audioModel.setAudioDescripcio(item.getAudioTrack().getDescripcio());
            audioModel.setAudioId(item.getAudioTrack().getId());
            audioModel.setAudioText(item.getAudioTrack().getText());
        }
        audioModel.setPrograma(programModelDataMapper.transform(item));
        audioModel.setFeaturedContent(false);
        audioModel.setFeaturedAudio(item.isFeaturedAudio());
        return audioModel;
    }

}
