/*
 * Links ScreenMarriageActivity's warning container, warning text and recycler view to their layout
 * views, using ButterKnife's Finder. Each lookup is required, so a missing id fails at bind time.
 * unbind clears the fields and the stored target.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.mm.michat.R;
import com.mm.michat.collect.activity.ScreenMarriageActivity;

public class ScreenMarriageActivityBinding<T extends ScreenMarriageActivity> implements Unbinder {
  protected T target;

  public ScreenMarriageActivityBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.llWarncontent = finder.findRequiredViewAsType(source, R.id.ll_warncontent, "field 'llWarncontent'", LinearLayout.class);
    target.tvWarntext = finder.findRequiredViewAsType(source, R.id.mqv_warntext, "field 'tvWarntext'", TextView.class);
    target.recycle_view = finder.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycle_view'", RecyclerView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llWarncontent = null;
    target.tvWarntext = null;
    target.recycle_view = null;

    this.target = null;
  }
}
