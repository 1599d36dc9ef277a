/*
 * Wires AnchorSettingActivity's view fields and five click targets, following ButterKnife's
 * ViewBinder and Unbinder contracts. bind creates a Binding, whose constructor looks up every view
 * in the source through the Finder, stores each in the activity's field and attaches debounced
 * listeners that all call the activity's single onViewClicked. The Binding keeps the target and
 * the list of clickable views as its only state, and unbind reverses the work: it nulls every
 * field, removes the listeners and forgets the target. unbind must come after bind and run once,
 * since a second call finds the target cleared and throws.
 */
package com.mm.michat.personal.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mm.framework.widget.CircleImageView;
import com.mm.framework.widget.RoundButton;
import com.mm.framework.widget.SwitchButton;
import com.mm.michat.R;
import com.mm.michat.app.MiChatApplication;
import com.mm.michat.common.base.MichatBaseActivity;
import com.mm.michat.common.widget.LinearLayoutManagerWrapper;
import com.mm.michat.common.widget.MZbanner.MZBannerView;
import com.mm.michat.home.ui.widget.ObservableScrollView;
import com.mm.michat.personal.model.AnchorSettingModel;
import com.mm.michat.personal.model.PersonalListBean;
import java.util.ArrayList;
import java.util.List;
import org.greenrobot.eventbus.ThreadMode;
import com.bumptech.glide.Glide;
import unnamed.WindowUtils;
import unnamed.DividerItemDecoration;
import unnamed.Logger;
import unnamed.ConfirmDialog;
import unnamed.FaceAuthOkEvent;
import unnamed.ViewUtils;
import unnamed.DeepLinkHandler;
import unnamed.HttpCallback;
import unnamed.HintDialog;
import unnamed.HolderFactory;
import unnamed.BannerHolderCreator;
import unnamed.VoiceVideoSwitchEvent;
import unnamed.UserSessionStore;
import unnamed.PageNavigator;
import unnamed.MenuAdapter;
import unnamed.AccessModel;
import unnamed.UrlUtil;
import unnamed.DensityUtils;
import unnamed.StatusBarHelper;
import unnamed.StringUtils;
import unnamed.ToastUtil;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/** Binds AnchorSettingActivity's views and clicks (written in the shape of the ButterKnife binders in the tree). */
public final class AnchorSettingActivity_ViewBinder implements ViewBinder<AnchorSettingActivity> {
  /**
   * The activity is the target whose fields get filled; source is the object the Finder searches
   * for each id.
   */
  @Override
  public Unbinder bind(Finder finder, AnchorSettingActivity target, Object source) {
    // All binding happens in the Binding constructor, so by the time bind returns every field
    // below is set, or an exception has ended the bind.
    return new Binding<>(target, finder, source);
  }

  /**
   * Holds what unbind needs to undo: the target whose fields were filled and the views that got
   * listeners; through T it also binds subclasses of the activity.
   */
  static final class Binding<T extends AnchorSettingActivity> implements Unbinder {
    /**
     * Nulled in unbind; a null value here is how a repeated unbind is detected.
     */
    private T target;
    /**
     * Gets each view as its listener is attached, so unbind detaches exactly the views this
     * binding touched, whatever their ids.
     */
    private final java.util.List<View> clickViews = new java.util.ArrayList<>();

