/*
 * Network audio store that passes both queries straight to the audio API. Its import is the older
 * response type, so the v2 type is written out in full for related audios.
 */
package cat.ccma.tv3.data.repository.datasource.audio;

import cat.ccma.tv3.data.entity.net.audio.AudioMainResponse;
import cat.ccma.tv3.data.net.AudioApi;

import java.util.Map;

import rx.Observable;

public class CloudAudioDataStore implements AudioDataStore {

    private final AudioApi audioApi;

    public CloudAudioDataStore(AudioApi audioApi) {
        this.audioApi = audioApi;
    }

    @Override
    public Observable<AudioMainResponse> searchAudios(String lang, Map<String, String> params) {
        // The API observable is returned as is.
        return this.audioApi.searchAudios(lang, params);
    }

    @Override
    public Observable<cat.ccma.tv3.data.entity.net.audio.v2.AudioMainResponse> getRelatedAudios(String lang, Map<String, String> params) {
        return this.audioApi.getRelatedAudios(lang, params);
    }

}
