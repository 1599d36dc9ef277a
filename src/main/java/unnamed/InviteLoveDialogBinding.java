/*
 * Copies ten views, looked up by id in the source, into the dialog's fields when constructed, and
 * clears the same ten fields on unbind. The target reference is the only state: it is set first,
 * and once it is null the binding counts as released.
 */
package unnamed;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.mm.framework.widget.RoundButton;
import com.mm.michat.R;
import com.mm.michat.collect.dialog.InviteLoveDialog;
import com.mm.michat.home.ui.widget.RoundImageView;

/**
 * Binds the views of InviteLoveDialog into the target's fields.
 * Each instance serves one bind, and unbind may be called only once.
 */
public class InviteLoveDialogBinding<T extends InviteLoveDialog> implements Unbinder {
  protected T target;

  /**
   * Every lookup is required: a missing id or a view of another class throws while binding.
   */
  public InviteLoveDialogBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each quoted string names the field for the error message a failed lookup raises.
    target.cir_head = finder.findRequiredViewAsType(source, R.id.cir_head, "field 'cir_head'", RoundImageView.class);
    target.ll_identity = finder.findRequiredViewAsType(source, R.id.ll_identity, "field 'll_identity'", LinearLayout.class);
    target.tv_identity = finder.findRequiredViewAsType(source, R.id.tv_identity, "field 'tv_identity'", TextView.class);
    target.tv_name = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_info = finder.findRequiredViewAsType(source, R.id.tv_info, "field 'tv_info'", TextView.class);
    target.tv_invite_desc = finder.findRequiredViewAsType(source, R.id.tv_invite_desc, "field 'tv_invite_desc'", TextView.class);
    // These two ids must hold RoundButton views in the layout, or the type check throws.
    target.tv_get_love = finder.findRequiredViewAsType(source, R.id.tv_get_love, "field 'tv_get_love'", RoundButton.class);
    target.tv_reject = finder.findRequiredViewAsType(source, R.id.tv_reject, "field 'tv_reject'", RoundButton.class);
    target.tv_only_you = finder.findRequiredViewAsType(source, R.id.tv_only_you, "field 'tv_only_you'", TextView.class);
    target.tv_price = finder.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cir_head = null;
    target.ll_identity = null;
    target.tv_identity = null;
    target.tv_name = null;
    target.tv_info = null;
    target.tv_invite_desc = null;
    target.tv_get_love = null;
    target.tv_reject = null;
    target.tv_only_you = null;
    target.tv_price = null;

    // Clearing the target last makes any further unbind hit the IllegalStateException above and
    // drops this binding's hold on the dialog.
    this.target = null;
  }
}
