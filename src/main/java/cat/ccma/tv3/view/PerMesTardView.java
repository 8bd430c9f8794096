/*
 * Per-mes-tard contract: requests to add or remove an item, a confirmation for each, the current
 * status as a Boolean, a login-required signal and navigation to main.
 */
package cat.ccma.tv3.view;

import cat.ccma.tv3.model.generic.GenericItemModel;

public interface PerMesTardView extends LoadDataView {

    void addToPerMesTard(GenericItemModel item);

    void removeFromPerMesTard(GenericItemModel item);

    void perMesTardAdded();

    void perMesTardRemoved();

    void onPerMesTardStatus(Boolean perMesTardStatus);

    void perMesTardRequiresLogin();

    void navigateToMain();
}
