package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.mm.framework.widget.RoundButton;
import com.mm.michat.R;
import com.mm.michat.collect.fragment.BlinddatePersonalInfoFragment;

/**
 * Binds the views of BlinddatePersonalInfoFragment.GiftsViewHolder into the target's fields.
 * Each instance serves one bind, and unbind may be called only once.
 */
public class GiftsViewHolderBinding<T extends BlinddatePersonalInfoFragment.GiftsViewHolder> implements Unbinder {
  protected T target;

  /**
   * Every lookup is required: a missing id or a view of another class throws while binding.
   */
  public GiftsViewHolderBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.roundimageview = finder.findRequiredViewAsType(source, R.id.roundimageview, "field 'roundimageview'", ImageView.class);
    target.ivNewgift = finder.findRequiredViewAsType(source, R.id.iv_newgift, "field 'ivNewgift'", ImageView.class);
    target.tvGiftname = finder.findRequiredViewAsType(source, R.id.tv_giftname, "field 'tvGiftname'", TextView.class);
    target.rbGiftnum = finder.findRequiredViewAsType(source, R.id.rb_giftnum, "field 'rbGiftnum'", RoundButton.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.roundimageview = null;
    target.ivNewgift = null;
    target.tvGiftname = null;
    target.rbGiftnum = null;

    this.target = null;
  }
}
