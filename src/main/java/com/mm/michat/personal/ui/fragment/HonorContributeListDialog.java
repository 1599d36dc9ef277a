/*
 * Shows an honor in a dialog with its title bar removed, using the layout that layoutId returns,
 * filled from its arguments once ButterKnife has bound the fields. ShowHonorLightedDialog swaps
 * the layout through that hook.
 */
package com.mm.michat.personal.ui.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.mm.framework.widget.RoundButton;
import com.mm.michat.R;

/** A contribution honor just earned: its name ("honor_name"), reward ("honor_reward") and picture ("honor_img"); OK closes it. */
public class HonorContributeListDialog extends DialogFragment {

    public TextView iv_honor_name;
    public TextView iv_honor_reward;
    public ImageView iv_honors;
    public RoundButton rb_ok;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Must run before the dialog gets its content, which is why it sits here rather than in
        // onCreateView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(layoutId(), container, false);
        // The fields are null until this bind, so it comes before any setText.
        ButterKnife.bind(this, view);
        // Without arguments an empty Bundle is used, so both texts fall back to "".
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        iv_honor_name.setText(args.getString("honor_name", ""));
        iv_honor_reward.setText(args.getString("honor_reward", ""));
        String img = args.getString("honor_img");
        // With no image, the layout's own picture is left in place.
        if (!TextUtils.isEmpty(img)) {
            Glide.with(this).load(img).into(iv_honors);
        }
        return view;
    }

    protected int layoutId() {
        return R.layout.dialog_honor_contribute_list;
    }

    public void onViewClicked(View view) {
        // Allows closing even after the host's state was saved.
        dismissAllowingStateLoss();
    }
}
