/*
 * Binds the QuickInfoFirstActivity screen: six views found by id through the Finder go into the
 * activity's fields, and taps on tv_choose_age, tv_choose_locate, tv_quick_locate, tv_next and
 * iv_back all reach its single onViewClick. Private fields keep those five views so unbind can
 * detach their listeners; unbind then drops target and works only once.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.mm.michat.R;
import com.mm.michat.collect.activity.QuickInfoFirstActivity;

public class QuickInfoFirstBinding<T extends QuickInfoFirstActivity> implements Unbinder {
  protected T target;

  private View tvChooseAgeView;

  private View tvChooseLocateView;

  private View tvQuickLocateView;

  private View tvNextView;

  private View ivBackView;

  public QuickInfoFirstBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // ll_base and tv_top_desc are only stored; no listener is set on them here.
    target.ll_base = finder.findRequiredViewAsType(source, R.id.ll_base, "field 'll_base'", LinearLayout.class);
    target.tv_top_desc = finder.findRequiredViewAsType(source, R.id.tv_top_desc, "field 'tv_top_desc'", TextView.class);
    // The quoted text names both the field and the click method and is used only in the exception
    // thrown when the id is missing.
    view = finder.findRequiredView(source, R.id.tv_choose_age, "field 'tv_choose_age' and method 'onViewClick'");
    target.tv_choose_age = finder.castView(view, R.id.tv_choose_age, "field 'tv_choose_age'", TextView.class);
    tvChooseAgeView = view;
    // Every listener forwards the tapped view to the same onViewClick, so that handler receives
    // which of the five views was clicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_choose_locate, "field 'tv_choose_locate' and method 'onViewClick'");
    target.tv_choose_locate = finder.castView(view, R.id.tv_choose_locate, "field 'tv_choose_locate'", TextView.class);
    tvChooseLocateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_quick_locate, "field 'tv_quick_locate' and method 'onViewClick'");
    target.tv_quick_locate = finder.castView(view, R.id.tv_quick_locate, "field 'tv_quick_locate'", TextView.class);
    tvQuickLocateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_next, "field 'tv_next' and method 'onViewClick'");
    target.tv_next = finder.castView(view, R.id.tv_next, "field 'tv_next'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // iv_back has no activity field and ivBackView is its only reference here, yet the id is still
    // required, so a layout without it fails binding.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClick'");
    ivBackView = view;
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
    // Null here means unbind already ran; the call throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll_base = null;
    target.tv_top_desc = null;
    target.tv_choose_age = null;
    target.tv_choose_locate = null;
    target.tv_quick_locate = null;
    target.tv_next = null;

    // Clearing each listener removes the captured target from the views, so they no longer keep
    // the activity reachable.
    tvChooseAgeView.setOnClickListener(null);
    tvChooseAgeView = null;
    tvChooseLocateView.setOnClickListener(null);
    tvChooseLocateView = null;
    tvQuickLocateView.setOnClickListener(null);
    tvQuickLocateView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;

    this.target = null;
  }
}
