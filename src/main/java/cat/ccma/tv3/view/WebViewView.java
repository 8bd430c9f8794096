/*
 * Loading-aware view told to load its page, or to pop back after an error.
 */
package cat.ccma.tv3.view;

public interface WebViewView extends LoadDataView {
    void loadWebView();
    void popBackOnError();
}
