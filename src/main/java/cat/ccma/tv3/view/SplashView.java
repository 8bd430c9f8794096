/*
 * Loading-aware view notified once the API catalogue call succeeds.
 */
package cat.ccma.tv3.view;

public interface SplashView extends LoadDataView {

    void onApiCatalogueSuccess();
}
