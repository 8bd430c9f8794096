/*
 * Loading-aware view that gets the about text as one String to show.
 */
package cat.ccma.tv3.view;

public interface AboutDataView extends LoadDataView {
    public void showAbout(String about);
}
