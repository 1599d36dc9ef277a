/*
 * Connects a PublishMarriageForActivity, or a subclass of it, to a layout with five bound fields,
 * including an EditText. The constructor gives two views debounced listeners that call
 * target.onViewClick; one of them, tv_pre, has no field. unbind clears the fields, detaches both
 * listeners through the binder's own references and then clears target, so it can run only once.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.mm.michat.R;
import com.mm.michat.collect.activity.PublishMarriageForActivity;

public class PublishMarriageForActivityBinder<T extends PublishMarriageForActivity> implements Unbinder {
  protected T target;

  private View viewTvNext;

  private View viewTvPre;

  public PublishMarriageForActivityBinder(final T target, Finder finder, Object source) {
    this.target = target;

    target.iv_head = finder.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    target.tv_name = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    View view;
    // One untyped lookup serves both the typed field and the listener.
    view = finder.findRequiredView(source, R.id.tv_next, "field 'tv_next' and method 'onViewClick'");
    target.tv_next = finder.castView(view, R.id.tv_next, "field 'tv_next'", TextView.class);
    viewTvNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.etInput = finder.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    target.tvMaxLength = finder.findRequiredViewAsType(source, R.id.tv_maxLength, "field 'tvMaxLength'", TextView.class);
    // tv_pre is bound only for clicks, so its view is reachable only through viewTvPre.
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
    T target = this.target;
    // A second unbind throws, since target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_head = null;
    target.tv_name = null;
    target.tv_next = null;
    target.etInput = null;
    target.tvMaxLength = null;

    // Listeners are removed through the binder's references because the fields are nulled first.
    viewTvNext.setOnClickListener(null);
    viewTvNext = null;
    viewTvPre.setOnClickListener(null);
    viewTvPre = null;

    this.target = null;
  }
}
