/*
 * Binds the fragment's RoundImageView and two TextViews from source into target fields. On unbind
 * it nulls them and the target, so a repeat call throws.
 */
package unnamed;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.mm.michat.R;
import com.mm.michat.collect.fragment.VioletImgFragment;
import com.mm.michat.home.ui.widget.RoundImageView;

public class VioletImgFragmentBinding<T extends VioletImgFragment> implements Unbinder {
  protected T target;

  public VioletImgFragmentBinding(T target, Finder finder, Object source) {
    this.target = target;

    // iv_img must resolve to a RoundImageView; the typed lookup throws if the layout holds another
    // type or has no such id.
    target.iv_img = finder.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", RoundImageView.class);
    target.tv_title = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_desc = finder.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_img = null;
    target.tv_title = null;
    target.tv_desc = null;

    this.target = null;
  }
}
