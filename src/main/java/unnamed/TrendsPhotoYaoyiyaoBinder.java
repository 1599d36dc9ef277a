/*
 * Binds the nineteen views of the yaoyiyao photo trend item into a
 * UserTrendsPhotoViewHolderForYaoyiyao and releases them again. The set matches
 * TrendsPhotoViewBinder2 except three views: it has no follow icon, discussion count or living
 * badge. Its title also only has to be a TextView. Each lookup is required and typed, so the item
 * layout must provide all nineteen ids. unbind() clears exactly those fields and then the holder
 * reference, and a second call throws.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.mm.framework.shinebutton.ShineButton;
import com.mm.framework.widget.CircleImageView;
import com.mm.michat.R;
import com.mm.michat.common.widget.ninegrid4.MultiImageView;
import com.mm.michat.home.adapter.UserTrendsPhotoViewHolderForYaoyiyao;
import com.mm.michat.home.ui.widget.DrawableCenterButton;

public class TrendsPhotoYaoyiyaoBinder<T extends UserTrendsPhotoViewHolderForYaoyiyao> implements Unbinder {
  /**
   * Set by the constructor, nulled by unbind(); the null check in unbind() depends on it.
   */
  protected T target;

  public TrendsPhotoYaoyiyaoBinder(T target, Finder finder, Object source) {
    this.target = target;

    // Throws if the id is missing or not a CircleImageView; the quoted field text appears in that
    // error.
    target.cirheadpho = finder.findRequiredViewAsType(source, R.id.cirheadpho, "field 'cirheadpho'", CircleImageView.class);
    target.tvNickname = finder.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvSeecount = finder.findRequiredViewAsType(source, R.id.tv_seecount, "field 'tvSeecount'", TextView.class);
    target.ivMore = finder.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
    target.ivDelete = finder.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    target.llFollow = finder.findRequiredViewAsType(source, R.id.ll_follow, "field 'llFollow'", LinearLayout.class);
    // The follow block here is only the container and its text, with no icon lookup.
    target.tvFollow = finder.findRequiredViewAsType(source, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    // A plain TextView is enough here; a CollapsibleTextView would also pass as long as it extends
    // TextView.
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Like the other photo binder, the grid must be the ninegrid4 MultiImageView.
    target.nine = finder.findRequiredViewAsType(source, R.id.nine, "field 'nine'", MultiImageView.class);
    target.llReason = finder.findRequiredViewAsType(source, R.id.ll_reason, "field 'llReason'", LinearLayout.class);
    target.tvReson = finder.findRequiredViewAsType(source, R.id.tv_reson, "field 'tvReson'", TextView.class);
    target.llUseroperation = finder.findRequiredViewAsType(source, R.id.ll_useroperation, "field 'llUseroperation'", LinearLayout.class);
    target.dcbSayhellow = finder.findRequiredViewAsType(source, R.id.dcb_sayhellow, "field 'dcbSayhellow'", DrawableCenterButton.class);
    // Container, ShineButton and count text of the like control, bound as three separate required
    // views.
    target.layoutEvaluationok = finder.findRequiredViewAsType(source, R.id.layout_evaluationok, "field 'layoutEvaluationok'", RelativeLayout.class);
    target.sbEvaluationok = finder.findRequiredViewAsType(source, R.id.sb_evaluationok, "field 'sbEvaluationok'", ShineButton.class);
    target.tvEvaluationok = finder.findRequiredViewAsType(source, R.id.tv_evaluationok, "field 'tvEvaluationok'", TextView.class);
    target.llShare = finder.findRequiredViewAsType(source, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    target.tvShare = finder.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
    target.ivShare = finder.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A null holder means the bindings were cleared before, so a repeat call fails loudly instead
    // of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cirheadpho = null;
    target.tvNickname = null;
    target.tvSeecount = null;
    target.ivMore = null;
    target.ivDelete = null;
    target.llFollow = null;
    target.tvFollow = null;
    target.tvTitle = null;
    target.nine = null;
    target.llReason = null;
    target.tvReson = null;
    target.llUseroperation = null;
    target.dcbSayhellow = null;
    target.layoutEvaluationok = null;
    target.sbEvaluationok = null;
    target.tvEvaluationok = null;
    target.llShare = null;
    target.tvShare = null;
    target.ivShare = null;

    // Releases the holder; after this the binder holds no views.
    this.target = null;
  }
}
