/*
 * Wires a BlindDateTipsDialog's views into its fields with Butterknife. The constructor looks up
 * two description texts and the cancel and sure buttons, and routes both buttons' clicks to the
 * dialog's onViewClick. unbind undoes all of this once the dialog no longer needs its views.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.mm.michat.R;
import com.mm.michat.collect.dialog.BlindDateTipsDialog;

public class BlindDateTipsDialogBinding<T extends BlindDateTipsDialog> implements Unbinder {
  protected T target;

  private View cancelView;
  private View sureView;

  /**
   * Each findRequired lookup fails if the layout lacks that id. Both listeners call the same
   * onViewClick, which tells the buttons apart by the View it is given.
   */
  public BlindDateTipsDialogBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.tv_describe1 = finder.findRequiredViewAsType(source, R.id.tv_describe1, "field 'tv_describe1'", TextView.class);
    target.tv_describe2 = finder.findRequiredViewAsType(source, R.id.tv_describe2, "field 'tv_describe2'", TextView.class);
    View view;
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'onViewClick'");
    target.tv_cancel = finder.castView(view, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    // The raw view is kept so unbind can detach its listener later. DebouncingOnClickListener
    // drops rapid repeated clicks.
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sure, "field 'tv_sure' and method 'onViewClick'");
    target.tv_sure = finder.castView(view, R.id.tv_sure, "field 'tv_sure'", TextView.class);
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tv_describe1 = null;
    target.tv_describe2 = null;
    target.tv_cancel = null;
    target.tv_sure = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    sureView.setOnClickListener(null);
    sureView = null;

    this.target = null;
  }
}
