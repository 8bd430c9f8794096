/*
 * Loading-aware view told of a successful login, with one String value.
 */
package cat.ccma.tv3.view;

public interface LoginView extends LoadDataView {

    void loginSucceed(String refresh);
}
