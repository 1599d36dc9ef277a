package com.mm.michat.home.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.internal.Finder;
import com.mm.framework.widget.CircleImageView;
import com.bumptech.glide.Glide;
import com.mm.michat.R;
import com.mm.michat.personal.model.RankModel;
import unnamed.TrendNavigator;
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

    /** Shows a place after the first: its number, head, name, her or his age and the value; a tap opens the user. */
    public void bind(final RankModel rank, int place, String valueTitle) {
        Glide.with(itemView.getContext()).load(rank.headpho).placeholder(R.drawable.head_default).into(cirheadpho);
        boolean lady = "2".equals(rank.sex);
        ll_age.setBackgroundColor(lady ? 0xFFFFE0EA : 0xFFDCEBFB);
        iv_sex.setImageResource(lady ? R.drawable.ranking_age_lady_icon : R.drawable.ranking_age_man_icon);
        tv_age.setText(rank.age);
        tv_ranking.setText(String.valueOf(place));
        nickname.setText(rank.nickname);
        tvRankcharmtitle.setText(valueTitle);
        tvRankcharmvalue.setText(rank.value);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrendNavigator.openUserInfo(v.getContext(), rank.userid);
            }
        });
    }
}
