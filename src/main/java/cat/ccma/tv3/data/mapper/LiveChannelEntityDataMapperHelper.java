/*
 * Adjusts an already-mapped Fem when the feed says a song is currently playing. In that case it
 * replaces the programme title, presenter and image set with the song's name, artist and images.
 * The image helpers build domain Imatge objects from their network entities.
 */
package cat.ccma.tv3.data.mapper;

import cat.ccma.tv3.data.entity.net.generic.ImatgeEntity;
import cat.ccma.tv3.data.entity.net.generic.ImatgesEntity;
import cat.ccma.tv3.data.entity.net.livechannel.FemEntity;
import cat.ccma.tv3.domain.model.generic.Imatge;
import cat.ccma.tv3.domain.model.generic.Imatges;
import cat.ccma.tv3.domain.model.livechannel.Fem;

import java.util.ArrayList;
import java.util.List;

public class LiveChannelEntityDataMapperHelper {

  /**
   * The audio-type value that marks the current entry as a song.
   */
  public static final String SONG_TYPE = "CRTACAN";

  /**
   * Acts only when fem, femEntity and the current song are all non-null and the audio type
   * matches; otherwise fem is left untouched. Calling equals on the constant also makes a null
   * audio type simply not match.
   */
  public static void transformNowPlaying(Fem fem, FemEntity femEntity) {

    if(fem != null && femEntity != null && femEntity.getCurrentSong() != null) {
      if(SONG_TYPE.equals(femEntity.getCurrentSong().getAudioType())) {
        //Replace title, presentador and programImages
        fem.setTitolPrograma(femEntity.getCurrentSong().getSong());
        fem.setPresentador(femEntity.getCurrentSong().getArtist());
        fem.setProgramImages(transform(femEntity.getCurrentSong().getImatges()));
      }
    }
  }

  /**
   * A null entity gives null, and a null inner list stays null. The song images are set through
   * setProgramImages, which takes an Imatges wrapper rather than the plain list.
   */
  private static Imatges transform(ImatgesEntity imatgesEntity) {
    Imatges imatges = null;
    if (imatgesEntity != null) {
      imatges = new Imatges();

      ArrayList<Imatge> imatgeListResultList = null;
      if (imatgesEntity.getImatgeList() != null) {
        imatgeListResultList = new ArrayList<>();
        for (ImatgeEntity imatgeEntity : imatgesEntity.getImatgeList()) {
          imatgeListResultList.add(transform(imatgeEntity));
        }
      }
      imatges.setImatgeList(imatgeListResultList);
    }
    return imatges;
  }

  /**
   * Empty input gives null rather than an empty list, and each entry goes through the single-image
   * transform.
   */
  private List<Imatge> transform(List<ImatgeEntity> imatgeEntityList) {
    List<Imatge> imatgeList = null;
    if (imatgeEntityList != null && !imatgeEntityList.isEmpty()) {
      imatgeList = new ArrayList<>();
      for (ImatgeEntity imatgeEntity : imatgeEntityList) {
        imatgeList.add(transform(imatgeEntity));
      }
    }
    return imatgeList;
  }

  /**
   * Copies mida, text, alt and tipologia; a null entity maps to null.
   */
  private static Imatge transform(ImatgeEntity imatgeEntity) {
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
