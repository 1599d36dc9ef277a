/*
 * Binds the ten views of the K1 single-user rank row into a UserRankViewHolderK1: avatar, the age
 * block with its sex icon, ranking image and text, nickname, charm title and value, and an up-down
 * indicator. Each lookup is required and typed, so a missing or wrongly typed view stops
 * construction. unbind() nulls the same ten fields and drops the holder, and it is allowed once.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.mm.framework.widget.CircleImageView;
import com.mm.michat.R;
import com.mm.michat.home.adapter.UserRankViewHolderK1;

public class RankViewBinderK1<T extends UserRankViewHolderK1> implements Unbinder {
  /**
   * Holder being filled; null once unbind() has run.
   */
  protected T target;

  public RankViewBinderK1(T target, Finder finder, Object source) {
    this.target = target;

    // If the id is missing or not a CircleImageView, the lookup throws and no later fields are
    // assigned, because the order here is sequential.
    target.cirheadpho = finder.findRequiredViewAsType(source, R.id.cirheadpho, "field 'cirheadpho'", CircleImageView.class);
    target.ll_age = finder.findRequiredViewAsType(source, R.id.ll_age, "field 'll_age'", LinearLayout.class);
    // iv_sex and iv_ranking must be ImageView subclasses in the layout, and ll_age must be a
    // LinearLayout.
    target.iv_sex = finder.findRequiredViewAsType(source, R.id.iv_sex, "field 'iv_sex'", ImageView.class);
    target.tv_age = finder.findRequiredViewAsType(source, R.id.tv_age, "field 'tv_age'", TextView.class);
    target.iv_ranking = finder.findRequiredViewAsType(source, R.id.iv_ranking, "field 'iv_ranking'", ImageView.class);
    target.tv_ranking = finder.findRequiredViewAsType(source, R.id.tv_ranking, "field 'tv_ranking'", TextView.class);
    target.nickname = finder.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", TextView.class);
    target.tvRankcharmtitle = finder.findRequiredViewAsType(source, R.id.tv_rankcharmtitle, "field 'tvRankcharmtitle'", TextView.class);
    target.tvRankcharmvalue = finder.findRequiredViewAsType(source, R.id.tv_rankcharmvalue, "field 'tvRankcharmvalue'", TextView.class);
    // The last required view; when it is bound, all ten holder fields are non-null.
    target.ivRankupdown = finder.findRequiredViewAsType(source, R.id.iv_rankupdown, "field 'ivRankupdown'", ImageView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Throws on a second unbind(), because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cirheadpho = null;
    target.ll_age = null;
    target.iv_sex = null;
    target.tv_age = null;
    target.iv_ranking = null;
    target.tv_ranking = null;
    target.nickname = null;
    target.tvRankcharmtitle = null;
    target.tvRankcharmvalue = null;
    target.ivRankupdown = null;

    // Releases the holder so the binder keeps no views alive after unbinding.
    this.target = null;
  }
}
