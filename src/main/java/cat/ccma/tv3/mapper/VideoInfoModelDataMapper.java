/*
 * Turns an Info payload into an InfoModel whose single InformacioModel merges the Informacio
 * fields with the images and subtitles that sit beside it on Info. Bband and date conversion go to
 * helper mappers built in the constructor, and durations are formatted through StringUtils. The
 * Context is kept only for image conversion. Every transform overload returns null for null input.
 */
package cat.ccma.tv3.mapper;

import android.content.Context;

import cat.ccma.tv3.domain.model.generic.CodiEtic;
import cat.ccma.tv3.domain.model.generic.Imatge;
import cat.ccma.tv3.domain.model.generic.Imatges;
import cat.ccma.tv3.domain.model.info.Info;
import cat.ccma.tv3.domain.model.info.Informacio;
import cat.ccma.tv3.domain.model.info.Subtitle;
import cat.ccma.tv3.model.generic.CodiEticModel;
import cat.ccma.tv3.model.info.InfoModel;
import cat.ccma.tv3.model.info.InformacioModel;
import cat.ccma.tv3.model.info.SubtitleModel;
import cat.ccma.tv3.utils.ImageUtils;
import cat.ccma.tv3.utils.StringUtils;

import java.util.List;

public class VideoInfoModelDataMapper {

    private final BbandModelDataMapper bbandModelDataMapper;
    private final DateModelDataMapper dateModelDataMapper;
    private Context context;

    public VideoInfoModelDataMapper(Context context) {
        this.context = context;
        this.bbandModelDataMapper = new BbandModelDataMapper();
        this.dateModelDataMapper = new DateModelDataMapper();
    }

    public InfoModel transform(Info info) {
        InfoModel infoModel = null;
        if (info != null) {
            infoModel = new InfoModel();
            // Images and subtitles live on Info rather than on Informacio, so they are handed down
            // as extra arguments to the Informacio overload.
            infoModel.setInformacio(transform(info.getInformacio(), info.getImatges(), info.getSubtitles()));
        }
        return infoModel;
    }

    /**
     * Overloads are chosen by static argument type, so the one-argument calls below go to the
     * Subtitle or CodiEtic versions.
     */
    private InformacioModel transform(Informacio informacio, List<Imatge> imatgeList, List<Subtitle> subtitleList) {
        InformacioModel informacioModel = null;

        if (informacio != null) {
            informacioModel = new InformacioModel();
            informacioModel.setId(informacio.getId());
            informacioModel.setOp(informacio.getOp());
            informacioModel.setProgramaId(informacio.getProgramaId());
            informacioModel.setProgramaRadioId(informacio.getProgramaRadioId());
            informacioModel.setBband(this.bbandModelDataMapper.transform(informacio.getBband()));
            informacioModel.setTipusContingut(informacio.getTipusContingut());
            informacioModel.setTitol(informacio.getTitol());
            informacioModel.setTitolComplet(informacio.getTitolComplet());
            informacioModel.setPrograma(informacio.getPrograma());
            informacioModel.setDescripcio(informacio.getDescripcio());
            informacioModel.setDurada(StringUtils.formatDuration(informacio.getDurada()));
            // The date mapper receives the whole Informacio rather than a single date field.
            informacioModel.setDate(this.dateModelDataMapper.transform(informacio));
            informacioModel.setCodiEtic(this.transform(informacio.getCodiEtic()));

            // A null image list leaves the image unset instead of sending an empty container to
            // ImageUtils.
            if (imatgeList != null) {
                Imatges imatges = new Imatges();
                imatges.setImatgeList(imatgeList);
                informacioModel.setImage(ImageUtils.transform(imatges, context));
            }

            // Only the first subtitle is kept. A null or empty list leaves the subtitle null.
            if (subtitleList != null && !subtitleList.isEmpty())
                informacioModel.setSubtitle(transform(subtitleList.get(0)));
            informacioModel.setPermalink(informacio.getPermalink());
        }

        return informacioModel;
    }

    /**
     * Copies url, iso, format and text. A null subtitle gives null.
     */
    private SubtitleModel transform(Subtitle subtitle) {
        SubtitleModel subtitleModel = null;
        if (subtitle != null) {
            subtitleModel = new SubtitleModel();
            subtitleModel.setUrl(subtitle.getUrl());
            subtitleModel.setIso(subtitle.getIso());
            subtitleModel.setFormat(subtitle.getFormat());
            subtitleModel.setText(subtitle.getText());
        }
        return subtitleModel;
    }

    /**
     * Copies only id and description. A null input gives null.
     */
    private CodiEticModel transform(CodiEtic codiEtic) {
        CodiEticModel codiEticModel = null;
        if (codiEtic != null) {
            codiEticModel = new CodiEticModel();
            codiEticModel.setId(codiEtic.getId());
            codiEticModel.setDesc(codiEtic.getDesc());
        }
        return codiEticModel;
    }
}
