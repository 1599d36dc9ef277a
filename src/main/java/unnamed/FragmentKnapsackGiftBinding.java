/*
 * Attaches the recycler view from the given layout source to the gift fragment's recycler_view
 * field on construction; unbind detaches it and drops the target, so each binding can be unbound
 * once.
 */
package unnamed;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.mm.framework.easyrecyclerview.EasyRecyclerView;
import com.mm.michat.R;
import com.mm.michat.personal.ui.fragment.FragmentKnapsackGift;

public class FragmentKnapsackGiftBinding<T extends FragmentKnapsackGift> implements Unbinder {
  protected T target;

  public FragmentKnapsackGiftBinding(T target, Finder finder, Object object) {
    this.target = target;

    target.recycler_view = finder.findRequiredViewAsType(object, R.id.recycler_view, "field 'recycler_view'", EasyRecyclerView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind lands here, since the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recycler_view = null;

    this.target = null;
  }
}
