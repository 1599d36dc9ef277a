/*
 * Offers an upgrade in a dialog with its title bar removed, filled from its arguments after
 * ButterKnife binds the fields. Both buttons close it, and only the upgrade button then opens the
 * url argument through DeepLinkHandler.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.mm.framework.widget.CircleImageView;
import com.mm.framework.widget.RoundButton;
import com.mm.michat.R;

import unnamed.DeepLinkHandler;

/**
 * Invites the user to upgrade: a title ("title"), a message ("message") and the user's head
 * ("headpho"); "upgrade" opens the upgrade link ("url"), "later" closes it.
 */
public class UpGradeDialog extends DialogFragment {

    public TextView tvUpgradetitle;
    public RoundButton rbUp;
    public RoundButton rbWait;
    public LinearLayout llUpgrade;
    public CircleImageView ivUpgradeHeadpho;
    public TextView tvUpmessage;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Requested before the dialog has any content, as the window requires.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_upgrade, container, false);
        ButterKnife.bind(this, view);
        // Missing arguments mean an empty Bundle, so the title and message show "".
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        tvUpgradetitle.setText(args.getString("title", ""));
        tvUpmessage.setText(args.getString("message", ""));
        String head = args.getString("headpho");
        // Without a head URL, the layout's own image stays.
        if (!TextUtils.isEmpty(head)) {
            Glide.with(this).load(head).into(ivUpgradeHeadpho);
        }
        return view;
    }

    public void onViewClicked(View view) {
        // Closing comes first for either button; the url is read afterwards from this fragment's
        // own arguments.
        dismissAllowingStateLoss();
        String url = getArguments() != null ? getArguments().getString("url") : null;
        // rb_up with an empty or missing url only closes the dialog.
        if (view.getId() == R.id.rb_up && !TextUtils.isEmpty(url)) {
            DeepLinkHandler.handleUrl(url, getActivity());
        }
    }
}
