/*
 * Builds the network audio store and wires an audio API client to the configured base URL.
 */
package cat.ccma.tv3.data.repository.datasource.audio;

import cat.ccma.tv3.data.net.AudioApi;
import cat.ccma.tv3.data.net.SimpleClient;

public class AudioDataStoreFactory {

    private final String baseUrl;

    public AudioDataStoreFactory(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    /**
     * A fresh SimpleClient is made on each call.
     */
    public AudioDataStore createCloudDataStore() {
        AudioApi audioApi = new SimpleClient(baseUrl).getClient(AudioApi.class);
        return new CloudAudioDataStore(audioApi);
    }
}
