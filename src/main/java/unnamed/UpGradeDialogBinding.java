/*
 * Binds the upgrade dialog's title, message, head image and layout into its fields and wires two
 * buttons, up and wait, to the same onViewClicked method. Both button views are kept in private
 * fields so unbind can detach their listeners after clearing the target's references.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.mm.framework.widget.CircleImageView;
import com.mm.framework.widget.RoundButton;
import com.mm.michat.R;
import com.mm.michat.personal.ui.fragment.UpGradeDialog;

public class UpGradeDialogBinding<T extends UpGradeDialog> implements Unbinder {
  protected T target;

  private View rbUpView;

  private View rbWaitView;

  public UpGradeDialogBinding(final T target, Finder finder, Object object) {
    this.target = target;

    target.tvUpgradetitle = finder.findRequiredViewAsType(object, R.id.tv_upgradetitle, "field 'tvUpgradetitle'", TextView.class);
    // The description names both the field and the method, so a missing rb_up is reported against
    // both uses.
    rbUpView = finder.findRequiredView(object, R.id.rb_up, "field 'rbUp' and method 'onViewClicked'");
    target.rbUp = finder.castView(rbUpView, R.id.rb_up, "field 'rbUp'", RoundButton.class);
    rbUpView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Shares onViewClicked with rb_up; the handler receives the clicked view, which is the only
    // thing telling the two buttons apart here.
    rbWaitView = finder.findRequiredView(object, R.id.rb_wait, "field 'rbWait' and method 'onViewClicked'");
    target.rbWait = finder.castView(rbWaitView, R.id.rb_wait, "field 'rbWait'", RoundButton.class);
    rbWaitView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llUpgrade = finder.findRequiredViewAsType(object, R.id.ll_upgrade, "field 'llUpgrade'", LinearLayout.class);
    target.ivUpgradeHeadpho = finder.findRequiredViewAsType(object, R.id.iv_upgrade_headpho, "field 'ivUpgradeHeadpho'", CircleImageView.class);
    target.tvUpmessage = finder.findRequiredViewAsType(object, R.id.tv_upmessage, "field 'tvUpmessage'", TextView.class);
  }

  /**
   * Callable once per binding; a second call throws because target is cleared at the end.
   */
  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvUpgradetitle = null;
    target.rbUp = null;
    target.rbWait = null;
    target.llUpgrade = null;
    target.ivUpgradeHeadpho = null;
    target.tvUpmessage = null;

    // Listener removal uses the retained views, since target.rbUp and target.rbWait are already
    // null by now.
    rbUpView.setOnClickListener(null);
    rbUpView = null;
    rbWaitView.setOnClickListener(null);
    rbWaitView = null;

    this.target = null;
  }
}
