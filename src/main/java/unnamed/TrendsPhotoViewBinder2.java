/*
 * Binds the twenty-two views of a photo trend item into a UserTrendsPhotoViewHolder2 and later
 * releases them. The views cover the poster header, the follow control, a collapsible title, a
 * nine-image grid, the reason block, the user action bar with greeting, like and share controls, a
 * discussion count and a living badge. The constructor does one required, typed lookup for each
 * view in source. unbind() nulls the same twenty-two fields, then forgets the holder. Construction
 * must come first, and unbind() may run only once.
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
import com.mm.framework.widget.RoundButton;
import com.mm.michat.R;
import com.mm.michat.common.widget.collapsibletextview.CollapsibleTextView;
import com.mm.michat.common.widget.ninegrid4.MultiImageView;
import com.mm.michat.home.adapter.UserTrendsPhotoViewHolder2;
import com.mm.michat.home.ui.widget.DrawableCenterButton;

public class TrendsPhotoViewBinder2<T extends UserTrendsPhotoViewHolder2> implements Unbinder {
  /**
   * Holds the view holder from construction until unbind(); a null value marks this binder as
   * spent.
   */
  protected T target;

  public TrendsPhotoViewBinder2(T target, Finder finder, Object source) {
    this.target = target;

    // A required lookup: a missing id or a view of another type throws at once, naming the quoted
    // field, so the item layout must hold all ids below.
    target.cirheadpho = finder.findRequiredViewAsType(source, R.id.cirheadpho, "field 'cirheadpho'", CircleImageView.class);
    target.tvNickname = finder.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvSeecount = finder.findRequiredViewAsType(source, R.id.tv_seecount, "field 'tvSeecount'", TextView.class);
    target.ivMore = finder.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
    target.ivDelete = finder.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    target.llFollow = finder.findRequiredViewAsType(source, R.id.ll_follow, "field 'llFollow'", LinearLayout.class);
    // This follow icon is bound here but not by TrendsPhotoYaoyiyaoBinder, so only this layout
    // needs iv_icon_follow.
    target.ivIconfollow = finder.findRequiredViewAsType(source, R.id.iv_icon_follow, "field 'ivIconfollow'", ImageView.class);
    target.tvFollow = finder.findRequiredViewAsType(source, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    // The title must be a CollapsibleTextView here, while TrendsPhotoYaoyiyaoBinder accepts a
    // plain TextView for the same id.
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", CollapsibleTextView.class);
    // The image grid comes from the ninegrid4 MultiImageView; a different view under R.id.nine
    // fails the typed lookup.
    target.nine = finder.findRequiredViewAsType(source, R.id.nine, "field 'nine'", MultiImageView.class);
    target.llReason = finder.findRequiredViewAsType(source, R.id.ll_reason, "field 'llReason'", LinearLayout.class);
    target.tvReson = finder.findRequiredViewAsType(source, R.id.tv_reson, "field 'tvReson'", TextView.class);
    target.llUseroperation = finder.findRequiredViewAsType(source, R.id.ll_useroperation, "field 'llUseroperation'", LinearLayout.class);
    target.dcbSayhellow = finder.findRequiredViewAsType(source, R.id.dcb_sayhellow, "field 'dcbSayhellow'", DrawableCenterButton.class);
    // The like area is bound as three views: its RelativeLayout container, the ShineButton and the
    // count text. All three must exist with these types.
    target.layoutEvaluationok = finder.findRequiredViewAsType(source, R.id.layout_evaluationok, "field 'layoutEvaluationok'", RelativeLayout.class);
    target.sbEvaluationok = finder.findRequiredViewAsType(source, R.id.sb_evaluationok, "field 'sbEvaluationok'", ShineButton.class);
    target.tvEvaluationok = finder.findRequiredViewAsType(source, R.id.tv_evaluationok, "field 'tvEvaluationok'", TextView.class);
    target.llShare = finder.findRequiredViewAsType(source, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    target.tvShare = finder.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
    target.ivShare = finder.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    // The discussion count and living badge are extra views that this binder binds and
    // TrendsPhotoYaoyiyaoBinder does not.
    target.tv_discuss_count = finder.findRequiredViewAsType(source, R.id.tv_discuss_count, "field 'tv_discuss_count'", TextView.class);
    target.rb_living = finder.findRequiredViewAsType(source, R.id.rb_living, "field 'rb_living'", RoundButton.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Stops a second unbind() from running after the first has already cleared everything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cirheadpho = null;
    target.tvNickname = null;
    target.tvSeecount = null;
    target.ivMore = null;
    target.ivDelete = null;
    target.llFollow = null;
    target.ivIconfollow = null;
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
    target.tv_discuss_count = null;
    target.rb_living = null;

    // Nulling the reference releases the holder and makes the guard above trip on any repeat call.
    this.target = null;
  }
}
