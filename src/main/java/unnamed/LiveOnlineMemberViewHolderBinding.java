/*
 * Connects the views of one online-member list row to the holder's fields and later releases them.
 * The constructor looks up each id in source through the Finder and stores the typed view in the
 * matching target field. unbind clears those fields and drops the target, so it can run only once
 * per binding.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.mm.framework.widget.CircleImageView;
import com.mm.framework.widget.RoundButton;
import com.mm.michat.R;
import com.mm.michat.collect.fragment.SingleSbListFragment;

public class LiveOnlineMemberViewHolderBinding<T extends SingleSbListFragment.LiveOnlineMemberViewHolder> implements Unbinder {
  protected T target;

  /**
   * Each lookup is required: the Finder throws if the id is absent from source, and the quoted
   * text names the field in the error.
   */
  public LiveOnlineMemberViewHolderBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tv_count_down = finder.findRequiredViewAsType(source, R.id.tv_count_down, "field 'tv_count_down'", TextView.class);
    target.rb_invite = finder.findRequiredViewAsType(source, R.id.rb_invite, "field 'rb_invite'", RoundButton.class);
    target.cir_head = finder.findRequiredViewAsType(source, R.id.cir_head, "field 'cir_head'", CircleImageView.class);
    // view_sex is looked up without a class argument, so it is stored as a plain View with no type
    // check.
    target.view_sex = finder.findRequiredView(source, R.id.view_sex, "field 'view_sex'");
    target.iv_sex = finder.findRequiredViewAsType(source, R.id.iv_sex, "field 'iv_sex'", ImageView.class);
    target.tv_name = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_info = finder.findRequiredViewAsType(source, R.id.tv_info, "field 'tv_info'", TextView.class);
    target.ll_invite = finder.findRequiredViewAsType(source, R.id.ll_invite, "field 'll_invite'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_count_down = null;
    target.rb_invite = null;
    target.cir_head = null;
    target.view_sex = null;
    target.iv_sex = null;
    target.tv_name = null;
    target.tv_info = null;
    target.ll_invite = null;

    this.target = null;
  }
}
