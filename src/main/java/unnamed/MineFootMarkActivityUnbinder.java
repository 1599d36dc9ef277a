package unnamed;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.mm.michat.R;
import com.mm.michat.personal.ui.activity.MineFootMarkActivity;

/**
 * Binds the views of MineFootMarkActivity into the target's fields.
 * Each instance serves one bind, and unbind may be called only once.
 */
public class MineFootMarkActivityUnbinder<T extends MineFootMarkActivity> implements Unbinder {
  protected T target;

  /**
   * Every lookup is required: a missing id or a view of another class throws while binding.
   */
  public MineFootMarkActivityUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.recycler_view = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recycler_view = null;

    this.target = null;
  }
}
