/*
 * Shows a friend's guard relation in a dialog without a title bar. onCreateView inflates the
 * layout, lets ButterKnife fill the public view fields and copies four argument strings into the
 * text views. onViewClicked closes the dialog and forwards any button id other than the close icon
 * to the listener given to setOnGuardActionListener.
 */
package com.mm.michat.home.ui.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.mm.framework.widget.CircleImageView;
import com.mm.framework.widget.RoundButton;
import com.mm.michat.R;
import com.mm.michat.common.widget.AlxUrlTextView;

/**
 * The guard relation with a friend: its title ("title_name"), friendliness ("friendly"), relation
 * ("relation") and the next title ("next_title"); its buttons (send / invite a gift, hide the
 * friendliness, give up, end the friendship) go to the listener, the close button closes it.
 */
public class GuardDialog extends DialogFragment {

    public interface OnGuardActionListener {
        /** viewId: R.id.rb_guardsendgift, rb_guardinvitegift, rb_guardhidefriendly, rb_guardgiveup or rb_guardrelievefriendly. */
        void onGuardAction(int viewId);
    }

    /**
     * Public so the ButterKnife binder can assign them; they stay null until onCreateView binds
     * the layout.
     */
    public AlxUrlTextView tvGuardtitlename;
    public AlxUrlTextView tvGuardfriendly;
    public AlxUrlTextView tvGuardrelation;
    public AlxUrlTextView tvGuardnexttitle;
    public RoundButton rbGuardsendgift;
    public RoundButton rbGuardinvitegift;
    public RoundButton rbGuardhidefriendly;
    public RoundButton rbGuardgiveup;
    public RoundButton rbGuardrelievefriendly;
    public LinearLayout llGuard;
    public ImageView ivClose;
    public CircleImageView civFriendhead;

    /**
     * May stay null; clicks then only close the dialog.
     */
    private OnGuardActionListener listener;

    public void setOnGuardActionListener(OnGuardActionListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Drops the dialog's title bar; the feature has to be requested before any content is set,
        // which is why it happens here.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_guard, container, false);
        ButterKnife.bind(this, view);
        // Without arguments an empty bundle is used, so each of the four texts is set to an empty
        // string.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        tvGuardtitlename.setText(args.getString("title_name", ""));
        tvGuardfriendly.setText(args.getString("friendly", ""));
        tvGuardrelation.setText(args.getString("relation", ""));
        tvGuardnexttitle.setText(args.getString("next_title", ""));
        return view;
    }

    public void onViewClicked(View view) {
        // Dismisses first on every click, so the close icon and each action button all close the
        // dialog; the listener then runs while the dialog is already closing.
        dismissAllowingStateLoss();
        if (view.getId() != R.id.iv_close && listener != null) {
            listener.onGuardAction(view.getId());
        }
    }
}
