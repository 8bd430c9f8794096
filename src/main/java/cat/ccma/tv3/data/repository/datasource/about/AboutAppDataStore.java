/*
 * Contract for sources that emit the about-app item for a language and request parameters.
 */
package cat.ccma.tv3.data.repository.datasource.about;

import cat.ccma.tv3.domain.model.generic.AboutItem;

import java.util.Map;

import rx.Observable;

public interface AboutAppDataStore {

    Observable<AboutItem> getAboutApp(String lang, Map<String, String> params);
}
