/*
 * Binds the lighted-honor dialog: four display views, including the honor info layout, are stored
 * into the dialog's fields, and the OK button is stored and wired to onViewClicked through a
 * debounced listener. Unbind clears each field, detaches the button's listener and releases the
 * target.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.mm.framework.widget.RoundButton;
import com.mm.michat.R;
import com.mm.michat.personal.ui.fragment.ShowHonorLightedDialog;

public class ShowHonorLightedDialogBinding<T extends ShowHonorLightedDialog> implements Unbinder {
  protected T target;

  private View rbOkView;

  public ShowHonorLightedDialogBinding(final T target, Finder finder, Object object) {
    this.target = target;

    target.iv_honor_name = finder.findRequiredViewAsType(object, R.id.iv_honor_name, "field 'iv_honor_name'", TextView.class);
    target.layout_honor_info = finder.findRequiredViewAsType(object, R.id.layout_honor_info, "field 'layout_honor_info'", LinearLayout.class);
    target.iv_honor_reward = finder.findRequiredViewAsType(object, R.id.iv_honor_reward, "field 'iv_honor_reward'", TextView.class);
    target.iv_honors = finder.findRequiredViewAsType(object, R.id.iv_honors, "field 'iv_honors'", ImageView.class);
    // Found untyped and then cast, so one lookup serves both the rb_ok field and the click
    // listener; a view of another type makes castView fail.
    rbOkView = finder.findRequiredView(object, R.id.rb_ok, "field 'rb_ok' and method 'onViewClicked'");
    target.rb_ok = finder.castView(rbOkView, R.id.rb_ok, "field 'rb_ok'", RoundButton.class);
    rbOkView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override public void unbind() {
    T target = this.target;
    // Guards against a double unbind: the first call sets target to null at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_honor_name = null;
    target.layout_honor_info = null;
    target.iv_honor_reward = null;
    target.iv_honors = null;
    target.rb_ok = null;

    rbOkView.setOnClickListener(null);
    rbOkView = null;

    this.target = null;
  }
}
