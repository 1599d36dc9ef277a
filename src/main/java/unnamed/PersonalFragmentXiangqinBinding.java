/*
 * Attaches the personal-page fragment's views to its fields and wires eleven of them to the
 * fragment's single click handler. The constructor looks up every id in source through the Finder
 * and casts each view to the field's type. For the eleven clickable views it also keeps the raw
 * View in a private field of this binding and installs a debouncing listener that forwards to
 * target.onViewClicked. unbind reverses this: it nulls every target field, detaches the eleven
 * listeners through the kept references and then drops the target. A second call throws
 * IllegalStateException.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.mm.framework.widget.CircleImageView;
import com.mm.framework.widget.RoundButton;
import com.mm.michat.R;
import com.mm.michat.collect.fragment.PersonalFragmentXiangqin;
import com.mm.michat.home.ui.widget.ObservableScrollView;

public class PersonalFragmentXiangqinBinding<T extends PersonalFragmentXiangqin> implements Unbinder {
  /**
   * The fragment being bound. It is set in the constructor and nulled by unbind, which uses null
   * as its already-cleared marker.
   */
  protected T target;

  /**
   * Each View field below holds one clickable view, so unbind can still remove that view's
   * listener after the target's own field has been cleared.
   */
  private View certifiedTipsView;

  private View settingView;

  private View taskCenterView;

  private View userHeadView;

  private View headerView;

  private View friendView;

  private View forceView;

  private View fansView;

  private View visitView;

  private View buyView;

  /**
   * vipView is the last of the eleven kept views. A new clickable view needs a field here, a
   * listener in the constructor and a matching clear in unbind.
   */
  private View vipView;

  /**
   * target is final because each anonymous listener below captures it. Every listener calls the
   * same onViewClicked, so the fragment must tell clicks apart by the View passed in, whose id is
   * the one looked up here.
   */
  public PersonalFragmentXiangqinBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Clickable views are found untyped first and then cast, so the same View object can be stored
    // on the target and also kept here for listener removal. The error text names the method too,
    // since the view serves both.
    view = finder.findRequiredView(source, R.id.iv_certified_tips, "field 'iv_certified_tips' and method 'onViewClicked'");
    target.iv_certified_tips = finder.castView(view, R.id.iv_certified_tips, "field 'iv_certified_tips'", ImageView.class);
    certifiedTipsView = view;
    // ButterKnife's DebouncingOnClickListener drops clicks on any such listener until a reset
    // posted to the main thread has run, then calls doClick for the accepted click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views that are not clickable use the one-step findRequiredViewAsType, which finds and casts
    // together and keeps no extra reference here.
    target.iv_mask = finder.findRequiredViewAsType(source, R.id.iv_mask, "field 'iv_mask'", ImageView.class);
    target.tv_head_checking = finder.findRequiredViewAsType(source, R.id.tv_head_checking, "field 'tv_head_checking'", TextView.class);
    target.ll_upload_head = finder.findRequiredViewAsType(source, R.id.ll_upload_head, "field 'll_upload_head'", LinearLayout.class);
    target.ivStatusbg = finder.findRequiredViewAsType(source, R.id.iv_statusbg, "field 'ivStatusbg'", ImageView.class);
    // iv_setting goes through the same find, cast, keep and listen sequence as iv_certified_tips
    // and is kept in settingView.
    view = finder.findRequiredView(source, R.id.iv_setting, "field 'ivSetting' and method 'onViewClicked'");
    target.ivSetting = finder.castView(view, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // iv_taskcenter is kept in taskCenterView and forwards to onViewClicked like the others.
    view = finder.findRequiredView(source, R.id.iv_taskcenter, "field 'ivTaskcenter' and method 'onViewClicked'");
    target.ivTaskcenter = finder.castView(view, R.id.iv_taskcenter, "field 'ivTaskcenter'", ImageView.class);
    taskCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSetting = finder.findRequiredViewAsType(source, R.id.tv_setting, "field 'tvSetting'", TextView.class);
    // civ_userhead is cast to CircleImageView. If the layout view has another type, castView
    // throws instead of assigning it.
    view = finder.findRequiredView(source, R.id.civ_userhead, "field 'civUserhead' and method 'onViewClicked'");
    target.civUserhead = finder.castView(view, R.id.civ_userhead, "field 'civUserhead'", CircleImageView.class);
    userHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvNickname = finder.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    // rbLady and rbMan are separate RoundButton fields bound to two ids; nothing here chooses
    // between them.
    target.rbLady = finder.findRequiredViewAsType(source, R.id.rb_lady, "field 'rbLady'", RoundButton.class);
    target.rbMan = finder.findRequiredViewAsType(source, R.id.rb_man, "field 'rbMan'", RoundButton.class);
    target.ivGradeIcon = finder.findRequiredViewAsType(source, R.id.iv_grade_icon, "field 'ivGradeIcon'", ImageView.class);
    target.llLevel = finder.findRequiredViewAsType(source, R.id.ll_level, "field 'llLevel'", LinearLayout.class);
    target.llLevelBg = finder.findRequiredViewAsType(source, R.id.ll_level_bg, "field 'llLevelBg'", LinearLayout.class);
    target.tvAnchor = finder.findRequiredViewAsType(source, R.id.tv_anchor, "field 'tvAnchor'", TextView.class);
    target.llAnchor = finder.findRequiredViewAsType(source, R.id.ll_anchor, "field 'llAnchor'", LinearLayout.class);
    target.llMatch = finder.findRequiredViewAsType(source, R.id.ll_match, "field 'llMatch'", LinearLayout.class);
    target.tvMatch = finder.findRequiredViewAsType(source, R.id.tv_match, "field 'tvMatch'", TextView.class);
    target.tvUsernum = finder.findRequiredViewAsType(source, R.id.tv_usernum, "field 'tvUsernum'", TextView.class);
    target.lluserinfo = finder.findRequiredViewAsType(source, R.id.lluserinfo, "field 'lluserinfo'", LinearLayout.class);
    // ll_header is stored as llHeader and also made clickable; its kept copy is headerView.
    view = finder.findRequiredView(source, R.id.ll_header, "field 'llHeader' and method 'onViewClicked'");
    target.llHeader = finder.castView(view, R.id.ll_header, "field 'llHeader'", LinearLayout.class);
    headerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The count TextViews and their clickable rows alternate here. tv_num_friend, tv_num_force,
    // tv_num_fans and tv_num_visit are bound plain, while each ll_ row next to them gets a
    // listener.
    target.tvNumFriend = finder.findRequiredViewAsType(source, R.id.tv_num_friend, "field 'tvNumFriend'", TextView.class);
    view = finder.findRequiredView(source, R.id.ll_friend, "field 'llFriend' and method 'onViewClicked'");
    target.llFriend = finder.castView(view, R.id.ll_friend, "field 'llFriend'", LinearLayout.class);
    friendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvNumForce = finder.findRequiredViewAsType(source, R.id.tv_num_force, "field 'tvNumForce'", TextView.class);
    view = finder.findRequiredView(source, R.id.ll_force, "field 'llForce' and method 'onViewClicked'");
    target.llForce = finder.castView(view, R.id.ll_force, "field 'llForce'", LinearLayout.class);
    forceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvNumFans = finder.findRequiredViewAsType(source, R.id.tv_num_fans, "field 'tvNumFans'", TextView.class);
    view = finder.findRequiredView(source, R.id.ll_fans, "field 'llFans' and method 'onViewClicked'");
    target.llFans = finder.castView(view, R.id.ll_fans, "field 'llFans'", LinearLayout.class);
    fansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvNumVisit = finder.findRequiredViewAsType(source, R.id.tv_num_visit, "field 'tvNumVisit'", TextView.class);
    view = finder.findRequiredView(source, R.id.ll_visit, "field 'llVisit' and method 'onViewClicked'");
    target.llVisit = finder.castView(view, R.id.ll_visit, "field 'llVisit'", LinearLayout.class);
    visitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // ll_buy and ll_vip have no count view bound next to them, but both still forward to
    // onViewClicked.
    view = finder.findRequiredView(source, R.id.ll_buy, "field 'llBuy' and method 'onViewClicked'");
    target.llBuy = finder.castView(view, R.id.ll_buy, "field 'llBuy'", LinearLayout.class);
    buyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The quoted name for ll_vip keeps its underscore because the target field itself is ll_vip.
    view = finder.findRequiredView(source, R.id.ll_vip, "field 'll_vip' and method 'onViewClicked'");
    target.ll_vip = finder.castView(view, R.id.ll_vip, "field 'll_vip'", LinearLayout.class);
    vipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here on every view is bound without a listener: three ImageViews, a LinearLayout, five
    // RelativeLayouts, six RecyclerViews and the ObservableScrollView.
    target.ivGoldcarmen = finder.findRequiredViewAsType(source, R.id.iv_goldcarmen, "field 'ivGoldcarmen'", ImageView.class);
    target.ivPurplecarmen = finder.findRequiredViewAsType(source, R.id.iv_purplecarmen, "field 'ivPurplecarmen'", ImageView.class);
    target.ivRedcarmen = finder.findRequiredViewAsType(source, R.id.iv_redcarmen, "field 'ivRedcarmen'", ImageView.class);
    target.llCarmen = finder.findRequiredViewAsType(source, R.id.ll_carmen, "field 'llCarmen'", LinearLayout.class);
    // ll_menu and ll_one through ll_four are typed as RelativeLayout, so their target fields must
    // accept that type.
    target.ll_menu = finder.findRequiredViewAsType(source, R.id.ll_menu, "field 'll_menu'", RelativeLayout.class);
    target.ll_one = finder.findRequiredViewAsType(source, R.id.ll_one, "field 'll_one'", RelativeLayout.class);
    target.ll_two = finder.findRequiredViewAsType(source, R.id.ll_two, "field 'll_two'", RelativeLayout.class);
    target.ll_third = finder.findRequiredViewAsType(source, R.id.ll_third, "field 'll_third'", RelativeLayout.class);
    target.ll_four = finder.findRequiredViewAsType(source, R.id.ll_four, "field 'll_four'", RelativeLayout.class);
    // Each RecyclerView is bound as a bare view; no adapter or layout manager is set here.
    target.rlv_box = finder.findRequiredViewAsType(source, R.id.rlv_box, "field 'rlv_box'", RecyclerView.class);
    target.rlv_menu = finder.findRequiredViewAsType(source, R.id.rlv_menu, "field 'rlv_menu'", RecyclerView.class);
    target.rlv_one = finder.findRequiredViewAsType(source, R.id.rlv_one, "field 'rlv_one'", RecyclerView.class);
    target.rlv_two = finder.findRequiredViewAsType(source, R.id.rlv_two, "field 'rlv_two'", RecyclerView.class);
    target.rlv_third = finder.findRequiredViewAsType(source, R.id.rlv_third, "field 'rlv_third'", RecyclerView.class);
    target.rlv_four = finder.findRequiredViewAsType(source, R.id.rlv_four, "field 'rlv_four'", RecyclerView.class);
    // osvContent is the last lookup. If any earlier required id was missing, the constructor has
    // already thrown and the target is left partly bound.
    target.osvContent = finder.findRequiredViewAsType(source, R.id.osv_content, "field 'osvContent'", ObservableScrollView.class);
  }

  @Override
  public void unbind() {
    // Copying the field to a local means the null check and all the clearing use a single read of
    // the field.
    T target = this.target;
    // A second unbind fails here instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears every target field bound in the constructor, in the same order, so the fragment holds
    // no view references after unbinding.
    target.iv_certified_tips = null;
    target.iv_mask = null;
    target.tv_head_checking = null;
    target.ll_upload_head = null;
    target.ivStatusbg = null;
    target.ivSetting = null;
    target.ivTaskcenter = null;
    target.tvSetting = null;
    target.civUserhead = null;
    target.tvNickname = null;
    target.rbLady = null;
    target.rbMan = null;
    target.ivGradeIcon = null;
    target.llLevel = null;
    target.llLevelBg = null;
    target.tvAnchor = null;
    target.llAnchor = null;
    target.llMatch = null;
    target.tvMatch = null;
    target.tvUsernum = null;
    target.lluserinfo = null;
    target.llHeader = null;
    target.tvNumFriend = null;
    target.llFriend = null;
    target.tvNumForce = null;
    target.llForce = null;
    target.tvNumFans = null;
    target.llFans = null;
    target.tvNumVisit = null;
    target.llVisit = null;
    target.llBuy = null;
    target.ll_vip = null;
    target.ivGoldcarmen = null;
    target.ivPurplecarmen = null;
    target.ivRedcarmen = null;
    target.llCarmen = null;
    target.ll_menu = null;
    target.ll_one = null;
    target.ll_two = null;
    target.ll_third = null;
    target.ll_four = null;
    target.rlv_box = null;
    target.rlv_menu = null;
    target.rlv_one = null;
    target.rlv_two = null;
    target.rlv_third = null;
    target.rlv_four = null;
    target.osvContent = null;

    // Listeners are removed through the kept Views because the target fields are already null.
    // Each removal also releases the anonymous listener and the target it captured.
    certifiedTipsView.setOnClickListener(null);
    certifiedTipsView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    taskCenterView.setOnClickListener(null);
    taskCenterView = null;
    userHeadView.setOnClickListener(null);
    userHeadView = null;
    headerView.setOnClickListener(null);
    headerView = null;
    friendView.setOnClickListener(null);
    friendView = null;
    forceView.setOnClickListener(null);
    forceView = null;
    fansView.setOnClickListener(null);
    fansView = null;
    visitView.setOnClickListener(null);
    visitView = null;
    buyView.setOnClickListener(null);
    buyView = null;
    vipView.setOnClickListener(null);
    vipView = null;

    // Nulling target last marks the binding as cleared for the check at the top of unbind.
    this.target = null;
  }
}
