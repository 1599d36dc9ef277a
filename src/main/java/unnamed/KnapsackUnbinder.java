package unnamed;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.mm.michat.R;
import com.mm.michat.personal.ui.activity.MyKnapsack;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binds the views of MyKnapsack into the target's fields.
 * Each instance serves one bind, and unbind may be called only once.
 */
public class KnapsackUnbinder<T extends MyKnapsack> implements Unbinder {
  protected T target;

  /**
   * Every lookup is required: a missing id or a view of another class throws while binding.
   */
  public KnapsackUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.iv_title_goback = finder.findRequiredViewAsType(source, R.id.iv_title_goback, "field 'iv_title_goback'", ImageView.class);
    target.tv_righttitle = finder.findRequiredViewAsType(source, R.id.tv_righttitle, "field 'tv_righttitle'", TextView.class);
    target.viewPager = finder.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.conver_magic_indicator = finder.findRequiredViewAsType(source, R.id.conver_magic_indicator, "field 'conver_magic_indicator'", MagicIndicator.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_title_goback = null;
    target.tv_righttitle = null;
    target.viewPager = null;
    target.conver_magic_indicator = null;

    this.target = null;
  }
}
