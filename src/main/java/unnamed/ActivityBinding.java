/*
 * Looks up the views of SeSelfMemosoundActivity in the constructor and writes them into the
 * target's fields. It also attaches debouncing click listeners that send five clickable views to
 * the target's onViewClicked. The clickable views are kept in this object so that unbind can
 * detach their listeners after nulling the fields. The held target is the "still bound" flag, so
 * unbind is allowed once, after the bind.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.mm.framework.widget.RoundButton;
import com.mm.michat.R;
import com.mm.michat.personal.ui.activity.SeSelfMemosoundActivity;

/**
 * Binds the views of SeSelfMemosoundActivity into the target's fields
 * and routes its clickable views to the target's click method.
 * Each instance serves one bind, and unbind may be called only once.
 */
public class ActivityBinding<T extends SeSelfMemosoundActivity> implements Unbinder {
  /**
   * Non-null while bound. unbind sets it to null, and any later unbind throws.
   */
  protected T target;

  /**
   * Each clickable view is kept so unbind can take its listener off even after the target's field
   * is null.
   */
  private View viewLayoutStartandpause;

  private View viewFlOk;

  private View viewFlClose;

  private View viewRbReloading;

  /**
   * The only clickable view with no field in the target; this reference is the only one kept.
   */
  private View viewLlChangeDesc;

  /**
   * Every lookup is required: a missing id or a view of another class throws while binding.
   */
  public ActivityBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // One lookup serves both the field, through castView, and the listener. castView throws if the
    // view has another class.
    viewLayoutStartandpause = finder.findRequiredView(source, R.id.layout_startandpause, "field 'layout_startandpause' and method 'onViewClicked'");
    target.layout_startandpause = finder.castView(viewLayoutStartandpause, R.id.layout_startandpause, "field 'layout_startandpause'", FrameLayout.class);
    // Butterknife's debouncing listener swallows rapid repeat clicks. Every listener passes the
    // clicked view, so onViewClicked tells the five views apart by their id.
    viewLayoutStartandpause.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.img_recording = finder.findRequiredViewAsType(source, R.id.img_recording, "field 'img_recording'", ImageView.class);
    target.img_start_play = finder.findRequiredViewAsType(source, R.id.img_start_play, "field 'img_start_play'", ImageView.class);
    target.tvCoverrequire = finder.findRequiredViewAsType(source, R.id.tv_coverrequire, "field 'tvCoverrequire'", TextView.class);
    target.tv_recording_complete = finder.findRequiredViewAsType(source, R.id.tv_recording_complete, "field 'tv_recording_complete'", TextView.class);
    viewFlOk = finder.findRequiredView(source, R.id.fl_ok, "field 'fl_ok' and method 'onViewClicked'");
    target.fl_ok = finder.castView(viewFlOk, R.id.fl_ok, "field 'fl_ok'", FrameLayout.class);
    viewFlOk.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    viewFlClose = finder.findRequiredView(source, R.id.fl_close, "field 'fl_close' and method 'onViewClicked'");
    target.fl_close = finder.castView(viewFlClose, R.id.fl_close, "field 'fl_close'", FrameLayout.class);
    viewFlClose.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.record_status = finder.findRequiredViewAsType(source, R.id.record_status, "field 'record_status'", TextView.class);
    // The field is named viewError, but it is bound to the errorview id.
    target.viewError = finder.findRequiredViewAsType(source, R.id.errorview, "field 'viewError'", RelativeLayout.class);
    viewRbReloading = finder.findRequiredView(source, R.id.rb_reloading, "field 'rbReloading' and method 'onViewClicked'");
    target.rbReloading = finder.castView(viewRbReloading, R.id.rb_reloading, "field 'rbReloading'", RoundButton.class);
    viewRbReloading.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llmemosoundcontent = finder.findRequiredViewAsType(source, R.id.ll_memosoundcontent, "field 'llmemosoundcontent'", LinearLayout.class);
    target.ll_top = finder.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", LinearLayout.class);
    target.tv_example = finder.findRequiredViewAsType(source, R.id.tv_example, "field 'tv_example'", TextView.class);
    // Asked for only as a click source, so its description names the method and no field.
    viewLlChangeDesc = finder.findRequiredView(source, R.id.ll_change_desc, "method 'onViewClicked'");
    viewLlChangeDesc.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Refuses a second unbind. The view references below would already be null, and detaching
    // their listeners would fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layout_startandpause = null;
    target.img_recording = null;
    target.img_start_play = null;
    target.tvCoverrequire = null;
    target.tv_recording_complete = null;
    target.fl_ok = null;
    target.fl_close = null;
    target.record_status = null;
    target.viewError = null;
    target.rbReloading = null;
    target.llmemosoundcontent = null;
    target.ll_top = null;
    target.tv_example = null;

    // Listeners are taken off before the references are dropped, so these views no longer call
    // into the target after unbind.
    viewLayoutStartandpause.setOnClickListener(null);
    viewLayoutStartandpause = null;
    viewFlOk.setOnClickListener(null);
    viewFlOk = null;
    viewFlClose.setOnClickListener(null);
    viewFlClose = null;
    viewRbReloading.setOnClickListener(null);
    viewRbReloading = null;
    viewLlChangeDesc.setOnClickListener(null);
    viewLlChangeDesc = null;

    // Cleared last, which marks this instance as spent.
    this.target = null;
  }
}
