/*
 * Binds the views of a guard dialog's layout to the dialog's fields and sends clicks on six of
 * them to the dialog's single onViewClicked method; unbind undoes both. The constructor looks up
 * each view by id in source through Finder, casts it to the field's declared type, and keeps each
 * clickable view in a private field of its own. unbind later uses those private fields to detach
 * the listeners. A binder serves one cycle: construct once, unbind once, since a second unbind
 * throws.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.mm.framework.widget.CircleImageView;
import com.mm.framework.widget.RoundButton;
import com.mm.michat.R;
import com.mm.michat.common.widget.AlxUrlTextView;
import com.mm.michat.home.ui.fragment.GuardDialog;

public class GuardDialogBinder<T extends GuardDialog> implements Unbinder {
  /**
   * unbind sets this to null, and a repeated unbind is detected by finding it null.
   */
  protected T target;

  /**
   * This reference is kept apart from target.rbGuardsendgift because unbind nulls the target's
   * fields first and still needs the view to remove its listener. The same holds for the other
   * five private View fields.
   */
  private View sendGiftView;

  private View inviteGiftView;

  private View hideFriendlyView;

  private View giveUpView;

  private View relieveFriendlyView;

  private View closeView;

  /**
   * Every lookup is required, so a missing id makes Finder throw: the layout behind source must
   * contain all twelve ids. The quoted strings only word those error messages. target is final so
   * the anonymous listeners can capture it.
   */
  public GuardDialogBinder(final T target, Finder finder, Object source) {
    this.target = target;

    target.tvGuardtitlename = finder.findRequiredViewAsType(source, R.id.tv_guardtitlename, "field 'tvGuardtitlename'", AlxUrlTextView.class);
    target.tvGuardfriendly = finder.findRequiredViewAsType(source, R.id.tv_guardfriendly, "field 'tvGuardfriendly'", AlxUrlTextView.class);
    target.tvGuardrelation = finder.findRequiredViewAsType(source, R.id.tv_guardrelation, "field 'tvGuardrelation'", AlxUrlTextView.class);
    target.tvGuardnexttitle = finder.findRequiredViewAsType(source, R.id.tv_guardnexttitle, "field 'tvGuardnexttitle'", AlxUrlTextView.class);
    // The view is fetched untyped first and then cast with castView. One View object then serves
    // both the typed field and the listener registration.
    sendGiftView = finder.findRequiredView(source, R.id.rb_guardsendgift, "field 'rbGuardsendgift' and method 'onViewClicked'");
    target.rbGuardsendgift = finder.castView(sendGiftView, R.id.rb_guardsendgift, "field 'rbGuardsendgift'", RoundButton.class);
    // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks. All six listeners call
    // the same onViewClicked, so that method must tell the buttons apart by v's id.
    sendGiftView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    inviteGiftView = finder.findRequiredView(source, R.id.rb_guardinvitegift, "field 'rbGuardinvitegift' and method 'onViewClicked'");
    target.rbGuardinvitegift = finder.castView(inviteGiftView, R.id.rb_guardinvitegift, "field 'rbGuardinvitegift'", RoundButton.class);
    inviteGiftView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    hideFriendlyView = finder.findRequiredView(source, R.id.rb_guardhidefriendly, "field 'rbGuardhidefriendly' and method 'onViewClicked'");
    target.rbGuardhidefriendly = finder.castView(hideFriendlyView, R.id.rb_guardhidefriendly, "field 'rbGuardhidefriendly'", RoundButton.class);
    hideFriendlyView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    giveUpView = finder.findRequiredView(source, R.id.rb_guardgiveup, "field 'rbGuardgiveup' and method 'onViewClicked'");
    target.rbGuardgiveup = finder.castView(giveUpView, R.id.rb_guardgiveup, "field 'rbGuardgiveup'", RoundButton.class);
    giveUpView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    relieveFriendlyView = finder.findRequiredView(source, R.id.rb_guardrelievefriendly, "field 'rbGuardrelievefriendly' and method 'onViewClicked'");
    target.rbGuardrelievefriendly = finder.castView(relieveFriendlyView, R.id.rb_guardrelievefriendly, "field 'rbGuardrelievefriendly'", RoundButton.class);
    relieveFriendlyView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // llGuard and the four text views get no listener, so they need no private reference for
    // unbind.
    target.llGuard = finder.findRequiredViewAsType(source, R.id.ll_guard, "field 'llGuard'", LinearLayout.class);
    closeView = finder.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = finder.castView(closeView, R.id.iv_close, "field 'ivClose'", ImageView.class);
    closeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.civFriendhead = finder.findRequiredViewAsType(source, R.id.civ_friendhead, "field 'civFriendhead'", CircleImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind, or one after the target was cleared, fails here before any field is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvGuardtitlename = null;
    target.tvGuardfriendly = null;
    target.tvGuardrelation = null;
    target.tvGuardnexttitle = null;
    target.rbGuardsendgift = null;
    target.rbGuardinvitegift = null;
    target.rbGuardhidefriendly = null;
    target.rbGuardgiveup = null;
    target.rbGuardrelievefriendly = null;
    target.llGuard = null;
    target.ivClose = null;
    target.civFriendhead = null;

    // The private references are used here because the target's fields were already set to null
    // above. Each listener is removed and then its reference dropped.
    sendGiftView.setOnClickListener(null);
    sendGiftView = null;
    inviteGiftView.setOnClickListener(null);
    inviteGiftView = null;
    hideFriendlyView.setOnClickListener(null);
    hideFriendlyView = null;
    giveUpView.setOnClickListener(null);
    giveUpView = null;
    relieveFriendlyView.setOnClickListener(null);
    relieveFriendlyView = null;
    closeView.setOnClickListener(null);
    closeView = null;

    // Clearing target last marks the binder as spent for the guard above.
    this.target = null;
  }
}
