package com.mm.michat.personal.ui.fragment;

import android.widget.LinearLayout;

import com.mm.michat.R;

/** An honor just lit: its name ("honor_name"), reward ("honor_reward") and picture ("honor_img"); OK closes it. */
public class ShowHonorLightedDialog extends HonorContributeListDialog {

    public LinearLayout layout_honor_info;

    @Override
    protected int layoutId() {
        return R.layout.dialog_show_honor_lighted;
    }
}
