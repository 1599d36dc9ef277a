/*
 * Holds the views of one photo trend row of a user's trend list, so an adapter can fill them
 * without looking them up. The constructor passes itself, Finder.VIEW and the row view to
 * TrendsPhotoViewBinder2, and the public fields are left for that binder to set. The class itself
 * sets no text, image or listener.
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
import com.mm.framework.widget.RoundButton;
import com.mm.michat.common.widget.collapsibletextview.CollapsibleTextView;
import com.mm.michat.common.widget.ninegrid4.MultiImageView;
import com.mm.michat.home.ui.widget.DrawableCenterButton;
import unnamed.TrendsPhotoViewBinder2;

/** A photo trend row of a user's trend list. Its views are bound by TrendsPhotoViewBinder2. */
public class UserTrendsPhotoViewHolder2 extends RecyclerView.ViewHolder {

    /** isvideo of a photo trend. */
    public static final String PHOTO = "0";

    /**
     * Public and non-final so the binder can assign them from outside the class; adapters read
     * them after construction.
     */
    public CircleImageView cirheadpho;
    public TextView tvNickname;
    public TextView tvSeecount;
    public ImageView ivMore;
    public ImageView ivDelete;
    public LinearLayout llFollow;
    public ImageView ivIconfollow;
    public TextView tvFollow;
    /**
     * A CollapsibleTextView, so a long title can fold instead of growing the row.
     */
    public CollapsibleTextView tvTitle;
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
    public TextView tv_discuss_count;
    public RoundButton rb_living;

    /**
     * Expects the already inflated row view. The binder object is created only for its effect on
     * this holder and is not kept.
     */
    public UserTrendsPhotoViewHolder2(View itemView) {
        super(itemView);
        new TrendsPhotoViewBinder2<>(this, Finder.VIEW, itemView);
    }
}
