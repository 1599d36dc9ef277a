package unnamed;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.mm.framework.easyrecyclerview.EasyRecyclerView;
import com.mm.michat.R;
import com.mm.michat.home.ui.activity.TrendNoticeActivity;

/**
 * Binds the views of TrendNoticeActivity into the target's fields.
 * Each instance serves one bind, and unbind may be called only once.
 */
public class TrendNoticeActivityUnbinder<T extends TrendNoticeActivity> implements Unbinder {
  protected T target;

  /**
   * Every lookup is required: a missing id or a view of another class throws while binding.
   */
  public TrendNoticeActivityUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.recycler_view = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", EasyRecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recycler_view = null;

    this.target = null;
  }
}
