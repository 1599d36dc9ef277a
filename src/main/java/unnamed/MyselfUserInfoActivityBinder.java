/*
 * Looks up the views of a user profile screen in a layout and wires them into the given activity.
 * The constructor runs once per binding and looks up each view by its resource id in the source
 * through the Finder. It stores each view in a field of the target. For the views that accept
 * clicks, it also attaches a debouncing listener that forwards the click to the target's
 * onViewClicked. The binder keeps its own reference to every view that has a listener, which lets
 * unbind detach them later. The object is single use: after unbind has run, a second call throws
 * IllegalStateException.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.mm.framework.widget.RoundButton;
import com.mm.michat.R;
import com.mm.michat.collect.activity.MyselfUserInfoforXianqinActivity;
import com.mm.michat.collect.widget.musicmove.SLoadingIndicatorView;
import com.mm.michat.common.widget.MZbanner.MZBannerView;
import com.mm.michat.home.ui.widget.CustomViewPager;
import com.mm.michat.home.ui.widget.ObservableScrollView;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * The bound fields and onViewClicked are reached directly on the activity from another package, so
 * they must stay visible here. Making any of them private, or renaming one without changing its
 * line here, breaks compilation. The type parameter lets the binder serve the activity or any
 * subclass of it.
 */
public class MyselfUserInfoActivityBinder<T extends MyselfUserInfoforXianqinActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared as the last step of unbind. A null value is how unbind
   * detects that the bindings were already cleared.
   */
  protected T target;

  /**
   * This field and the ten like it keep the raw View of each clickable widget. Unbind needs these
   * references to remove the listeners after the target's own fields have been nulled. For
   * iv_close and rl_move they are the only references at all, because the target has no field for
   * those two views.
   */
  private View llToPerfectDataView;

  private View rbAttentionView;

  private View llToRecordView;

  private View llMsgView;

  private View llCallView;

  private View llLiveView;

  private View llVoiceSignView;

  private View ivBackView;

  private View llSingleView;

  private View ivCloseView;

  private View rlMoveView;

  /**
   * The lookups run in a fixed order and each one throws at once if its id is missing from the
   * source layout. In that case the target is left with only the earlier fields set, and no
   * Unbinder is returned to undo them.
   */
  public MyselfUserInfoActivityBinder(final T target, Finder finder, Object source) {
    this.target = target;

    // Reusable local that holds each view looked up for a click binding. It is assigned again for
    // every such view before its listener is attached.
    View view;
    // The lookup and the cast are done as two steps here, unlike the plain fields. The uncast View
    // is needed for the listener and for the saved reference. The description string names both
    // the field and the method, so a missing-view error points at both bindings.
    view = finder.findRequiredView(source, R.id.ll_to_perfect_data, "field 'll_to_perfect_data' and method 'onViewClicked'");
    target.ll_to_perfect_data = finder.castView(view, R.id.ll_to_perfect_data, "field 'll_to_perfect_data'", LinearLayout.class);
    llToPerfectDataView = view;
    // The listener calls through the final constructor parameter, which is why target is declared
    // final. Every clickable view in this class goes to the same onViewClicked, so that method
    // must tell the views apart, for example by v.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_attention, "field 'rb_attention' and method 'onViewClicked'");
    target.rb_attention = finder.castView(view, R.id.rb_attention, "field 'rb_attention'", RoundButton.class);
    rbAttentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no click binding are looked up and cast in one call. No reference to them is kept
    // besides the target field.
    target.ll_real_name = finder.findRequiredViewAsType(source, R.id.ll_real_name, "field 'll_real_name'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.ll_to_record, "field 'll_to_record' and method 'onViewClicked'");
    target.ll_to_record = finder.castView(view, R.id.ll_to_record, "field 'll_to_record'", LinearLayout.class);
    llToRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rb_examine = finder.findRequiredViewAsType(source, R.id.rb_examine, "field 'rb_examine'", RoundButton.class);
    target.ll_bottom = finder.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    // The field name llMsg and the id ll_msg differ in style. The description string uses the
    // field name, so error messages name the Java field and not the resource.
    view = finder.findRequiredView(source, R.id.ll_msg, "field 'llMsg' and method 'onViewClicked'");
    target.llMsg = finder.castView(view, R.id.ll_msg, "field 'llMsg'", LinearLayout.class);
    llMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ll_hello = finder.findRequiredViewAsType(source, R.id.ll_hello, "field 'll_hello'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.ll_call, "field 'llCall' and method 'onViewClicked'");
    target.llCall = finder.castView(view, R.id.ll_call, "field 'llCall'", LinearLayout.class);
    llCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // llCallVog is only stored here. It gets no listener, although llCall just above does.
    target.llCallVog = finder.findRequiredViewAsType(source, R.id.ll_call_vog, "field 'llCallVog'", LinearLayout.class);
    target.headbanner = finder.findRequiredViewAsType(source, R.id.headbanner, "field 'headbanner'", MZBannerView.class);
    target.tvLiveName = finder.findRequiredViewAsType(source, R.id.tv_live_name, "field 'tvLiveName'", TextView.class);
    view = finder.findRequiredView(source, R.id.ll_live, "field 'llLive' and method 'onViewClicked'");
    target.llLive = finder.castView(view, R.id.ll_live, "field 'llLive'", LinearLayout.class);
    llLiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlHead = finder.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = finder.findRequiredView(source, R.id.ll_voice_sign, "field 'llVoiceSign' and method 'onViewClicked'");
    target.llVoiceSign = finder.castView(view, R.id.ll_voice_sign, "field 'llVoiceSign'", LinearLayout.class);
    llVoiceSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rbLady = finder.findRequiredViewAsType(source, R.id.rb_lady, "field 'rbLady'", RoundButton.class);
    target.rbMan = finder.findRequiredViewAsType(source, R.id.rb_man, "field 'rbMan'", RoundButton.class);
    target.llLevelBg = finder.findRequiredViewAsType(source, R.id.ll_level_bg, "field 'llLevelBg'", LinearLayout.class);
    target.tv_level = finder.findRequiredViewAsType(source, R.id.tv_level, "field 'tv_level'", TextView.class);
    target.ivAnchor = finder.findRequiredViewAsType(source, R.id.iv_anchor, "field 'ivAnchor'", ImageView.class);
    target.tvAnchor = finder.findRequiredViewAsType(source, R.id.tv_anchor, "field 'tvAnchor'", TextView.class);
    target.ll_anchor_type = finder.findRequiredViewAsType(source, R.id.ll_anchor_type, "field 'll_anchor_type'", LinearLayout.class);
    target.llAnchor = finder.findRequiredViewAsType(source, R.id.ll_anchor, "field 'llAnchor'", LinearLayout.class);
    // The id ll_match is bound to the field llMatchmaker. Renaming either one means changing this
    // line so the id and the field still match.
    target.llMatchmaker = finder.findRequiredViewAsType(source, R.id.ll_match, "field 'llMatchmaker'", LinearLayout.class);
    target.ivGoldcarmen = finder.findRequiredViewAsType(source, R.id.iv_goldcarmen, "field 'ivGoldcarmen'", ImageView.class);
    target.ivPurplecarmen = finder.findRequiredViewAsType(source, R.id.iv_purplecarmen, "field 'ivPurplecarmen'", ImageView.class);
    target.ivRedcarmen = finder.findRequiredViewAsType(source, R.id.iv_redcarmen, "field 'ivRedcarmen'", ImageView.class);
    target.llMark = finder.findRequiredViewAsType(source, R.id.ll_mark, "field 'llMark'", LinearLayout.class);
    // Same mismatch as llMatchmaker: the id tv_match feeds the field tv_matchmaker.
    target.tv_matchmaker = finder.findRequiredViewAsType(source, R.id.tv_match, "field 'tv_matchmaker'", TextView.class);
    target.tvLadycharm = finder.findRequiredViewAsType(source, R.id.tv_ladycharm, "field 'tvLadycharm'", TextView.class);
    target.rlLadycharm = finder.findRequiredViewAsType(source, R.id.rl_ladycharm, "field 'rlLadycharm'", RelativeLayout.class);
    target.tvLadyresponseRate = finder.findRequiredViewAsType(source, R.id.tv_ladyresponseRate, "field 'tvLadyresponseRate'", TextView.class);
    target.rlLadyresponseRate = finder.findRequiredViewAsType(source, R.id.rl_ladyresponseRate, "field 'rlLadyresponseRate'", RelativeLayout.class);
    target.tvLadyassess = finder.findRequiredViewAsType(source, R.id.tv_ladyassess, "field 'tvLadyassess'", TextView.class);
    target.rlLadyassess = finder.findRequiredViewAsType(source, R.id.rl_ladyassess, "field 'rlLadyassess'", RelativeLayout.class);
    target.llLadyParams = finder.findRequiredViewAsType(source, R.id.ll_lady_params, "field 'llLadyParams'", LinearLayout.class);
    target.tvMancharm = finder.findRequiredViewAsType(source, R.id.tv_mancharm, "field 'tvMancharm'", TextView.class);
    target.rlMancharm = finder.findRequiredViewAsType(source, R.id.rl_mancharm, "field 'rlMancharm'", RelativeLayout.class);
    target.tvManplute = finder.findRequiredViewAsType(source, R.id.tv_manplute, "field 'tvManplute'", TextView.class);
    target.rlManplute = finder.findRequiredViewAsType(source, R.id.rl_manplute, "field 'rlManplute'", RelativeLayout.class);
    target.llManParams = finder.findRequiredViewAsType(source, R.id.ll_man_params, "field 'llManParams'", LinearLayout.class);
    target.llUserparams = finder.findRequiredViewAsType(source, R.id.ll_userparams, "field 'llUserparams'", LinearLayout.class);
    target.magicIndicator = finder.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.lineAddNavigationFixation = finder.findRequiredViewAsType(source, R.id.line_add_navigation_fixation, "field 'lineAddNavigationFixation'", LinearLayout.class);
    // The declared class must match the actual widget type in the layout. If the layout uses a
    // different view class here, castView throws at bind time.
    target.viewPager = finder.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", CustomViewPager.class);
    target.myScrollview = finder.findRequiredViewAsType(source, R.id.myScrollview, "field 'myScrollview'", ObservableScrollView.class);
    target.lineAddNavigationSuspension = finder.findRequiredViewAsType(source, R.id.line_add_navigation_suspension, "field 'lineAddNavigationSuspension'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // ivMore is bound without a listener, so a tap on it never reaches onViewClicked through this
    // binder.
    target.ivMore = finder.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
    target.ll_title = finder.findRequiredViewAsType(source, R.id.ll_title, "field 'll_title'", LinearLayout.class);
    // The id tvnickname has no underscore, unlike most ids in this class. The field name
    // tvNickname does not follow it.
    target.tvNickname = finder.findRequiredViewAsType(source, R.id.tvnickname, "field 'tvNickname'", TextView.class);
    target.tv_voice_distance = finder.findRequiredViewAsType(source, R.id.tv_voice_distance, "field 'tv_voice_distance'", TextView.class);
    target.tv_hello = finder.findRequiredViewAsType(source, R.id.tv_hello, "field 'tv_hello'", TextView.class);
    target.ll_header = finder.findRequiredViewAsType(source, R.id.ll_header, "field 'll_header'", LinearLayout.class);
    target.iv_left = finder.findRequiredViewAsType(source, R.id.iv_left, "field 'iv_left'", ImageView.class);
    target.iv_empty = finder.findRequiredViewAsType(source, R.id.iv_empty, "field 'iv_empty'", ImageView.class);
    target.music_move_bottom = finder.findRequiredViewAsType(source, R.id.music_move_bottom, "field 'music_move_bottom'", SLoadingIndicatorView.class);
    target.tv_call_right = finder.findRequiredViewAsType(source, R.id.tv_call_right, "field 'tv_call_right'", TextView.class);
    target.iv_right = finder.findRequiredViewAsType(source, R.id.iv_right, "field 'iv_right'", ImageView.class);
    target.ll_feel = finder.findRequiredViewAsType(source, R.id.ll_feel, "field 'll_feel'", LinearLayout.class);
    target.tv_feel = finder.findRequiredViewAsType(source, R.id.tv_feel, "field 'tv_feel'", TextView.class);
    target.iv_status = finder.findRequiredViewAsType(source, R.id.iv_status, "field 'iv_status'", ImageView.class);
    // ll_single follows the same two-step pattern as the other clickable views. It is the last
    // clickable view that also fills a target field.
    view = finder.findRequiredView(source, R.id.ll_single, "field 'll_single' and method 'onViewClicked'");
    target.ll_single = finder.castView(view, R.id.ll_single, "field 'll_single'", LinearLayout.class);
    llSingleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_single = finder.findRequiredViewAsType(source, R.id.tv_single, "field 'tv_single'", TextView.class);
    target.ll_ladyverify = finder.findRequiredViewAsType(source, R.id.ll_ladyverify, "field 'll_ladyverify'", LinearLayout.class);
    target.iv_verifyhead_img = finder.findRequiredViewAsType(source, R.id.iv_verifyhead_img, "field 'iv_verifyhead_img'", ImageView.class);
    target.rl_verifyhead_img = finder.findRequiredViewAsType(source, R.id.rl_verifyhead_img, "field 'rl_verifyhead_img'", RelativeLayout.class);
    // iv_close gets only a listener. The description mentions just the method, and the target
    // never receives the view, so ivCloseView is its only reference.
    view = finder.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // rl_move is bound in the same way as iv_close: a listener with no target field.
    view = finder.findRequiredView(source, R.id.rl_move, "method 'onViewClicked'");
    rlMoveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Undoes the constructor in two passes: first the target's fields, then the listeners. The
   * binder itself is released last.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind lands here because this.target was nulled at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling every field stops the activity from holding views of the layout after unbind. Any
    // later use of these fields by the activity then gets a NullPointerException.
    target.ll_to_perfect_data = null;
    target.rb_attention = null;
    target.ll_real_name = null;
    target.ll_to_record = null;
    target.rb_examine = null;
    target.ll_bottom = null;
    target.llMsg = null;
    target.ll_hello = null;
    target.llCall = null;
    target.llCallVog = null;
    target.headbanner = null;
    target.tvLiveName = null;
    target.llLive = null;
    target.rlHead = null;
    target.tvName = null;
    target.llVoiceSign = null;
    target.rbLady = null;
    target.rbMan = null;
    target.llLevelBg = null;
    target.tv_level = null;
    target.ivAnchor = null;
    target.tvAnchor = null;
    target.ll_anchor_type = null;
    target.llAnchor = null;
    target.llMatchmaker = null;
    target.ivGoldcarmen = null;
    target.ivPurplecarmen = null;
    target.ivRedcarmen = null;
    target.llMark = null;
    target.tv_matchmaker = null;
    target.tvLadycharm = null;
    target.rlLadycharm = null;
    target.tvLadyresponseRate = null;
    target.rlLadyresponseRate = null;
    target.tvLadyassess = null;
    target.rlLadyassess = null;
    target.llLadyParams = null;
    target.tvMancharm = null;
    target.rlMancharm = null;
    target.tvManplute = null;
    target.rlManplute = null;
    target.llManParams = null;
    target.llUserparams = null;
    target.magicIndicator = null;
    target.lineAddNavigationFixation = null;
    target.viewPager = null;
    target.myScrollview = null;
    target.lineAddNavigationSuspension = null;
    target.ivBack = null;
    target.ivMore = null;
    target.ll_title = null;
    target.tvNickname = null;
    target.tv_voice_distance = null;
    target.tv_hello = null;
    target.ll_header = null;
    target.iv_left = null;
    target.iv_empty = null;
    target.music_move_bottom = null;
    target.tv_call_right = null;
    target.iv_right = null;
    target.ll_feel = null;
    target.tv_feel = null;
    target.iv_status = null;
    target.ll_single = null;
    target.tv_single = null;
    target.ll_ladyverify = null;
    target.iv_verifyhead_img = null;
    target.rl_verifyhead_img = null;

    // Listeners are removed through the binder's own fields, not the target's, because the
    // target's fields are already null at this point. Also, iv_close and rl_move were never stored
    // on the target. Removing the listeners also drops each listener's captured reference to the
    // target.
    llToPerfectDataView.setOnClickListener(null);
    llToPerfectDataView = null;
    rbAttentionView.setOnClickListener(null);
    rbAttentionView = null;
    llToRecordView.setOnClickListener(null);
    llToRecordView = null;
    llMsgView.setOnClickListener(null);
    llMsgView = null;
    llCallView.setOnClickListener(null);
    llCallView = null;
    llLiveView.setOnClickListener(null);
    llLiveView = null;
    llVoiceSignView.setOnClickListener(null);
    llVoiceSignView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llSingleView.setOnClickListener(null);
    llSingleView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    rlMoveView.setOnClickListener(null);
    rlMoveView = null;

    // Done last, so that the guard above rejects any further call to unbind.
    this.target = null;
  }
}
