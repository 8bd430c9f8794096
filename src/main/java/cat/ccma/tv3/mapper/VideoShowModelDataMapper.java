/*
 * Builds a fuller VideoItemModel from one MediaItem than the other video mappers do. It combines
 * its own program and date mappers with the sub-object conversions of a
 * GenericResponseModelDataMapper passed in by the caller: bband, CodiEtic, geolocation, language,
 * targets, channel and content type. The Context is kept only for image conversion.
 */
package cat.ccma.tv3.mapper;

import android.content.Context;

import cat.ccma.tv3.domain.model.generic.MediaItem;
import cat.ccma.tv3.model.generic.VideoItemModel;
import cat.ccma.tv3.utils.ImageUtils;
import cat.ccma.tv3.utils.StringUtils;

public class VideoShowModelDataMapper {

    private final ProgramModelDataMapper programModelDataMapper;
    private final DateModelDataMapper dateModelDataMapper;
    private Context context;

    public VideoShowModelDataMapper(Context context) {
        this.context = context;
        this.programModelDataMapper = new ProgramModelDataMapper();
        this.dateModelDataMapper = new DateModelDataMapper();
    }

    /**
     * Neither argument is checked, so mediaItem and the passed mapper must be non-null. Unlike the
     * other mappers, this one never returns null and always builds a new model.
     */
    public VideoItemModel transform(MediaItem mediaItem, GenericResponseModelDataMapper genericResponseModelDataMapper) {
        VideoItemModel videoModel = new VideoItemModel();
        videoModel.setAvantitol(mediaItem.getAvantitol());
        videoModel.setBband(genericResponseModelDataMapper.transform(mediaItem.getBband()));
        videoModel.setCapitol(mediaItem.getCapitol());
        videoModel.setCodiEtic(genericResponseModelDataMapper.transform(mediaItem.getCodiEtic()));
        videoModel.setDataCaducitat(this.dateModelDataMapper.transformToDataCaducitat(mediaItem));
        videoModel.setDate(this.dateModelDataMapper.transform(mediaItem));
        videoModel.setDomini(mediaItem.getDomini());
        // A missing duration becomes an empty string rather than staying unset, so the no-duration
        // case reads as empty text.
        if (mediaItem.getDurada() != null) {
            videoModel.setDurada(StringUtils.formatDuration(mediaItem.getDurada()));
        } else {
            videoModel.setDurada("");
        }
        videoModel.setEntradeta(mediaItem.getEntradeta());
        videoModel.setGeolocalitzacio(genericResponseModelDataMapper.transform(mediaItem.getGeolocalitzacio()));
        videoModel.setId(String.valueOf(mediaItem.getId()));
        videoModel.setIdioma(genericResponseModelDataMapper.transform(mediaItem.getIdioma()));
        videoModel.setImatge(ImageUtils.transform(mediaItem.getImatges(), context));
        videoModel.setProduccio(mediaItem.getProduccio());
        videoModel.setPrograma(this.programModelDataMapper.transform(mediaItem));
        videoModel.setPuidioma(genericResponseModelDataMapper.transform(mediaItem.getPuidioma()));
        videoModel.setTargets(genericResponseModelDataMapper.transform(mediaItem.getTargets()));
        // The content type is translated through the passed mapper rather than copied as is.
        videoModel.setTipusContingut(genericResponseModelDataMapper.translateContentType(mediaItem.getTipusContingut()));
        videoModel.setTitol(mediaItem.getTitol());
        videoModel.setPucanal(genericResponseModelDataMapper.transform(mediaItem.getPucanal()));

        return videoModel;
    }
}
