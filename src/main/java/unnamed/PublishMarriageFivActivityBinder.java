/*
 * Connects a PublishMarriageFivActivity, or a subclass of it, to its layout. The constructor
 * assigns 13 views to the target's fields and attaches debounced click listeners to seven views,
 * all of which call target.onViewClick. One of those seven, tv_pre, is bound only for clicks and
 * has no field on the activity. The binder's private references to the clickable views let unbind
 * remove every listener, including tv_pre's, after the fields are cleared. unbind works once; a
 * repeat call throws.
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
import com.mm.michat.collect.activity.PublishMarriageFivActivity;

public class PublishMarriageFivActivityBinder<T extends PublishMarriageFivActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind completes.
   */
  protected T target;

  /**
   * Seven private references, one per listener; viewTvPre is the only way unbind can reach the
   * tv_pre view, since the activity has no field for it.
   */
  private View viewTvNext;

  private View viewLayoutAreaWish;

  private View viewLayoutAgeWish;

  private View viewLayoutHeightWish;

  private View viewLayoutHomeWish;

  private View viewLayoutStudyWish;

  private View viewTvPre;

  public PublishMarriageFivActivityBinder(final T target, Finder finder, Object source) {
    this.target = target;

    // A missing id or a wrong view class makes these lookups throw with the description text,
    // which aborts the bind.
    target.iv_head = finder.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    target.tv_name = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    View view;
    // Looked up untyped once, then reused for the typed field and for the listener.
    view = finder.findRequiredView(source, R.id.tv_next, "field 'tv_next' and method 'onViewClick'");
    target.tv_next = finder.castView(view, R.id.tv_next, "field 'tv_next'", TextView.class);
    viewTvNext = view;
    // Repeated clicks are dropped until the main thread resets the debounce, so the handler sees
    // one click per quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view calls this one handler; onViewClick must switch on the id of v.
        target.onViewClick(v);
      }
    });
    target.stv_area_wish = finder.findRequiredViewAsType(source, R.id.stv_area_wish, "field 'stv_area_wish'", TextView.class);
    view = finder.findRequiredView(source, R.id.layout_area_wish, "field 'layout_area_wish' and method 'onViewClick'");
    target.layout_area_wish = finder.castView(view, R.id.layout_area_wish, "field 'layout_area_wish'", RelativeLayout.class);
    viewLayoutAreaWish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.stv_age_wish = finder.findRequiredViewAsType(source, R.id.stv_age_wish, "field 'stv_age_wish'", TextView.class);
    view = finder.findRequiredView(source, R.id.layout_age_wish, "field 'layout_age_wish' and method 'onViewClick'");
    target.layout_age_wish = finder.castView(view, R.id.layout_age_wish, "field 'layout_age_wish'", RelativeLayout.class);
    viewLayoutAgeWish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.stv_height_wish = finder.findRequiredViewAsType(source, R.id.stv_height_wish, "field 'stv_height_wish'", TextView.class);
    view = finder.findRequiredView(source, R.id.layout_height_wish, "field 'layout_height_wish' and method 'onViewClick'");
    target.layout_height_wish = finder.castView(view, R.id.layout_height_wish, "field 'layout_height_wish'", RelativeLayout.class);
    viewLayoutHeightWish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.stv_home_wish = finder.findRequiredViewAsType(source, R.id.stv_home_wish, "field 'stv_home_wish'", TextView.class);
    view = finder.findRequiredView(source, R.id.layout_home_wish, "field 'layout_home_wish' and method 'onViewClick'");
    target.layout_home_wish = finder.castView(view, R.id.layout_home_wish, "field 'layout_home_wish'", RelativeLayout.class);
    viewLayoutHomeWish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // The study row is looked up before its text view, unlike the other rows; each lookup is
    // independent, so the order does not change the result.
    view = finder.findRequiredView(source, R.id.layout_study_wish, "field 'layout_study_wish' and method 'onViewClick'");
    target.layout_study_wish = finder.castView(view, R.id.layout_study_wish, "field 'layout_study_wish'", RelativeLayout.class);
    viewLayoutStudyWish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.stv_study_wish = finder.findRequiredViewAsType(source, R.id.stv_study_wish, "field 'stv_study_wish'", TextView.class);
    // The description names only the method because tv_pre has a click binding and no field, so no
    // cast is done and only the listener is attached.
    view = finder.findRequiredView(source, R.id.tv_pre, "method 'onViewClick'");
    viewTvPre = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy so the check and the clears use one reference.
    T target = this.target;
    // target is cleared at the end of unbind, so calling it again throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Only 13 fields are cleared; tv_pre has no field and is handled only through viewTvPre below.
    target.iv_head = null;
    target.tv_name = null;
    target.tv_next = null;
    target.stv_area_wish = null;
    target.layout_area_wish = null;
    target.stv_age_wish = null;
    target.layout_age_wish = null;
    target.stv_height_wish = null;
    target.layout_height_wish = null;
    target.stv_home_wish = null;
    target.layout_home_wish = null;
    target.layout_study_wish = null;
    target.stv_study_wish = null;

    // Removes all seven listeners through the binder's references, because the target fields above
    // are already null.
    viewTvNext.setOnClickListener(null);
    viewTvNext = null;
    viewLayoutAreaWish.setOnClickListener(null);
    viewLayoutAreaWish = null;
    viewLayoutAgeWish.setOnClickListener(null);
    viewLayoutAgeWish = null;
    viewLayoutHeightWish.setOnClickListener(null);
    viewLayoutHeightWish = null;
    viewLayoutHomeWish.setOnClickListener(null);
    viewLayoutHomeWish = null;
    viewLayoutStudyWish.setOnClickListener(null);
    viewLayoutStudyWish = null;
    viewTvPre.setOnClickListener(null);
    viewTvPre = null;

    // Cleared last so the guard reflects a finished release.
    this.target = null;
  }
}
