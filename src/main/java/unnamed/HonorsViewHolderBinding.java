package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.mm.michat.R;
import com.mm.michat.collect.fragment.BlinddatePersonalInfoFragment;

/**
 * Binds the views of BlinddatePersonalInfoFragment.HonorsViewHolder into the target's fields.
 * Each instance serves one bind, and unbind may be called only once.
 */
public class HonorsViewHolderBinding<T extends BlinddatePersonalInfoFragment.HonorsViewHolder> implements Unbinder {
  protected T target;

  /**
   * Every lookup is required: a missing id or a view of another class throws while binding.
   */
  public HonorsViewHolderBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.roundimageview = finder.findRequiredViewAsType(source, R.id.roundimageview, "field 'roundimageview'", ImageView.class);
    target.tvHonorsname = finder.findRequiredViewAsType(source, R.id.tv_honorsname, "field 'tvHonorsname'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.roundimageview = null;
    target.tvHonorsname = null;

    this.target = null;
  }
}
