/*
 * Fetches audio results from a cloud data store and converts them to the domain
 * AudioParentBoResponse. It uses two mappers because search and related-audio calls return
 * different entity types.
 */
package cat.ccma.tv3.data.repository;

import cat.ccma.tv3.data.mapper.AudioEntityDataMapper;
import cat.ccma.tv3.data.repository.datasource.audio.AudioDataStoreFactory;
import cat.ccma.tv3.domain.model.audio.AudioParentBoResponse;
import cat.ccma.tv3.domain.repository.AudioRepository;

import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

public class AudioDataRepository implements AudioRepository{

  AudioDataStoreFactory audioDataStoreFactory;
  AudioEntityDataMapper audioEntityDataMapper;
  /**
   * Second mapper, fully qualified to avoid clashing with the imported class of the same simple
   * name. Only getRelatedAudios uses it.
   */
  cat.ccma.tv3.data.mapper.v2.AudioEntityDataMapper audioEntityDataMapperV2;
  public AudioDataRepository(AudioDataStoreFactory audioDataStoreFactory,
      AudioEntityDataMapper audioEntityDataMapper,cat.ccma.tv3.data.mapper.v2.AudioEntityDataMapper audioEntityDataMapperV2) {
    this.audioDataStoreFactory = audioDataStoreFactory;
    this.audioEntityDataMapper = audioEntityDataMapper;
    this.audioEntityDataMapperV2=  audioEntityDataMapperV2;
  }

  @Override public Observable<AudioParentBoResponse> searchAudios(String suffixUrl,
      Map<String, String> queryParameters) {
    // Search results go through the first mapper. A new cloud store is created for each call.
    return this.audioDataStoreFactory.createCloudDataStore()
        .searchAudios(suffixUrl, queryParameters)
        .map(searchAudiosEntityResponse -> audioEntityDataMapper.transform(searchAudiosEntityResponse));
  }

  @Override public Observable<AudioParentBoResponse> getRelatedAudios(String suffixUrl,
      Map<String, String> queryParameters) {
    // Related audios arrive as the v2 AudioMainResponse type, so they must go through the v2
    // mapper rather than the one used for search.
    return this.audioDataStoreFactory.createCloudDataStore().getRelatedAudios(suffixUrl,queryParameters)
        .map(new Func1<cat.ccma.tv3.data.entity.net.audio.v2.AudioMainResponse, AudioParentBoResponse>() {
          @Override public AudioParentBoResponse call(cat.ccma.tv3.data.entity.net.audio.v2.AudioMainResponse audioMainResponse) {
            AudioParentBoResponse result = audioEntityDataMapperV2.transform(audioMainResponse);
            return result;
          }
        });
  }
}
