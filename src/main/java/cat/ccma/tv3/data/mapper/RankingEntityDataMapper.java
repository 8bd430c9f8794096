/*
 * Converts a ranking entity into the generic domain Resposta holding a list of MediaItem, through
 * static private overloads that descend elements, media items and their multimedia images. The
 * status is set to "OK" whenever a ranking entity exists, regardless of its content. Nested lists
 * such as bband, ethics codes, geolocation, languages, programmes and targets go to
 * GenericResponseEntityDataMapper. Dates become strings through their entity objects, and the
 * emission date is first parsed from JSON with Gson.
 */
package cat.ccma.tv3.data.mapper;

import cat.ccma.tv3.data.entity.net.generic.DateEntity;
import cat.ccma.tv3.data.entity.net.generic.ElementsEntity;
import cat.ccma.tv3.data.entity.net.generic.ImageEntity;
import cat.ccma.tv3.data.entity.net.generic.MultimediasEntity;
import cat.ccma.tv3.data.entity.net.generic.PopularMediaItemEntity;
import cat.ccma.tv3.data.entity.net.generic.RankingEntity;
import cat.ccma.tv3.domain.model.generic.Imatge;
import cat.ccma.tv3.domain.model.generic.Imatges;
import cat.ccma.tv3.domain.model.generic.ItemsWithoutLletra;
import cat.ccma.tv3.domain.model.generic.MediaItem;
import cat.ccma.tv3.domain.model.generic.Resposta;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class RankingEntityDataMapper {

  /**
   * {@link RankingEntityDataMapper} used to transform {@link RankingEntity} into {@link Resposta}
   */
  public static Resposta transform(RankingEntity rankingEntity) {
    Resposta resposta = null;

    if (rankingEntity != null) {
      resposta = new Resposta();
      resposta.setItems(transform(rankingEntity.getElements()));
      resposta.setStatus("OK");
    }
    return resposta;
  }

  /**
   * {@link RankingEntityDataMapper} used to transform {@link ElementsEntity} into {@link
   * ItemsWithoutLletra}
   */
  private static ItemsWithoutLletra transform(ElementsEntity element) {
    // num is the size of the source element list, so null entries still count, since they become
    // null MediaItems.
    ItemsWithoutLletra itemsWithoutLletra = null;

    if (element != null && element.getElement() != null) {
      itemsWithoutLletra = new ItemsWithoutLletra();
      itemsWithoutLletra.setItemsList(transform(element.getElement()));
      itemsWithoutLletra.setNum(element.getElement()
          .size());
    }
    return itemsWithoutLletra;
  }

  /**
   * {@link RankingEntityDataMapper} used to transform a list of {@link PopularMediaItemEntity}
   * into a list of {@link MediaItem}
   */
  private static List<MediaItem> transform(List<PopularMediaItemEntity> mediaItemEntity) {
    // Expects a non-null list, which the caller checks; order is preserved and null entries stay
    // null.
    List<MediaItem> mediaItemList = new ArrayList<>();
    for (PopularMediaItemEntity item : mediaItemEntity) {
      mediaItemList.add(transform(item));
    }
    return mediaItemList;
  }

  private static MediaItem transform(PopularMediaItemEntity mediaItemEntity) {
    MediaItem mediaItem = null;

    if (mediaItemEntity != null) {
      mediaItem = new MediaItem();

      mediaItem.setAvantitol(mediaItemEntity.getAvantitol());
      mediaItem.setBband(
          GenericResponseEntityDataMapper.transformListBband(mediaItemEntity.getBband()));
      mediaItem.setCapitol(mediaItemEntity.getCapitol());
      mediaItem.setCodiEtic(
          GenericResponseEntityDataMapper.transformListCodiEtic(mediaItemEntity.getCodiEtic()));
      mediaItem.setDataCaducitat(mediaItemEntity.getDataCaducitat());
      DateEntity dateEntity;
      // dataEmissio holds JSON text that Gson parses into a DateEntity, and its toString becomes
      // the stored value. If parsing yields null, the emission date is left unset.
      if (mediaItemEntity.getDataEmissio() != null) {
        dateEntity = new Gson().fromJson(mediaItemEntity.getDataEmissio(), DateEntity.class);
        if (dateEntity != null) {
          mediaItem.setDataEmissio(dateEntity.toString());
        }
      }
      mediaItem.setDataModificacio(mediaItemEntity.getUpdDate()
          .toString());
      mediaItem.setDataPublicacio(mediaItemEntity.getPubDate()
          .toString());
      mediaItem.setDomini(mediaItemEntity.getDomini());
      mediaItem.setDurada(mediaItemEntity.getDuradaH());
      mediaItem.setEntradeta(mediaItemEntity.getEntradeta());
      mediaItem.setGeolocalitzacio(GenericResponseEntityDataMapper.transformListGeolocalitzacio(
          mediaItemEntity.getGeolocalitzacio()));
      mediaItem.setId(mediaItemEntity.getId());
      mediaItem.setIdioma(
          GenericResponseEntityDataMapper.transformLanguageList(mediaItemEntity.getIdioma()));
      // Images come from the multimedias key video, not from a plain image list; see the
      // multimedias overload below.
      mediaItem.setImatges(transform(mediaItemEntity.getMultimedias()));
      mediaItem.setProduccio(mediaItemEntity.getProduccio());
      mediaItem.setProgrames(
          GenericResponseEntityDataMapper.transform(mediaItemEntity.getProgrames()));
      mediaItem.setPuidioma(
          GenericResponseEntityDataMapper.transformListPuidioma(mediaItemEntity.getPuidioma()));
      mediaItem.setTargets(GenericResponseEntityDataMapper.transform(mediaItemEntity.getTargets()));
      mediaItem.setTipusContingut(mediaItemEntity.getTipusContingut());
      // The title is taken from the titolneg field.
      mediaItem.setTitol(mediaItemEntity.getTitolneg());
    }
    return mediaItem;
  }

  /**
   * Images come only from the first entry of imageDeKf. Later entries are
   * ignored. Returns null when the multimedias, the key video or imageDeKf is missing.
   */
  private static Imatges transform(MultimediasEntity multimediasEntity) {
    ArrayList<Imatge> imatgeList = null;
    Imatges imatges = null;
    if (multimediasEntity != null && multimediasEntity.getKeyVideo() != null &&
        multimediasEntity.getKeyVideo()
            .getImageDeKf() != null) {
      // An Imatges object is returned even when imageDeKf is empty or its first entry is null,
      // with a null image list in that case.
      imatges = new Imatges();
      if (multimediasEntity.getKeyVideo()
          .getImageDeKf() != null && !multimediasEntity.getKeyVideo()
          .getImageDeKf()
          .isEmpty() &&
          multimediasEntity.getKeyVideo()
              .getImageDeKf()
              .get(0) != null) {
        imatgeList = new ArrayList<>();
        for (ImageEntity imatgeEntity : multimediasEntity.getKeyVideo()
            .getImageDeKf()
            .get(0)
            .getImages()) {
          imatgeList.add(transform(imatgeEntity));
        }
      }
      imatges.setImatgeList(imatgeList);
    }
    return imatges;
  }

  /**
   * Only label and document are copied, into mida and text; alt and tipologia stay unset, unlike
   * the other image mappers.
   */
  private static Imatge transform(ImageEntity imatgeEntity) {
    Imatge imatge = null;
    if (imatgeEntity != null) {
      imatge = new Imatge();
      imatge.setMida(imatgeEntity.getLabel());
      imatge.setText(imatgeEntity.getDocument());
    }
    return imatge;
  }
}
