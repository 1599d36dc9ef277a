/*
 * Binds the six views of one request-list row to the holder's fields and releases them on unbind.
 * The constructor resolves each id in source through the Finder. unbind nulls the same six fields
 * and the target, after which another unbind throws.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.mm.framework.widget.CircleImageView;
import com.mm.framework.widget.RoundButton;
import com.mm.michat.R;
import com.mm.michat.collect.fragment.RequestLoveListFragment;

public class RequestLoveViewHolderBinding<T extends RequestLoveListFragment.RequestLoveViewHolder> implements Unbinder {
  protected T target;

  public RequestLoveViewHolderBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.cir_head = finder.findRequiredViewAsType(source, R.id.cir_head, "field 'cir_head'", CircleImageView.class);
    // view_sex has no class argument, so it is kept as a plain View; the other views are checked
    // against their declared types.
    target.view_sex = finder.findRequiredView(source, R.id.view_sex, "field 'view_sex'");
    target.iv_sex = finder.findRequiredViewAsType(source, R.id.iv_sex, "field 'iv_sex'", ImageView.class);
    target.tv_name = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_info = finder.findRequiredViewAsType(source, R.id.tv_info, "field 'tv_info'", TextView.class);
    // rb_request is the last lookup; any missing id before it stops the constructor with an
    // exception.
    target.rb_request = finder.findRequiredViewAsType(source, R.id.rb_request, "field 'rb_request'", RoundButton.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cir_head = null;
    target.view_sex = null;
    target.iv_sex = null;
    target.tv_name = null;
    target.tv_info = null;
    target.rb_request = null;

    this.target = null;
  }
}
