package unnamed;

import android.support.v4.view.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.mm.michat.R;
import com.mm.michat.zego.fragment.ContributionListFragment;
import com.shizhefei.view.indicator.ScrollIndicatorView;

/**
 * Binds the views of ContributionListFragment into the target's fields.
 * Each instance serves one bind, and unbind may be called only once.
 */
public class ContributionListFragmentUnbinder<T extends ContributionListFragment> implements Unbinder {
  protected T target;

  /**
   * Every lookup is required: a missing id or a view of another class throws while binding.
   */
  public ContributionListFragmentUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.magic_indicator = finder.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magic_indicator'", ScrollIndicatorView.class);
    target.viewPager = finder.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.magic_indicator = null;
    target.viewPager = null;

    this.target = null;
  }
}
