/*
 * Puts the views of a love-rank row into the fields of a UserLoveRankViewHolder, then clears them
 * on request. The constructor looks up each view by resource id inside source and stores it on the
 * holder. unbind() nulls those same seven fields and drops the holder, so it can run only once for
 * each binder.
 */
package unnamed;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.mm.framework.widget.AutofitTextView;
import com.mm.framework.widget.CircleImageView;
import com.mm.michat.R;
import com.mm.michat.home.adapter.UserLoveRankViewHolder;

public class LoveRankBinder<T extends UserLoveRankViewHolder> implements Unbinder {
  /**
   * The holder whose fields get filled; it becomes null after unbind(), and that is how a second
   * unbind() is detected.
   */
  protected T target;

  public LoveRankBinder(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so the row
    // layout must hold every id used below; the quoted text names the field in that error.
    target.cirladyheadpho = finder.findRequiredViewAsType(source, R.id.cirladyheadpho, "field 'cirladyheadpho'", CircleImageView.class);
    target.cirmanheadpho = finder.findRequiredViewAsType(source, R.id.cirmanheadpho, "field 'cirmanheadpho'", CircleImageView.class);
    target.tvMannickname = finder.findRequiredViewAsType(source, R.id.tv_mannickname, "field 'tvMannickname'", TextView.class);
    target.tvLadynickname = finder.findRequiredViewAsType(source, R.id.tv_ladynickname, "field 'tvLadynickname'", TextView.class);
    target.tvFristrankcharmvalue = finder.findRequiredViewAsType(source, R.id.tv_fristrankcharmvalue, "field 'tvFristrankcharmvalue'", TextView.class);
    target.rb_kaitong = finder.findRequiredViewAsType(source, R.id.rb_kaitong, "field 'rb_kaitong'", AutofitTextView.class);
    target.rl_content = finder.findRequiredViewAsType(source, R.id.rl_content, "field 'rl_content'", RelativeLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cirladyheadpho = null;
    target.cirmanheadpho = null;
    target.tvMannickname = null;
    target.tvLadynickname = null;
    target.tvFristrankcharmvalue = null;
    target.rb_kaitong = null;
    target.rl_content = null;

    // Clearing the reference makes any later unbind() throw instead of silently nulling fields
    // again.
    this.target = null;
  }
}
