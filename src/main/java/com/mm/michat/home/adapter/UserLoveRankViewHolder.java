package com.mm.michat.home.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Finder;

import com.mm.framework.widget.AutofitTextView;
import com.mm.framework.widget.CircleImageView;
import com.bumptech.glide.Glide;
import com.mm.michat.R;
import com.mm.michat.personal.model.LoveRankModel;

import unnamed.LoveRankBinder;

/** A row of the love ranking (a couple: her and his head and name, charm, open button). Its views are bound by LoveRankBinder. */
public class UserLoveRankViewHolder extends RecyclerView.ViewHolder {

    public CircleImageView cirladyheadpho;
    public CircleImageView cirmanheadpho;
    public TextView tvMannickname;
    public TextView tvLadynickname;
    public TextView tvFristrankcharmvalue;
    public AutofitTextView rb_kaitong;
    public RelativeLayout rl_content;

    public UserLoveRankViewHolder(View itemView) {
        super(itemView);
        new LoveRankBinder<>(this, Finder.VIEW, itemView);
    }

    /** Shows the first couple (she is the user, he the from_ user) and their count. */
    public void bind(LoveRankModel couple) {
        Glide.with(itemView.getContext()).load(couple.headpho).placeholder(R.drawable.head_default).into(cirladyheadpho);
        Glide.with(itemView.getContext()).load(couple.from_headpho).placeholder(R.drawable.head_default).into(cirmanheadpho);
        tvLadynickname.setText(couple.nickname);
        tvMannickname.setText(couple.from_nickname);
        tvFristrankcharmvalue.setText(couple.num_str == null || couple.num_str.isEmpty() ? String.valueOf(couple.num) : couple.num_str);
        rb_kaitong.setText("NO.1");
    }
}
