/*
 * Binds the views of a SetUserInfoActivity4 instance into its fields and later clears them. The
 * constructor asks the ButterKnife Finder for each view by resource id within source, typed to the
 * class its field holds, and writes the result straight into the activity. unbind nulls the same
 * 64 fields and then the held activity. Because unbind throws once target is null, construction
 * must come first and unbind may run only once per binder. The field set differs from the
 * SetUserInfoActivity3 binder, adding head photo, scroll content, progress, extra detail rows and
 * wish rows.
 */
package unnamed;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.mm.framework.widget.RoundButton;
import com.mm.michat.R;
import com.mm.michat.common.widget.FlowLayout;
import com.mm.michat.home.ui.widget.ObservableScrollView;
import com.mm.michat.home.ui.widget.RoundImageView;
import com.mm.michat.personal.ui.activity.SetUserInfoActivity4;
import com.mm.michat.zego.widgets.HorizontalProgressBarWithNumber;

/**
 * The type parameter also accepts subclasses of the activity. Since this class lives in another
 * package, each field it assigns must be public on the activity.
 */
public class SetUserInfoActivity4Binding<T extends SetUserInfoActivity4> implements Unbinder {
  /**
   * Holds the activity until unbind runs. The null check in unbind relies on this field to detect
   * a second call.
   */
  protected T target;

