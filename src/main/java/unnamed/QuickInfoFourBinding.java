/*
 * Attaches a QuickInfoFourActivity to the views of its inflated layout. The constructor looks up
 * each required view by resource id through the ButterKnife Finder, stores sixteen of them in
 * public fields of the activity, and wires nine controls to the activity's single onViewClick
 * handler through debouncing listeners. unbind() reverses this by nulling every field it set and
 * detaching each listener. The views that carry listeners are also kept in private fields here,
 * because unbind needs them after the activity's fields are cleared, and the back control has no
 * activity field at all.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.mm.framework.widget.RoundButton;
import com.mm.michat.R;
import com.mm.michat.collect.activity.QuickInfoFourActivity;

public class QuickInfoFourBinding<T extends QuickInfoFourActivity> implements Unbinder {
  /**
   * Activity that receives the bound views. It is set in the constructor and cleared at the end of
   * unbind, so a null value marks a binder that has already been unbound.
   */
  protected T target;

  /**
   * Each of these private View fields holds one control that was given a click listener in the
   * constructor, so unbind can detach it later.
   */
  private View rbNextView;

  private View areaWishView;

  private View ageWishView;

  private View heightWishView;

  private View studyWishView;

  private View monthlyIncomeWishView;

  private View roomWishView;

  private View carWishView;

  private View backView;

  /**
   * Every lookup is required. If an id is absent from source or a cast fails, the Finder throws
   * IllegalStateException carrying the quoted description, e.g. "field 'rb_next' and method
   * 'onViewClick'", and binding stops partway with the earlier fields already set. target must be
   * final because each anonymous listener captures it directly, which is why unbind has to remove
   * the listeners and not just null this.target.
   */
  public QuickInfoFourBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // These fields are written from another package, so they must be public on
    // QuickInfoFourActivity.
    target.ll_base = finder.findRequiredViewAsType(source, R.id.ll_base, "field 'll_base'", LinearLayout.class);
    View view;
    // A view that is both a field and a click source is found once as a plain View and then cast,
    // so the field and the listener share the same instance.
    view = finder.findRequiredView(source, R.id.rb_next, "field 'rb_next' and method 'onViewClick'");
    target.rb_next = finder.castView(view, R.id.rb_next, "field 'rb_next'", RoundButton.class);
    rbNextView = view;
    // DebouncingOnClickListener drops a tap that arrives before its re-enable post has run, so a
    // quick double tap on rb_next reaches onViewClick once. The library keeps that flag shared
    // across its listeners, so taps on two bound controls in the same frame also yield a single
    // call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view itself is passed on, so one handler serves all nine controls and the
        // argument tells it which one was tapped.
        target.onViewClick(v);
      }
    });
    target.stv_area_wish = finder.findRequiredViewAsType(source, R.id.stv_area_wish, "field 'stv_area_wish'", TextView.class);
    view = finder.findRequiredView(source, R.id.layout_area_wish, "field 'layout_area_wish' and method 'onViewClick'");
    target.layout_area_wish = finder.castView(view, R.id.layout_area_wish, "field 'layout_area_wish'", RelativeLayout.class);
    areaWishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.stv_age_wish = finder.findRequiredViewAsType(source, R.id.stv_age_wish, "field 'stv_age_wish'", TextView.class);
    view = finder.findRequiredView(source, R.id.layout_age_wish, "field 'layout_age_wish' and method 'onViewClick'");
    target.layout_age_wish = finder.castView(view, R.id.layout_age_wish, "field 'layout_age_wish'", RelativeLayout.class);
    ageWishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.stv_height_wish = finder.findRequiredViewAsType(source, R.id.stv_height_wish, "field 'stv_height_wish'", TextView.class);
    view = finder.findRequiredView(source, R.id.layout_height_wish, "field 'layout_height_wish' and method 'onViewClick'");
    target.layout_height_wish = finder.castView(view, R.id.layout_height_wish, "field 'layout_height_wish'", RelativeLayout.class);
    heightWishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_study_wish, "field 'layout_study_wish' and method 'onViewClick'");
    target.layout_study_wish = finder.castView(view, R.id.layout_study_wish, "field 'layout_study_wish'", RelativeLayout.class);
    studyWishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.stv_study_wish = finder.findRequiredViewAsType(source, R.id.stv_study_wish, "field 'stv_study_wish'", TextView.class);
    view = finder.findRequiredView(source, R.id.layout_monthly_income_wish, "field 'layout_monthly_income_wish' and method 'onViewClick'");
    target.layout_monthly_income_wish = finder.castView(view, R.id.layout_monthly_income_wish, "field 'layout_monthly_income_wish'", RelativeLayout.class);
    monthlyIncomeWishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.stv_monthly_income_wish = finder.findRequiredViewAsType(source, R.id.stv_monthly_income_wish, "field 'stv_monthly_income_wish'", TextView.class);
    view = finder.findRequiredView(source, R.id.layout_room_wish, "field 'layout_room_wish' and method 'onViewClick'");
    target.layout_room_wish = finder.castView(view, R.id.layout_room_wish, "field 'layout_room_wish'", RelativeLayout.class);
    roomWishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.stv_room_wish = finder.findRequiredViewAsType(source, R.id.stv_room_wish, "field 'stv_room_wish'", TextView.class);
    view = finder.findRequiredView(source, R.id.layout_car_wish, "field 'layout_car_wish' and method 'onViewClick'");
    target.layout_car_wish = finder.castView(view, R.id.layout_car_wish, "field 'layout_car_wish'", RelativeLayout.class);
    carWishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.stv_car_wish = finder.findRequiredViewAsType(source, R.id.stv_car_wish, "field 'stv_car_wish'", TextView.class);
    // The back control is bound only for its click. It has no activity field, so backView is the
    // binder's only handle for detaching it.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is copied to a local so that the null check and all the clearing below act on one
    // reference.
    T target = this.target;
    // A second call to unbind lands here, because the first call nulls this.target as its last
    // step.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the activity's view fields drops its references into the view tree, so the layout
    // can be released while the activity object lives on.
    target.ll_base = null;
    target.rb_next = null;
    target.stv_area_wish = null;
    target.layout_area_wish = null;
    target.stv_age_wish = null;
    target.layout_age_wish = null;
    target.stv_height_wish = null;
    target.layout_height_wish = null;
    target.layout_study_wish = null;
    target.stv_study_wish = null;
    target.layout_monthly_income_wish = null;
    target.stv_monthly_income_wish = null;
    target.layout_room_wish = null;
    target.stv_room_wish = null;
    target.layout_car_wish = null;
    target.stv_car_wish = null;

    // Removing each listener drops the view's reference to its anonymous listener. That listener
    // still holds the activity through the captured constructor parameter.
    rbNextView.setOnClickListener(null);
    rbNextView = null;
    areaWishView.setOnClickListener(null);
    areaWishView = null;
    ageWishView.setOnClickListener(null);
    ageWishView = null;
    heightWishView.setOnClickListener(null);
    heightWishView = null;
    studyWishView.setOnClickListener(null);
    studyWishView = null;
    monthlyIncomeWishView.setOnClickListener(null);
    monthlyIncomeWishView = null;
    roomWishView.setOnClickListener(null);
    roomWishView = null;
    carWishView.setOnClickListener(null);
    carWishView = null;
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
