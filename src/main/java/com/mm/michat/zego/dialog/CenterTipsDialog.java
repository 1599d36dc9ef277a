package com.mm.michat.zego.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;

/**
 * Centred tips dialog: a title, a message, a confirm button and, when SHOW_CANCEL_KEY is set, a
 * cancel button. The texts come from the arguments; the buttons call back the listener, which may
 * be set before or after show().
 */
public class CenterTipsDialog extends DialogFragment {

    public static final String TITLE_KEY = "title";
    public static final String CONTENT_KEY = "content";
    public static final String CONFIRM_KEY = "confirm";
    public static final String CANCEL_KEY = "cancel";
    public static final String SHOW_CANCEL_KEY = "show_cancel";

    /**
     * The one listener of the tips dialogs (CenterTipsDialog, CenterCommonDialog,
     * BlindDateTipsDialog, NearListTipDialog). The confirm button calls onConfirm, which by default
     * hands on to onSubmit, so a caller implements whichever of the two it names.
     */
    public interface CenterTipsDialogListener {
        default void onConfirm() {
            onSubmit();
        }

        default void onSubmit() {
        }

        default void onCancel() {
        }
    }

    private CenterTipsDialogListener listener;

    public void setListener(CenterTipsDialogListener listener) {
        this.listener = listener;
    }

    public CenterTipsDialogListener getListener() {
        return listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        String title = title(args);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        builder.setMessage(message(args));
        String confirm = confirmText(args);
        builder.setPositiveButton(TextUtils.isEmpty(confirm) ? "确定" : confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                onConfirmClicked();
            }
        });
        String cancel = cancelText(args);
        if (cancel != null) {
            builder.setNegativeButton(TextUtils.isEmpty(cancel) ? "取消" : cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (listener != null) {
                        listener.onCancel();
                    }
                }
            });
        }
        return builder.create();
    }

    /** The confirm button: calls back the listener. */
    protected void onConfirmClicked() {
        if (listener != null) {
            listener.onConfirm();
        }
    }

    /** The title; subclasses that take other arguments compose their own. */
    protected String title(Bundle args) {
        return args.getString(TITLE_KEY);
    }

    protected String message(Bundle args) {
        return args.getString(CONTENT_KEY);
    }

    protected String confirmText(Bundle args) {
        return args.getString(CONFIRM_KEY);
    }

    /** The cancel button's text, or null for no cancel button. */
    protected String cancelText(Bundle args) {
        return args.getBoolean(SHOW_CANCEL_KEY) ? args.getString(CANCEL_KEY, "") : null;
    }
}
