package cat.ccma.tv3.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * Device helpers for the settings screen.
 */
public class DeviceUtils {

    /**
     * Puts text on the system clipboard as plain text. The label describes the clip to the user
     * (for example in the clipboard preview) and is not part of the copied text.
     */
    public static void copyToClipboard(Context context, String label, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText(label, text));
        }
    }
}
