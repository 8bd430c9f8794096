/*
 * Decides whether the radio home web view loads: with a connection the view is asked to load it,
 * otherwise a no-connection error is shown. reloadView repeats this check.
 */
package cat.ccma.tv3.presenter;

import cat.ccma.tv3.R;
import cat.ccma.tv3.listener.CatRadioHomeView;

public class HomePresenterWebView extends Presenter {

    private CatRadioHomeView homeView;

    public HomePresenterWebView(CatRadioHomeView homeView) {
        super(homeView);
        this.homeView = homeView;
    }

    public void execute() {
        if (checkInternetConnection()) {
            homeView.loadWebView();
        } else {
            homeView.showError(homeView.getContext().getString(R.string.error_no_connection));
        }
    }

    @Override
    protected void destroy() {
        // Drops the view reference; there is no request here to cancel.
        homeView = null;
    }

    @Override
    protected void resume() {
    }

    @Override
    protected void pause() {

    }

    @Override
    protected void reloadView() {
        super.reloadView();
        execute();
    }
}
