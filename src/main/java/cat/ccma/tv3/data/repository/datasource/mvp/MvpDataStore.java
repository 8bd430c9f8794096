/*
 * Declares saving and reading an MvpResponse; the cloud store only reads, while the preferences
 * store does both.
 */
package cat.ccma.tv3.data.repository.datasource.mvp;

import cat.ccma.tv3.domain.model.mvp.MvpResponse;

import java.util.Map;

import rx.Observable;

public interface MvpDataStore {

    void saveMvp(MvpResponse mvpResponse);
    Observable<MvpResponse> getMvp(String absoluteUrl, Map<String, String> options);

}
