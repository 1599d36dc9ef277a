/*
 * Binds the live blind-date video screen's views to fields of the target activity and sends clicks
 * on fourteen of those views to its single onViewClicked(View) handler. The constructor looks up
 * each view by resource ID through the Finder and casts it to the field's type. For each clickable
 * view it also keeps a private reference and installs a debouncing listener. unbind() reverses
 * this: it nulls every target field, detaches each listener through the saved references and then
 * drops the target, so it can succeed only once.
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

import com.faceunity.ui.MyBeautyControlView;
import com.mm.framework.widget.RoundButton;
import com.mm.michat.R;
import com.mm.michat.collect.activity.BlinddateLiveVideoActivity;
import com.tencent.ilivesdk.view.AVRootView;

/**
 * T lets the binder accept the activity or any subclass of it. target is held only until unbind()
 * clears it, and a null target is how unbind() detects that bindings were already cleared.
 */
public class BlinddateLiveVideoActivityBinder<T extends BlinddateLiveVideoActivity> implements Unbinder {
  protected T target;

  /**
   * Each xxxView field keeps the raw clicked view separately from the typed field on the target,
   * so unbind() can still remove the listener after the target fields are nulled. arbExitView has
   * no target field, so this is its only reference.
   */
  private View viewForClickView;

  private View layoutNoVoiceMemoView;

  private View imgAddVoiceMemoView;

  private View layoutYesVoiceMemoView;

  private View layoutPlayView;

  private View imgPlayVoiceMemoView;

  private View imgModifyVoiceMemoView;

  private View imgFullGuideView;

  private View btnStartView;

  private View ivClosevidechatView;

  private View imgLiveTipsView;

  private View imgSwitchCameraView;

  private View imgBeatifulView;

  private View arbExitView;

