/*
 * View contract that adds a single web-view loading action to LoadDataView.
 */
package cat.ccma.tv3.listener;

import cat.ccma.tv3.view.LoadDataView;

public interface CatRadioHomeView extends LoadDataView {

    void loadWebView();

}
