/*
 * Binds a gift-info row holder for the honors once-get bottom fragment: the same image, count and
 * name views as the other gift row binder, plus a tv_gift_choose text. unbind clears all four
 * fields and then the target, so calling it again throws. Every id is required, so the row layout
 * must contain tv_gift_choose as well.
 */
package unnamed;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.mm.framework.widget.CircleImageView;
import com.mm.michat.R;
import com.mm.michat.home.ui.fragment.HonorsDetailOnceGetBottomFragment;

public class HonorsDetailOnceGetBottomGiftInfoBinder<T extends HonorsDetailOnceGetBottomFragment.HonorsGiftInfoViewHolder> implements Unbinder {
  protected T target;

  public HonorsDetailOnceGetBottomGiftInfoBinder(T target, Finder finder, Object source) {
    this.target = target;

    target.civGift = finder.findRequiredViewAsType(source, R.id.civ_gift, "field 'civGift'", CircleImageView.class);
    target.tvGiftcount = finder.findRequiredViewAsType(source, R.id.tv_giftcount, "field 'tvGiftcount'", TextView.class);
    target.tvGiftname = finder.findRequiredViewAsType(source, R.id.tv_giftname, "field 'tvGiftname'", TextView.class);
    // tv_gift_choose is the only view here that the other gift-info row binder does not bind.
    target.tv_gift_choose = finder.findRequiredViewAsType(source, R.id.tv_gift_choose, "field 'tv_gift_choose'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // This guards against unbinding a holder whose bindings are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.civGift = null;
    target.tvGiftcount = null;
    target.tvGiftname = null;
    // The extra field is cleared too, matching the constructor one for one.
    target.tv_gift_choose = null;

    this.target = null;
  }
}
