/*
 * Binds the PublishMarriageThrActivity screen. The constructor fetches each view by id through the
 * Finder into the activity's fields. For five clickable views it also stores a private reference
 * and installs a debouncing listener that forwards to onViewClick. unbind nulls the nine activity
 * fields, removes the five listeners and drops target, in that order, and may run only once.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.mm.michat.R;
import com.mm.michat.collect.activity.PublishMarriageThrActivity;

public class PublishMarriageThrBinding<T extends PublishMarriageThrActivity> implements Unbinder {
  /**
   * Target activity; it is null after unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  private View tvNextView;

  private View layoutMonthlyIncomeView;

  private View layoutRoomView;

  private View layoutCarView;

  /**
   * The only reference to tv_pre, which has no activity field and is bound for clicks alone.
   */
  private View tvPreView;

  public PublishMarriageThrBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.iv_head = finder.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    target.tv_name = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_next, "field 'tv_next' and method 'onViewClick'");
    target.tv_next = finder.castView(view, R.id.tv_next, "field 'tv_next'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // Each row container is clickable, while the stv text view next to it is only stored; fetching
    // once and casting lets the same view be both the RelativeLayout field and the listener host.
    view = finder.findRequiredView(source, R.id.layout_monthly_income, "field 'layout_monthly_income' and method 'onViewClick'");
    target.layout_monthly_income = finder.castView(view, R.id.layout_monthly_income, "field 'layout_monthly_income'", RelativeLayout.class);
    layoutMonthlyIncomeView = view;
    // The listener captures target, keeping the activity reachable from the row view until unbind
    // clears it; repeat taps arriving before the debouncer re-arms are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.stv_monthly_income = finder.findRequiredViewAsType(source, R.id.stv_monthly_income, "field 'stv_monthly_income'", TextView.class);
    view = finder.findRequiredView(source, R.id.layout_room, "field 'layout_room' and method 'onViewClick'");
    target.layout_room = finder.castView(view, R.id.layout_room, "field 'layout_room'", RelativeLayout.class);
    layoutRoomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.stv_room = finder.findRequiredViewAsType(source, R.id.stv_room, "field 'stv_room'", TextView.class);
    view = finder.findRequiredView(source, R.id.layout_car, "field 'layout_car' and method 'onViewClick'");
    target.layout_car = finder.castView(view, R.id.layout_car, "field 'layout_car'", RelativeLayout.class);
    layoutCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.stv_car = finder.findRequiredViewAsType(source, R.id.stv_car, "field 'stv_car'", TextView.class);
    // A missing tv_pre id throws here, after all earlier fields and listeners were set, and the
    // constructor returns no binding.
    view = finder.findRequiredView(source, R.id.tv_pre, "method 'onViewClick'");
    tvPreView = view;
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
    // Reads target into a local and rejects a second call with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_head = null;
    target.tv_name = null;
    target.tv_next = null;
    target.layout_monthly_income = null;
    target.stv_monthly_income = null;
    target.layout_room = null;
    target.stv_room = null;
    target.layout_car = null;
    target.stv_car = null;

    // Listeners are removed before the references are nulled, since nothing would reach these
    // views afterwards.
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    layoutMonthlyIncomeView.setOnClickListener(null);
    layoutMonthlyIncomeView = null;
    layoutRoomView.setOnClickListener(null);
    layoutRoomView = null;
    layoutCarView.setOnClickListener(null);
    layoutCarView = null;
    tvPreView.setOnClickListener(null);
    tvPreView = null;

    this.target = null;
  }
}
