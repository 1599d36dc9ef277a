package com.mm.michat.home.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.internal.Finder;
import com.mm.framework.widget.CircleImageView;
import com.bumptech.glide.Glide;
import com.mm.michat.R;
import com.mm.michat.personal.model.LoveRankModel;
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

    /** Shows a couple after the first (she is the user, he the from_ user): place, count and their relation. */
    public void bind(LoveRankModel couple, int place) {
        Glide.with(itemView.getContext()).load(couple.headpho).placeholder(R.drawable.head_default).into(cirladyheadpho);
        Glide.with(itemView.getContext()).load(couple.from_headpho).placeholder(R.drawable.head_default).into(cirmanheadpho);
        tvLadynickname.setText(couple.nickname);
        tvMannickname.setText(couple.from_nickname);
        tv_ranking.setText(String.valueOf(place));
        tv_fristrankcharmvalue.setText(couple.num_str == null || couple.num_str.isEmpty() ? String.valueOf(couple.num) : couple.num_str);
        tv_relationship.setText(couple.friendtitle);
    }
}
