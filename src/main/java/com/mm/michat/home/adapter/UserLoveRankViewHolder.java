package com.mm.michat.home.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Finder;

import com.mm.framework.widget.AutofitTextView;
import com.mm.framework.widget.CircleImageView;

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
}
