/*
 * Loads video info from the cloud and turns it into the domain Info model. getInfo takes a new
 * cloud store from the factory per call, forwards url and params as given, and maps each
 * InfoEntity it emits through the injected mapper.
 */
package cat.ccma.tv3.data.repository;

import cat.ccma.tv3.data.entity.videoinfo.InfoEntity;
import cat.ccma.tv3.data.mapper.VideoInfoEntityDataMapper;
import cat.ccma.tv3.data.repository.datasource.videoinfo.VideoInfoDataStore;
import cat.ccma.tv3.data.repository.datasource.videoinfo.VideoInfoDataStoreFactory;
import cat.ccma.tv3.domain.model.info.Info;
import cat.ccma.tv3.domain.repository.InfoRepository;

import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

public class InfoDataRepository implements InfoRepository{

    VideoInfoDataStoreFactory infoDataStoreFactory;

    VideoInfoEntityDataMapper infoEntityDataMapper;

    public InfoDataRepository(VideoInfoDataStoreFactory infoDataStoreFactory,
                                  VideoInfoEntityDataMapper infoEntityDataMapper){
        this.infoDataStoreFactory = infoDataStoreFactory;
        this.infoEntityDataMapper = infoEntityDataMapper;
    }

    @Override
    public Observable<Info> getInfo(String url, Map<String, String> params) {
        VideoInfoDataStore infoDataStore = this.infoDataStoreFactory.createCloudDataStore();

        // The request happens only on subscription, and each emitted InfoEntity is mapped one to
        // one into an Info.
        return infoDataStore.getInfo(url, params).map(new Func1<InfoEntity, Info>() {
            @Override
            public Info call(InfoEntity infoEntity) {
                return infoEntityDataMapper.transform(infoEntity);
            }
        });
    }
}
