/*
 * Gson wrapper whose audio key holds the track list; it is null, not empty, when the key is
 * absent.
 */
package cat.ccma.tv3.data.entity.net.audio;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AudiosItemEntity {

    @SerializedName("audio")
    private List<AudioTrackEntity> audio;

    public List<AudioTrackEntity> getAudio() {
        return audio;
    }

    public void setAudio(List<AudioTrackEntity> audio) {
        this.audio = audio;
    }
}
