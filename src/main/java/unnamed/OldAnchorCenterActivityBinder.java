/*
 * Connects an OldAnchorCenterActivity, or a subclass of it, to its inflated layout. The
 * constructor looks up each view by resource id through the Finder and stores it in one of 26
 * fields on the target. It also attaches debounced click listeners to five views, and all of them
 * forward to target.onViewClicked. The binder keeps its own references to those five views, so
 * unbind can detach their listeners after the target's fields are nulled. The constructor has to
 * finish before unbind is called, and unbind can succeed only once.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.mm.framework.widget.CircleImageView;
import com.mm.framework.widget.RoundButton;
import com.mm.michat.R;
import com.mm.michat.collect.activity.OldAnchorCenterActivity;

public class OldAnchorCenterActivityBinder<T extends OldAnchorCenterActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared as the last step of unbind, so a null value here means the
   * bindings were already released.
   */
  protected T target;

  /**
   * Kept apart from target.ivBack so unbind can still reach the view to remove its listener after
   * that field is nulled; the other four View fields below work the same way.
   */
  private View viewIvBack;

  private View viewTvToCheck;

  private View viewRbReloading;

  private View viewLlLeft;

  private View viewLlRight;

  public OldAnchorCenterActivityBinder(final T target, Finder finder, Object source) {
    this.target = target;

    // Stored as a plain View with no cast, so any view type under this id is accepted.
    // findRequiredView fails with an exception naming the description if the id is absent, so a
    // missing view stops the whole bind here.
    target.view_top = finder.findRequiredView(source, R.id.view_top, "field 'view_top'");
    View view;
    // Clickable views are looked up untyped once, and that one reference is used both for the
    // typed field and for the listener. The description names the field and the method, so a
    // lookup failure points at both.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // castView fails with the field description if the view found under iv_back is not an
    // ImageView.
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // DebouncingOnClickListener drops further clicks until the main thread runs its reset, so a
    // rapid double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five clickable views call this same handler, so onViewClicked has to tell them apart
        // by the id of v.
        target.onViewClicked(v);
      }
    });
    // Views with no click binding use findRequiredViewAsType, which does the lookup and the cast
    // in one call and fails if either step fails.
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTitle = finder.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.ivHead = finder.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvNickname = finder.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.ivAnchor = finder.findRequiredViewAsType(source, R.id.iv_anchor, "field 'ivAnchor'", ImageView.class);
    target.tvAnchor = finder.findRequiredViewAsType(source, R.id.tv_anchor, "field 'tvAnchor'", TextView.class);
    target.llAnchor = finder.findRequiredViewAsType(source, R.id.ll_anchor, "field 'llAnchor'", LinearLayout.class);
    target.ivMatch = finder.findRequiredViewAsType(source, R.id.iv_match, "field 'ivMatch'", ImageView.class);
    target.tvMatch = finder.findRequiredViewAsType(source, R.id.tv_match, "field 'tvMatch'", TextView.class);
    target.llMatch = finder.findRequiredViewAsType(source, R.id.ll_match, "field 'llMatch'", LinearLayout.class);
    target.tvLeft = finder.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvLeftCheck = finder.findRequiredViewAsType(source, R.id.tv_left_check, "field 'tvLeftCheck'", TextView.class);
    target.tvRight = finder.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvRightCheck = finder.findRequiredViewAsType(source, R.id.tv_right_check, "field 'tvRightCheck'", TextView.class);
    target.tvHint = finder.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_to_check, "field 'tvToCheck' and method 'onViewClicked'");
    target.tvToCheck = finder.castView(view, R.id.tv_to_check, "field 'tvToCheck'", TextView.class);
    viewTvToCheck = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivError = finder.findRequiredViewAsType(source, R.id.iv_error, "field 'ivError'", ImageView.class);
    target.tvError = finder.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
    // The reloading button gets the same lookup, typed cast and shared handler as the other
    // clickable views, with RoundButton as the required type.
    view = finder.findRequiredView(source, R.id.rb_reloading, "field 'rbReloading' and method 'onViewClicked'");
    target.rbReloading = finder.castView(view, R.id.rb_reloading, "field 'rbReloading'", RoundButton.class);
    viewRbReloading = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlErrorcontent = finder.findRequiredViewAsType(source, R.id.rl_errorcontent, "field 'rlErrorcontent'", RelativeLayout.class);
    // The layout id is recyclerview while the field is recyclerView; the lookup goes by the id, so
    // the layout must use that spelling.
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    view = finder.findRequiredView(source, R.id.ll_left, "field 'll_left' and method 'onViewClicked'");
    target.ll_left = finder.castView(view, R.id.ll_left, "field 'll_left'", LinearLayout.class);
    viewLlLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_right, "field 'll_right' and method 'onViewClicked'");
    target.ll_right = finder.castView(view, R.id.ll_right, "field 'll_right'", LinearLayout.class);
    viewLlRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The last lookup in the constructor; any failure above it aborts construction, so the caller
    // never gets a partly bound binder.
    target.ll_content = finder.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copied into a local so the null check and every field clear below act on one reference.
    T target = this.target;
    // target becomes null only at the end of a successful unbind, so a second call reaches this
    // check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Each field the constructor set is nulled so the activity stops holding views from the
    // released layout.
    target.view_top = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.rlTitle = null;
    target.ivHead = null;
    target.tvNickname = null;
    target.ivAnchor = null;
    target.tvAnchor = null;
    target.llAnchor = null;
    target.ivMatch = null;
    target.tvMatch = null;
    target.llMatch = null;
    target.tvLeft = null;
    target.tvLeftCheck = null;
    target.tvRight = null;
    target.tvRightCheck = null;
    target.tvHint = null;
    target.tvToCheck = null;
    target.ivError = null;
    target.tvError = null;
    target.rbReloading = null;
    target.rlErrorcontent = null;
    target.recyclerView = null;
    target.ll_left = null;
    target.ll_right = null;
    target.ll_content = null;

    // Listeners are removed through the binder's own references because the matching target fields
    // were nulled above.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvToCheck.setOnClickListener(null);
    viewTvToCheck = null;
    viewRbReloading.setOnClickListener(null);
    viewRbReloading = null;
    viewLlLeft.setOnClickListener(null);
    viewLlLeft = null;
    viewLlRight.setOnClickListener(null);
    viewLlRight = null;

    // Cleared last, after every view and listener is released, so the guard reports cleared
    // bindings only once that work is done.
    this.target = null;
  }
}