  /**
   * Statements run in order, and every findRequired call throws if the ID is absent from source.
   * castView throws if the view is not of the requested class. Either way the constructor aborts
   * with earlier fields already set and earlier listeners already attached, and no Unbinder is
   * returned. The quoted description strings only label the failure message.
   */
  public BlinddateLiveVideoActivityBinder(final T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType does the lookup and the cast in one call. It is used wherever no
    // listener is needed, so the raw View does not have to be kept.
    target.avRootView = finder.findRequiredViewAsType(source, R.id.av_root_view, "field 'avRootView'", AVRootView.class);
    View view;
    // For clickable views the lookup and the cast are split. The uncast View is needed for
    // setOnClickListener and for the saved reference, while the cast result goes to the typed
    // field.
    view = finder.findRequiredView(source, R.id.viewforclick, "field 'viewForClick' and method 'onViewClicked'");
    target.viewForClick = finder.castView(view, R.id.viewforclick, "field 'viewForClick'", ImageView.class);
    viewForClickView = view;
    // DebouncingOnClickListener forwards to doClick only while ButterKnife's shared enabled flag
    // is set. It clears that flag on each accepted click and resets it from a runnable posted to
    // the view. As a result, rapid taps on any of these views, even different ones, fire the
    // handler only once until that reset runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All clicks share one handler, so the clicked view v is the only thing that tells
        // onViewClicked which of the fourteen sources fired.
        target.onViewClicked(v);
      }
    });
    target.txtStartTips = finder.findRequiredViewAsType(source, R.id.txt_start_tips, "field 'txtStartTips'", TextView.class);
    target.layoutExit = finder.findRequiredViewAsType(source, R.id.layout_exit, "field 'layoutExit'", RelativeLayout.class);
    target.layoutLine3 = finder.findRequiredViewAsType(source, R.id.layout_line3, "field 'layoutLine3'", LinearLayout.class);
    target.layoutSubTips = finder.findRequiredViewAsType(source, R.id.layout_sub_tips, "field 'layoutSubTips'", LinearLayout.class);
    // layout_no_voice_memo and layout_yes_voice_memo get separate listeners, and both reach the
    // same handler.
    view = finder.findRequiredView(source, R.id.layout_no_voice_memo, "field 'layoutNoVoiceMemo' and method 'onViewClicked'");
    target.layoutNoVoiceMemo = finder.castView(view, R.id.layout_no_voice_memo, "field 'layoutNoVoiceMemo'", RelativeLayout.class);
    layoutNoVoiceMemoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layoutStart = finder.findRequiredViewAsType(source, R.id.layout_start, "field 'layoutStart'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.img_add_voice_memo, "field 'imgAddVoiceMemo' and method 'onViewClicked'");
    target.imgAddVoiceMemo = finder.castView(view, R.id.img_add_voice_memo, "field 'imgAddVoiceMemo'", ImageView.class);
    imgAddVoiceMemoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_yes_voice_memo, "field 'layoutYesVoiceMemo' and method 'onViewClicked'");
    target.layoutYesVoiceMemo = finder.castView(view, R.id.layout_yes_voice_memo, "field 'layoutYesVoiceMemo'", RelativeLayout.class);
    layoutYesVoiceMemoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_play, "field 'layoutPlay' and method 'onViewClicked'");
    target.layoutPlay = finder.castView(view, R.id.layout_play, "field 'layoutPlay'", RelativeLayout.class);
    layoutPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layoutVoiceMemo = finder.findRequiredViewAsType(source, R.id.layout_voice_memo, "field 'layoutVoiceMemo'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.img_play_voice_memo, "field 'imgPlayVoiceMemo' and method 'onViewClicked'");
    target.imgPlayVoiceMemo = finder.castView(view, R.id.img_play_voice_memo, "field 'imgPlayVoiceMemo'", ImageView.class);
    imgPlayVoiceMemoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.txtVoiceMomoDuration = finder.findRequiredViewAsType(source, R.id.txt_voice_momo_duration, "field 'txtVoiceMomoDuration'", TextView.class);
    view = finder.findRequiredView(source, R.id.img_modify_voice_memo, "field 'imgModifyVoiceMemo' and method 'onViewClicked'");
    target.imgModifyVoiceMemo = finder.castView(view, R.id.img_modify_voice_memo, "field 'imgModifyVoiceMemo'", ImageView.class);
    imgModifyVoiceMemoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.img_full_guide, "field 'imgFullGuide' and method 'onViewClicked'");
    target.imgFullGuide = finder.castView(view, R.id.img_full_guide, "field 'imgFullGuide'", ImageView.class);
    imgFullGuideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlVideochatprepare = finder.findRequiredViewAsType(source, R.id.rl_videochatprepare, "field 'rlVideochatprepare'", RelativeLayout.class);
    target.txtPrice = finder.findRequiredViewAsType(source, R.id.txt_price, "field 'txtPrice'", TextView.class);
    view = finder.findRequiredView(source, R.id.btn_start, "field 'btnStart' and method 'onViewClicked'");
    // castView fails here unless the view under btn_start is a RoundButton or a subclass of it.
    target.btnStart = finder.castView(view, R.id.btn_start, "field 'btnStart'", RoundButton.class);
    btnStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_closevidechat, "field 'ivClosevidechat' and method 'onViewClicked'");
    target.ivClosevidechat = finder.castView(view, R.id.iv_closevidechat, "field 'ivClosevidechat'", ImageView.class);
    ivClosevidechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layoutTips = finder.findRequiredViewAsType(source, R.id.layout_tips, "field 'layoutTips'", RelativeLayout.class);
    target.txtTips = finder.findRequiredViewAsType(source, R.id.txt_tips, "field 'txtTips'", TextView.class);
    target.txtTips1 = finder.findRequiredViewAsType(source, R.id.txt_tips1, "field 'txtTips1'", TextView.class);
    view = finder.findRequiredView(source, R.id.img_live_tips, "field 'imgLiveTips' and method 'onViewClicked'");
    target.imgLiveTips = finder.castView(view, R.id.img_live_tips, "field 'imgLiveTips'", ImageView.class);
    imgLiveTipsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.img_switch_camera, "field 'imgSwitchCamera' and method 'onViewClicked'");
    target.imgSwitchCamera = finder.castView(view, R.id.img_switch_camera, "field 'imgSwitchCamera'", ImageView.class);
    imgSwitchCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.img_beatiful, "field 'imgBeatiful' and method 'onViewClicked'");
    target.imgBeatiful = finder.castView(view, R.id.img_beatiful, "field 'imgBeatiful'", ImageView.class);
    imgBeatifulView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // mybeautyview is bound as a field only, with no click wiring, just like the other AsType
    // lookups.
    target.mybeautyview = finder.findRequiredViewAsType(source, R.id.mybeautyview, "field 'mybeautyview'", MyBeautyControlView.class);
    target.llInvideochating = finder.findRequiredViewAsType(source, R.id.ll_invideochating, "field 'llInvideochating'", LinearLayout.class);
    // For arb_exit only the click is bound: no target field receives the view, so the activity can
    // reach it only through the click argument. unbind() can clear its listener only through
    // arbExitView.
    view = finder.findRequiredView(source, R.id.arb_exit, "method 'onViewClicked'");
    arbExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // this.target is copied to a local and checked first. After a completed unbind() it is null,
    // so a second call throws IllegalStateException instead of writing to the activity again.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling these fields stops the activity from referencing the view hierarchy. The list
    // mirrors the assignments in the constructor, so any field bound there must also be cleared
    // here.
    target.avRootView = null;
    target.viewForClick = null;
    target.txtStartTips = null;
    target.layoutExit = null;
    target.layoutLine3 = null;
    target.layoutSubTips = null;
    target.layoutNoVoiceMemo = null;
    target.layoutStart = null;
    target.imgAddVoiceMemo = null;
    target.layoutYesVoiceMemo = null;
    target.layoutPlay = null;
    target.layoutVoiceMemo = null;
    target.imgPlayVoiceMemo = null;
    target.txtVoiceMomoDuration = null;
    target.imgModifyVoiceMemo = null;
    target.imgFullGuide = null;
    target.rlVideochatprepare = null;
    target.txtPrice = null;
    target.btnStart = null;
    target.ivClosevidechat = null;
    target.layoutTips = null;
    target.txtTips = null;
    target.txtTips1 = null;
    target.imgLiveTips = null;
    target.imgSwitchCamera = null;
    target.imgBeatiful = null;
    target.mybeautyview = null;
    target.llInvideochating = null;

    // Each saved view has its listener removed before the reference is dropped. This detaches the
    // anonymous listeners, which capture target, from views that may outlive the activity. These
    // calls assume the constructor completed, which holds because a binder only exists if it did.
    viewForClickView.setOnClickListener(null);
    viewForClickView = null;
    layoutNoVoiceMemoView.setOnClickListener(null);
    layoutNoVoiceMemoView = null;
    imgAddVoiceMemoView.setOnClickListener(null);
    imgAddVoiceMemoView = null;
    layoutYesVoiceMemoView.setOnClickListener(null);
    layoutYesVoiceMemoView = null;
    layoutPlayView.setOnClickListener(null);
    layoutPlayView = null;
    imgPlayVoiceMemoView.setOnClickListener(null);
    imgPlayVoiceMemoView = null;
    imgModifyVoiceMemoView.setOnClickListener(null);
    imgModifyVoiceMemoView = null;
    imgFullGuideView.setOnClickListener(null);
    imgFullGuideView = null;
    btnStartView.setOnClickListener(null);
    btnStartView = null;
    ivClosevidechatView.setOnClickListener(null);
    ivClosevidechatView = null;
    imgLiveTipsView.setOnClickListener(null);
    imgLiveTipsView = null;
    imgSwitchCameraView.setOnClickListener(null);
    imgSwitchCameraView = null;
    imgBeatifulView.setOnClickListener(null);
    imgBeatifulView = null;
    arbExitView.setOnClickListener(null);
    arbExitView = null;

    // Clearing target last is what makes any later unbind() hit the guard above.
    this.target = null;
  }
}
