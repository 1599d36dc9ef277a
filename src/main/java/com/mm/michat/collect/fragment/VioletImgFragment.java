/*
 * Builds a page from three strings passed through newInstance's arguments (img, title, desc) and
 * shows them in initView. The image URL is loaded through Glide with a default picture shown while
 * it loads, and the other two are set as text.
 */
package com.mm.michat.collect.fragment;

import android.os.Bundle;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mm.michat.R;
import com.mm.michat.common.base.MichatBaseFragment;
import com.mm.michat.home.ui.widget.RoundImageView;

/** One page of the "violet" (VIP) pictures: an image with its title and description. */
public class VioletImgFragment extends MichatBaseFragment {
    public RoundImageView iv_img;
    public TextView tv_title;
    public TextView tv_desc;

    public static VioletImgFragment newInstance(String img, String title, String desc) {
        Bundle args = new Bundle();
        args.putString("img", img);
        args.putString("title", title);
        args.putString("desc", desc);
        VioletImgFragment fragment = new VioletImgFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_violet_img;
    }

    @Override
    protected void initView() {
        Bundle args = getArguments();
        // Without arguments, the views keep what the layout gives them.
        if (args == null) {
            return;
        }
        // Glide is tied to this fragment, so the load follows the fragment's lifecycle.
        Glide.with(this).load(args.getString("img")).placeholder(R.drawable.default_img).into(iv_img);
        tv_title.setText(args.getString("title"));
        tv_desc.setText(args.getString("desc"));
    }
}
