package cat.ccma.tv3.data.entity.net.livechannel;

import cat.ccma.tv3.data.entity.net.generic.ImatgesEntity;

import com.google.gson.annotations.SerializedName;

/**
 * The song playing now ("arasona"). Only an audio_type of "CRTACAN" is shown as a song.
 */
public class CurrentSongEntity {

    @SerializedName("audio_type")
    private String audioType;

    @SerializedName("song")
    private String song;

    @SerializedName("artist")
    private String artist;

    /**
     * An object holding its list under "imatge", like ImatgesEntity elsewhere.
     */
    @SerializedName("imatges")
    private ImatgesEntity imatges;

    public String getAudioType() {
        return audioType;
    }

    public String getSong() {
        return song;
    }

    public String getArtist() {
        return artist;
    }

    public ImatgesEntity getImatges() {
        return imatges;
    }
}
