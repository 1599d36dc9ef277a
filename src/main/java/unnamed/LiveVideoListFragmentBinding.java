/*
 * Copies seven views, found by id in the given source, into fields of the fragment, and clears
 * them again on unbind. The constructor does every lookup at once, so the fragment's fields are
 * filled when it returns. unbind sets each field back to null and drops the target, so a later
 * unbind fails instead of silently doing nothing.
 */
package unnamed;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.mm.michat.R;
import com.mm.michat.home.ui.fragment.LiveVideoListFragment;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binds the views of LiveVideoListFragment into the target's fields.
 * Each instance serves one bind, and unbind may be called only once.
 */
public class LiveVideoListFragmentBinding<T extends LiveVideoListFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind runs; null means the bindings were already cleared.
   */
  protected T target;

  /**
   * Every lookup is required: a missing id or a view of another class throws while binding.
   */
  public LiveVideoListFragmentBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The quoted string names the field in the Finder's error message when this lookup fails.
    target.ivStatusbg = finder.findRequiredViewAsType(source, R.id.iv_statusbg, "field 'ivStatusbg'", ImageView.class);
    target.ivSearch = finder.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.magic_indicator = finder.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magic_indicator'", MagicIndicator.class);
    target.iv_addtrends = finder.findRequiredViewAsType(source, R.id.iv_addtrends, "field 'iv_addtrends'", ImageView.class);
    target.viewPager = finder.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.rlTitle = finder.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.iv_blind_square = finder.findRequiredViewAsType(source, R.id.iv_blind_square, "field 'iv_blind_square'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivStatusbg = null;
    target.ivSearch = null;
    target.magic_indicator = null;
    target.iv_addtrends = null;
    target.viewPager = null;
    target.rlTitle = null;
    target.iv_blind_square = null;

    // Cleared last, so that a second unbind reaches the check above and throws.
    this.target = null;
  }
}
