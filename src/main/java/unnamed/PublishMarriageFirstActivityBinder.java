/*
 * Connects a PublishMarriageFirstActivity, or a subclass of it, to its layout. The constructor
 * resolves 17 views by id through the Finder and assigns them to the target. Eight of those views
 * get debounced click listeners that all forward to target.onViewClick. Most clickable rows are
 * paired with a separate text view that is bound without a listener. The binder keeps its own
 * references to the eight clickable views so unbind can remove their listeners after clearing the
 * target's fields, and unbind may run only once.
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
import com.mm.michat.collect.activity.PublishMarriageFirstActivity;

public class PublishMarriageFirstActivityBinder<T extends PublishMarriageFirstActivity> implements Unbinder {
  /**
   * Holds the bound activity until unbind finishes; null afterwards.
   */
  protected T target;

  /**
   * Private copies of the clickable views, one per listener. unbind needs them because it nulls
   * the target's fields before it removes the listeners.
   */
  private View viewTvNext;

  private View viewLayoutHeight;

  private View viewLayoutBirthday;

  private View viewLayoutHome;

  private View viewLayoutArea;

  private View viewLayoutLabel;

  private View viewLayoutWork;

  private View viewLayoutStudy;

  public PublishMarriageFirstActivityBinder(final T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws, with the given description in the message, when the id is
    // missing or the view is not the requested class. Either failure stops the constructor before
    // any listener further down is attached.
    target.iv_head = finder.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    target.tv_name = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    View view;
    // Clickable views are fetched once as plain Views. The same reference is cast into the field
    // and kept for listener removal.
    view = finder.findRequiredView(source, R.id.tv_next, "field 'tv_next' and method 'onViewClick'");
    target.tv_next = finder.castView(view, R.id.tv_next, "field 'tv_next'", TextView.class);
    viewTvNext = view;
    // The debouncing listener ignores a second click that arrives before the main thread resets
    // it, so one quick double tap calls onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view shares onViewClick, so the activity must branch on the id of v to
        // know which row or button was pressed.
        target.onViewClick(v);
      }
    });
    // Plain text views that show a row's value are bound without listeners, so taps on them reach
    // a handler only through their enclosing row layout.
    target.stvHeight = finder.findRequiredViewAsType(source, R.id.stv_height, "field 'stvHeight'", TextView.class);
    view = finder.findRequiredView(source, R.id.layout_height, "field 'layoutHeight' and method 'onViewClick'");
    target.layoutHeight = finder.castView(view, R.id.layout_height, "field 'layoutHeight'", RelativeLayout.class);
    viewLayoutHeight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.stvBirthday = finder.findRequiredViewAsType(source, R.id.stv_birthday, "field 'stvBirthday'", TextView.class);
    view = finder.findRequiredView(source, R.id.layout_birthday, "field 'layoutBirthday' and method 'onViewClick'");
    target.layoutBirthday = finder.castView(view, R.id.layout_birthday, "field 'layoutBirthday'", RelativeLayout.class);
    viewLayoutBirthday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // The home row is bound before its text view, the reverse of the height and birthday rows;
    // lookup order has no effect on the result because each id is resolved independently.
    view = finder.findRequiredView(source, R.id.layout_home, "field 'layout_home' and method 'onViewClick'");
    target.layout_home = finder.castView(view, R.id.layout_home, "field 'layout_home'", RelativeLayout.class);
    viewLayoutHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.stv_home = finder.findRequiredViewAsType(source, R.id.stv_home, "field 'stv_home'", TextView.class);
    target.stvArea = finder.findRequiredViewAsType(source, R.id.stv_area, "field 'stvArea'", TextView.class);
    view = finder.findRequiredView(source, R.id.layout_area, "field 'layoutArea' and method 'onViewClick'");
    target.layoutArea = finder.castView(view, R.id.layout_area, "field 'layoutArea'", RelativeLayout.class);
    viewLayoutArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_label, "field 'layoutLabel' and method 'onViewClick'");
    target.layoutLabel = finder.castView(view, R.id.layout_label, "field 'layoutLabel'", RelativeLayout.class);
    viewLayoutLabel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.stv_label = finder.findRequiredViewAsType(source, R.id.stv_label, "field 'stv_label'", TextView.class);
    target.stvWork = finder.findRequiredViewAsType(source, R.id.stv_work, "field 'stvWork'", TextView.class);
    view = finder.findRequiredView(source, R.id.layout_work, "field 'layoutWork' and method 'onViewClick'");
    target.layoutWork = finder.castView(view, R.id.layout_work, "field 'layoutWork'", RelativeLayout.class);
    viewLayoutWork = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // The last clickable row, which follows the same lookup, cast and listener pattern as the rows
    // above.
    view = finder.findRequiredView(source, R.id.layout_study, "field 'layout_study' and method 'onViewClick'");
    target.layout_study = finder.castView(view, R.id.layout_study, "field 'layout_study'", RelativeLayout.class);
    viewLayoutStudy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.stv_study = finder.findRequiredViewAsType(source, R.id.stv_study, "field 'stv_study'", TextView.class);
  }

  @Override
  public void unbind() {
    // A local copy so one reference is checked and cleared throughout.
    T target = this.target;
    // Throws on a second unbind, because target is set to null at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls all 17 fields the constructor assigned, so the activity no longer references the
    // views.
    target.iv_head = null;
    target.tv_name = null;
    target.tv_next = null;
    target.stvHeight = null;
    target.layoutHeight = null;
    target.stvBirthday = null;
    target.layoutBirthday = null;
    target.layout_home = null;
    target.stv_home = null;
    target.stvArea = null;
    target.layoutArea = null;
    target.layoutLabel = null;
    target.stv_label = null;
    target.stvWork = null;
    target.layoutWork = null;
    target.layout_study = null;
    target.stv_study = null;

    // Detaches each listener through the binder's own view reference, then drops that reference
    // too.
    viewTvNext.setOnClickListener(null);
    viewTvNext = null;
    viewLayoutHeight.setOnClickListener(null);
    viewLayoutHeight = null;
    viewLayoutBirthday.setOnClickListener(null);
    viewLayoutBirthday = null;
    viewLayoutHome.setOnClickListener(null);
    viewLayoutHome = null;
    viewLayoutArea.setOnClickListener(null);
    viewLayoutArea = null;
    viewLayoutLabel.setOnClickListener(null);
    viewLayoutLabel = null;
    viewLayoutWork.setOnClickListener(null);
    viewLayoutWork = null;
    viewLayoutStudy.setOnClickListener(null);
    viewLayoutStudy = null;

    // Done last so the double-unbind guard trips only after the release is complete.
    this.target = null;
  }
}
