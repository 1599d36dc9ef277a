/*
 * Fills nine view fields of a search-result row holder from a view source when constructed, and
 * clears them again on unbind. The constructor looks up each view by id through the Finder and
 * writes it straight into the holder. unbind nulls the same nine fields and then drops its own
 * reference to the holder, so a second unbind throws.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.mm.framework.widget.CircleImageView;
import com.mm.framework.widget.RoundButton;
import com.mm.michat.R;
import com.mm.michat.home.ui.activity.SearchActivity;

/**
 * Binds the views of SearchActivity.Result2ListViewHolder into the target's fields.
 * Each instance serves one bind, and unbind may be called only once.
 */
public class Result2ViewHolderBinding<T extends SearchActivity.Result2ListViewHolder> implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind. Null marks that the bindings were already
   * cleared.
   */
  protected T target;

  /**
   * Every lookup is required: a missing id or a view of another class throws while binding.
   */
  public Result2ViewHolderBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The quoted description is what the Finder puts into its error message, so it should stay the
    // same as the target field's name.
    target.tv_name = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_id = finder.findRequiredViewAsType(source, R.id.tv_id, "field 'tv_id'", TextView.class);
    target.iv_sex = finder.findRequiredViewAsType(source, R.id.iv_sex, "field 'iv_sex'", ImageView.class);
    target.tv_age = finder.findRequiredViewAsType(source, R.id.tv_age, "field 'tv_age'", TextView.class);
    target.layout_itme = finder.findRequiredViewAsType(source, R.id.layout_itme, "field 'layout_itme'", RelativeLayout.class);
    target.civ_userhead = finder.findRequiredViewAsType(source, R.id.civ_userhead, "field 'civ_userhead'", CircleImageView.class);
    target.ll_sex = finder.findRequiredViewAsType(source, R.id.ll_sex, "field 'll_sex'", LinearLayout.class);
    target.rb_lady = finder.findRequiredViewAsType(source, R.id.rb_lady, "field 'rb_lady'", RoundButton.class);
    target.rb_man = finder.findRequiredViewAsType(source, R.id.rb_man, "field 'rb_man'", RoundButton.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds the reference already cleared and throws here instead of touching the
    // holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_name = null;
    target.tv_id = null;
    target.iv_sex = null;
    target.tv_age = null;
    target.layout_itme = null;
    target.civ_userhead = null;
    target.ll_sex = null;
    target.rb_lady = null;
    target.rb_man = null;

    // Cleared last, after the holder's fields. The holder then keeps no views, and this binding no
    // longer keeps the holder.
    this.target = null;
  }
}
