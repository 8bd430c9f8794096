/*
 * Converts two shapes of popular-audio responses into lists of AudioItemResponse. The
 * ranking-based transformAudio reads each element's first relation for name, publication date and
 * images. Those images arrive as raw Gson LinkedTreeMap objects and are rebuilt as ImatgeEntity
 * before conversion. The resposta-based overload copies item fields and delegates broadcasters,
 * audio tracks, programme and images to other mappers and private helpers. The two overloads
 * differ on missing data: the first returns an empty list, the second returns null.
 */
package cat.ccma.tv3.data.mapper;

import cat.ccma.tv3.data.entity.net.generic.ImatgeEntity;
import cat.ccma.tv3.data.entity.net.generic.ImatgesEntity;
import cat.ccma.tv3.data.entity.net.generic.ProgramaEntity;
import cat.ccma.tv3.data.entity.net.popular.GenericPopularResponse;
import cat.ccma.tv3.data.entity.net.popular.MultimediasEntity;
import cat.ccma.tv3.data.entity.net.popular.PopularAudioEntity;
import cat.ccma.tv3.data.entity.net.popular.PubDateEntity;
import cat.ccma.tv3.data.entity.net.popular.RelationEntity;
import cat.ccma.tv3.data.repository.datasource.popular.PopularAudioItemEntity;
import cat.ccma.tv3.data.repository.datasource.popular.PopularAudioResponse;
import cat.ccma.tv3.domain.model.audio.AudioItemResponse;
import cat.ccma.tv3.domain.model.generic.Imatge;
import cat.ccma.tv3.domain.model.generic.Programa;

import com.google.gson.internal.LinkedTreeMap;

import java.util.ArrayList;
import java.util.List;

public class PopularEntityDataMapper {

  public PopularEntityDataMapper() {
  }

  /**
   * {@link PopularEntityDataMapper} used to transform a {@link GenericPopularResponse} into
   * a list of {@link AudioItemResponse}
   */

  public List<AudioItemResponse> transformAudio(GenericPopularResponse popular) {
    List<AudioItemResponse> popularList = new ArrayList<>();

    // If any level from ranking down to the element list is missing, the returned list stays empty
    // rather than null.
    if (popular != null && popular.getRankingEntity() != null &&
        popular.getRankingEntity()
            .getElements() != null) {
      List<PopularAudioEntity> listPopular = popular.getRankingEntity()
          .getElements()
          .getElement();
      // Every element produces exactly one item, whether or not it has relations.
      if (listPopular != null && !listPopular.isEmpty()) {
        for (PopularAudioEntity mediaItem : listPopular) {
          AudioItemResponse item = new AudioItemResponse();
          //RELATION DATA
          if (mediaItem.getRelations() != null &&
              mediaItem.getRelations()
                  .getRelation() != null &&
              mediaItem.getRelations()
                  .getRelation()
                  .size() > 0) {
            RelationEntity relationEntity = mediaItem.getRelations()
                .getRelation()
                .get(0);
            item.setNom(relationEntity.getNom());

//UPDDATE DATE
            PubDateEntity pubDateEntity = mediaItem.getPubDate();
            if (pubDateEntity != null) {
              // Builds the string as dia, mes and any joined by slashes, with no padding or
              // reordering applied.
              item.setUpdDate(pubDateEntity.getDia() + "/" + pubDateEntity.getMes() + "/"
                  + pubDateEntity.getAny());
            }

            MultimediasEntity multimediasEntity = relationEntity.getMultimedias();
            if (multimediasEntity != null) {
              List<Object> imageList = multimediasEntity.getImage();
              if (imageList != null && !imageList.isEmpty()) {
                ImatgesEntity imatgesEntity = new ImatgesEntity();
                List<ImatgeEntity> imatgeList = new ArrayList<>();
                // The image list is untyped, so Gson deserialises each JSON object as a
                // LinkedTreeMap, and entries of other types are skipped. The "label" key becomes
                // mida and "document" becomes text; a non-String value under either key throws
                // ClassCastException at the cast.
                for (Object object : imageList) {
                  if (object instanceof LinkedTreeMap<?, ?>) {
                    LinkedTreeMap<?, ?> linkedTreeList = (LinkedTreeMap<?, ?>) object;
                    ImatgeEntity imatgeEntity = new ImatgeEntity();
                    imatgeEntity.setMida((String) linkedTreeList.get("label"));
                    imatgeEntity.setText((String) linkedTreeList.get("document"));
                    imatgeList.add(imatgeEntity);
                  }
                }

                // If no entry was a map, an empty Imatge list is set rather than null, because
                // imageList itself was non-empty.
                imatgesEntity.setImatgeList(imatgeList);
                item.setImatges(transform(imatgesEntity.getImatgeList()));
              }
            }
          }
          item.setTitol(mediaItem.getTitol());
          item.setSubtype(mediaItem.getSubtype());
          item.setItem(mediaItem.getItem());
          item.setEntradeta(mediaItem.getEntradeta());
          item.setId(mediaItem.getId());
          popularList.add(item);
        }
      }
    }
    return popularList;
  }

