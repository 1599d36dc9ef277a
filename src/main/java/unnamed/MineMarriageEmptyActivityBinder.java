/*
 * Binds the single required rb_sure button of the target activity by resource id and releases it
 * on unbind, which throws if it runs a second time.
 */
package unnamed;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.mm.framework.widget.RoundButton;
import com.mm.michat.R;
import com.mm.michat.collect.activity.MineMarriageEmptyActivity;

public class MineMarriageEmptyActivityBinder<T extends MineMarriageEmptyActivity> implements Unbinder {
  protected T target;

  public MineMarriageEmptyActivityBinder(T target, Finder finder, Object source) {
    this.target = target;

    target.rb_sure = finder.findRequiredViewAsType(source, R.id.rb_sure, "field 'rb_sure'", RoundButton.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rb_sure = null;

    this.target = null;
  }
}
