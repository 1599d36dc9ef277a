/*
 * Binds three views of the room fragment (a LinearLayout, a PileLayout and a TextView) from source
 * into target fields, and nulls them again on unbind.
 */
package unnamed;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.mm.michat.R;
import com.mm.michat.collect.fragment.RoomFragmentK1;
import com.mm.michat.collect.widget.PileLayout;

public class RoomFragmentK1Binding<T extends RoomFragmentK1> implements Unbinder {
  protected T target;

  public RoomFragmentK1Binding(T target, Finder finder, Object source) {
    this.target = target;

    target.ll_single_list = finder.findRequiredViewAsType(source, R.id.ll_single_list, "field 'll_single_list'", LinearLayout.class);
    // The found view must be a PileLayout, or the typed lookup throws.
    target.pile_layout = finder.findRequiredViewAsType(source, R.id.pile_layout, "field 'pile_layout'", PileLayout.class);
    target.tv_single_num = finder.findRequiredViewAsType(source, R.id.tv_single_num, "field 'tv_single_num'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind: target is null once the clearing below has run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll_single_list = null;
    target.pile_layout = null;
    target.tv_single_num = null;

    this.target = null;
  }
}
