/*
 * Builds a titleless dialog, inflates its layout, binds the views through ButterKnife and fills
 * the two text lines and the two buttons from the arguments Bundle. A click dismisses the dialog
 * first, then routes to the listener by the clicked view's id. The Unbinder obtained in
 * onCreateView must be released in onDestroyView, which clears it.
 */
package com.mm.michat.collect.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.mm.michat.R;
import com.mm.michat.zego.dialog.CenterTipsDialog;

/**
 * The blind-date room's two-button tips dialog (video private chat apply / accept): title and
 * message from TITLE_KEY / MESSAGE_KEY, the confirm button reads LEFT_BUTTON_KEY, the cancel
 * button RIGHT_BUTTON_KEY. Views are bound by BlindDateTipsDialogBinding; the listener is the
 * tips dialogs' CenterTipsDialogListener.
 */
public class BlindDateTipsDialog extends CenterTipsDialog {

    /**
     * Keys read from the arguments Bundle in onCreateView; a missing key reads as null there.
     */
    public static final String MESSAGE_KEY = "message";
    public static final String LEFT_BUTTON_KEY = "left_button";
    public static final String RIGHT_BUTTON_KEY = "right_button";

    /**
     * Public so the generated binder can assign them; they stay null until ButterKnife.bind runs
     * in onCreateView.
     */
    public TextView tv_describe1;
    public TextView tv_describe2;
    public TextView tv_cancel;
    public TextView tv_sure;

    /**
     * Set by bind in onCreateView and held until onDestroyView releases it.
     */
    private Unbinder unbinder;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), getTheme());
        // The no-title feature has to be requested before any content is set, so it is done here
        // at creation.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_blind_date_tips, container, false);
        unbinder = ButterKnife.bind(this, view);
        // With no arguments an empty Bundle is used, so every getString below returns null instead
        // of throwing.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        tv_describe1.setText(args.getString(TITLE_KEY));
        tv_describe2.setText(args.getString(MESSAGE_KEY));
        // A null or empty message hides the second line completely instead of leaving a blank gap.
        tv_describe2.setVisibility(TextUtils.isEmpty(args.getString(MESSAGE_KEY)) ? View.GONE : View.VISIBLE);
        String left = args.getString(LEFT_BUTTON_KEY);
        String right = args.getString(RIGHT_BUTTON_KEY);
        // Null or empty labels fall back to fixed defaults; with no LEFT_BUTTON_KEY, tv_sure shows
        // the default confirm label.
        tv_sure.setText(TextUtils.isEmpty(left) ? "确定" : left);
        tv_cancel.setText(TextUtils.isEmpty(right) ? "取消" : right);
        return view;
    }

    public void onViewClick(View view) {
        // The listener is fetched before dismissing, and the dialog closes even when no listener
        // is set.
        CenterTipsDialogListener listener = getListener();
        dismissAllowingStateLoss();
        if (listener == null) {
            return;
        }
        // A click from any other view id only dismisses.
        if (view.getId() == R.id.tv_sure) {
            listener.onConfirm();
        } else if (view.getId() == R.id.tv_cancel) {
            listener.onCancel();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check makes a repeated onDestroyView harmless; clearing the field drops the
        // reference to the bound views.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
