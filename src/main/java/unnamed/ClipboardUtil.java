/*
 * Copies a string to the system clipboard as plain text; a null context does nothing, and a null
 * string is copied as empty text.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/** Puts text on the clipboard. */
public class ClipboardUtil {

    public static void copy(Context context, String text) {
        if (context == null) {
            return;
        }
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            cm.setPrimaryClip(ClipData.newPlainText("text", text == null ? "" : text));
        }
    }
}
