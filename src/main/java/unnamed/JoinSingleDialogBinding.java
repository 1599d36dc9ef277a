/*
 * Binds twelve views of the dialog by id into its fields and attaches a debounced click listener
 * to three of them: cir_head, rb_join and ll_make_love. Each listener forwards to the dialog's
 * onViewClick. The three clickable views are also kept in fields of their own, so unbind can
 * detach their listeners after it has cleared the dialog's fields. A null target marks the binding
 * as already released.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.mm.framework.widget.CircleImageView;
import com.mm.framework.widget.RoundButton;
import com.mm.michat.R;
import com.mm.michat.collect.dialog.JoinSingleDialog;

/**
 * Binds the views of JoinSingleDialog into the target's fields
 * and routes its clickable views to the target's click method.
 * Each instance serves one bind, and unbind may be called only once.
 */
public class JoinSingleDialogBinding<T extends JoinSingleDialog> implements Unbinder {
  protected T target;

  /**
   * Held apart from target.cir_head so that unbind can still remove the listener after that field
   * is nulled.
   */
  private View viewCirHead;

  private View viewRbJoin;

  private View viewLlMakeLove;

  /**
   * Every lookup is required: a missing id or a view of another class throws while binding.
   */
  public JoinSingleDialogBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Uses findRequiredView and then castView, rather than one typed lookup, to keep the raw View
    // for the listener; the description names both the field and the method for the error a
    // missing id raises.
    viewCirHead = finder.findRequiredView(source, R.id.cir_head, "field 'cir_head' and method 'onViewClick'");
    target.cir_head = finder.castView(viewCirHead, R.id.cir_head, "field 'cir_head'", CircleImageView.class);
    // The debouncing listener ignores a click that arrives while an earlier debounced click has
    // not yet been released, so a quick double tap reaches onViewClick once.
    viewCirHead.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three listeners pass on the clicked view, so onViewClick must tell them apart by the
        // view it receives, for example by its id.
        target.onViewClick(v);
      }
    });
    target.ll_identity = finder.findRequiredViewAsType(source, R.id.ll_identity, "field 'll_identity'", LinearLayout.class);
    target.tv_name = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_identity = finder.findRequiredViewAsType(source, R.id.tv_identity, "field 'tv_identity'", TextView.class);
    target.tv_sign = finder.findRequiredViewAsType(source, R.id.tv_sign, "field 'tv_sign'", TextView.class);
    target.rb_lady = finder.findRequiredViewAsType(source, R.id.rb_lady, "field 'rb_lady'", RoundButton.class);
    target.rb_man = finder.findRequiredViewAsType(source, R.id.rb_man, "field 'rb_man'", RoundButton.class);
    target.rb_height = finder.findRequiredViewAsType(source, R.id.rb_height, "field 'rb_height'", RoundButton.class);
    target.rb_area = finder.findRequiredViewAsType(source, R.id.rb_area, "field 'rb_area'", RoundButton.class);
    viewRbJoin = finder.findRequiredView(source, R.id.rb_join, "field 'rb_join' and method 'onViewClick'");
    target.rb_join = finder.castView(viewRbJoin, R.id.rb_join, "field 'rb_join'", RoundButton.class);
    viewRbJoin.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.iv_gift = finder.findRequiredViewAsType(source, R.id.iv_gift, "field 'iv_gift'", ImageView.class);
    viewLlMakeLove = finder.findRequiredView(source, R.id.ll_make_love, "field 'll_make_love' and method 'onViewClick'");
    target.ll_make_love = finder.castView(viewLlMakeLove, R.id.ll_make_love, "field 'll_make_love'", LinearLayout.class);
    viewLlMakeLove.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cir_head = null;
    target.ll_identity = null;
    target.tv_name = null;
    target.tv_identity = null;
    target.tv_sign = null;
    target.rb_lady = null;
    target.rb_man = null;
    target.rb_height = null;
    target.rb_area = null;
    target.rb_join = null;
    target.iv_gift = null;
    target.ll_make_love = null;

    // Listeners are removed through the kept views after the dialog's fields are nulled; otherwise
    // the views would still call into the dialog through the captured final target.
    viewCirHead.setOnClickListener(null);
    viewCirHead = null;
    viewRbJoin.setOnClickListener(null);
    viewRbJoin = null;
    viewLlMakeLove.setOnClickListener(null);
    viewLlMakeLove = null;

    this.target = null;
  }
}
