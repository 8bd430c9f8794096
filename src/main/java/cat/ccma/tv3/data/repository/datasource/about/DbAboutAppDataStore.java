/*
 * Serves the about-app text cached in Realm and ignores the language and parameters.
 */
package cat.ccma.tv3.data.repository.datasource.about;

import cat.ccma.tv3.data.entity.helper.RealmHelper;
import cat.ccma.tv3.data.entity.vo.AboutAppVo;
import cat.ccma.tv3.domain.model.generic.AboutItem;

import io.realm.Realm;

import java.util.Map;

import rx.Observable;

public class DbAboutAppDataStore implements AboutAppDataStore {

    @Override
    public Observable<AboutItem> getAboutApp(String lang, Map<String, String> params) {
        // The Realm read happens when this method is called, not when the returned observable is
        // subscribed.
        Realm realm = RealmHelper.getRealmInstance();
        // refresh brings in writes committed from other threads, such as the cloud store's cache
        // save.
        realm.refresh();
        AboutAppVo aboutAppVo = realm.where(AboutAppVo.class).findFirst();
        AboutItem aboutItem = null;
        if (aboutAppVo != null && aboutAppVo.getDescription() != null) {
            aboutItem = new AboutItem();
            aboutItem.setDesc(aboutAppVo.getDescription());
        }
        realm.close();
        // An empty observable, rather than a null item, means nothing is cached or the cached
        // description is null.
        return aboutItem != null ? Observable.just(aboutItem) : Observable.<AboutItem>empty();
    }
}
