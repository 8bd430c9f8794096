/*
 * Shows modal dialogs whose button presses are reported to a DialogListener along with the
 * caller's requestCode, so one listener can tell several dialogs apart; only the positive callback
 * also receives the caller's data object. showQuestionDialog fills a custom layout, while the two
 * builder-based dialogs use a standard title, message and buttons and cannot be dismissed without
 * pressing a button.
 */
package cat.ccma.tv3.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import cat.ccma.tv3.R;
import cat.ccma.tv3.listener.DialogListener;

public class DialogUtils {
    public static void showQuestionDialog(Context context, LayoutInflater inflater,
            String title, String message, Drawable icon, final DialogListener listener, final int requestCode, final Object data) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.custom_dialog_notification_permissions, null);

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        alertDialogBuilder.setView(view);
        final AlertDialog dialog = alertDialogBuilder.create();
        dialog.setCanceledOnTouchOutside(false);
        // An empty message or title leaves the text the layout already defines in place.
        if (!message.equals(""))
            ((TextView) view.findViewById(R.id.tvMessage)).setText(message);
        if (!title.equals(""))
            ((TextView) view.findViewById(R.id.tvTitleMessage)).setText(title);

        Button okButton = view.findViewById(R.id.btOK);
        Button cancelButton = view.findViewById(R.id.btCancel);

        if (icon != null)
            ((ImageView) view.findViewById(R.id.ivIcon)).setBackground(icon);

        // Only touches outside are blocked, so the back key can still cancel this dialog, and then
        // neither listener callback runs.
        dialog.show();

        // The handlers are attached after show, but clicks are delivered later on the main thread,
        // so none is missed; each one calls the listener before dismissing.
        okButton.setOnClickListener(view1 -> {
            listener.onPositiveClickDialog(requestCode, data);
            dialog.dismiss();
        });

        cancelButton.setOnClickListener(view1 -> {
            listener.onNegativeClickDialog(requestCode);
            dialog.dismiss();
        });
    }

    public static void createSimpleDialog(Context context, String title,
            String message,
            final DialogListener listener, final int requestCode, final Object data) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);

        alertDialogBuilder.setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(R.string.text_button_active,
                        (dialog, which) -> listener.onPositiveClickDialog(requestCode, data))
                .setNegativeButton(R.string.text_button_title_cancel,
                        (dialog, which) -> listener.onNegativeClickDialog(requestCode));
        alertDialogBuilder.show();
    }

    public static void createAcceptDialog(Context context, String title,
            String message,
            final DialogListener listener, final int requestCode, final Object data) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);

        alertDialogBuilder.setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(R.string.dialog_accept_button,
                        (dialog, which) -> listener.onPositiveClickDialog(requestCode, data));
        alertDialogBuilder.show();
    }
}
