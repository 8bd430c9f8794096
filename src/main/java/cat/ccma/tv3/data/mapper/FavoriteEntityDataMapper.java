/*
 * Turns stored video and audio favourite records into domain responses, either one at a time or as
 * whole result sets. The single-item transform overloads copy fields across and force the
 * favourite flag on. The collection methods loop over a RealmResults, call those single-item
 * overloads and gather the non-null results into one list typed as FavoriteItemBoResponse.
 */
package cat.ccma.tv3.data.mapper;

import cat.ccma.tv3.data.entity.vo.AudioVo;
import cat.ccma.tv3.data.entity.vo.VideoItemVo;
import cat.ccma.tv3.domain.model.audio.AudioItemBoResponse;
import cat.ccma.tv3.domain.model.generic.FavoriteItemBoResponse;
import cat.ccma.tv3.domain.model.video.VideoItemBoResponse;

import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class FavoriteEntityDataMapper {
  /**
   * Returns null for a null record; otherwise copies each field and sets favorite to true,
   * whatever the stored record holds.
   */
  public VideoItemBoResponse transform(VideoItemVo videoItemVo) {
    VideoItemBoResponse videoItemBo = null;
    if (videoItemVo != null) {
      videoItemBo = new VideoItemBoResponse();
      videoItemBo.setId(videoItemVo.getId());
      videoItemBo.setTitol(videoItemVo.getTitol());
      videoItemBo.setEntradeta(videoItemVo.getEntradeta());
      videoItemBo.setDataEmissio(videoItemVo.getDataEmissio());
      videoItemBo.setImatge(videoItemVo.getImatge());
      videoItemBo.setPrograma(videoItemVo.getPrograma());
      videoItemBo.setCodiEtic(videoItemVo.getCodiEtic());
      videoItemBo.setDurada(videoItemVo.getDurada());
      videoItemBo.setTipusContingut(videoItemVo.getTipusContingut());
      videoItemBo.setFavorite(true);
    }
    return videoItemBo;
  }

  /**
   * Audio counterpart of the video overload: a null record gives null, and favorite is always set
   * to true. The image and pubDate getters feed imatge and dataPublicacio.
   */
  public AudioItemBoResponse transform(AudioVo audioItemVo) {
    AudioItemBoResponse audioItemBo = null;
    if (audioItemVo != null) {
      audioItemBo = new AudioItemBoResponse();
      audioItemBo.setId(audioItemVo.getId());
      audioItemBo.setImatge(audioItemVo.getImage());
      audioItemBo.setEntradeta(audioItemVo.getEntradeta());
      audioItemBo.setItem(audioItemVo.getItem());
      audioItemBo.setNom(audioItemVo.getNom());
      audioItemBo.setDataPublicacio(audioItemVo.getPubDate());
      audioItemBo.setUpdDate(audioItemVo.getUpdDate());
      audioItemBo.setSubtype(audioItemVo.getSubtype());
      audioItemBo.setTitol(audioItemVo.getTitol());
      audioItemBo.setFavorite(true);
    }
    return audioItemBo;
  }

  /**
   * Always returns a list, never null; empty results give an empty list. Null items from transform
   * are skipped rather than added.
   */
  public Collection<FavoriteItemBoResponse> transform(final RealmResults<VideoItemVo> videoItemVoCollection) {
    List<FavoriteItemBoResponse> collection = new ArrayList<FavoriteItemBoResponse>();

    for (final VideoItemVo videoItemVo : videoItemVoCollection) {
      VideoItemBoResponse videoItemBo = transform(videoItemVo);
      if (videoItemBo != null) {
        collection.add(videoItemBo);
      }
    }

    return collection;
  }

  /**
   * Named differently from the video method because RealmResults<AudioVo> and
   * RealmResults<VideoItemVo> erase to the same parameter type, so the two could not be overloads.
   */
  public Collection<FavoriteItemBoResponse> transformAudios(final RealmResults<AudioVo> audioItemVoCollection) {
    List<FavoriteItemBoResponse> collection = new ArrayList<FavoriteItemBoResponse>();

    for (final AudioVo audioItemVo : audioItemVoCollection) {
      AudioItemBoResponse audioItemBo = transform(audioItemVo);
      if (audioItemBo != null) {
        collection.add(audioItemBo);
      }
    }

    return collection;
  }
}
