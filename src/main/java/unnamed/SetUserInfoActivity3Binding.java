/*
 * Connects a SetUserInfoActivity3 instance to the views of its content, then disconnects it. The
 * constructor looks up each view by resource id within source through the ButterKnife Finder and
 * writes it into the matching field of the activity. unbind sets those same fields back to null
 * and then drops the held activity. The calls must come in that order, and unbind may run only
 * once per binder, because a null target is what marks the bindings as cleared.
 */
package unnamed;

import android.support.v7.widget.CardView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.mm.michat.R;
import com.mm.michat.common.widget.FlowLayout;
import com.mm.michat.personal.ui.activity.SetUserInfoActivity3;
import com.mm.michat.personal.ui.widget.NoScrollGridView;

/**
 * The type parameter lets the binder fill a subclass of the activity too. This class sits in
 * another package, so every field it writes must be public on the activity.
 */
public class SetUserInfoActivity3Binding<T extends SetUserInfoActivity3> implements Unbinder {
  /**
   * Holds the bound activity from construction until unbind. Null means the bindings were already
   * cleared.
   */
  protected T target;

  /**
   * If a required lookup finds no view with the id, or finds a view of another class, the Finder
   * throws and names the field from the description string. The constructor then stops part way,
   * and every field after the failing one keeps its old value. source is handed unchanged to each
   * lookup.
   */
  public SetUserInfoActivity3Binding(T target, Finder finder, Object source) {
    this.target = target;

    // Each line pairs an id with the class its field expects. If the layout changes a view's type,
    // the class given here must change with it, or the lookup fails at runtime.
    target.gridview = finder.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", NoScrollGridView.class);
    target.tvCoverhint = finder.findRequiredViewAsType(source, R.id.tv_coverhint, "field 'tvCoverhint'", TextView.class);
    // From here most entries come in pairs: a TextView for the value and the RelativeLayout row
    // that goes with it. This covers nickname, birthday, area, height, wc, work and memo text.
    target.stvNickname = finder.findRequiredViewAsType(source, R.id.stv_nickname, "field 'stvNickname'", TextView.class);
    target.layoutNickname = finder.findRequiredViewAsType(source, R.id.layout_nickname, "field 'layoutNickname'", RelativeLayout.class);
    target.stvBirthday = finder.findRequiredViewAsType(source, R.id.stv_birthday, "field 'stvBirthday'", TextView.class);
    target.layoutBirthday = finder.findRequiredViewAsType(source, R.id.layout_birthday, "field 'layoutBirthday'", RelativeLayout.class);
    target.stvArea = finder.findRequiredViewAsType(source, R.id.stv_area, "field 'stvArea'", TextView.class);
    target.layoutArea = finder.findRequiredViewAsType(source, R.id.layout_area, "field 'layoutArea'", RelativeLayout.class);
    target.stvHeight = finder.findRequiredViewAsType(source, R.id.stv_height, "field 'stvHeight'", TextView.class);
    target.layoutHeight = finder.findRequiredViewAsType(source, R.id.layout_height, "field 'layoutHeight'", RelativeLayout.class);
    target.stvWc = finder.findRequiredViewAsType(source, R.id.stv_wc, "field 'stvWc'", TextView.class);
    target.layoutWc = finder.findRequiredViewAsType(source, R.id.layout_wc, "field 'layoutWc'", RelativeLayout.class);
    target.stvWork = finder.findRequiredViewAsType(source, R.id.stv_work, "field 'stvWork'", TextView.class);
    target.layoutWork = finder.findRequiredViewAsType(source, R.id.layout_work, "field 'layoutWork'", RelativeLayout.class);
    target.stvMemotext = finder.findRequiredViewAsType(source, R.id.stv_memotext, "field 'stvMemotext'", TextView.class);
    target.layoutMemotext = finder.findRequiredViewAsType(source, R.id.layout_memotext, "field 'layoutMemotext'", RelativeLayout.class);
    // The memo sound group mixes types: a TextView, a CardView, two ImageViews, a countdown
    // TextView and the layout_memosound RelativeLayout.
    target.stvMemosound = finder.findRequiredViewAsType(source, R.id.stv_memosound, "field 'stvMemosound'", TextView.class);
    target.cardPalymemosound = finder.findRequiredViewAsType(source, R.id.card_palymemosound, "field 'cardPalymemosound'", CardView.class);
    target.ivStatus = finder.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    target.tvCountdown = finder.findRequiredViewAsType(source, R.id.tv_countdown, "field 'tvCountdown'", TextView.class);
    target.ivResetmemosound = finder.findRequiredViewAsType(source, R.id.iv_resetmemosound, "field 'ivResetmemosound'", ImageView.class);
    target.layoutMemoSound = finder.findRequiredViewAsType(source, R.id.layout_memosound, "field 'layoutMemoSound'", RelativeLayout.class);
    target.rlCanxxoo = finder.findRequiredViewAsType(source, R.id.rl_canxxoo, "field 'rlCanxxoo'", RelativeLayout.class);
    target.tvCanxxoo = finder.findRequiredViewAsType(source, R.id.tv_canxxoo, "field 'tvCanxxoo'", TextView.class);
    target.layoutEmotion = finder.findRequiredViewAsType(source, R.id.layout_emotion, "field 'layoutEmotion'", RelativeLayout.class);
    target.tvEmotion = finder.findRequiredViewAsType(source, R.id.tv_emotion, "field 'tvEmotion'", TextView.class);
    target.labelHint = finder.findRequiredViewAsType(source, R.id.labelhint, "field 'labelHint'", TextView.class);
    target.selectLabel = finder.findRequiredViewAsType(source, R.id.selectlabel, "field 'selectLabel'", FlowLayout.class);
    target.layoutLabel = finder.findRequiredViewAsType(source, R.id.layout_label, "field 'layoutLabel'", RelativeLayout.class);
    target.layoutSelflabel = finder.findRequiredViewAsType(source, R.id.layout_selflabel, "field 'layoutSelflabel'", LinearLayout.class);
    target.tvLikelabelhint = finder.findRequiredViewAsType(source, R.id.tv_likelabelhint, "field 'tvLikelabelhint'", TextView.class);
    target.selectLikelabel = finder.findRequiredViewAsType(source, R.id.selectlikelabel, "field 'selectLikelabel'", FlowLayout.class);
    target.layoutLikelabel = finder.findRequiredViewAsType(source, R.id.layout_likelabel, "field 'layoutLikelabel'", RelativeLayout.class);
    target.layoutSelflikeable = finder.findRequiredViewAsType(source, R.id.layout_selflikeable, "field 'layoutSelflikeable'", LinearLayout.class);
    // The four count TextViews are bound on their own, with no row layout paired to them.
    target.tvInfoheadcount = finder.findRequiredViewAsType(source, R.id.tv_infoheadcount, "field 'tvInfoheadcount'", TextView.class);
    target.tvBaseinfocount = finder.findRequiredViewAsType(source, R.id.tv_baseinfocount, "field 'tvBaseinfocount'", TextView.class);
    target.tvSelfinfocount = finder.findRequiredViewAsType(source, R.id.tv_selfinfocount, "field 'tvSelfinfocount'", TextView.class);
    target.tvOtherinfocount = finder.findRequiredViewAsType(source, R.id.tv_otherinfocount, "field 'tvOtherinfocount'", TextView.class);
    target.tvCoverprompt = finder.findRequiredViewAsType(source, R.id.tv_coverprompt, "field 'tvCoverprompt'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copies the field to a local, so the check and every clearing step below act on one
    // reference.
    T target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field set in the constructor is nulled here, one for one. A field added above must
    // also be added here, or the activity keeps its reference to that view after unbinding.
    target.gridview = null;
    target.tvCoverhint = null;
    target.stvNickname = null;
    target.layoutNickname = null;
    target.stvBirthday = null;
    target.layoutBirthday = null;
    target.stvArea = null;
    target.layoutArea = null;
    target.stvHeight = null;
    target.layoutHeight = null;
    target.stvWc = null;
    target.layoutWc = null;
    target.stvWork = null;
    target.layoutWork = null;
    target.stvMemotext = null;
    target.layoutMemotext = null;
    target.stvMemosound = null;
    target.cardPalymemosound = null;
    target.ivStatus = null;
    target.tvCountdown = null;
    target.ivResetmemosound = null;
    target.layoutMemoSound = null;
    target.rlCanxxoo = null;
    target.tvCanxxoo = null;
    target.layoutEmotion = null;
    target.tvEmotion = null;
    target.labelHint = null;
    target.selectLabel = null;
    target.layoutLabel = null;
    target.layoutSelflabel = null;
    target.tvLikelabelhint = null;
    target.selectLikelabel = null;
    target.layoutLikelabel = null;
    target.layoutSelflikeable = null;
    target.tvInfoheadcount = null;
    target.tvBaseinfocount = null;
    target.tvSelfinfocount = null;
    target.tvOtherinfocount = null;
    target.tvCoverprompt = null;

    // Dropping the activity reference ends the binder's hold on it and makes any later unbind call
    // throw.
    this.target = null;
  }
}
