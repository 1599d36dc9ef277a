package com.mm.michat.home.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.internal.Finder;
import com.mm.framework.widget.CircleImageView;
import unnamed.LoveRankK1Binder;

/** A row of the love ranking (a couple: her and his head and name, rank, charm, relation). Its views are bound by LoveRankK1Binder. */
public class UserLoveRankViewHolderK1 extends RecyclerView.ViewHolder {

    public CircleImageView cirladyheadpho;
    public CircleImageView cirmanheadpho;
    public TextView tvMannickname;
    public TextView tvLadynickname;
    public ImageView iv_ranking;
    public TextView tv_ranking;
    public TextView tv_fristrankcharmvalue;
    public TextView tv_relationship;

    public UserLoveRankViewHolderK1(View itemView) {
        super(itemView);
        new LoveRankK1Binder<>(this, Finder.VIEW, itemView);
    }
}
