/*
 * Builds a plain AlertDialog with two items and a cancel button. Each choice is routed to the
 * listener given through setListener.
 */
package com.mm.michat.zego.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

/** Asks for a new head photo: take one, pick one from the album, or cancel. */
public class UpdateHeadDialog extends DialogFragment {

    public interface Listener {
        void onTakePhoto();

        void onPickAlbum();

        void onCancel();
    }

    /**
     * Held only in this field, not in the arguments, so a dialog the system re-creates has no
     * listener until it is set again; taps then just close it.
     */
    private Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle("上传本人清晰头像")
                .setItems(new String[]{"拍照", "从相册选择"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener == null) {
                            return;
                        }
                        // Item 0 is the camera; any other index, here only 1, opens the album.
                        if (which == 0) {
                            listener.onTakePhoto();
                        } else {
                            listener.onPickAlbum();
                        }
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Listener.onCancel is reached only from this button; closing the dialog
                        // with back or an outside tap does not call it.
                        if (listener != null) {
                            listener.onCancel();
                        }
                    }
                })
                .create();
    }
}
