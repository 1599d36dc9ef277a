/*
 * Binds the fragment's EasyRecyclerView, found under R.id.recycler_view, into
 * target.recycler_view, and clears that field and the target on unbind.
 */
package unnamed;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.mm.framework.easyrecyclerview.EasyRecyclerView;
import com.mm.michat.R;
import com.mm.michat.collect.fragment.SingleSbListFragment;

public class SingleSbListFragmentBinding<T extends SingleSbListFragment> implements Unbinder {
  protected T target;

  public SingleSbListFragmentBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.recycler_view = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", EasyRecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws IllegalStateException when unbind runs twice, since the first run leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recycler_view = null;

    this.target = null;
  }
}
