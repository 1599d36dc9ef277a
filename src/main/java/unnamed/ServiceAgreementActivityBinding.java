/*
 * Links ServiceAgreementActivity's top view, back icon, title, title bar, WebView and agree button
 * to their layout views. The back icon and agree button both forward clicks to
 * target.onViewClicked, which tells them apart by the view passed in. Each lookup is required, so
 * a missing id fails at bind time.
 */
package unnamed;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.mm.michat.R;
import com.mm.michat.collect.activity.ServiceAgreementActivity;

public class ServiceAgreementActivityBinding<T extends ServiceAgreementActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the listeners attached in the constructor.
   */
  private View ivBackClickView;

  private View tvToAgreeClickView;

  public ServiceAgreementActivityBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.view_top = finder.findRequiredView(source, R.id.view_top, "field 'view_top'");
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
    // ButterKnife's debouncing listener drops repeat clicks that arrive before the next frame, so
    // quick taps call onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTitle = finder.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.wv = finder.findRequiredViewAsType(source, R.id.wv, "field 'wv'", WebView.class);
    view = finder.findRequiredView(source, R.id.tv_to_agree, "field 'tvToAgree' and method 'onViewClicked'");
    target.tvToAgree = finder.castView(view, R.id.tv_to_agree, "field 'tvToAgree'", TextView.class);
    tvToAgreeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.view_top = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.rlTitle = null;
    target.wv = null;
    target.tvToAgree = null;

    // Detaching the listeners stops a late click from reaching the activity after its fields are
    // cleared.
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    tvToAgreeClickView.setOnClickListener(null);
    tvToAgreeClickView = null;

    // Clearing target makes a second unbind throw instead of running the cleanup again.
    this.target = null;
  }
}
