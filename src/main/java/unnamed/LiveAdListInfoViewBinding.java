/*
 * Fills the holder's adBanner field with the required adbanner view when constructed, and clears
 * it again on unbind.
 */
package unnamed;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.mm.michat.R;
import com.mm.michat.collect.adapter.LiveAdListInfoViewHolder;
import com.mm.michat.common.widget.MZbanner.MZBannerView;

public class LiveAdListInfoViewBinding<T extends LiveAdListInfoViewHolder> implements Unbinder {
  protected T target;

  public LiveAdListInfoViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.adBanner = finder.findRequiredViewAsType(source, R.id.adbanner, "field 'adBanner'", MZBannerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already nulled and throws here instead of touching a
    // released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.adBanner = null;

    this.target = null;
  }
}
