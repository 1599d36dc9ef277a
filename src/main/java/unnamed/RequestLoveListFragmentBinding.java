/*
 * Binds the request-list fragment's single EasyRecyclerView from source into target.recyclerView
 * and clears it on unbind. A second unbind throws IllegalStateException because target is already
 * null.
 */
package unnamed;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.mm.framework.easyrecyclerview.EasyRecyclerView;
import com.mm.michat.R;
import com.mm.michat.collect.fragment.RequestLoveListFragment;

public class RequestLoveListFragmentBinding<T extends RequestLoveListFragment> implements Unbinder {
  protected T target;

  public RequestLoveListFragmentBinding(T target, Finder finder, Object source) {
    this.target = target;

    // This lookup is required: a layout without R.id.recyclerView makes the Finder throw here.
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EasyRecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;

    this.target = null;
  }
}
