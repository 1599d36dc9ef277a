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
import com.bumptech.glide.Glide;
import com.mm.michat.R;
import com.mm.michat.personal.model.RankModel;

import unnamed.TrendNavigator;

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

    /** Shows the first place: head, name, her or his age, the value (titled) and the place; a tap opens the user. */
    public void bind(final RankModel rank, String valueTitle) {
        Glide.with(itemView.getContext()).load(rank.headpho).placeholder(R.drawable.head_default).into(cirheadpho);
        nickname.setText(rank.nickname);
        boolean lady = "2".equals(rank.sex);
        rb_lady.setVisibility(lady ? View.VISIBLE : View.GONE);
        rb_man.setVisibility(lady ? View.GONE : View.VISIBLE);
        (lady ? rb_lady : rb_man).setText((lady ? "♀ " : "♂ ") + rank.age);
        tvRankcharmvalue.setText(valueTitle + " " + rank.value);
        rbKaitong.setText("NO.1");
        rl_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrendNavigator.openUserInfo(v.getContext(), rank.userid);
            }
        });
    }
}
