/*
 * Shows a link as the message of a plain alert dialog titled for scanning. The save button hands
 * this dialog to the caller's listener, and the close button only dismisses it.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

/** Shares a link as a code to scan: shows the link; the button calls the listener. */
public class QrCodeDialog extends AlertDialog {

    public interface QrCodeDialogListener {
        void onClick(Dialog dialog);
    }

    public QrCodeDialog(Context context, final QrCodeDialogListener listener, String link) {
        super(context);
        setTitle("扫码打开");
        setMessage(link);
        setButton(BUTTON_POSITIVE, "保存", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (listener != null) {
                    // Passes the dialog itself rather than the DialogInterface. With a null
                    // listener, a tap just dismisses the dialog.
                    listener.onClick(QrCodeDialog.this);
                }
            }
        });
        // The cast picks the listener overload over the Message one. A null listener still adds
        // the button, which dismisses the dialog when tapped.
        setButton(BUTTON_NEGATIVE, "关闭", (DialogInterface.OnClickListener) null);
    }
}
