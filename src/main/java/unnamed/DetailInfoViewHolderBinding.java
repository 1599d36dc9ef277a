package unnamed;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.mm.michat.R;
import com.mm.michat.collect.fragment.BlinddatePersonalInfoFragment;

/**
 * Binds the views of BlinddatePersonalInfoFragment.DetailInfoViewHolder into the target's fields.
 * Each instance serves one bind, and unbind may be called only once.
 */
public class DetailInfoViewHolderBinding<T extends BlinddatePersonalInfoFragment.DetailInfoViewHolder> implements Unbinder {
  protected T target;

  /**
   * Every lookup is required: a missing id or a view of another class throws while binding.
   */
  public DetailInfoViewHolderBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tv_label = finder.findRequiredViewAsType(source, R.id.tv_label, "field 'tv_label'", TextView.class);
    target.tv_info = finder.findRequiredViewAsType(source, R.id.tv_info, "field 'tv_info'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_label = null;
    target.tv_info = null;

    this.target = null;
  }
}
