/*
 * Binds the views of the K1 love-rank row into a UserLoveRankViewHolderK1 and clears them again.
 * It shares four lookups with LoveRankBinder: the two avatars and the two nicknames. Instead of
 * rb_kaitong and rl_content it binds ranking image and text, the charm value and a relationship
 * label. unbind() must come after construction and only once.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.mm.framework.widget.CircleImageView;
import com.mm.michat.R;
import com.mm.michat.home.adapter.UserLoveRankViewHolderK1;

public class LoveRankK1Binder<T extends UserLoveRankViewHolderK1> implements Unbinder {
  protected T target;

  public LoveRankK1Binder(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws when the id is absent or of another type, so a layout missing any of
    // these eight ids fails here rather than later in the holder.
    target.cirladyheadpho = finder.findRequiredViewAsType(source, R.id.cirladyheadpho, "field 'cirladyheadpho'", CircleImageView.class);
    target.cirmanheadpho = finder.findRequiredViewAsType(source, R.id.cirmanheadpho, "field 'cirmanheadpho'", CircleImageView.class);
    target.tvMannickname = finder.findRequiredViewAsType(source, R.id.tv_mannickname, "field 'tvMannickname'", TextView.class);
    target.tvLadynickname = finder.findRequiredViewAsType(source, R.id.tv_ladynickname, "field 'tvLadynickname'", TextView.class);

    target.iv_ranking = finder.findRequiredViewAsType(source, R.id.iv_ranking, "field 'iv_ranking'", ImageView.class);
    target.tv_ranking = finder.findRequiredViewAsType(source, R.id.tv_ranking, "field 'tv_ranking'", TextView.class);
    // Uses the same R.id.tv_fristrankcharmvalue as LoveRankBinder, but this holder type names the
    // field tv_fristrankcharmvalue, not tvFristrankcharmvalue.
    target.tv_fristrankcharmvalue = finder.findRequiredViewAsType(source, R.id.tv_fristrankcharmvalue, "field 'tv_fristrankcharmvalue'", TextView.class);
    target.tv_relationship = finder.findRequiredViewAsType(source, R.id.tv_relationship, "field 'tv_relationship'", TextView.class);

  }

  @Override public void unbind() {
    T target = this.target;
    // A null target means unbind() already ran; the exception makes that double call visible.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cirladyheadpho = null;
    target.cirmanheadpho = null;
    target.tvMannickname = null;
    target.tvLadynickname = null;
    target.iv_ranking = null;
    target.tv_ranking = null;
    target.tv_fristrankcharmvalue = null;
    target.tv_relationship = null;

    // Dropping the holder lets it and its views be collected, and it arms the guard above.
    this.target = null;
  }
}
