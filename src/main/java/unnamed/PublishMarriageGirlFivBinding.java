/*
 * Connects the views of a PublishMarriageGirlFivActivity screen to that activity's fields and
 * sends clicks on five of them to its onViewClick, then undoes both in unbind. The constructor
 * looks each view up by resource id through the given Finder, assigns it to the target, and keeps
 * a private reference to each clicked view so its listener can be detached later. unbind clears
 * the target's fields, then the listeners, then target itself, so it can run only once.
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
import com.mm.michat.collect.activity.PublishMarriageGirlFivActivity;

public class PublishMarriageGirlFivBinding<T extends PublishMarriageGirlFivActivity> implements Unbinder {
  /**
   * Set by the constructor; unbind resets it to null and treats null as meaning the binding was
   * already cleared.
   */
  protected T target;

  private View tvNextView;

  private View layoutMonthlyIncomeWishView;

  private View layoutRoomWishView;

  private View layoutCarWishView;

  /**
   * tv_pre gets no field on the target, so this is the only reference the binding keeps to it.
   */
  private View tvPreView;

  public PublishMarriageGirlFivBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.iv_head = finder.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    target.tv_name = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    // The view is fetched once and then cast, so the same instance serves as the typed field and
    // as the click source; findRequiredView throws when the id is absent, and the quoted text only
    // labels that error.
    view = finder.findRequiredView(source, R.id.tv_next, "field 'tv_next' and method 'onViewClick'");
    target.tv_next = finder.castView(view, R.id.tv_next, "field 'tv_next'", TextView.class);
    tvNextView = view;
    // Each listener captures target, so the activity stays reachable from the view until unbind
    // clears it; the debouncing base drops repeat taps that arrive before it re-arms.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_monthly_income_wish, "field 'layout_monthly_income_wish' and method 'onViewClick'");
    target.layout_monthly_income_wish = finder.castView(view, R.id.layout_monthly_income_wish, "field 'layout_monthly_income_wish'", RelativeLayout.class);
    layoutMonthlyIncomeWishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.stv_monthly_income_wish = finder.findRequiredViewAsType(source, R.id.stv_monthly_income_wish, "field 'stv_monthly_income_wish'", TextView.class);
    view = finder.findRequiredView(source, R.id.layout_room_wish, "field 'layout_room_wish' and method 'onViewClick'");
    target.layout_room_wish = finder.castView(view, R.id.layout_room_wish, "field 'layout_room_wish'", RelativeLayout.class);
    layoutRoomWishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.stv_room_wish = finder.findRequiredViewAsType(source, R.id.stv_room_wish, "field 'stv_room_wish'", TextView.class);
    view = finder.findRequiredView(source, R.id.layout_car_wish, "field 'layout_car_wish' and method 'onViewClick'");
    target.layout_car_wish = finder.castView(view, R.id.layout_car_wish, "field 'layout_car_wish'", RelativeLayout.class);
    layoutCarWishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.stv_car_wish = finder.findRequiredViewAsType(source, R.id.stv_car_wish, "field 'stv_car_wish'", TextView.class);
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
    // A second call finds null here and throws instead of touching fields that are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_head = null;
    target.tv_name = null;
    target.tv_next = null;
    target.layout_monthly_income_wish = null;
    target.stv_monthly_income_wish = null;
    target.layout_room_wish = null;
    target.stv_room_wish = null;
    target.layout_car_wish = null;
    target.stv_car_wish = null;

    // Listeners are removed before the references are dropped, because afterwards nothing here
    // could reach these views.
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    layoutMonthlyIncomeWishView.setOnClickListener(null);
    layoutMonthlyIncomeWishView = null;
    layoutRoomWishView.setOnClickListener(null);
    layoutRoomWishView = null;
    layoutCarWishView.setOnClickListener(null);
    layoutCarWishView = null;
    tvPreView.setOnClickListener(null);
    tvPreView = null;

    this.target = null;
  }
}