  /**
   * Lookups run top to bottom, and the first failure throws out of the constructor. For example,
   * if R.id.rl_head is missing from source, the second lookup throws, and rl_checking_head is the
   * only field already written.
   */
  public SetUserInfoActivity4Binding(T target, Finder finder, Object source) {
    this.target = target;

    // The head photo group comes first: two RelativeLayouts, an empty-state ImageView, the
    // RoundImageView photo and a RoundButton.
    target.rl_checking_head = finder.findRequiredViewAsType(source, R.id.rl_checking_head, "field 'rl_checking_head'", RelativeLayout.class);
    target.rl_head = finder.findRequiredViewAsType(source, R.id.rl_head, "field 'rl_head'", RelativeLayout.class);
    target.iv_empty_head = finder.findRequiredViewAsType(source, R.id.iv_empty_head, "field 'iv_empty_head'", ImageView.class);
    target.ivHeadpho = finder.findRequiredViewAsType(source, R.id.iv_headpho, "field 'ivHeadpho'", RoundImageView.class);
    target.rbChangeheadpho = finder.findRequiredViewAsType(source, R.id.rb_changeheadpho, "field 'rbChangeheadpho'", RoundButton.class);
    // The lookup checks for the app's ObservableScrollView class, so a plain ScrollView under this
    // id would fail the type check.
    target.obsContent = finder.findRequiredViewAsType(source, R.id.obscontent, "field 'obsContent'", ObservableScrollView.class);
    // As in the other binder, value TextViews are paired with their RelativeLayout rows, here for
    // nickname, birthday, area, height, work and memo text.
    target.stvNickname = finder.findRequiredViewAsType(source, R.id.stv_nickname, "field 'stvNickname'", TextView.class);
    target.layoutNickname = finder.findRequiredViewAsType(source, R.id.layout_nickname, "field 'layoutNickname'", RelativeLayout.class);
    target.stvBirthday = finder.findRequiredViewAsType(source, R.id.stv_birthday, "field 'stvBirthday'", TextView.class);
    target.layoutBirthday = finder.findRequiredViewAsType(source, R.id.layout_birthday, "field 'layoutBirthday'", RelativeLayout.class);
    target.stvArea = finder.findRequiredViewAsType(source, R.id.stv_area, "field 'stvArea'", TextView.class);
    target.layoutArea = finder.findRequiredViewAsType(source, R.id.layout_area, "field 'layoutArea'", RelativeLayout.class);
    target.stvHeight = finder.findRequiredViewAsType(source, R.id.stv_height, "field 'stvHeight'", TextView.class);
    target.layoutHeight = finder.findRequiredViewAsType(source, R.id.layout_height, "field 'layoutHeight'", RelativeLayout.class);
    target.stvWork = finder.findRequiredViewAsType(source, R.id.stv_work, "field 'stvWork'", TextView.class);
    target.layoutWork = finder.findRequiredViewAsType(source, R.id.layout_work, "field 'layoutWork'", RelativeLayout.class);
    target.stvMemotext = finder.findRequiredViewAsType(source, R.id.stv_memotext, "field 'stvMemotext'", TextView.class);
    target.layoutMemotext = finder.findRequiredViewAsType(source, R.id.layout_memotext, "field 'layoutMemotext'", RelativeLayout.class);
    target.layoutEmotion = finder.findRequiredViewAsType(source, R.id.layout_emotion, "field 'layoutEmotion'", RelativeLayout.class);
    target.tvEmotion = finder.findRequiredViewAsType(source, R.id.tv_emotion, "field 'tvEmotion'", TextView.class);
    // The label groups use the app's FlowLayout for the selected labels, with a RelativeLayout row
    // and a LinearLayout around each group.
    target.selectLabel = finder.findRequiredViewAsType(source, R.id.selectlabel, "field 'selectLabel'", FlowLayout.class);
    target.layoutLabel = finder.findRequiredViewAsType(source, R.id.layout_label, "field 'layoutLabel'", RelativeLayout.class);
    target.layoutSelflabel = finder.findRequiredViewAsType(source, R.id.layout_selflabel, "field 'layoutSelflabel'", LinearLayout.class);
    // The quoted field name is used only in failure messages. A field rename still compiles if
    // this text is left unchanged, but any error would then name the wrong field.
    target.stv_label = finder.findRequiredViewAsType(source, R.id.stv_label, "field 'stv_label'", TextView.class);
    target.tvLikelabelhint = finder.findRequiredViewAsType(source, R.id.tv_likelabelhint, "field 'tvLikelabelhint'", TextView.class);
    target.selectLikelabel = finder.findRequiredViewAsType(source, R.id.selectlikelabel, "field 'selectLikelabel'", FlowLayout.class);
    target.layoutLikelabel = finder.findRequiredViewAsType(source, R.id.layout_likelabel, "field 'layoutLikelabel'", RelativeLayout.class);
    target.layoutSelflikeable = finder.findRequiredViewAsType(source, R.id.layout_selflikeable, "field 'layoutSelflikeable'", LinearLayout.class);
    // Only three count TextViews are bound here, with no head count view as in the other binder.
    target.tvBaseinfocount = finder.findRequiredViewAsType(source, R.id.tv_baseinfocount, "field 'tvBaseinfocount'", TextView.class);
    target.tvSelfinfocount = finder.findRequiredViewAsType(source, R.id.tv_selfinfocount, "field 'tvSelfinfocount'", TextView.class);
    target.tvOtherinfocount = finder.findRequiredViewAsType(source, R.id.tv_otherinfocount, "field 'tvOtherinfocount'", TextView.class);
    // progressNumber uses the app's HorizontalProgressBarWithNumber and is bound next to
    // tv_data_percent. Neither gets any setup here beyond the lookup.
    target.progressNumber = finder.findRequiredViewAsType(source, R.id.progressNumber, "field 'progressNumber'", HorizontalProgressBarWithNumber.class);
    target.tv_data_percent = finder.findRequiredViewAsType(source, R.id.tv_data_percent, "field 'tv_data_percent'", TextView.class);
    // These detail rows list the RelativeLayout before its TextView. The order of lookups does not
    // change the result; only the presence and type of each id matter.
    target.layout_home = finder.findRequiredViewAsType(source, R.id.layout_home, "field 'layout_home'", RelativeLayout.class);
    target.stv_home = finder.findRequiredViewAsType(source, R.id.stv_home, "field 'stv_home'", TextView.class);
    target.layout_monthly_income = finder.findRequiredViewAsType(source, R.id.layout_monthly_income, "field 'layout_monthly_income'", RelativeLayout.class);
    target.stv_monthly_income = finder.findRequiredViewAsType(source, R.id.stv_monthly_income, "field 'stv_monthly_income'", TextView.class);
    target.layout_study = finder.findRequiredViewAsType(source, R.id.layout_study, "field 'layout_study'", RelativeLayout.class);
    target.stv_study = finder.findRequiredViewAsType(source, R.id.stv_study, "field 'stv_study'", TextView.class);
    target.layout_room = finder.findRequiredViewAsType(source, R.id.layout_room, "field 'layout_room'", RelativeLayout.class);
    target.stv_room = finder.findRequiredViewAsType(source, R.id.stv_room, "field 'stv_room'", TextView.class);
    target.layout_car = finder.findRequiredViewAsType(source, R.id.layout_car, "field 'layout_car'", RelativeLayout.class);
    target.stv_car = finder.findRequiredViewAsType(source, R.id.stv_car, "field 'stv_car'", TextView.class);
    target.layout_marry_time = finder.findRequiredViewAsType(source, R.id.layout_marry_time, "field 'layout_marry_time'", RelativeLayout.class);
    target.stv_marry_time = finder.findRequiredViewAsType(source, R.id.stv_marry_time, "field 'stv_marry_time'", TextView.class);
    // The wish rows mix both orders, TextView first for area, age and height and layout first for
    // the rest. Each pair must still name the matching field.
    target.stv_area_wish = finder.findRequiredViewAsType(source, R.id.stv_area_wish, "field 'stv_area_wish'", TextView.class);
    target.layout_area_wish = finder.findRequiredViewAsType(source, R.id.layout_area_wish, "field 'layout_area_wish'", RelativeLayout.class);
    target.stv_age_wish = finder.findRequiredViewAsType(source, R.id.stv_age_wish, "field 'stv_age_wish'", TextView.class);
    target.layout_age_wish = finder.findRequiredViewAsType(source, R.id.layout_age_wish, "field 'layout_age_wish'", RelativeLayout.class);
    target.stv_height_wish = finder.findRequiredViewAsType(source, R.id.stv_height_wish, "field 'stv_height_wish'", TextView.class);
    target.layout_height_wish = finder.findRequiredViewAsType(source, R.id.layout_height_wish, "field 'layout_height_wish'", RelativeLayout.class);
    target.layout_study_wish = finder.findRequiredViewAsType(source, R.id.layout_study_wish, "field 'layout_study_wish'", RelativeLayout.class);
    target.stv_study_wish = finder.findRequiredViewAsType(source, R.id.stv_study_wish, "field 'stv_study_wish'", TextView.class);
    target.layout_monthly_income_wish = finder.findRequiredViewAsType(source, R.id.layout_monthly_income_wish, "field 'layout_monthly_income_wish'", RelativeLayout.class);
    target.stv_monthly_income_wish = finder.findRequiredViewAsType(source, R.id.stv_monthly_income_wish, "field 'stv_monthly_income_wish'", TextView.class);
    target.layout_room_wish = finder.findRequiredViewAsType(source, R.id.layout_room_wish, "field 'layout_room_wish'", RelativeLayout.class);
    target.stv_room_wish = finder.findRequiredViewAsType(source, R.id.stv_room_wish, "field 'stv_room_wish'", TextView.class);
    target.layout_car_wish = finder.findRequiredViewAsType(source, R.id.layout_car_wish, "field 'layout_car_wish'", RelativeLayout.class);
    target.stv_car_wish = finder.findRequiredViewAsType(source, R.id.stv_car_wish, "field 'stv_car_wish'", TextView.class);
    // Under this id, layoutMemoSound is a LinearLayout here but a RelativeLayout in the
    // SetUserInfoActivity3 binder. Each binder's class must match its own activity's layout.
    target.layoutMemoSound = finder.findRequiredViewAsType(source, R.id.layout_memosound, "field 'layoutMemoSound'", LinearLayout.class);
    // The audio group binds a FrameLayout, a LinearLayout for the no-audio state, a state
    // ImageView and a TextView, each checked against that exact class.
    target.fl_audio = finder.findRequiredViewAsType(source, R.id.fl_audio, "field 'fl_audio'", FrameLayout.class);
    target.ll_no_audio = finder.findRequiredViewAsType(source, R.id.ll_no_audio, "field 'll_no_audio'", LinearLayout.class);
    target.iv_audio_state = finder.findRequiredViewAsType(source, R.id.iv_audio_state, "field 'iv_audio_state'", ImageView.class);
    target.tv_has_audio = finder.findRequiredViewAsType(source, R.id.tv_has_audio, "field 'tv_has_audio'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reads the field once, so the null check and the clearing steps use the same reference.
    T target = this.target;
    // Throws on any call after the bindings were cleared, so a binder cannot be unbound twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // All 64 fields written by the constructor are cleared here, one for one. A field bound above
    // but left out here would keep its view referenced by the activity after unbinding.
    target.rl_checking_head = null;
    target.rl_head = null;
    target.iv_empty_head = null;
    target.ivHeadpho = null;
    target.rbChangeheadpho = null;
    target.obsContent = null;
    target.stvNickname = null;
    target.layoutNickname = null;
    target.stvBirthday = null;
    target.layoutBirthday = null;
    target.stvArea = null;
    target.layoutArea = null;
    target.stvHeight = null;
    target.layoutHeight = null;
    target.stvWork = null;
    target.layoutWork = null;
    target.stvMemotext = null;
    target.layoutMemotext = null;
    target.layoutEmotion = null;
    target.tvEmotion = null;
    target.selectLabel = null;
    target.layoutLabel = null;
    target.layoutSelflabel = null;
    target.stv_label = null;
    target.tvLikelabelhint = null;
    target.selectLikelabel = null;
    target.layoutLikelabel = null;
    target.layoutSelflikeable = null;
    target.tvBaseinfocount = null;
    target.tvSelfinfocount = null;
    target.tvOtherinfocount = null;
    target.progressNumber = null;
    target.tv_data_percent = null;
    target.layout_home = null;
    target.stv_home = null;
    target.layout_monthly_income = null;
    target.stv_monthly_income = null;
    target.layout_study = null;
    target.stv_study = null;
    target.layout_room = null;
    target.stv_room = null;
    target.layout_car = null;
    target.stv_car = null;
    target.layout_marry_time = null;
    target.stv_marry_time = null;
    target.stv_area_wish = null;
    target.layout_area_wish = null;
    target.stv_age_wish = null;
    target.layout_age_wish = null;
    target.stv_height_wish = null;
    target.layout_height_wish = null;
    target.layout_study_wish = null;
    target.stv_study_wish = null;
    target.layout_monthly_income_wish = null;
    target.stv_monthly_income_wish = null;
    target.layout_room_wish = null;
    target.stv_room_wish = null;
    target.layout_car_wish = null;
    target.stv_car_wish = null;
    target.layoutMemoSound = null;
    target.fl_audio = null;
    target.ll_no_audio = null;
    target.iv_audio_state = null;
    target.tv_has_audio = null;

    // Releasing the activity comes last. It turns any later unbind call into the exception above.
    this.target = null;
  }
}
