package com.mm.michat.home.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.internal.Finder;
import com.mm.framework.widget.CircleImageView;
import unnamed.RankViewBinderK1;

/** A row of a user ranking (head, age, rank, charm and its trend). Its views are bound by RankViewBinderK1. */
public class UserRankViewHolderK1 extends RecyclerView.ViewHolder {

    public CircleImageView cirheadpho;
    public LinearLayout ll_age;
    public ImageView iv_sex;
    public TextView tv_age;
    public ImageView iv_ranking;
    public TextView tv_ranking;
    public TextView nickname;
    public TextView tvRankcharmtitle;
    public TextView tvRankcharmvalue;
    public ImageView ivRankupdown;

    public UserRankViewHolderK1(View itemView) {
        super(itemView);
        new RankViewBinderK1<>(this, Finder.VIEW, itemView);
    }
}
