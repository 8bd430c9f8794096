/*
 * Base contract that most views here extend: show or hide loading, show an error message and
 * supply a Context.
 */
package cat.ccma.tv3.view;

import android.content.Context;

public interface LoadDataView {

    void showLoading();

    void hideLoading();

    void showError(String message);

    Context getContext();


}
