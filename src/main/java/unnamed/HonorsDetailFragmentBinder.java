/*
 * Fills an honors detail fragment's 31 view fields from its layout by id and clears them all on
 * unbind. Many views come in parallel groups of three: a layout, a round image, a name text and a
 * progress bar for each of slots 1 to 3. Several layouts also share the list area. No click
 * listeners are set, so the binder holds only the target. Any missing id or mismatched view class
 * makes construction throw, so the layout must provide every one of the ids.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.mm.framework.easyrecyclerview.EasyRecyclerView;
import com.mm.michat.R;
import com.mm.michat.home.ui.fragment.HonorsDetailFragment;
import com.mm.michat.home.ui.widget.RoundImageView;

public class HonorsDetailFragmentBinder<T extends HonorsDetailFragment> implements Unbinder {
  protected T target;

  public HonorsDetailFragmentBinder(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup casts to the class given last, so the fragment's field types must match or be
    // supertypes of these classes.
    target.ivHonors = finder.findRequiredViewAsType(source, R.id.iv_honors, "field 'ivHonors'", ImageView.class);
    target.tv_geted_num = finder.findRequiredViewAsType(source, R.id.tv_geted_num, "field 'tv_geted_num'", TextView.class);
    target.tv_gift_update = finder.findRequiredViewAsType(source, R.id.tv_gift_update, "field 'tv_gift_update'", TextView.class);
    target.tvHonorsname = finder.findRequiredViewAsType(source, R.id.tv_honorsname, "field 'tvHonorsname'", TextView.class);
    target.tv_onceget = finder.findRequiredViewAsType(source, R.id.tv_onceget, "field 'tv_onceget'", TextView.class);
    target.tvHint = finder.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.tv_expirytime = finder.findRequiredViewAsType(source, R.id.tv_expirytime, "field 'tv_expirytime'", TextView.class);
    target.tvAward = finder.findRequiredViewAsType(source, R.id.tv_award, "field 'tvAward'", TextView.class);
    target.tv_honors_list_name = finder.findRequiredViewAsType(source, R.id.tv_honors_list_name, "field 'tv_honors_list_name'", TextView.class);
    target.tv_honors_line2 = finder.findRequiredViewAsType(source, R.id.tv_honors_line2, "field 'tv_honors_line2'", TextView.class);
    target.tv_honors_line3 = finder.findRequiredViewAsType(source, R.id.tv_honors_line3, "field 'tv_honors_line3'", TextView.class);
    // These are the three containers for slots 1 to 3. Each pairs by number with a round image, a
    // name TextView and a ProgressBar bound below.
    target.layout_honors_smallhead1 = finder.findRequiredViewAsType(source, R.id.layout_honors_smallhead1, "field 'layout_honors_smallhead1'", LinearLayout.class);
    target.layout_honors_smallhead2 = finder.findRequiredViewAsType(source, R.id.layout_honors_smallhead2, "field 'layout_honors_smallhead2'", LinearLayout.class);
    target.layout_honors_smallhead3 = finder.findRequiredViewAsType(source, R.id.layout_honors_smallhead3, "field 'layout_honors_smallhead3'", LinearLayout.class);
    // Despite the iv_ prefix, the name views bound a few lines below are TextView, not images.
    // Only the three smallhead views here are RoundImageView.
    target.iv_honors_smallhead1 = finder.findRequiredViewAsType(source, R.id.iv_honors_smallhead1, "field 'iv_honors_smallhead1'", RoundImageView.class);
    target.iv_honors_smallhead2 = finder.findRequiredViewAsType(source, R.id.iv_honors_smallhead2, "field 'iv_honors_smallhead2'", RoundImageView.class);
    target.iv_honors_smallhead3 = finder.findRequiredViewAsType(source, R.id.iv_honors_smallhead3, "field 'iv_honors_smallhead3'", RoundImageView.class);
    target.iv_honors_small_name1 = finder.findRequiredViewAsType(source, R.id.iv_honors_small_name1, "field 'iv_honors_small_name1'", TextView.class);
    target.iv_honors_small_name2 = finder.findRequiredViewAsType(source, R.id.iv_honors_small_name2, "field 'iv_honors_small_name2'", TextView.class);
    target.iv_honors_small_name3 = finder.findRequiredViewAsType(source, R.id.iv_honors_small_name3, "field 'iv_honors_small_name3'", TextView.class);
    // The three ProgressBars are the last members of the numbered slot groups.
    target.honors_small_process1 = finder.findRequiredViewAsType(source, R.id.honors_small_process1, "field 'honors_small_process1'", ProgressBar.class);
    target.honors_small_process2 = finder.findRequiredViewAsType(source, R.id.honors_small_process2, "field 'honors_small_process2'", ProgressBar.class);
    target.honors_small_process3 = finder.findRequiredViewAsType(source, R.id.honors_small_process3, "field 'honors_small_process3'", ProgressBar.class);
    // These four LinearLayouts cover the list area, including a separate layout_honors_list_null
    // container alongside the populated list.
    target.layout_honors_list_total = finder.findRequiredViewAsType(source, R.id.layout_honors_list_total, "field 'layout_honors_list_total'", LinearLayout.class);
    target.layout_honors_list_top = finder.findRequiredViewAsType(source, R.id.layout_honors_list_top, "field 'layout_honors_list_top'", LinearLayout.class);
    target.layout_honors_list = finder.findRequiredViewAsType(source, R.id.layout_honors_list, "field 'layout_honors_list'", LinearLayout.class);
    target.layout_honors_list_null = finder.findRequiredViewAsType(source, R.id.layout_honors_list_null, "field 'layout_honors_list_null'", LinearLayout.class);
    // ll_honorsinfos_head is cast to RelativeLayout, not LinearLayout, so its field must be
    // declared to accept that type.
    target.ll_honorsinfos_head = finder.findRequiredViewAsType(source, R.id.ll_honorsinfos_head, "field 'll_honorsinfos_head'", RelativeLayout.class);
    target.llHonorsinfos = finder.findRequiredViewAsType(source, R.id.ll_honorsinfos, "field 'llHonorsinfos'", LinearLayout.class);
    target.ll_honorsinfos_down = finder.findRequiredViewAsType(source, R.id.ll_honorsinfos_down, "field 'll_honorsinfos_down'", LinearLayout.class);
    // The recycler view for gift info is bound last; its rows are bound by a separate holder
    // binder.
    target.easyrectclerviewHonorsGiftinfo = finder.findRequiredViewAsType(source, R.id.easyrectclerview_honorsGiftinfo, "field 'easyrectclerviewHonorsGiftinfo'", EasyRecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws here rather than running over already-null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // All 31 fields set in the constructor are cleared. A field added to the constructor needs a
    // matching line here, or the view stays referenced after unbind.
    target.ivHonors = null;
    target.tv_geted_num = null;
    target.tv_gift_update = null;
    target.tvHonorsname = null;
    target.tv_onceget = null;
    target.tvHint = null;
    target.tv_expirytime = null;
    target.tvAward = null;
    target.tv_honors_list_name = null;
    target.tv_honors_line2 = null;
    target.tv_honors_line3 = null;
    target.layout_honors_smallhead1 = null;
    target.layout_honors_smallhead2 = null;
    target.layout_honors_smallhead3 = null;
    target.iv_honors_smallhead1 = null;
    target.iv_honors_smallhead2 = null;
    target.iv_honors_smallhead3 = null;
    target.iv_honors_small_name1 = null;
    target.iv_honors_small_name2 = null;
    target.iv_honors_small_name3 = null;
    target.honors_small_process1 = null;
    target.honors_small_process2 = null;
    target.honors_small_process3 = null;
    target.layout_honors_list_total = null;
    target.layout_honors_list_top = null;
    target.layout_honors_list = null;
    target.layout_honors_list_null = null;
    target.ll_honorsinfos_head = null;
    target.llHonorsinfos = null;
    target.ll_honorsinfos_down = null;
    target.easyrectclerviewHonorsGiftinfo = null;

    // target is cleared last so that the guard above rejects any later unbind.
    this.target = null;
  }
}
