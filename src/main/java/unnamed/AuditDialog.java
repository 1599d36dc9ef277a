/*
 * Callers set the message, confirm text and listeners first. The buttons are attached only in
 * show, and each button reads its listener when it is tapped.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/** The result of a photo audit: title, content, a confirm button (text given) and a cancel button. */
public class AuditDialog extends AlertDialog {

    public interface OnConfirmListener {
        void onConfirm();
    }

    public interface OnCancelListener {
        void onCancel();
    }

    private OnConfirmListener confirmListener;
    private OnCancelListener cancelListener;
    /**
     * Changed by setConfirmText and read only in show, so a change takes effect at the next show.
     */
    private String confirmText = "确定";

    public AuditDialog(Context context) {
        super(context);
    }

    public void setContent(String content) {
        setMessage(content);
    }

    public void setConfirmText(String text) {
        confirmText = text;
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        confirmListener = listener;
    }

    public void setOnCancelListener(OnCancelListener listener) {
        cancelListener = listener;
    }

    @Override
    public void show() {
        // A tap is forwarded only when a listener is set, while AlertDialog's buttons dismiss the
        // dialog either way.
        setButton(BUTTON_POSITIVE, confirmText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (confirmListener != null) {
                    confirmListener.onConfirm();
                }
            }
        });
        setButton(BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (cancelListener != null) {
                    cancelListener.onCancel();
                }
            }
        });
        super.show();
    }
}
