/*
 * Static helper that maps the first entry of a raw track list into an AudioTrack. It copies the
 * same fields as the track overload in AudioEntityDataMapper, but takes the list directly instead
 * of its wrapper. It always returns a new AudioTrack. A null list, an empty list or a null first
 * entry gives one whose fields are unset.
 */
package cat.ccma.tv3.data.mapper;

import cat.ccma.tv3.data.entity.net.audio.AudioTrackEntity;
import cat.ccma.tv3.domain.model.audio.AudioTrack;

import java.util.List;

public class AudioItemEntityDataMapper {

  /**
   * Index of the only entry ever read.
   */
  private static final int FIRST_POSITION = 0;
  /**
   * The list size must be above this value before index FIRST_POSITION is read, which keeps get(0)
   * in range.
   */
  private static final int ZERO = 0;

  public static AudioTrack transform(List<AudioTrackEntity> audioMainResponseList) {
    AudioTrack audioTrack = new AudioTrack();
    if (audioMainResponseList != null && audioMainResponseList.size() > ZERO) {
      // Example: for a list of two tracks, only the fields of index 0 are copied and the second
      // track is ignored.
      AudioTrackEntity audioMainResponse = audioMainResponseList.get(FIRST_POSITION);
      if (audioMainResponse != null) {
        audioTrack.setId(audioMainResponse.getId());
        audioTrack.setDurada(audioMainResponse.getDurada());
        audioTrack.setCanals(audioMainResponse.getCanals());
        audioTrack.setCodec(audioMainResponse.getCodec());
        audioTrack.setCopyright(audioMainResponse.isCopyright());
        audioTrack.setDescripcio(audioMainResponse.getDescripcio());
        audioTrack.setDurada_frame(audioMainResponse.getDurada_frame());
        audioTrack.setEscala_temps(audioMainResponse.getEscala_temps());
        audioTrack.setExt_document(audioMainResponse.getExt_document());
        audioTrack.setFont(audioMainResponse.getFont());
        audioTrack.setLongitud(audioMainResponse.getLongitud());
        audioTrack.setOrdre(audioMainResponse.getOrdre());
        audioTrack.setText(audioMainResponse.getText());
      }
    }
    return audioTrack;
  }

}
