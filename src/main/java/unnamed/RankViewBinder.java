/*
 * Binds the eight views of a single-user rank row into a UserRankViewHolder and releases them in
 * unbind(). The constructor does a required, typed lookup for each id in source. unbind() nulls
 * exactly the fields the constructor set, then forgets the holder, so a second call throws.
 */
package unnamed;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.mm.framework.widget.AutofitTextView;
import com.mm.framework.widget.CircleImageView;
import com.mm.framework.widget.RoundButton;
import com.mm.michat.R;
import com.mm.michat.home.adapter.UserRankViewHolder;

public class RankViewBinder<T extends UserRankViewHolder> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(); it is non-null only between those two calls.
   */
  protected T target;

  public RankViewBinder(T target, Finder finder, Object source) {
    this.target = target;

    // The layout must provide rb_kaitong as an AutofitTextView, and rb_lady and rb_man below as
    // RoundButton, or the lookup throws.
    target.rbKaitong = finder.findRequiredViewAsType(source, R.id.rb_kaitong, "field 'rbKaitong'", AutofitTextView.class);
    target.cirheadpho = finder.findRequiredViewAsType(source, R.id.cirheadpho, "field 'cirheadpho'", CircleImageView.class);
    // The field is named ll_Info while the id is ll_info; only the id has to match the layout.
    target.ll_Info = finder.findRequiredViewAsType(source, R.id.ll_info, "field 'll_Info'", LinearLayout.class);
    target.nickname = finder.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", TextView.class);
    target.rb_lady = finder.findRequiredViewAsType(source, R.id.rb_lady, "field 'rb_lady'", RoundButton.class);
    target.rb_man = finder.findRequiredViewAsType(source, R.id.rb_man, "field 'rb_man'", RoundButton.class);
    target.tvRankcharmvalue = finder.findRequiredViewAsType(source, R.id.tv_rankcharmvalue, "field 'tvRankcharmvalue'", TextView.class);
    target.rl_content = finder.findRequiredViewAsType(source, R.id.rl_content, "field 'rl_content'", RelativeLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Guards against unbinding twice, which would otherwise run with no holder to clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rbKaitong = null;
    target.cirheadpho = null;
    target.ll_Info = null;
    target.nickname = null;
    target.rb_lady = null;
    target.rb_man = null;
    target.tvRankcharmvalue = null;
    target.rl_content = null;

    this.target = null;
  }
}
