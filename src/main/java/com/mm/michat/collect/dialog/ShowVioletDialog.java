/*
 * Replaces the base layout with a view built in code: a child VioletImgFragment page on top and
 * cancel and confirm buttons below. All texts come from the "violet_info" VipInfoDTO. Confirm
 * opens the DTO's url through DeepLinkHandler, then runs the base confirm and dismisses. Any
 * dismissal is forwarded to the listener's onDismiss when that listener implements this class's
 * Listener.
 */
package com.mm.michat.collect.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.mm.michat.R;
import com.mm.michat.collect.bean.MarriageDetailInfoBean;
import com.mm.michat.collect.fragment.VioletImgFragment;
import com.mm.michat.zego.dialog.CenterTipsDialog;

import unnamed.DeepLinkHandler;

/**
 * The "violet" (VIP) offer shown when the user has no private messages left: the picture, title
 * and content of "violet_info" in a VioletImgFragment page, above its button, which opens its url,
 * and a cancel button.
 */
public class ShowVioletDialog extends CenterTipsDialog {

    public interface Listener extends CenterTipsDialogListener {
        /**
         * A default method, so implementers may skip it; onDismiss below is its only caller here.
         */
        default void onDismiss() {
        }
    }

    private MarriageDetailInfoBean.VipInfoDTO info(Bundle args) {
        // A missing parcel yields an empty VipInfoDTO, so callers never get null, though its
        // fields may be unset.
        MarriageDetailInfoBean.VipInfoDTO info = args.getParcelable("violet_info");
        return info != null ? info : new MarriageDetailInfoBean.VipInfoDTO();
    }

    /** A plain dialog: its content is this fragment's view. */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A plain dialog in the CustomDialog style; what it shows is whatever onCreateView
        // returns.
        return new Dialog(getActivity(), R.style.CustomDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        LinearLayout content = new LinearLayout(getActivity());
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(0xFFFFFFFF);
        FrameLayout page = new FrameLayout(getActivity());
        // The child fragment transaction below targets its container by id, so the page needs an
        // id generated at runtime.
        page.setId(View.generateViewId());
        content.addView(page);
        LinearLayout buttons = new LinearLayout(getActivity());
        content.addView(buttons);
        Button cancel = new Button(getActivity());
        cancel.setText(cancelText(args));
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel notifies the listener first and then dismisses; that dismissal also
                // reaches onDismiss, so the listener's onDismiss follows onCancel.
                if (getListener() != null) {
                    getListener().onCancel();
                }
                dismiss();
            }
        });
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button confirm = new Button(getActivity());
        // A null or empty button_text falls back to the default confirm label.
        confirm.setText(TextUtils.isEmpty(confirmText(args)) ? "确定" : confirmText(args));
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the link and the base confirm both run before the dialog closes.
                onConfirmClicked();
                dismiss();
            }
        });
        buttons.addView(confirm, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        // On recreation the child fragment manager restores the page itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            MarriageDetailInfoBean.VipInfoDTO info = info(args);
            getChildFragmentManager().beginTransaction()
                    .add(page.getId(), VioletImgFragment.newInstance(info.getImg(), info.getTitle(), info.getContent())).commit();
        }
        return content;
    }

    @Override
    protected void onConfirmClicked() {
        // Without arguments there is no url; a null or empty url skips the link but confirm still
        // goes on.
        String url = getArguments() != null ? info(getArguments()).getUrl() : null;
        if (!TextUtils.isEmpty(url)) {
            DeepLinkHandler.handleUrl(url, getActivity());
        }
        // Runs after the link is opened, so the base confirm handling follows it.
        super.onConfirmClicked();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // A plain CenterTipsDialogListener, or no listener at all, gets no dismissal callback.
        if (getListener() instanceof Listener) {
            ((Listener) getListener()).onDismiss();
        }
    }

    @Override
    protected String title(Bundle args) {
        // The title and message come from the same DTO fields that are passed to the child page.
        return info(args).getTitle();
    }

    @Override
    protected String message(Bundle args) {
        return info(args).getContent();
    }

    @Override
    protected String confirmText(Bundle args) {
        return info(args).getButton_text();
    }

    @Override
    protected String cancelText(Bundle args) {
        return "取消";
    }
}
