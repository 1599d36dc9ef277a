/*
 * Binds a QuickInfoThirdActivity to a layout holding an input field, a NestedScrollView and
 * several clickable row layouts. The constructor resolves each required view by id through the
 * Finder, writes nineteen of them into public activity fields, and hooks nine click sources to the
 * activity's onViewClick via debouncing listeners. The listener-bearing views are also kept
 * privately so unbind can detach them. unbind() nulls the same nineteen fields, removes the nine
 * listeners and then clears target, so a second call throws.
 */
package unnamed;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.mm.framework.widget.RoundButton;
import com.mm.michat.R;
import com.mm.michat.collect.activity.QuickInfoThirdActivity;

public class QuickInfoThirdBinding<T extends QuickInfoThirdActivity> implements Unbinder {
  /**
   * This is null only after unbind, and the guard there uses it to reject a repeated call.
   */
  protected T target;

  private View rbNextView;

  private View heightLayoutView;

  private View studyLayoutView;

  private View workLayoutView;

  private View monthlyIncomeLayoutView;

  private View roomLayoutView;

  private View carLayoutView;

  private View backView;

  private View skipView;

  public QuickInfoThirdBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // The fields are written from another package, so each must be public on
    // QuickInfoThirdActivity. The quoted names appear in the exception if a lookup fails.
    target.ll_base = finder.findRequiredViewAsType(source, R.id.ll_base, "field 'll_base'", LinearLayout.class);
    target.rl_root = finder.findRequiredViewAsType(source, R.id.rl_root, "field 'rl_root'", RelativeLayout.class);
    // view_bottom is kept as a plain View with no cast, so any widget type carrying this id is
    // accepted.
    target.view_bottom = finder.findRequiredView(source, R.id.view_bottom, "field 'view_bottom'");
    View view;
    view = finder.findRequiredView(source, R.id.rb_next, "field 'rb_next' and method 'onViewClick'");
    target.rb_next = finder.castView(view, R.id.rb_next, "field 'rb_next'", RoundButton.class);
    rbNextView = view;
    // The tapped view is passed to onViewClick, and a repeat tap before the debouncer re-enables
    // is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // Here the id et_input fills the field etInput. The quoted text names the field, not the id,
    // so a missing view is reported as "field 'etInput'".
    target.etInput = finder.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    target.tvMaxLength = finder.findRequiredViewAsType(source, R.id.tv_maxLength, "field 'tvMaxLength'", TextView.class);
    target.stvHeight = finder.findRequiredViewAsType(source, R.id.stv_height, "field 'stvHeight'", TextView.class);
    // layout_height is found once and then cast, so the field and the click listener share the
    // same RelativeLayout instance.
    view = finder.findRequiredView(source, R.id.layout_height, "field 'layoutHeight' and method 'onViewClick'");
    target.layoutHeight = finder.castView(view, R.id.layout_height, "field 'layoutHeight'", RelativeLayout.class);
    heightLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_study, "field 'layout_study' and method 'onViewClick'");
    target.layout_study = finder.castView(view, R.id.layout_study, "field 'layout_study'", RelativeLayout.class);
    studyLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.stv_study = finder.findRequiredViewAsType(source, R.id.stv_study, "field 'stv_study'", TextView.class);
    target.stvWork = finder.findRequiredViewAsType(source, R.id.stv_work, "field 'stvWork'", TextView.class);
    view = finder.findRequiredView(source, R.id.layout_work, "field 'layoutWork' and method 'onViewClick'");
    target.layoutWork = finder.castView(view, R.id.layout_work, "field 'layoutWork'", RelativeLayout.class);
    workLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_monthly_income, "field 'layout_monthly_income' and method 'onViewClick'");
    target.layout_monthly_income = finder.castView(view, R.id.layout_monthly_income, "field 'layout_monthly_income'", RelativeLayout.class);
    monthlyIncomeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.stv_monthly_income = finder.findRequiredViewAsType(source, R.id.stv_monthly_income, "field 'stv_monthly_income'", TextView.class);
    view = finder.findRequiredView(source, R.id.layout_room, "field 'layout_room' and method 'onViewClick'");
    target.layout_room = finder.castView(view, R.id.layout_room, "field 'layout_room'", RelativeLayout.class);
    roomLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.stv_room = finder.findRequiredViewAsType(source, R.id.stv_room, "field 'stv_room'", TextView.class);
    view = finder.findRequiredView(source, R.id.layout_car, "field 'layout_car' and method 'onViewClick'");
    target.layout_car = finder.castView(view, R.id.layout_car, "field 'layout_car'", RelativeLayout.class);
    carLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.stv_car = finder.findRequiredViewAsType(source, R.id.stv_car, "field 'stv_car'", TextView.class);
    // The cast requires the support-library NestedScrollView. A layout that uses a different
    // scroll class for scroll_view throws here.
    target.scroll_view = finder.findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'", NestedScrollView.class);
    // The back and skip controls are click-only bindings with no activity field, so backView and
    // skipView are the only handles unbind has on them.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_skip, "method 'onViewClick'");
    skipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing all nineteen fields drops the activity's references into the view tree, including
    // fields that never had a listener.
    target.ll_base = null;
    target.rl_root = null;
    target.view_bottom = null;
    target.rb_next = null;
    target.etInput = null;
    target.tvMaxLength = null;
    target.stvHeight = null;
    target.layoutHeight = null;
    target.layout_study = null;
    target.stv_study = null;
    target.stvWork = null;
    target.layoutWork = null;
    target.layout_monthly_income = null;
    target.stv_monthly_income = null;
    target.layout_room = null;
    target.stv_room = null;
    target.layout_car = null;
    target.stv_car = null;
    target.scroll_view = null;

    // Each anonymous listener captured the activity through the final constructor parameter.
    // Detaching them removes the views' path back to the activity.
    rbNextView.setOnClickListener(null);
    rbNextView = null;
    heightLayoutView.setOnClickListener(null);
    heightLayoutView = null;
    studyLayoutView.setOnClickListener(null);
    studyLayoutView = null;
    workLayoutView.setOnClickListener(null);
    workLayoutView = null;
    monthlyIncomeLayoutView.setOnClickListener(null);
    monthlyIncomeLayoutView = null;
    roomLayoutView.setOnClickListener(null);
    roomLayoutView = null;
    carLayoutView.setOnClickListener(null);
    carLayoutView = null;
    backView.setOnClickListener(null);
    backView = null;
    skipView.setOnClickListener(null);
    skipView = null;

    // This marks the binder as spent; calling unbind again throws at the guard above.
    this.target = null;
  }
}
