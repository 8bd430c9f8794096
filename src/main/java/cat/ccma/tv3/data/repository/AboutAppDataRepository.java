/*
 * Provides the about-app item through RxJava, either straight from the cloud store or by trying
 * the database store first and falling back to the cloud.
 */
package cat.ccma.tv3.data.repository;

import cat.ccma.tv3.data.repository.datasource.about.AboutAppDataStoreFactory;
import cat.ccma.tv3.data.repository.datasource.about.CloudAboutAppDataStore;
import cat.ccma.tv3.domain.model.generic.AboutItem;
import cat.ccma.tv3.domain.repository.AboutAppRepository;

import java.util.Map;

import rx.Observable;

public class AboutAppDataRepository implements AboutAppRepository {

  private final AboutAppDataStoreFactory aboutAppDataStoreFactory;

  public AboutAppDataRepository(AboutAppDataStoreFactory aboutAppDataStoreFactory) {
    this.aboutAppDataStoreFactory = aboutAppDataStoreFactory;
  }

  @Override public Observable<AboutItem> getAboutApp(String suffixUrl,
      Map<String, String> queryMap,
      boolean onlyCloud) {
    // The cloud store is created on every call, because both branches need it.
    final CloudAboutAppDataStore cloudAboutAppDataStore =
        this.aboutAppDataStoreFactory.createCloudDataStore();
    if (onlyCloud) {
      return cloudAboutAppDataStore.getAboutApp(suffixUrl, queryMap);
    } else {
      // concat subscribes to the database source first, and first() stops after the earliest item.
      // The cloud request is only made if the database completes without emitting. If neither
      // emits, first() signals a NoSuchElementException error.
      return Observable.concat(
          this.aboutAppDataStoreFactory.createDbDataStore().getAboutApp(suffixUrl, queryMap),
          cloudAboutAppDataStore.getAboutApp(suffixUrl, queryMap)).first();
    }
  }
}
