/*
 * Binds the views of a VIP screen into the given activity. It looks up each view by id in the
 * source and casts it into the activity's fields. The constructor also routes clicks on three
 * views to the activity's onClick through debouncing listeners. Unbind clears the fields, detaches
 * those listeners, and marks the binder used, so a second call throws IllegalStateException.
 */
package unnamed;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.mm.framework.widget.RoundButton;
import com.mm.michat.R;
import com.mm.michat.collect.activity.NewVipActivity;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class NewVipActivityBinder<T extends NewVipActivity> implements Unbinder {
  protected T target;

  /**
   * This field and the two below keep the clickable views so unbind can detach their listeners.
   * ivBackView is the only reference to iv_back, since the target has no field for it.
   */
  private View llHomeBrickView;

  private View llOtherBrickView;

  private View ivBackView;

  /**
   * The lookups run in order and throw on the first missing or wrongly typed view. Fields bound
   * before that point stay set on the target.
   */
  public NewVipActivityBinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.rl_base = finder.findRequiredViewAsType(source, R.id.rl_base, "field 'rl_base'", RelativeLayout.class);
    // The view is found and cast in two steps so the raw View can also receive the listener and be
    // kept for unbind.
    view = finder.findRequiredView(source, R.id.ll_home_brick, "field 'll_home_brick' and method 'onClick'");
    target.ll_home_brick = finder.castView(view, R.id.ll_home_brick, "field 'll_home_brick'", LinearLayout.class);
    llHomeBrickView = view;
    // Both bricks and iv_back call the same onClick, so that method must tell them apart, for
    // example by v.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_time_gold = finder.findRequiredViewAsType(source, R.id.tv_time_gold, "field 'tv_time_gold'", TextView.class);
    target.rb_tips_gold = finder.findRequiredViewAsType(source, R.id.rb_tips_gold, "field 'rb_tips_gold'", RoundButton.class);
    view = finder.findRequiredView(source, R.id.ll_other_brick, "field 'll_other_brick' and method 'onClick'");
    target.ll_other_brick = finder.castView(view, R.id.ll_other_brick, "field 'll_other_brick'", LinearLayout.class);
    llOtherBrickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_time_violet = finder.findRequiredViewAsType(source, R.id.tv_time_violet, "field 'tv_time_violet'", TextView.class);
    target.rb_tips_violet = finder.findRequiredViewAsType(source, R.id.rb_tips_violet, "field 'rb_tips_violet'", RoundButton.class);
    target.magic_indicator = finder.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magic_indicator'", MagicIndicator.class);
    target.viewPager = finder.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // Only a listener is bound here. The description names just the method.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.rl_base = null;
    target.ll_home_brick = null;
    target.tv_time_gold = null;
    target.rb_tips_gold = null;
    target.ll_other_brick = null;
    target.tv_time_violet = null;
    target.rb_tips_violet = null;
    target.magic_indicator = null;
    target.viewPager = null;

    // Listeners are cleared through the saved views, because the target fields were nulled above
    // and iv_back has no target field at all.
    llHomeBrickView.setOnClickListener(null);
    llHomeBrickView = null;
    llOtherBrickView.setOnClickListener(null);
    llOtherBrickView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;

    // Nulling target makes any later unbind call hit the guard.
    this.target = null;
  }
}
