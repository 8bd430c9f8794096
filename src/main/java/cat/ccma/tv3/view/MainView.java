/*
 * Main screen contract: refresh the user navigation section and open per-mes-tard or participation
 * pages by url and title.
 */
package cat.ccma.tv3.view;

public interface MainView extends LoadDataView {

    void updateUserNavigationSection();

    void navigateToPerMesTardPage(String url, String title);

    void navigateToParticipationPage(String url, String title);

}
