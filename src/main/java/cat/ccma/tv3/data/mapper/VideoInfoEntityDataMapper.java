/*
 * Converts a video info entity into the domain Info, made of an informacio record, a subtitle list
 * and an image list. Subtitles and images share one raw-List overload that sorts elements by
 * runtime type and returns just one kind. Bband data goes through a helper mapper created in the
 * constructor. Several informacio fields are flattened: duration and broadcast date keep only
 * their text, and the ethical code keeps only its first entry.
 */
package cat.ccma.tv3.data.mapper;

import cat.ccma.tv3.data.entity.net.generic.CodiEticEntity;
import cat.ccma.tv3.data.entity.net.generic.ImatgeEntity;
import cat.ccma.tv3.data.entity.videoinfo.InfoEntity;
import cat.ccma.tv3.data.entity.videoinfo.InformacioEntity;
import cat.ccma.tv3.data.entity.videoinfo.SubtitleEntity;
import cat.ccma.tv3.domain.model.generic.CodiEtic;
import cat.ccma.tv3.domain.model.generic.Imatge;
import cat.ccma.tv3.domain.model.info.Info;
import cat.ccma.tv3.domain.model.info.Informacio;
import cat.ccma.tv3.domain.model.info.Subtitle;

import java.util.ArrayList;
import java.util.List;

/**
 * Mapper for {@link Info}.
 */
public class VideoInfoEntityDataMapper {

  private final BbandEntityDataMapper bbandEntityDataMapper;

  public VideoInfoEntityDataMapper() {
    bbandEntityDataMapper = new BbandEntityDataMapper();
  }

  /**
   * Null input gives null. Both the subtitle and image lists go through the raw List overload, so
   * each comes back either as a list of one element type or as null.
   */
  public Info transform(InfoEntity infoEntity) {
    Info info = null;

    if (infoEntity != null) {
      info = new Info();
      info.setInformacio(transform(infoEntity.getInformacio()));
      info.setSubtitles(transform(infoEntity.getSubtitles()));
      info.setImatges(transform(infoEntity.getImatgeList()));
    }
    return info;
  }

  /**
   * Null or empty input gives null. Elements that are neither ImatgeEntity nor SubtitleEntity,
   * including null elements, are dropped because instanceof is false. For example, [image,
   * subtitle] gives [Imatge], [subtitle] gives [Subtitle], and [other] gives null.
   */
  private List transform(List list) {
    List listGeneric = null;

    if (list != null && !list.isEmpty()) {

      List<Imatge> imatgeList = new ArrayList<>();
      List<Subtitle> subtitleList = new ArrayList<>();

      for (Object assetType : list) {
        if (assetType instanceof ImatgeEntity) {
          imatgeList.add(transform((ImatgeEntity) assetType));
        } else if (assetType instanceof SubtitleEntity) {
          subtitleList.add(transform((SubtitleEntity) assetType));
        }
      }

      // Images take priority, so a list mixing both kinds loses its subtitles.
      if (!imatgeList.isEmpty()) {
        listGeneric = imatgeList;
      } else if (!subtitleList.isEmpty()) {
        listGeneric = subtitleList;
      }
    }

    return listGeneric;
  }

  private Informacio transform(InformacioEntity informacioEntity) {
    Informacio informacio = null;

    if (informacioEntity != null) {
      informacio = new Informacio();
      informacio.setId(informacioEntity.getId());
      informacio.setOp(informacioEntity.getOp());
      informacio.setProgramaId(informacioEntity.getProgramaId());
      informacio.setProgramaRadioId(informacioEntity.getProgramaRadioId());

      informacio.setBband(bbandEntityDataMapper.transform(informacioEntity.getBroadbandCr()));
      informacio.setTipusContingut(informacioEntity.getTipusContingut());
      informacio.setTitol(informacioEntity.getTitol());
      informacio.setTitolComplet(informacioEntity.getTitolComplet());
      informacio.setPrograma(informacioEntity.getPrograma());
      informacio.setDescripcio(informacioEntity.getDescripcio());

      // Durada and dataEmissio are wrapper objects, and only their text is kept. When absent, the
      // setters are skipped and the fields keep Informacio's defaults.
      if (informacioEntity.getDurada() != null) {
        informacio.setDurada(informacioEntity.getDurada().getText());
      }
      if (informacioEntity.getDataEmissio() != null) {
        informacio.setDataEmissio(informacioEntity.getDataEmissio().getText());
      }
      if (informacioEntity.getCodiEtic() != null) {
        informacio.setCodiEtic(transformListCodiEtic(informacioEntity.getCodiEtic()));
      }
      informacio.setPermalink(informacioEntity.getPermalink());
    }
    return informacio;
  }

  private Imatge transform(ImatgeEntity imatgeEntity) {
    Imatge imatge = null;

    if (imatgeEntity != null) {
      imatge = new Imatge();
      // Mida is built from the pixel size, so width 640 and height 360 give "640x360". Text holds
      // the image URL.
      imatge.setMida(imatgeEntity.getWidth() + "x" + imatgeEntity.getHeight());
      imatge.setText(imatgeEntity.getUrl());
      imatge.setAlt(imatgeEntity.getAlt());
      imatge.setTipologia(imatgeEntity.getTipologia());
    }

    return imatge;
  }

  /**
   * Only the first entry is used, with its text copied into desc. A null list, an empty list or a
   * null first entry gives null.
   */
  private CodiEtic transformListCodiEtic(List<CodiEticEntity> codiEticEntityList) {
    CodiEtic codiEtic = null;

    if (codiEticEntityList != null && !codiEticEntityList.isEmpty() && codiEticEntityList.get(0) != null) {
      codiEtic = new CodiEtic();
      codiEtic.setId(codiEticEntityList.get(0).getId());
      codiEtic.setDesc(codiEticEntityList.get(0).getText());
    }

    return codiEtic;
  }

  /**
   * Copies text, format, iso code and URL. A null entity gives null.
   */
  private Subtitle transform(SubtitleEntity subtitleEntity) {
    Subtitle subtitle = null;

    if (subtitleEntity != null) {
      subtitle = new Subtitle();
      subtitle.setText(subtitleEntity.getText());
      subtitle.setFormat(subtitleEntity.getFormat());
      subtitle.setIso(subtitleEntity.getIso());
      subtitle.setUrl(subtitleEntity.getUrl());
    }
    return subtitle;
  }
}
