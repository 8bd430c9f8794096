/*
 * Loading-aware view that gets the configuration text when its fetch succeeds.
 */
package cat.ccma.tv3.view;

public interface MvpView extends LoadDataView {

    void onGetMvpConfigSuccess(String text);
}
