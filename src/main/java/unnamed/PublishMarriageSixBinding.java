/*
 * Binds the PublishMarriageSixActivity screen, storing five views found through the Finder in the
 * activity and sending taps on tv_next and tv_pre to onViewClick until unbind clears them, once.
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
import com.mm.michat.collect.activity.PublishMarriageSixActivity;

public class PublishMarriageSixBinding<T extends PublishMarriageSixActivity> implements Unbinder {
  protected T target;

  private View tvNextView;

  private View tvPreView;

  public PublishMarriageSixBinding(final T target, Finder finder, Object source) {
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
    // The input box and its length label are only stored; no listener is attached to either here,
    // and each must exist with the matching class or the constructor throws.
    target.etInput = finder.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    target.tvMaxLength = finder.findRequiredViewAsType(source, R.id.tv_maxLength, "field 'tvMaxLength'", TextView.class);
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
    // A second unbind throws here because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_head = null;
    target.tv_name = null;
    target.tv_next = null;
    target.etInput = null;
    target.tvMaxLength = null;

    // Only the two clickable views need their listeners removed; tv_pre is reached solely through
    // tvPreView, since the activity has no field for it.
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    tvPreView.setOnClickListener(null);
    tvPreView = null;

    this.target = null;
  }
}
