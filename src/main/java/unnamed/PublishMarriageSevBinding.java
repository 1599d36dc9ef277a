/*
 * Binds the PublishMarriageSevActivity screen: views found by id through the Finder go into six
 * activity fields, clicks on tv_next, ll_check_box and tv_pre go to onViewClick, and unbind clears
 * both, once.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.mm.framework.easyrecyclerview.EasyRecyclerView;
import com.mm.michat.R;
import com.mm.michat.collect.activity.PublishMarriageSevActivity;
import com.mm.michat.zego.widgets.checkbox.SmoothHookCheckBox;

public class PublishMarriageSevBinding<T extends PublishMarriageSevActivity> implements Unbinder {
  protected T target;

  private View tvNextView;

  private View llCheckBoxView;

  private View tvPreView;

  public PublishMarriageSevBinding(final T target, Finder finder, Object source) {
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
    // The click is attached to the ll_check_box container; no listener is set on check_box itself
    // here, so taps reach onViewClick through the surrounding layout.
    view = finder.findRequiredView(source, R.id.ll_check_box, "field 'll_check_box' and method 'onViewClick'");
    target.ll_check_box = finder.castView(view, R.id.ll_check_box, "field 'll_check_box'", LinearLayout.class);
    llCheckBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // findRequiredViewAsType also checks the class, so the layout must declare a
    // SmoothHookCheckBox and an EasyRecyclerView at these ids or binding fails with an exception.
    target.check_box = finder.findRequiredViewAsType(source, R.id.check_box, "field 'check_box'", SmoothHookCheckBox.class);
    target.recycle_view = finder.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycle_view'", EasyRecyclerView.class);
    // tv_pre is bound for clicks only; tvPreView is the single reference kept so unbind can detach
    // it.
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
    // After one unbind target is null, so calling again throws rather than failing on null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_head = null;
    target.tv_name = null;
    target.tv_next = null;
    target.ll_check_box = null;
    target.check_box = null;
    target.recycle_view = null;

    // Each anonymous listener holds target; clearing them removes the views' path back to the
    // activity.
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    llCheckBoxView.setOnClickListener(null);
    llCheckBoxView = null;
    tvPreView.setOnClickListener(null);
    tvPreView = null;

    this.target = null;
  }
}
