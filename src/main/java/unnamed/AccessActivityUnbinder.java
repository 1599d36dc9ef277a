/*
 * Looks up nine views of MyAccessActivity by id in the constructor and writes them into the
 * target's fields; unbind sets the same fields back to null. The held target also serves as the
 * "still bound" flag, so the constructor's bind must come before the single unbind.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.mm.framework.easyrecyclerview.EasyRecyclerView;
import com.mm.framework.widget.CircleImageView;
import com.mm.michat.R;
import com.mm.michat.personal.ui.activity.MyAccessActivity;

/**
 * Binds the views of MyAccessActivity into the target's fields.
 * Each instance serves one bind, and unbind may be called only once.
 */
public class AccessActivityUnbinder<T extends MyAccessActivity> implements Unbinder {
  /**
   * Non-null while bound. unbind sets it to null, and any later unbind throws.
   */
  protected T target;

  /**
   * Every lookup is required: a missing id or a view of another class throws while binding.
   */
  public AccessActivityUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    // The string argument only names the field in the error raised when the view is missing or has
    // another class.
    target.easyrecyclerview = finder.findRequiredViewAsType(source, R.id.easyrecyclerview, "field 'easyrecyclerview'", EasyRecyclerView.class);
    target.layoutOpenvip = finder.findRequiredViewAsType(source, R.id.layout_openvip, "field 'layoutOpenvip'", RelativeLayout.class);
    target.iv_null = finder.findRequiredViewAsType(source, R.id.iv_null, "field 'iv_null'", ImageView.class);
    target.iv_1 = finder.findRequiredViewAsType(source, R.id.iv_1, "field 'iv_1'", CircleImageView.class);
    target.iv_2 = finder.findRequiredViewAsType(source, R.id.iv_2, "field 'iv_2'", CircleImageView.class);
    target.iv_3 = finder.findRequiredViewAsType(source, R.id.iv_3, "field 'iv_3'", CircleImageView.class);
    target.tv_number = finder.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.rl_two = finder.findRequiredViewAsType(source, R.id.rl_two, "field 'rl_two'", RelativeLayout.class);
    target.ll_novip = finder.findRequiredViewAsType(source, R.id.ll_novip, "field 'll_novip'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Refuses a second unbind instead of silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.easyrecyclerview = null;
    target.layoutOpenvip = null;
    target.iv_null = null;
    target.iv_1 = null;
    target.iv_2 = null;
    target.iv_3 = null;
    target.tv_number = null;
    target.rl_two = null;
    target.ll_novip = null;

    // Cleared last, after every field, which marks this instance as spent.
    this.target = null;
  }
}
