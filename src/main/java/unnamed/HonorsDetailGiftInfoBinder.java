/*
 * Binds the three views of one gift-info row holder inside the honors detail fragment: a circular
 * image and two texts. unbind nulls them once and throws on a second call. Each id must exist in
 * source or construction fails.
 */
package unnamed;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.mm.framework.widget.CircleImageView;
import com.mm.michat.R;
import com.mm.michat.home.ui.fragment.HonorsDetailFragment;

public class HonorsDetailGiftInfoBinder<T extends HonorsDetailFragment.HonorsGiftInfoViewHolder> implements Unbinder {
  protected T target;

  public HonorsDetailGiftInfoBinder(T target, Finder finder, Object source) {
    this.target = target;

    // source is the row's view here, so the ids are resolved within that row only.
    target.civGift = finder.findRequiredViewAsType(source, R.id.civ_gift, "field 'civGift'", CircleImageView.class);
    target.tvGiftcount = finder.findRequiredViewAsType(source, R.id.tv_giftcount, "field 'tvGiftcount'", TextView.class);
    target.tvGiftname = finder.findRequiredViewAsType(source, R.id.tv_giftname, "field 'tvGiftname'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Once target is null this throws, which keeps unbind to a single call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.civGift = null;
    target.tvGiftcount = null;
    target.tvGiftname = null;

    this.target = null;
  }
}
