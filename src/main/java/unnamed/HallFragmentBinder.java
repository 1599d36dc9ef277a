/*
 * Binds a hall fragment's views to its fields and sends clicks on three views to onViewClick;
 * unbind nulls those fields and detaches the listeners. Clickable views are kept in private fields
 * so their listeners can still be removed after the fragment's fields are cleared. Each id is
 * required, so a layout missing one makes construction throw. unbind may run only once per binder.
 */
package unnamed;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.mm.michat.R;
import com.mm.michat.home.ui.fragment.HallFragment;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HallFragmentBinder<T extends HallFragment> implements Unbinder {
  protected T target;

  private View trendView;

  private View taskView;

  private View addTrendView;

  public HallFragmentBinder(final T target, Finder finder, Object source) {
    this.target = target;

    // rl_trend and rl_task are both stored on the fragment and made clickable. The untyped view is
    // cast afterwards so the same object gets the listener.
    trendView = finder.findRequiredView(source, R.id.rl_trend, "field 'rl_trend' and method 'onViewClick'");
    target.rl_trend = finder.castView(trendView, R.id.rl_trend, "field 'rl_trend'", RelativeLayout.class);
    trendView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    taskView = finder.findRequiredView(source, R.id.rl_task, "field 'rl_task' and method 'onViewClick'");
    target.rl_task = finder.castView(taskView, R.id.rl_task, "field 'rl_task'", RelativeLayout.class);
    taskView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // These two are bound as plain View with no cast, so their fields may be declared as any View.
    target.view_red_notice = finder.findRequiredView(source, R.id.view_red_notice, "field 'view_red_notice'");
    target.view_red_task = finder.findRequiredView(source, R.id.view_red_task, "field 'view_red_task'");
    target.ivStatusbg = finder.findRequiredViewAsType(source, R.id.iv_statusbg, "field 'ivStatusbg'", ImageView.class);
    target.hallMagicIndicator = finder.findRequiredViewAsType(source, R.id.hall_magic_indicator, "field 'hallMagicIndicator'", MagicIndicator.class);
    target.viewPager = finder.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.iv_addtrends = finder.findRequiredViewAsType(source, R.id.iv_addtrends, "field 'iv_addtrends'", ImageView.class);
    target.iv_trend_tips = finder.findRequiredViewAsType(source, R.id.iv_trend_tips, "field 'iv_trend_tips'", ImageView.class);
    target.rl_send_trend = finder.findRequiredViewAsType(source, R.id.rl_send_trend, "field 'rl_send_trend'", RelativeLayout.class);
    target.iv_wave = finder.findRequiredViewAsType(source, R.id.iv_wave, "field 'iv_wave'", ImageView.class);
    // iv_add_trend only gets a click listener; no fragment field is set. addTrendView is the only
    // reference, kept so unbind can detach the listener. The quoted string only words the error
    // raised if the id is missing.
    addTrendView = finder.findRequiredView(source, R.id.iv_add_trend, "method 'onViewClick'");
    addTrendView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // This throws if bindings were already cleared, which stops a double unbind from dereferencing
    // null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rl_trend = null;
    target.rl_task = null;
    target.view_red_notice = null;
    target.view_red_task = null;
    target.ivStatusbg = null;
    target.hallMagicIndicator = null;
    target.viewPager = null;
    target.iv_addtrends = null;
    target.iv_trend_tips = null;
    target.rl_send_trend = null;
    target.iv_wave = null;

    // Listeners are removed through the private references, since the fragment's own fields are
    // null by now.
    trendView.setOnClickListener(null);
    trendView = null;
    taskView.setOnClickListener(null);
    taskView = null;
    addTrendView.setOnClickListener(null);
    addTrendView = null;

    this.target = null;
  }
}
