/*
 * Collects the dialog settings in fields through chained setters and builds an AlertDialog only
 * when show() runs. show() adds each button with no click handler. Once the dialog is on screen,
 * it gives each button a handler that first closes the dialog and then calls the stored
 * View.OnClickListener. The built dialog is kept in a field so dismiss() can close it later.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;

/**
 * A confirm dialog: title, message and up to two buttons, each with a View.OnClickListener
 * that hears the button; a button press also closes the dialog.
 */
public class CommonDialogBuilder {
    private final Context context;
    private String title;
    private String message;
    private String positiveText;
    private String negativeText;
    private View.OnClickListener positiveListener;
    private View.OnClickListener negativeListener;
    private boolean cancelable = true;
    private AlertDialog dialog;

    public CommonDialogBuilder(Context context) {
        this.context = context;
    }

    /**
     * builder, init and create each return this without changing anything, so they can sit
     * anywhere in a chain.
     */
    public CommonDialogBuilder builder() {
        return this;
    }

    public CommonDialogBuilder init() {
        return this;
    }

    public CommonDialogBuilder create() {
        return this;
    }

    public CommonDialogBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public CommonDialogBuilder setMessage(String message) {
        this.message = message;
        return this;
    }

    public CommonDialogBuilder setMsg(String message) {
        return setMessage(message);
    }

    public CommonDialogBuilder setPositiveButton(String text, View.OnClickListener listener) {
        this.positiveText = text;
        this.positiveListener = listener;
        return this;
    }

    public CommonDialogBuilder setNegativeButton(String text, View.OnClickListener listener) {
        this.negativeText = text;
        this.negativeListener = listener;
        return this;
    }

    public CommonDialogBuilder setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public void show() {
        AlertDialog.Builder b = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(cancelable);
        // A button appears when either its text or its listener was set; a missing text falls back
        // to the fixed default label.
        if (positiveText != null || positiveListener != null) {
            b.setPositiveButton(positiveText == null ? "确定" : positiveText, null);
        }
        if (negativeText != null || negativeListener != null) {
            b.setNegativeButton(negativeText == null ? "取消" : negativeText, null);
        }
        // Each call to show builds a new dialog and overwrites the stored one.
        dialog = b.create();
        // The buttons are hooked in onShow because AlertDialog gives out its Button views only
        // once it is shown. Setting a Button's own click listener also replaces the dialog's
        // automatic close, which is why hook calls dismiss.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface d) {
                hook(dialog.getButton(DialogInterface.BUTTON_POSITIVE), positiveListener);
                hook(dialog.getButton(DialogInterface.BUTTON_NEGATIVE), negativeListener);
            }
        });
        dialog.show();
    }

    private void hook(Button button, final View.OnClickListener listener) {
        // Null when that button was not added to the dialog.
        if (button == null) {
            return;
        }
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
