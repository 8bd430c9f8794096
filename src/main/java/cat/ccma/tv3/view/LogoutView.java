/*
 * Loading-aware view told whether logout succeeded or failed, with no details.
 */
package cat.ccma.tv3.view;

public interface LogoutView extends LoadDataView {

    void logoutSucceed();

    void logoutFailed();
}
