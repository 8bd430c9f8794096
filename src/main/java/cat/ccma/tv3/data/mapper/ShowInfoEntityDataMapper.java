/*
 * Converts a show-info response entity into the domain GenericResponse, going from wrapper to
 * response to the ShowInfo record. The record's bband and section lists are handed to two helper
 * mappers built once in the constructor and held for the mapper's lifetime. Images are converted
 * locally, copying four fields per image. Object levels map null to null, while the image list
 * maps null to an empty list.
 */
package cat.ccma.tv3.data.mapper;

import cat.ccma.tv3.data.entity.net.generic.ImatgeEntity;
import cat.ccma.tv3.data.entity.showinfo.GenericResponseEntity;
import cat.ccma.tv3.data.entity.showinfo.RespostaEntity;
import cat.ccma.tv3.data.entity.showinfo.ShowInfoEntity;
import cat.ccma.tv3.domain.model.generic.Imatge;
import cat.ccma.tv3.domain.model.showinfo.GenericResponse;
import cat.ccma.tv3.domain.model.showinfo.Resposta;
import cat.ccma.tv3.domain.model.showinfo.ShowInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Mapper for {@link ShowInfo}.
 */
public class ShowInfoEntityDataMapper {

  /**
   * Created in the constructor and never replaced, so every transform call on this mapper uses the
   * same helper instances.
   */
  private final BbandEntityDataMapper bbandEntityDataMapper;
  private final SectionEntityDataMapper sectionEntityDataMapper;

  public ShowInfoEntityDataMapper() {
    bbandEntityDataMapper = new BbandEntityDataMapper();
    sectionEntityDataMapper = new SectionEntityDataMapper();
  }

  /**
   * Public entry point. A null entity gives null. Otherwise the result is non-null, with a
   * response that may be null.
   */
  public GenericResponse transform(GenericResponseEntity genericResponseEntity) {
    GenericResponse genericResponse = null;

    if (genericResponseEntity != null) {
      genericResponse = new GenericResponse();
      genericResponse.setResponse(transform(genericResponseEntity.getResponse()));
    }

    return genericResponse;
  }

  private Resposta transform(RespostaEntity respostaEntity) {
    Resposta resposta = null;

    if (respostaEntity != null) {
      resposta = new Resposta();
      resposta.setStatus(respostaEntity.getStatus());
      resposta.setShowInfo(transform(respostaEntity.getShowInfo()));
    }

    return resposta;
  }

  /**
   * Copies the scalar fields and link URLs one for one, without validation, so absent links stay
   * null. Nested lists are delegated: images to the local list overload, bbands and sections to
   * the helper mappers.
   */
  private ShowInfo transform(ShowInfoEntity showInfoEntity) {
    ShowInfo showInfo = null;

    if (showInfoEntity != null) {
      showInfo = new ShowInfo();
      showInfo.setId(showInfoEntity.getId());
      showInfo.setNom(showInfoEntity.getNom());
      showInfo.setNombonic(showInfoEntity.getNombonic());
      showInfo.setEntradeta(showInfoEntity.getEntradeta());
      showInfo.setUrlFacebook(showInfoEntity.getUrlFacebook());
      showInfo.setUrlTwitter(showInfoEntity.getUrlTwitter());
      showInfo.setUrlYoutube(showInfoEntity.getUrlYoutube());
      showInfo.setUrlSpotify(showInfoEntity.getUrlSpotify());
      showInfo.setUrlTelegram(showInfoEntity.getUrlTelegram());
      showInfo.setUrlInstagram(showInfoEntity.getUrlInstagram());
      showInfo.setUrlTiktok(showInfoEntity.getUrlTiktok());
      showInfo.setUrlTwitch(showInfoEntity.getUrlTwitch());
      showInfo.setUrlPrograma(showInfoEntity.getUrlPrograma());
      showInfo.setUrlPodcast(showInfoEntity.getUrlPodcast());
      showInfo.setImatges(transform(showInfoEntity.getImatges()));
      showInfo.setBbands(bbandEntityDataMapper.transform(showInfoEntity.getBbandEntityList()));
      showInfo.setSeccions(sectionEntityDataMapper.transform(showInfoEntity.getSectionEntityList()));
      showInfo.setVideoPub(showInfoEntity.getVideoPub());
      showInfo.setAudioPub(showInfoEntity.getAudioPub());
      showInfo.setMediaPrincipal(showInfoEntity.getMediaPrincipal());
    }
    return showInfo;
  }

  /**
   * A null image list gives an empty list. Null entries become null items.
   */
  private List<Imatge> transform(List<ImatgeEntity> imatgeEntityList) {
    List<Imatge> imatgeList = new ArrayList<>();
    if (imatgeEntityList != null) {
      for (ImatgeEntity imatgeEntity : imatgeEntityList) {
        imatgeList.add(transform(imatgeEntity));
      }
    }
    return imatgeList;
  }

  /**
   * Unlike the A-Z mapper, this copies alt and tipologia as well as mida and text.
   */
  private Imatge transform(ImatgeEntity imatgeEntity) {
    Imatge imatge = null;

    if (imatgeEntity != null) {
      imatge = new Imatge();
      imatge.setMida(imatgeEntity.getMida());
      imatge.setText(imatgeEntity.getText());
      imatge.setAlt(imatgeEntity.getAlt());
      imatge.setTipologia(imatgeEntity.getTipologia());
    }

    return imatge;
  }
}
