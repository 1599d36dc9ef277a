/*
 * Holds the views of one photo trend row in the shake-to-meet list. The constructor hands itself
 * and the row view to TrendsPhotoYaoyiyaoBinder, which is left to fill the public fields. Unlike
 * UserTrendsPhotoViewHolder2 it has no follow icon, comment count or living button.
 */
package com.mm.michat.home.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.internal.Finder;
import com.mm.framework.shinebutton.ShineButton;
import com.mm.framework.widget.CircleImageView;
import com.mm.michat.common.widget.ninegrid4.MultiImageView;
import com.mm.michat.home.ui.widget.DrawableCenterButton;
import unnamed.TrendsPhotoYaoyiyaoBinder;

/** A photo trend row of the shake-to-meet trend list. Its views are bound by TrendsPhotoYaoyiyaoBinder. */
public class UserTrendsPhotoViewHolderForYaoyiyao extends RecyclerView.ViewHolder {

    public CircleImageView cirheadpho;
    public TextView tvNickname;
    public TextView tvSeecount;
    public ImageView ivMore;
    public ImageView ivDelete;
    public LinearLayout llFollow;
    public TextView tvFollow;
    /**
     * A plain TextView here, not CollapsibleTextView, so the title does not fold.
     */
    public TextView tvTitle;
    public MultiImageView nine;
    public LinearLayout llReason;
    public TextView tvReson;
    public LinearLayout llUseroperation;
    public DrawableCenterButton dcbSayhellow;
    public RelativeLayout layoutEvaluationok;
    public ShineButton sbEvaluationok;
    public TextView tvEvaluationok;
    public LinearLayout llShare;
    public TextView tvShare;
    public ImageView ivShare;

    /**
     * Takes the inflated row view; the binder is not stored once it has run.
     */
    public UserTrendsPhotoViewHolderForYaoyiyao(View itemView) {
        super(itemView);
        new TrendsPhotoYaoyiyaoBinder<>(this, Finder.VIEW, itemView);
    }
}
