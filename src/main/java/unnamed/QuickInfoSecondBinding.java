/*
 * Binds a QuickInfoSecondActivity to its layout. The constructor finds the required views by id
 * through the Finder, assigns six of them to public activity fields, and routes five click sources
 * to the activity's onViewClick via debouncing listeners. unbind() clears those fields and
 * listeners, and it can run only once.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.mm.framework.widget.RoundButton;
import com.mm.michat.R;
import com.mm.michat.collect.activity.QuickInfoSecondActivity;
import com.mm.michat.home.ui.widget.RoundImageView;

public class QuickInfoSecondBinding<T extends QuickInfoSecondActivity> implements Unbinder {
  protected T target;

  private View changeHeadphoView;

  private View backView;

  private View changeView;

  private View nextView;

  private View skipView;

  public QuickInfoSecondBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.ll_base = finder.findRequiredViewAsType(source, R.id.ll_base, "field 'll_base'", LinearLayout.class);
    target.et_nickname = finder.findRequiredViewAsType(source, R.id.et_nickname, "field 'et_nickname'", EditText.class);
    target.rl_head = finder.findRequiredViewAsType(source, R.id.rl_head, "field 'rl_head'", RelativeLayout.class);
    target.iv_headpho = finder.findRequiredViewAsType(source, R.id.iv_headpho, "field 'iv_headpho'", RoundImageView.class);
    target.iv_empty_head = finder.findRequiredViewAsType(source, R.id.iv_empty_head, "field 'iv_empty_head'", ImageView.class);
    View view;
    // rb_changeheadpho is both a field and a click source, so the single View that is found is
    // cast for the field and reused for the listener.
    view = finder.findRequiredView(source, R.id.rb_changeheadpho, "field 'rb_changeheadpho' and method 'onViewClick'");
    target.rb_changeheadpho = finder.castView(view, R.id.rb_changeheadpho, "field 'rb_changeheadpho'", RoundButton.class);
    changeHeadphoView = view;
    // A debounced tap hands the clicked view to onViewClick, so the argument identifies which of
    // the five controls fired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // iv_back, tv_change, rb_next and tv_skip are bound for clicks only. None of them gets an
    // activity field, so the private View fields are the binder's sole handle for detaching them.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_change, "method 'onViewClick'");
    changeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_next, "method 'onViewClick'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_skip, "method 'onViewClick'");
    skipView = view;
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
    // This throws on a second call, because this.target is nulled at the end of the first one. A
    // missing required view would have failed earlier, in the constructor.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The six activity fields are cleared so the activity no longer points into the layout.
    target.ll_base = null;
    target.et_nickname = null;
    target.rl_head = null;
    target.iv_headpho = null;
    target.iv_empty_head = null;
    target.rb_changeheadpho = null;

    // The listeners still capture the activity through the constructor's final parameter. They are
    // detached here so views that outlive this binding do not keep the activity reachable.
    changeHeadphoView.setOnClickListener(null);
    changeHeadphoView = null;
    backView.setOnClickListener(null);
    backView = null;
    changeView.setOnClickListener(null);
    changeView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    skipView.setOnClickListener(null);
    skipView = null;

    this.target = null;
  }
}