    /**
     * target is final so the anonymous listeners can capture it; they keep pointing at that
     * instance even after the field is cleared, which is why unbind also removes them.
     */
    Binding(final T target, Finder finder, Object source) {
      this.target = target;
      // Each required lookup throws if the id is absent from the source, naming the field in its
      // message, and casts the view to the given type, so a layout that lacks one of these ids or
      // uses a different widget class stops binding here rather than leaving a null field.
      target.civUserhead = finder.findRequiredViewAsType(source, R.id.civ_userhead, "field 'civUserhead'", CircleImageView.class);
      target.tvNickname = finder.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
      target.btnVerify = finder.findRequiredViewAsType(source, R.id.btn_verify, "field 'btnVerify'", RoundButton.class);
      target.llTitleuserinfo = finder.findRequiredViewAsType(source, R.id.ll_titleuserinfo, "field 'llTitleuserinfo'", LinearLayout.class);
      target.rlvMenulist = finder.findRequiredViewAsType(source, R.id.rlv_menulist, "field 'rlvMenulist'", RecyclerView.class);
      target.tvChartitle = finder.findRequiredViewAsType(source, R.id.tv_chartitle, "field 'tvChartitle'", TextView.class);
      target.sbCharswitch = finder.findRequiredViewAsType(source, R.id.sb_charswitch, "field 'sbCharswitch'", SwitchButton.class);
      target.charhinttext = finder.findRequiredViewAsType(source, R.id.charhinttext, "field 'charhinttext'", TextView.class);
      target.llCharswitchsetting = finder.findRequiredViewAsType(source, R.id.ll_charswitchsetting, "field 'llCharswitchsetting'", RelativeLayout.class);
      // The dividers are taken as plain View, so any widget type in the layout fits them.
      target.dividerChar = finder.findRequiredView(source, R.id.divider_char, "field 'dividerChar'");
      target.tvAudiotitle = finder.findRequiredViewAsType(source, R.id.tv_audiotitle, "field 'tvAudiotitle'", TextView.class);
      target.sbAudioswitch = finder.findRequiredViewAsType(source, R.id.sb_audioswitch, "field 'sbAudioswitch'", SwitchButton.class);
      target.audiohinttext = finder.findRequiredViewAsType(source, R.id.audiohinttext, "field 'audiohinttext'", TextView.class);
      target.btnAudioprice = finder.findRequiredViewAsType(source, R.id.btn_audioprice, "field 'btnAudioprice'", RoundButton.class);
      target.ivdividerVoice = finder.findRequiredViewAsType(source, R.id.ivdivider_voice, "field 'ivdividerVoice'", ImageView.class);
      target.llAudiopricesetting = finder.findRequiredViewAsType(source, R.id.ll_audiopricesetting, "field 'llAudiopricesetting'", LinearLayout.class);
      target.llAudioswitchsetting = finder.findRequiredViewAsType(source, R.id.ll_audioswitchsetting, "field 'llAudioswitchsetting'", RelativeLayout.class);
      target.dividerVoice = finder.findRequiredView(source, R.id.divider_voice, "field 'dividerVoice'");
      target.llAnchorsetting = finder.findRequiredViewAsType(source, R.id.ll_anchorsetting, "field 'llAnchorsetting'", LinearLayout.class);
      target.cvAdbanner = finder.findRequiredViewAsType(source, R.id.cv_adbanner, "field 'cvAdbanner'", CardView.class);
      target.osvContent = finder.findRequiredViewAsType(source, R.id.osv_content, "field 'osvContent'", ObservableScrollView.class);
      target.adbanner = finder.findRequiredViewAsType(source, R.id.adbanner, "field 'adbanner'", MZBannerView.class);
      target.ivVerify = finder.findRequiredViewAsType(source, R.id.iv_verify, "field 'ivVerify'", ImageView.class);
      target.tvVerify = finder.findRequiredViewAsType(source, R.id.tv_verify, "field 'tvVerify'", TextView.class);
      target.llVerify = finder.findRequiredViewAsType(source, R.id.ll_verify, "field 'llVerify'", LinearLayout.class);
      target.ivCertified = finder.findRequiredViewAsType(source, R.id.iv_certified, "field 'ivCertified'", ImageView.class);
      target.tvCertified = finder.findRequiredViewAsType(source, R.id.tv_certified, "field 'tvCertified'", TextView.class);
      target.llCertified = finder.findRequiredViewAsType(source, R.id.ll_certified, "field 'llCertified'", LinearLayout.class);
      target.tvVideotitle = finder.findRequiredViewAsType(source, R.id.tv_videotitle, "field 'tvVideotitle'", TextView.class);
      target.sbVideoswitch = finder.findRequiredViewAsType(source, R.id.sb_videoswitch, "field 'sbVideoswitch'", SwitchButton.class);
      target.videohinttext = finder.findRequiredViewAsType(source, R.id.videohinttext, "field 'videohinttext'", TextView.class);
      target.btnVideoprice = finder.findRequiredViewAsType(source, R.id.btn_videoprice, "field 'btnVideoprice'", RoundButton.class);
      target.ivdividerVideo = finder.findRequiredViewAsType(source, R.id.ivdivider_video, "field 'ivdividerVideo'", ImageView.class);
      target.llVideopricesetting = finder.findRequiredViewAsType(source, R.id.ll_videopricesetting, "field 'llVideopricesetting'", LinearLayout.class);
      target.llVideoswitchsetting = finder.findRequiredViewAsType(source, R.id.ll_videoswitchsetting, "field 'llVideoswitchsetting'", RelativeLayout.class);
      target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      target.rbReloading = finder.findRequiredViewAsType(source, R.id.rb_reloading, "field 'rbReloading'", RoundButton.class);
      target.rlErrorcontent = finder.findRequiredViewAsType(source, R.id.rl_errorcontent, "field 'rlErrorcontent'", RelativeLayout.class);
      // The same id as btnVerify is looked up again, this time described as the target of
      // onViewClicked, so a lookup error names the method rather than the field.
      View btnVerifyView = finder.findRequiredView(source, R.id.btn_verify, "method 'onViewClicked'");
      clickViews.add(btnVerifyView);
      // DebouncingOnClickListener ignores clicks that arrive before the main thread has run the
      // re-enable it posts after the last accepted click, so a fast double tap calls onViewClicked
      // once.
      btnVerifyView.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // All five click targets share this one handler, so onViewClicked has to tell them apart
          // by the view's id; a new clickable id added here needs a matching case there.
          target.onViewClicked(p0);
        }
      });
      // The title user-info row is both a bound field and a click target, like the verify button.
      View llTitleuserinfoView = finder.findRequiredView(source, R.id.ll_titleuserinfo, "method 'onViewClicked'");
      clickViews.add(llTitleuserinfoView);
      llTitleuserinfoView.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // Only the price rows are bound for clicks here; the switch buttons get no listener from
      // this binder.
      View llAudiopricesettingView = finder.findRequiredView(source, R.id.ll_audiopricesetting, "method 'onViewClicked'");
      clickViews.add(llAudiopricesettingView);
      llAudiopricesettingView.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      View llVideopricesettingView = finder.findRequiredView(source, R.id.ll_videopricesetting, "method 'onViewClicked'");
      clickViews.add(llVideopricesettingView);
      llVideopricesettingView.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // The reload button in the error panel goes through the same handler as the rest.
      View rbReloadingView = finder.findRequiredView(source, R.id.rb_reloading, "method 'onViewClicked'");
      clickViews.add(rbReloadingView);
      rbReloadingView.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }

    /**
     * Runs once per bind, typically when the activity is torn down.
     */
    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind throws instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Each field set in the constructor is nulled here, so the activity holds no views after
      // unbinding; a field added to the constructor must be added to this list too.
      target.civUserhead = null;
      target.tvNickname = null;
      target.btnVerify = null;
      target.llTitleuserinfo = null;
      target.rlvMenulist = null;
      target.tvChartitle = null;
      target.sbCharswitch = null;
      target.charhinttext = null;
      target.llCharswitchsetting = null;
      target.dividerChar = null;
      target.tvAudiotitle = null;
      target.sbAudioswitch = null;
      target.audiohinttext = null;
      target.btnAudioprice = null;
      target.ivdividerVoice = null;
      target.llAudiopricesetting = null;
      target.llAudioswitchsetting = null;
      target.dividerVoice = null;
      target.llAnchorsetting = null;
      target.cvAdbanner = null;
      target.osvContent = null;
      target.adbanner = null;
      target.ivVerify = null;
      target.tvVerify = null;
      target.llVerify = null;
      target.ivCertified = null;
      target.tvCertified = null;
      target.llCertified = null;
      target.tvVideotitle = null;
      target.sbVideoswitch = null;
      target.videohinttext = null;
      target.btnVideoprice = null;
      target.ivdividerVideo = null;
      target.llVideopricesetting = null;
      target.llVideoswitchsetting = null;
      target.tvTitle = null;
      target.rbReloading = null;
      target.rlErrorcontent = null;
      // Removing the listeners drops the views' references to the captured target, which the
      // anonymous classes would otherwise keep as long as the views exist.
      for (View view : clickViews) {
        view.setOnClickListener(null);
      }
      // Clearing the list and then the target lets the Binding release both the views and the
      // activity.
      clickViews.clear();
      this.target = null;
    }
  }
}
