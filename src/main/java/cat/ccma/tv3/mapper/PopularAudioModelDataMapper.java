/*
 * Builds the ranked list of popular audio items from API responses, numbering each item from 1 in
 * input order. Fields are copied directly or through the date, program and station mappers, and
 * the image is picked by ImageUtils. When an audio track is present, its data fills the audio
 * fields and replaces the item's duration.
 */
package cat.ccma.tv3.mapper;

import android.content.Context;
import android.text.TextUtils;

import cat.ccma.tv3.domain.model.audio.AudioItemResponse;
import cat.ccma.tv3.domain.model.generic.Imatges;
import cat.ccma.tv3.mapper.audio.EmissoraModelMapper;
import cat.ccma.tv3.model.audio.AudioModel;
import cat.ccma.tv3.model.generic.GenericItemModel;
import cat.ccma.tv3.utils.DateHelper;
import cat.ccma.tv3.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

public class PopularAudioModelDataMapper {

    private Context context;

    private final DateModelDataMapper dateModelDataMapper;

    private final ProgramModelDataMapper programModelDataMapper;

    private final EmissoraModelMapper emissoraModelMapper;

    public PopularAudioModelDataMapper(Context context) {
        this.context = context;
        dateModelDataMapper = new DateModelDataMapper();
        programModelDataMapper = new ProgramModelDataMapper();
        emissoraModelMapper = new EmissoraModelMapper();
    }

    /**
     * Null or empty input gives an empty list, but a null element inside the list would throw.
     */
    public List<GenericItemModel> transform(List<AudioItemResponse> audioItemResponseList) {
        List<GenericItemModel> audioModelList = new ArrayList<>();

        if (audioItemResponseList != null && !audioItemResponseList.isEmpty()) {
            AudioModel audioModel;
            // Positions start at 1 and go up by one per item, and no item is skipped, so they are
            // contiguous: the third response becomes position 3.
            int position = 1;
            for (AudioItemResponse audioItemResponse : audioItemResponseList) {
                audioModel = new AudioModel();
                audioModel.setId(audioItemResponse.getId());
                audioModel.setTitol(audioItemResponse.getTitol());
                audioModel.setSubtype(audioItemResponse.getSubtype());
                audioModel.setEntradeta(audioItemResponse.getEntradeta());
                // This value is overwritten further down when an audio track is present.
                audioModel.setDurada(audioItemResponse.getDurada());
                audioModel.setItem(audioItemResponse.getItem());
                audioModel.setDate(dateModelDataMapper.transform(audioItemResponse));
                audioModel.setNom(audioItemResponse.getNom());
                audioModel.setUpdDate(DateHelper.formatStrDate(audioItemResponse.getUpdDate()));
                // The raw image data is wrapped in an Imatges object so the same ImageUtils
                // selection used elsewhere can pick the image.
                audioModel.setImatge(ImageUtils.transform(new Imatges(audioItemResponse.getImatges()), context));
                audioModel.setPosition(position++);

                if (audioItemResponse.getAudioTrack() != null) {
                    audioModel.setAudioDescripcio(audioItemResponse.getAudioTrack().getDescripcio());
                    audioModel.setAudioId(audioItemResponse.getAudioTrack().getId());
                    audioModel.setAudioText(audioItemResponse.getAudioTrack().getText());
                    audioModel.setDurada(audioItemResponse.getAudioTrack().getDurada());
                }

                // The program description comes first, with the item name as a fallback. For
                // example, a null programa gives null from ProgramModelDataMapper,
                // TextUtils.isEmpty(null) is true, and nom is used instead.
                audioModel.setPrograma(programModelDataMapper.transform(audioItemResponse));
                if (TextUtils.isEmpty(audioModel.getPrograma())) {
                    audioModel.setPrograma(audioItemResponse.getNom());
                }

                // The station list stays unset when the response has no stations.
                if (audioItemResponse.getEmissores() != null) {
                    audioModel.setEmissoraList(emissoraModelMapper.transform(audioItemResponse.getEmissores()));
                }

                audioModelList.add(audioModel);
            }
        }

        return audioModelList;
    }
}
