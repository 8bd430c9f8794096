/*
 * Turns an audio list response into an AudioParentBoResponse, with one AudioItemResponse per item
 * and the pagination totals. For each item, the nested parts go through private overloads picked
 * by static type: the first track, the images, the first programme, the sections and the stations.
 * Unlike the catalogue mapper, most overloads return an empty object or an empty list when input
 * is missing. The images overload is the exception and returns null.
 */
package cat.ccma.tv3.data.mapper;

import cat.ccma.tv3.data.entity.net.audio.AudioItemEntity;
import cat.ccma.tv3.data.entity.net.audio.AudioMainResponse;
import cat.ccma.tv3.data.entity.net.audio.AudioTrackEntity;
import cat.ccma.tv3.data.entity.net.audio.AudiosItemEntity;
import cat.ccma.tv3.data.entity.net.audio.EmissoraItemEntity;
import cat.ccma.tv3.data.entity.net.audio.ItemsAudioEntity;
import cat.ccma.tv3.data.entity.net.audio.SeccioEntity;
import cat.ccma.tv3.data.entity.net.audio.SeccionsEntity;
import cat.ccma.tv3.data.entity.net.generic.ImatgeEntity;
import cat.ccma.tv3.data.entity.net.generic.ImatgesEntity;
import cat.ccma.tv3.data.entity.net.generic.ProgramaEntity;
import cat.ccma.tv3.data.entity.net.generic.ProgramesEntity;
import cat.ccma.tv3.domain.model.audio.AudioItemResponse;
import cat.ccma.tv3.domain.model.audio.AudioParentBoResponse;
import cat.ccma.tv3.domain.model.audio.AudioTrack;
import cat.ccma.tv3.domain.model.audio.Emissora;
import cat.ccma.tv3.domain.model.audio.Seccio;
import cat.ccma.tv3.domain.model.generic.Imatge;
import cat.ccma.tv3.domain.model.generic.Programa;

import java.util.ArrayList;
import java.util.List;

public class AudioEntityDataMapper {

  public AudioEntityDataMapper() {
  }

  /**
   * Never returns null. A null response, or one without a resposta, yields an empty
   * AudioParentBoResponse. Items are added straight to getAudioItemResponseList(), so that model
   * must supply a non-null list.
   */
  public AudioParentBoResponse transform(AudioMainResponse audioMainResponse) {
    AudioParentBoResponse audioParentBoResponse = new AudioParentBoResponse();

    if (audioMainResponse != null && audioMainResponse.getResposta() != null) {
      ItemsAudioEntity items = audioMainResponse.getResposta().getItems();
      // The loop runs only when the reported count getNum() is positive. With a count of 0, any
      // entries in the item list are ignored.
      if (items != null && items.getNum() > 0) {
        for (AudioItemEntity audioItem : items.getItem()) {
          AudioItemResponse audioItemResponse = new AudioItemResponse();
          audioItemResponse.setId(audioItem.getId());
          audioItemResponse.setData_publicacio(audioItem.getData_publicacio());
          audioItemResponse.setDomini(audioItem.getDomini());
          audioItemResponse.setDurada(audioItem.getDurada());
          audioItemResponse.setEntradeta(audioItem.getEntradeta());
          audioItemResponse.setTitol(audioItem.getTitol());
          // Each call resolves by argument type: AudiosItemEntity goes to the track overload,
          // ImatgesEntity to images, ProgramesEntity to programme, SeccionsEntity to sections, and
          // the station list to the List overload.
          audioItemResponse.setAudioTrack(transform(audioItem.getAudios()));
          audioItemResponse.setImatges(transform(audioItem.getImatges()));
          audioItemResponse.setPrograma(transform(audioItem.getProgramesEntity()));
          audioItemResponse.setSeccions(transform(audioItem.getSeccions()));
          audioItemResponse.setEmissores(transform(audioItem.getEmissores()));

          // Items are appended in the order the response lists them.
          audioParentBoResponse.getAudioItemResponseList().add(audioItemResponse);
        }
      }

      // Pagination is copied whether or not any items were mapped, so an empty page still carries
      // its totals. When paginacio is absent, the model's defaults are kept.
      if (audioMainResponse.getResposta().getPaginacio() != null) {
        audioParentBoResponse
            .setPaginaActual(audioMainResponse.getResposta().getPaginacio().getPaginaActual());
        audioParentBoResponse
            .setTotalPagines(audioMainResponse.getResposta().getPaginacio().getTotalPagines());
        audioParentBoResponse
            .setTotalItems(audioMainResponse.getResposta().getPaginacio().getTotalItems());
      }

    }

    return audioParentBoResponse;
  }