  /**
   * {@link PopularEntityDataMapper} used to transform a {@link PopularAudioResponse} into
   * a new list of {@link AudioItemResponse}
   */

  public List<AudioItemResponse> transformAudio(PopularAudioResponse genericPopularResponse) {
    // Stays null unless the resposta, its items and a non-empty item list all exist.
    List<AudioItemResponse> popularAudioItemsResponse = null;
    if (genericPopularResponse != null &&
        genericPopularResponse.getResposta() != null &&
        genericPopularResponse.getResposta()
            .getItems() != null &&
        genericPopularResponse.getResposta()
            .getItems()
            .getItemEntities() != null &&
        genericPopularResponse.getResposta()
            .getItems()
            .getItemEntities()
            .size() > 0) {
      popularAudioItemsResponse = new ArrayList<>();
      for (PopularAudioItemEntity popularAudioItemEntity : genericPopularResponse.getResposta()
          .getItems()
          .getItemEntities()) {
        AudioItemResponse audioItemResponse = new AudioItemResponse();
        audioItemResponse.setId(popularAudioItemEntity.getId());
        audioItemResponse.setTitol(popularAudioItemEntity.getTitol());
        audioItemResponse.setEntradeta(popularAudioItemEntity.getEntradeta());
        audioItemResponse.setDurada(popularAudioItemEntity.getDurada());
        audioItemResponse.setData_publicacio(popularAudioItemEntity.getDataPublicacio());
        audioItemResponse.setUpdDate(popularAudioItemEntity.getUpdDate());
        audioItemResponse.setEmissores(
            EmissoraEntityDataMapper.transform(popularAudioItemEntity.getEmissora()));
        audioItemResponse.setAudioTrack(
            AudioItemEntityDataMapper.transform(popularAudioItemEntity.getAudios()));
        audioItemResponse.setDomini(popularAudioItemEntity.getDomini());
        // Only the first programme of the list becomes the item's programa.
        audioItemResponse.setPrograma(
            transformProgram(popularAudioItemEntity.getProgrames()));
        // Images use the list overload, so a missing image list leaves imatges null.
        audioItemResponse.setImatges(transform(popularAudioItemEntity.getImatges()));
        popularAudioItemsResponse.add(audioItemResponse);
      }
    }
    return popularAudioItemsResponse;
  }

  /**
   * Keeps only the first programme's desc and id; a null or empty list, or a null first entry,
   * gives null.
   */
  private Programa transformProgram(List<ProgramaEntity> programes) {
    Programa programa = null;
    if (programes != null && programes.size() > 0) {
      ProgramaEntity programaEntity = programes.get(0);
      if (programaEntity != null) {
        programa = new Programa();
        programa.setDesc(programaEntity.getDesc());
        programa.setId(programaEntity.getId());
      }
    }
    return programa;
  }

  /**
   * Copies all four image fields; named separately from the list overload so the two can share the
   * name transform without ambiguity.
   */
  private Imatge transformOne(ImatgeEntity imatgeEntity) {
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
   * Null input gives null. Null entries map to null Imatge elements through transformOne, so list
   * length and order are kept.
   */
  private List<Imatge> transform(List<ImatgeEntity> imatgeEntityList) {
    List<Imatge> imatgeList = null;
    if (imatgeEntityList != null) {
      imatgeList = new ArrayList<>();
      for (ImatgeEntity imatgeEntity : imatgeEntityList) {
        imatgeList.add(transformOne(imatgeEntity));
      }
    }
    return imatgeList;
  }
}
