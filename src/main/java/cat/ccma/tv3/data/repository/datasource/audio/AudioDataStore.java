/*
 * Contract for sources that search audios and fetch related audios for a language and parameters.
 */
package cat.ccma.tv3.data.repository.datasource.audio;

import cat.ccma.tv3.data.entity.net.audio.v2.AudioMainResponse;

import java.util.Map;

import rx.Observable;

public interface AudioDataStore {

    /**
     * Search returns the older audio response type, while related audios use the v2 type imported
     * above.
     */
    Observable<cat.ccma.tv3.data.entity.net.audio.AudioMainResponse> searchAudios(String lang, Map<String, String> params);

    Observable<AudioMainResponse> getRelatedAudios(String lang, Map<String, String> params);
}