  /**
   * Returns an empty list, never null, when the wrapper or its inner list is null.
   */
  private List<Seccio> transform(SeccionsEntity seccions) {
    List<Seccio> seccioList = new ArrayList<>();
    if (seccions != null && seccions.getSeccions() != null) {
      for (SeccioEntity entity : seccions.getSeccions()) {
        seccioList.add(transform(entity));
      }
    }

    return seccioList;
  }

  /**
   * The entity must be non-null. It is called once for each element of the sections list.
   */
  private Seccio transform(SeccioEntity seccioEntity) {
    Seccio seccio = new Seccio();
    seccio.setId(seccioEntity.getId());
    seccio.setDesc(seccioEntity.getDesc());
    seccio.setNom(seccioEntity.getNom());
    seccio.setTipologia(seccioEntity.getTipologia());
    seccio.setUrlPodcast(seccioEntity.getUrlPodcast());

    return seccio;
  }

  /**
   * A null station list gives an empty list. Each element must be non-null for the single-station
   * overload.
   */
  private List<Emissora> transform(List<EmissoraItemEntity> emissores) {
    List<Emissora> emissoraList = new ArrayList<>();
    if (emissores != null) {
      for (EmissoraItemEntity entity : emissores) {
        emissoraList.add(transform(entity));
      }
    }

    return emissoraList;
  }

  /**
   * Copies id, description and the main flag.
   */
  private Emissora transform(EmissoraItemEntity emissoraItemEntity) {
    Emissora emissora = new Emissora();
    emissora.setId(emissoraItemEntity.getId());
    emissora.setDesc(emissoraItemEntity.getDesc());
    emissora.setMain(emissoraItemEntity.isMain());

    return emissora;
  }

  /**
   * Only the first track is read. For example, with three tracks only index 0's fields are copied.
   * A null wrapper, a null or empty list, or a null first entry all give a new AudioTrack with its
   * fields unset.
   */
  private AudioTrack transform(AudiosItemEntity audiosItemEntity) {
    AudioTrack audioTrack = new AudioTrack();
    if (audiosItemEntity != null) {
      List<AudioTrackEntity> audioTracks = audiosItemEntity.getAudio();
      if (audioTracks != null && audioTracks.size() > 0) {
        AudioTrackEntity audio = audioTracks.get(0);
        if (audio != null) {
          audioTrack.setId(audio.getId());
          audioTrack.setDurada(audio.getDurada());
          audioTrack.setCanals(audio.getCanals());
          audioTrack.setCodec(audio.getCodec());
          audioTrack.setCopyright(audio.isCopyright());
          audioTrack.setDescripcio(audio.getDescripcio());
          audioTrack.setDurada_frame(audio.getDurada_frame());
          audioTrack.setEscala_temps(audio.getEscala_temps());
          audioTrack.setExt_document(audio.getExt_document());
          audioTrack.setFont(audio.getFont());
          audioTrack.setLongitud(audio.getLongitud());
          audioTrack.setOrdre(audio.getOrdre());
          audioTrack.setText(audio.getText());
        }
      }
    }
    return audioTrack;
  }

  /**
   * Only the first programme is used.
   */
  private Programa transform(ProgramesEntity programesEntity) {
    // Always returns a Programa. When no programme is present, its id and description stay unset.
    Programa programa = new Programa();

    if (programesEntity != null && programesEntity.getProgramaList() != null && programesEntity
        .getProgramaList().size() > 0) {
      ProgramaEntity programaEntity = programesEntity.getProgramaList().get(0);
      if (programaEntity != null) {
        programa.setDesc(programaEntity.getDesc());
        programa.setId(programaEntity.getId());
      }
    }
    return programa;
  }

  /**
   * A null image entity gives null, and that null is kept as an entry in the list built below.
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

  /**
   * Returns null, not an empty list, when the wrapper or its list is null, so readers of the
   * item's images must handle null.
   */
  private List<Imatge> transform(ImatgesEntity imatgesEntity) {
    List<Imatge> imatges = null;
    if (imatgesEntity != null && imatgesEntity.getImatgeList() != null) {
      imatges = new ArrayList<>();
      for (ImatgeEntity imatgeEntity : imatgesEntity.getImatgeList()) {
        imatges.add(transform(imatgeEntity));
      }
    }

    return imatges;
  }

}
