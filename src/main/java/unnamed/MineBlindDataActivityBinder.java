/*
 * Binds the views of a date and price screen into the target activity by resource id, including
 * three wheel views and three recycler views, and sends clicks on the start date, end date and
 * time rows to the target's onViewClick. The constructor fills every field at once. Unbind
 * reverses the binding: it nulls the fields, removes the three click listeners and forgets the
 * target. Unbind must follow construction and may run only once.
 */
package unnamed;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.mm.michat.R;
import com.mm.michat.collect.activity.MineBlindDataActivity;
import com.mm.michat.collect.widget.wheelview.view.WheelView;

public class MineBlindDataActivityBinder<T extends MineBlindDataActivity> implements Unbinder {
  /**
   * Cleared at the end of unbind; a null value tells unbind the bindings were already cleared.
   */
  protected T target;

  /**
   * Held here because unbind nulls target.ll_start_date before removing the listener, and needs
   * this view to do so.
   */
  private View viewStartDate;

  private View viewEndDate;

  /**
   * The only reference to the ll_time view, since no target field receives it.
   */
  private View viewTime;

  /**
   * Every lookup is required: a missing id or, for typed lookups, a view of another class throws,
   * and the quoted text goes into that message. Fields assigned before a failure stay set.
   */
  public MineBlindDataActivityBinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.ll_empty = finder.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    target.sc_content = finder.findRequiredViewAsType(source, R.id.sc_content, "field 'sc_content'", NestedScrollView.class);
    target.wheel_view_year = finder.findRequiredViewAsType(source, R.id.wheel_view_year, "field 'wheel_view_year'", WheelView.class);
    target.wheel_view_month = finder.findRequiredViewAsType(source, R.id.wheel_view_month, "field 'wheel_view_month'", WheelView.class);
    target.wheel_view_day = finder.findRequiredViewAsType(source, R.id.wheel_view_day, "field 'wheel_view_day'", WheelView.class);
    target.ll_top_root = finder.findRequiredViewAsType(source, R.id.ll_top_root, "field 'll_top_root'", LinearLayout.class);
    target.ll_top_time = finder.findRequiredViewAsType(source, R.id.ll_top_time, "field 'll_top_time'", LinearLayout.class);
    target.ll_choose_time = finder.findRequiredViewAsType(source, R.id.ll_choose_time, "field 'll_choose_time'", LinearLayout.class);
    // Looked up as a plain View so one object can be both cast into the field and kept for
    // listener cleanup.
    view = finder.findRequiredView(source, R.id.ll_start_date, "field 'll_start_date' and method 'onViewClick'");
    target.ll_start_date = finder.castView(view, R.id.ll_start_date, "field 'll_start_date'", LinearLayout.class);
    viewStartDate = view;
    // Debouncing drops further clicks until the listener re-enables itself, so a double tap
    // reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Start date, end date and time clicks all arrive here, so the handler receives v to
        // distinguish them by id.
        target.onViewClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_end_date, "field 'll_end_date' and method 'onViewClick'");
    target.ll_end_date = finder.castView(view, R.id.ll_end_date, "field 'll_end_date'", LinearLayout.class);
    viewEndDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // These four are stored as plain View with no cast, so any view class at these ids is
    // accepted.
    target.view_start_line = finder.findRequiredView(source, R.id.view_start_line, "field 'view_start_line'");
    target.view_end_line = finder.findRequiredView(source, R.id.view_end_line, "field 'view_end_line'");
    target.view_start_jiao = finder.findRequiredView(source, R.id.view_start_jiao, "field 'view_start_jiao'");
    target.view_end_jiao = finder.findRequiredView(source, R.id.view_end_jiao, "field 'view_end_jiao'");
    target.tv_start_date = finder.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tv_start_date'", TextView.class);
    target.tv_end_date = finder.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tv_end_date'", TextView.class);
    target.tv_time = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_total_price = finder.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tv_total_price'", TextView.class);
    target.tv_total_price_desc = finder.findRequiredViewAsType(source, R.id.tv_total_price_desc, "field 'tv_total_price_desc'", TextView.class);
    target.recycler_view_total = finder.findRequiredViewAsType(source, R.id.recycler_view_total, "field 'recycler_view_total'", RecyclerView.class);
    target.recycler_view_detail = finder.findRequiredViewAsType(source, R.id.recycler_view_detail, "field 'recycler_view_detail'", RecyclerView.class);
    target.ll_room_data = finder.findRequiredViewAsType(source, R.id.ll_room_data, "field 'll_room_data'", LinearLayout.class);
    target.tv_desc = finder.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.recycler_view_group = finder.findRequiredViewAsType(source, R.id.recycler_view_group, "field 'recycler_view_group'", RecyclerView.class);
    // Bound only for its click; the target gets no field for this view.
    view = finder.findRequiredView(source, R.id.ll_time, "method 'onViewClick'");
    viewTime = view;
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
    // Guards against a second unbind, which would otherwise fail on the already-null listener
    // views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll_empty = null;
    target.sc_content = null;
    target.wheel_view_year = null;
    target.wheel_view_month = null;
    target.wheel_view_day = null;
    target.ll_top_root = null;
    target.ll_top_time = null;
    target.ll_choose_time = null;
    target.ll_start_date = null;
    target.ll_end_date = null;
    target.view_start_line = null;
    target.view_end_line = null;
    target.view_start_jiao = null;
    target.view_end_jiao = null;
    target.tv_start_date = null;
    target.tv_end_date = null;
    target.tv_time = null;
    target.tv_total_price = null;
    target.tv_total_price_desc = null;
    target.recycler_view_total = null;
    target.recycler_view_detail = null;
    target.ll_room_data = null;
    target.tv_desc = null;
    target.recycler_view_group = null;

    // Removing each listener drops the captured target, so the views stop holding the activity.
    viewStartDate.setOnClickListener(null);
    viewStartDate = null;
    viewEndDate.setOnClickListener(null);
    viewEndDate = null;
    viewTime.setOnClickListener(null);
    viewTime = null;

    // Nulled last so the guard above reports an unbound state only after all cleanup.
    this.target = null;
  }
}
