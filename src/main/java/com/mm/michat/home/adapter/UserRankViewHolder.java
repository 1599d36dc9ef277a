package com.mm.michat.home.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Finder;

import com.mm.framework.widget.AutofitTextView;
import com.mm.framework.widget.CircleImageView;
import com.mm.framework.widget.RoundButton;

import unnamed.RankViewBinder;

/** A row of a user ranking (head, name, sex and age, charm, open button). Its views are bound by RankViewBinder. */
public class UserRankViewHolder extends RecyclerView.ViewHolder {

    public AutofitTextView rbKaitong;
    public CircleImageView cirheadpho;
    public LinearLayout ll_Info;
    public TextView nickname;
    public RoundButton rb_lady;
    public RoundButton rb_man;
    public TextView tvRankcharmvalue;
    public RelativeLayout rl_content;

    public UserRankViewHolder(View itemView) {
        super(itemView);
        new RankViewBinder<>(this, Finder.VIEW, itemView);
    }
}
