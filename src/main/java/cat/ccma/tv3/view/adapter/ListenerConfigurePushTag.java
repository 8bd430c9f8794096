/*
 * Callback for a chosen push tag, plus a request to show the system notification permission
 * dialog.
 */
package cat.ccma.tv3.view.adapter;

import cat.ccma.ccmapush.utils.PushTagModelControl;

public interface ListenerConfigurePushTag {
    void setSelectedTagPush(PushTagModelControl model);

    void showPermissionDialogNotificationSystem();
}
