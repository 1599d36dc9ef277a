package unnamed;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.mm.michat.R;
import com.mm.michat.home.ui.activity.SearchActivity;

/**
 * Binds the views of SearchActivity.MarkListViewHolder into the target's fields.
 * Each instance serves one bind, and unbind may be called only once.
 */
public class MarkViewHolderBinding<T extends SearchActivity.MarkListViewHolder> implements Unbinder {
  protected T target;

  /**
   * Every lookup is required: a missing id or a view of another class throws while binding.
   */
  public MarkViewHolderBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tv_tag = finder.findRequiredViewAsType(source, R.id.tv_tag, "field 'tv_tag'", TextView.class);
    target.layout_itme = finder.findRequiredViewAsType(source, R.id.layout_itme, "field 'layout_itme'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_tag = null;
    target.layout_itme = null;

    this.target = null;
  }
}
