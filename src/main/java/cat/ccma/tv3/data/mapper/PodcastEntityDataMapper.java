/*
 * Flattens a podcast response grouped by letter into one list of domain Podcast objects. The
 * public transform descends from the wrapper through resposta and items into each letter group and
 * hands every podcast entity to private overloads that convert its images and sections. The result
 * keeps letter-group order and then item order within each group. The public entry never returns
 * null; any missing upper level yields an empty list.
 */
package cat.ccma.tv3.data.mapper;

import cat.ccma.tv3.data.entity.net.audio.SeccioEntity;
import cat.ccma.tv3.data.entity.net.audio.SeccionsEntity;
import cat.ccma.tv3.data.entity.net.generic.ImatgeEntity;
import cat.ccma.tv3.data.entity.net.generic.ImatgesEntity;
import cat.ccma.tv3.data.entity.net.podcast.GenericPodcastResponse;
import cat.ccma.tv3.data.entity.net.podcast.PodcastEntity;
import cat.ccma.tv3.data.entity.net.podcast.PodcastLletraEntity;
import cat.ccma.tv3.data.entity.net.podcast.PodcastResponse;
import cat.ccma.tv3.domain.model.audio.Seccio;
import cat.ccma.tv3.domain.model.generic.Imatge;
import cat.ccma.tv3.domain.model.generic.Imatges;
import cat.ccma.tv3.domain.model.podcast.Podcast;

import java.util.ArrayList;
import java.util.List;

public class PodcastEntityDataMapper {

  public PodcastEntityDataMapper() {
  }

  /**
   * {@link PodcastEntityDataMapper} used to transform a {@link GenericPodcastResponse} into a list of
   * {@link Podcast}
   */

  public List<Podcast> transform(GenericPodcastResponse podcastsEntity) {
    List<Podcast> podcastList = new ArrayList<>();

    // Both the wrapper and its resposta must exist, otherwise the empty list is returned.
    if (podcastsEntity != null && podcastsEntity.getResposta() != null) {
      PodcastResponse podcastResponse = podcastsEntity.getResposta().getItems();
      // The count field gates conversion: a num of zero or less skips every letter group even if
      // the letter list has entries.
      if (podcastResponse != null && podcastResponse.getLletra() != null
          && podcastResponse.getNum() > 0) {
        for (PodcastLletraEntity lletraEntity : podcastResponse.getLletra()) {
          List<PodcastEntity> podcastsList = lletraEntity.getItem();
          for (PodcastEntity podcast : podcastsList) {
            podcastList.add(transform(podcast));
          }
        }
      }
    }
    return podcastList;
  }

  /**
   * Scalar fields are copied one to one; images go through the ImatgesEntity overload, which keeps
   * null for missing images.
   */
  private Podcast transform(PodcastEntity podcastEntity) {
    Podcast podcast = new Podcast();

    podcast.setDataPublicacio(podcastEntity.getDataPublicacio());
    podcast.setDomini(podcastEntity.getDomini());
    podcast.setId(podcastEntity.getId());
    podcast.setImatges(transform(podcastEntity.getImatges()));
    podcast.setLletra(podcastEntity.getLletra());
    podcast.setTitol(podcastEntity.getTitol());
    podcast.setUrlItunes(podcastEntity.getUrlItunes());
    podcast.setUrlPodcast(podcastEntity.getUrlPodcast());

    SeccionsEntity seccionsEntity = podcastEntity.getSeccions();
    // When sections are missing, setSeccions is not called, so the Podcast keeps its default value
    // for that field.
    if (seccionsEntity != null && seccionsEntity.getSeccions() != null) {
      podcast.setSeccions(transform(seccionsEntity.getSeccions()));
    }

    return podcast;
  }

  /**
   * Expects a non-null list, which the caller checks before calling; order is preserved.
   */
  private List<Seccio> transform(List<SeccioEntity> seccionsEntity) {
    List<Seccio> seccionList = new ArrayList<>();
    for (SeccioEntity seccioEntity : seccionsEntity) {
      seccionList.add(transform(seccioEntity));
    }
    return seccionList;
  }

  private Seccio transform(SeccioEntity seccioEntity) {
    Seccio seccio = new Seccio();
    seccio.setId(seccioEntity.getId());
    seccio.setDesc(seccioEntity.getDesc());
    seccio.setNom(seccioEntity.getNom());
    seccio.setTipologia(seccioEntity.getTipologia());
    seccio.setUrlPodcast(seccioEntity.getUrlPodcast());
    return seccio;
  }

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

  /**
   * Returns null for null input. For a present entity without an image list, it returns an Imatges
   * whose list is null rather than empty. Null image entries become null Imatge elements, so
   * positions are kept.
   */
  private Imatges transform(ImatgesEntity imatgesEntity) {
    ArrayList<Imatge> imatgeList = null;
    Imatges imatges = null;
    if (imatgesEntity != null) {
      imatges = new Imatges();
      if (imatgesEntity.getImatgeList() != null) {
        imatgeList = new ArrayList<>();
        for (ImatgeEntity imatgeEntity : imatgesEntity.getImatgeList()) {
          imatgeList.add(transform(imatgeEntity));
        }
      }
      imatges.setImatgeList(imatgeList);
    }
    return imatges;
  }
}
