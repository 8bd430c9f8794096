/*
 * Fetches the about-app text from the network, caches its description in Realm as a side effect,
 * and emits it as an AboutItem. Each response passes through saveToDb before it is mapped, so the
 * cache is written before subscribers see the item. getAboutItem is the one conversion used by
 * both steps, and it keeps only the first item's description.
 */
package cat.ccma.tv3.data.repository.datasource.about;

import android.util.Log;

import cat.ccma.tv3.data.entity.helper.RealmHelper;
import cat.ccma.tv3.data.entity.net.about.AboutResponseEntity;
import cat.ccma.tv3.data.entity.vo.AboutAppVo;
import cat.ccma.tv3.data.net.AboutAppApi;
import cat.ccma.tv3.domain.model.generic.AboutItem;

import io.realm.Realm;

import java.util.Map;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class CloudAboutAppDataStore implements AboutAppDataStore {

    private static final String TAG = "CloudAboutDataStore";

    private final AboutAppApi aboutAppApi;

    public CloudAboutAppDataStore(AboutAppApi aboutAppApi) {
        this.aboutAppApi = aboutAppApi;
    }

    @Override
    public Observable<AboutItem> getAboutApp(String lang, Map<String, String> params) {
        // When the response has no items, getAboutItem returns null, so subscribers can receive a
        // null AboutItem.
        return this.aboutAppApi.getAboutApp(lang, params).doOnNext(saveToDb).map(new Func1<AboutResponseEntity, AboutItem>() {
            @Override
            public AboutItem call(AboutResponseEntity aboutAppEntity) {
                return getAboutItem(aboutAppEntity);
            }
        });
    }

    /**
     * Nothing is stored when the response has no usable item. Exceptions inside the transaction
     * are logged and not rethrown, so the network emission still goes on.
     */
    private Action1<AboutResponseEntity> saveToDb = new Action1<AboutResponseEntity>() {
        @Override
        public void call(AboutResponseEntity aboutResponseEntity) {
            AboutItem aboutItem = getAboutItem(aboutResponseEntity);
            if (aboutItem != null) {
                Realm realm = RealmHelper.getRealmInstance();
                realm.beginTransaction();
                try {
                    AboutAppVo aboutAppVo = new AboutAppVo();
                    // The fixed id 0 makes copyToRealmOrUpdate overwrite one single row, and that
                    // row is what DbAboutAppDataStore reads back with findFirst.
                    aboutAppVo.setId(0);
                    aboutAppVo.setDescription(aboutItem.getDesc());
                    realm.copyToRealmOrUpdate(aboutAppVo);
                    realm.commitTransaction();
                } catch (Exception e) {
                    Log.e(TAG, e.toString());
                }
                realm.close();
            }
        }
    };

    private AboutItem getAboutItem(AboutResponseEntity aboutResponseEntity) {
        AboutItem aboutItem = null;
        // Each level of the response is null-checked. A response with, say, three items yields an
        // AboutItem holding only the first item's description.
        if (aboutResponseEntity != null && aboutResponseEntity.getResponseEntity() != null && aboutResponseEntity.getResponseEntity().getItems() != null && aboutResponseEntity.getResponseEntity().getItems().getItemsList() != null &&
                !aboutResponseEntity.getResponseEntity().getItems().getItemsList().isEmpty()) {
            aboutItem = new AboutItem();
            aboutItem.setDesc(aboutResponseEntity.getResponseEntity().getItems().getItemsList().get(0).getDesc());
        }
        return aboutItem;
    }
}
