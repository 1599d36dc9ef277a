/*
 * Fills the holder's adLayout field with the required newAdLayout view when constructed, and
 * clears it again on unbind.
 */
package unnamed;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.mm.michat.R;
import com.mm.michat.ad_notice.widets.NewAdLayout;
import com.mm.michat.collect.adapter.LiveAdInfoViewHolder;

public class LiveAdInfoViewBinding<T extends LiveAdInfoViewHolder> implements Unbinder {
  protected T target;

  public LiveAdInfoViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.adLayout = finder.findRequiredViewAsType(source, R.id.newAdLayout, "field 'adLayout'", NewAdLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end of unbind, so a second unbind call reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.adLayout = null;

    this.target = null;
  }
}
