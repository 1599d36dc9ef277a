package unnamed;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.mm.michat.R;
import com.mm.michat.home.ui.fragment.UserHeadFragment;

/**
 * Binds the views of UserHeadFragment into the target's fields.
 * Each instance serves one bind, and unbind may be called only once.
 */
public class UserHeadFragmentUnbinder<T extends UserHeadFragment> implements Unbinder {
  protected T target;

  /**
   * Every lookup is required: a missing id or a view of another class throws while binding.
   */
  public UserHeadFragmentUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.cover = finder.findRequiredViewAsType(source, R.id.cover, "field 'cover'", ImageView.class);
    target.recordPreview = finder.findRequiredViewAsType(source, R.id.record_preview, "field 'recordPreview'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cover = null;
    target.recordPreview = null;

    this.target = null;
  }
}
