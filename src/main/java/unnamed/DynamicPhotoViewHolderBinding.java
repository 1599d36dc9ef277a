/*
 * Implements the ButterKnife Unbinder contract for a photo post holder. The constructor resolves
 * each required view id inside source and stores the result into the matching holder field. A
 * missing view or one of the wrong class fails there. unbind() later nulls every one of those
 * fields and drops its own holder reference, so it must follow construction and may run only once.
 */
package unnamed;

import android.support.v7.widget.AppCompatTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.mm.framework.shinebutton.ShineButton;
import com.mm.framework.widget.CircleImageView;
import com.mm.michat.R;
import com.mm.michat.collect.adapter.DynamicPhotoViewHolder;
import com.mm.michat.collect.widget.NewMultiImageView;
import com.mm.michat.collect.widget.more.ExpandableTextView;
import com.mm.michat.collect.widget.musicmove.SLoadingIndicatorView;

public class DynamicPhotoViewHolderBinding<T extends DynamicPhotoViewHolder> implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks the bindings as cleared.
   */
  protected T holder;

  /**
   * source is the object the Finder searches, such as a view or activity.
   */
  public DynamicPhotoViewHolderBinding(T holder, Finder finder, Object source) {
    this.holder = holder;

    // Each lookup throws IllegalStateException naming the quoted field if the id is absent, or if
    // the found view cannot be cast to the given class, so binding is all-or-nothing up to the
    // first failure.
    holder.tv_topic = finder.findRequiredViewAsType(source, R.id.tv_topic, "field 'tv_topic'", TextView.class);
    holder.tv_info = finder.findRequiredViewAsType(source, R.id.tv_info, "field 'tv_info'", TextView.class);
    // iv_mask is bound as a CircleImageView, so the layout's view under this id must be of that
    // class.
    holder.iv_mask = finder.findRequiredViewAsType(source, R.id.iv_mask, "field 'iv_mask'", CircleImageView.class);
    holder.music_move1 = finder.findRequiredViewAsType(source, R.id.music_move1, "field 'music_move1'", SLoadingIndicatorView.class);
    holder.ll_live = finder.findRequiredViewAsType(source, R.id.ll_live, "field 'll_live'", LinearLayout.class);
    holder.music_move2 = finder.findRequiredViewAsType(source, R.id.music_move2, "field 'music_move2'", SLoadingIndicatorView.class);
    holder.cirheadpho = finder.findRequiredViewAsType(source, R.id.cirheadpho, "field 'cirheadpho'", CircleImageView.class);
    holder.tvNickname = finder.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    holder.tvSeecount = finder.findRequiredViewAsType(source, R.id.tv_seecount, "field 'tvSeecount'", TextView.class);
    holder.ivMore = finder.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
    holder.ivDelete = finder.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    holder.tvFollow = finder.findRequiredViewAsType(source, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    holder.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", ExpandableTextView.class);
    // The nine-image grid is what distinguishes this binder from the video binder, which binds a
    // video container and player in this position instead.
    holder.nine = finder.findRequiredViewAsType(source, R.id.nine, "field 'nine'", NewMultiImageView.class);
    holder.llReason = finder.findRequiredViewAsType(source, R.id.ll_reason, "field 'llReason'", LinearLayout.class);
    holder.tvReson = finder.findRequiredViewAsType(source, R.id.tv_reson, "field 'tvReson'", TextView.class);
    holder.llUseroperation = finder.findRequiredViewAsType(source, R.id.ll_useroperation, "field 'llUseroperation'", LinearLayout.class);
    holder.layoutEvaluationok = finder.findRequiredViewAsType(source, R.id.layout_evaluationok, "field 'layoutEvaluationok'", RelativeLayout.class);
    holder.sbEvaluationok = finder.findRequiredViewAsType(source, R.id.sb_evaluationok, "field 'sbEvaluationok'", ShineButton.class);
    holder.tvEvaluationok = finder.findRequiredViewAsType(source, R.id.tv_evaluationok, "field 'tvEvaluationok'", TextView.class);
    holder.rl_share = finder.findRequiredViewAsType(source, R.id.rl_share, "field 'rl_share'", RelativeLayout.class);
    holder.tvShare = finder.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
    holder.ivShare = finder.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    holder.tv_discuss_count = finder.findRequiredViewAsType(source, R.id.tv_discuss_count, "field 'tv_discuss_count'", TextView.class);
    holder.tv_live = finder.findRequiredViewAsType(source, R.id.tv_live, "field 'tv_live'", TextView.class);
    holder.iv_good = finder.findRequiredViewAsType(source, R.id.iv_good, "field 'iv_good'", ImageView.class);
    holder.ll_hello = finder.findRequiredViewAsType(source, R.id.ll_hello, "field 'll_hello'", LinearLayout.class);
    holder.rl_name_info = finder.findRequiredViewAsType(source, R.id.rl_name_info, "field 'rl_name_info'", RelativeLayout.class);
    holder.ll_discuss = finder.findRequiredViewAsType(source, R.id.ll_discuss, "field 'll_discuss'", LinearLayout.class);
    // Bound without a type check, so view_line accepts any View.
    holder.view_line = finder.findRequiredView(source, R.id.view_line, "field 'view_line'");
    holder.layoutTrendinfo = finder.findRequiredViewAsType(source, R.id.layout_trendinfo, "field 'layoutTrendinfo'", LinearLayout.class);
    // The three publish-info views must be AppCompatTextView instances, not plain TextView.
    holder.tvTrendpublishtime = finder.findRequiredViewAsType(source, R.id.tv_trendpublishtime, "field 'tvTrendpublishtime'", AppCompatTextView.class);
    holder.tvTrendpublishadress = finder.findRequiredViewAsType(source, R.id.tv_trendpublishadress, "field 'tvTrendpublishadress'", AppCompatTextView.class);
    holder.tvTrendpublishdistrict = finder.findRequiredViewAsType(source, R.id.tv_trendpublishdistrict, "field 'tvTrendpublishdistrict'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    T holder = this.holder;
    // A second call to unbind, or one with no holder, is rejected rather than silently ignored.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field assigned in the constructor is cleared here so the holder stops referencing the
    // views. Adding a binding above requires a matching line here.
    holder.tv_topic = null;
    holder.tv_info = null;
    holder.iv_mask = null;
    holder.music_move1 = null;
    holder.ll_live = null;
    holder.music_move2 = null;
    holder.cirheadpho = null;
    holder.tvNickname = null;
    holder.tvSeecount = null;
    holder.ivMore = null;
    holder.ivDelete = null;
    holder.tvFollow = null;
    holder.tvTitle = null;
    holder.nine = null;
    holder.llReason = null;
    holder.tvReson = null;
    holder.llUseroperation = null;
    holder.layoutEvaluationok = null;
    holder.sbEvaluationok = null;
    holder.tvEvaluationok = null;
    holder.rl_share = null;
    holder.tvShare = null;
    holder.ivShare = null;
    holder.tv_discuss_count = null;
    holder.tv_live = null;
    holder.iv_good = null;
    holder.ll_hello = null;
    holder.rl_name_info = null;
    holder.ll_discuss = null;
    holder.view_line = null;
    holder.layoutTrendinfo = null;
    holder.tvTrendpublishtime = null;
    holder.tvTrendpublishadress = null;
    holder.tvTrendpublishdistrict = null;

    // Clearing the reference is what makes a repeated unbind hit the check above.
    this.holder = null;
  }
}
