package unnamed;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.mm.framework.widget.RoundButton;
import com.mm.michat.R;
import com.mm.michat.home.ui.activity.TrendsPhoPreViewActivity;

/**
 * Binds the views of TrendsPhoPreViewActivity into the target's fields.
 * Each instance serves one bind, and unbind may be called only once.
 */
public class TrendsPhoPreViewActivityUnbinder<T extends TrendsPhoPreViewActivity> implements Unbinder {
  protected T target;

  /**
   * Every lookup is required: a missing id or a view of another class throws while binding.
   */
  public TrendsPhoPreViewActivityUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.tvPager = finder.findRequiredViewAsType(source, R.id.tv_pager, "field 'tvPager'", RoundButton.class);
    target.rootView = finder.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", RelativeLayout.class);
    target.ivTopback = finder.findRequiredViewAsType(source, R.id.iv_topback, "field 'ivTopback'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvPager = null;
    target.rootView = null;
    target.ivTopback = null;

    this.target = null;
  }
}
