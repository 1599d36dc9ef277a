/*
 * Connects a ChooseSexActivity to its layout. bind returns a Binding that fills eighteen view
 * fields of the activity through the Finder and puts one debounced click listener on each of seven
 * views, all routed to the activity's onViewClicked. The seven clicked views are kept in a list so
 * that unbind can take their listeners off after it clears the fields. Each Binding can be unbound
 * once; a second call throws, because the first call drops the target.
 */
package com.mm.michat.login.ui.activity;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import cn.qqtheme.framework.widget.WheelView;
import com.google.gson.Gson;
import com.mm.michat.R;
import com.mm.michat.app.MiChatApplication;
import com.mm.michat.common.base.MichatBaseActivity;
import com.mm.michat.common.widget.AlxUrlTextView;
import com.mm.michat.login.entity.NewUserInfo;
import com.mm.michat.personal.model.PersonalInfo;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import unnamed.AccountManager;
import unnamed.AccessModel;
import unnamed.AesCrypto;
import unnamed.AppConstants;
import unnamed.AppPrefs;
import unnamed.ConfirmDialog;
import unnamed.DatePickerDialog;
import unnamed.DensityUtils;
import unnamed.HttpCallback;
import unnamed.LiveUtils;
import unnamed.LoadingHelper;
import unnamed.LoginModeHolder;
import unnamed.Logger;
import unnamed.PageNavigator;
import unnamed.PickerDialogBase;
import unnamed.ReLoginManager;
import unnamed.StatusBarUtil;
import unnamed.StringUtils;
import unnamed.ToastUtil;
import unnamed.TrendNavigator;
import unnamed.UserSessionStore;
import org.greenrobot.eventbus.EventBus;

import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/** Binds ChooseSexActivity's views and clicks (written in the shape of the ButterKnife binders in the tree). */
public final class ChooseSexActivity_ViewBinder implements ViewBinder<ChooseSexActivity> {
  /**
   * The target is the activity whose fields get filled, and source is where the Finder searches
   * for views. The returned Unbinder is the only handle that can later undo both the fields and
   * the listeners.
   */
  @Override
  public Unbinder bind(Finder finder, ChooseSexActivity target, Object source) {
    return new Binding<>(target, finder, source);
  }

  /**
   * Generic over subclasses of ChooseSexActivity, so a subclass binds the same way; it only
   * touches the fields and the onViewClicked method reached through ChooseSexActivity.
   */
  static final class Binding<T extends ChooseSexActivity> implements Unbinder {
    /**
     * Not final because unbind sets it to null, and that null is what marks this Binding as spent.
     */
    private T target;
    /**
     * Each view that gets a click listener here, so unbind can reach every one of them. ll_age and
     * tv_change are reachable only through this list, because no field on the activity keeps them.
     */
    private final java.util.List<View> clickViews = new java.util.ArrayList<>();

    Binding(final T target, Finder finder, Object source) {
      this.target = target;
      // Every lookup here is required. If the id is missing from the layout, or the view is not of
      // the given class, the Finder throws and names the field from the quoted description. The
      // activity therefore fails at bind time rather than later with a null field.
      target.ivStatusbg = finder.findRequiredViewAsType(source, R.id.iv_statusbg, "field 'ivStatusbg'", ImageView.class);
      target.ivBoy = finder.findRequiredViewAsType(source, R.id.iv_boy, "field 'ivBoy'", ImageView.class);
      target.tvBoy = finder.findRequiredViewAsType(source, R.id.tv_boy, "field 'tvBoy'", TextView.class);
      target.llBoy = finder.findRequiredViewAsType(source, R.id.ll_boy, "field 'llBoy'", LinearLayout.class);
      target.ivGirl = finder.findRequiredViewAsType(source, R.id.iv_girl, "field 'ivGirl'", ImageView.class);
      target.tvGirl = finder.findRequiredViewAsType(source, R.id.tv_girl, "field 'tvGirl'", TextView.class);
      target.llGirl = finder.findRequiredViewAsType(source, R.id.ll_girl, "field 'llGirl'", LinearLayout.class);
      target.et_nickname = finder.findRequiredViewAsType(source, R.id.et_nickname, "field 'et_nickname'", EditText.class);
      target.tv_choose_age = finder.findRequiredViewAsType(source, R.id.tv_choose_age, "field 'tv_choose_age'", TextView.class);
      target.cbHint = finder.findRequiredViewAsType(source, R.id.cb_hint, "field 'cbHint'", CheckBox.class);
      target.imgInvateTipsOff = finder.findRequiredViewAsType(source, R.id.img_invate_tips_off, "field 'imgInvateTipsOff'", ImageView.class);
      target.imgInvateTipsOn = finder.findRequiredViewAsType(source, R.id.img_invate_tips_on, "field 'imgInvateTipsOn'", ImageView.class);
      target.layoutInvateClick = finder.findRequiredViewAsType(source, R.id.layout_invate_click, "field 'layoutInvateClick'", LinearLayout.class);
      target.etInvieationcode = finder.findRequiredViewAsType(source, R.id.et_invieationcode, "field 'etInvieationcode'", EditText.class);
      target.layoutInvateCode = finder.findRequiredViewAsType(source, R.id.layout_invate_code, "field 'layoutInvateCode'", LinearLayout.class);
      target.tvUseagreement2 = finder.findRequiredViewAsType(source, R.id.tv_useagreement2, "field 'tvUseagreement2'", AlxUrlTextView.class);
      target.tvCommit = finder.findRequiredViewAsType(source, R.id.tv_commit, "field 'tvCommit'", TextView.class);
      target.layoutUseagreement = finder.findRequiredViewAsType(source, R.id.layout_useagreement, "field 'layoutUseagreement'", RelativeLayout.class);
      // This is the same ll_boy view that was stored in llBoy. Each click view goes into
      // clickViews before its listener is set, so unbind can reach it even when no field holds it.
      View llBoyView = finder.findRequiredView(source, R.id.ll_boy, "method 'onViewClicked'");
      clickViews.add(llBoyView);
      // ButterKnife's DebouncingOnClickListener drops a click that arrives before the previous one
      // has been released on a later main-thread pass, so a quick double tap calls onViewClicked
      // once. The flag is shared by all these listeners, so tapping two of the views at nearly the
      // same moment also gives only one call.
      llBoyView.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // All seven listeners call the same onViewClicked with the tapped view, so anything that
          // differs per view has to be decided there from the view passed in.
          target.onViewClicked(p0);
        }
      });
      View llGirlView = finder.findRequiredView(source, R.id.ll_girl, "method 'onViewClicked'");
      clickViews.add(llGirlView);
      llGirlView.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      View tvUseagreement2View = finder.findRequiredView(source, R.id.tv_useagreement2, "method 'onViewClicked'");
      clickViews.add(tvUseagreement2View);
      tvUseagreement2View.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      View layoutInvateClickView = finder.findRequiredView(source, R.id.layout_invate_click, "method 'onViewClicked'");
      clickViews.add(layoutInvateClickView);
      layoutInvateClickView.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // ll_age gets a listener but no field on the activity; the age text shown on screen lives in
      // tv_choose_age, which is bound above.
      View llAgeView = finder.findRequiredView(source, R.id.ll_age, "method 'onViewClicked'");
      clickViews.add(llAgeView);
      llAgeView.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      View tvCommitView = finder.findRequiredView(source, R.id.tv_commit, "method 'onViewClicked'");
      clickViews.add(tvCommitView);
      tvCommitView.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // tv_change, like ll_age, is wired only for clicks and is not kept on the activity.
      View tvChangeView = finder.findRequiredView(source, R.id.tv_change, "method 'onViewClicked'");
      clickViews.add(tvChangeView);
      tvChangeView.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }

    /**
     * Fields are cleared and listeners removed before target is dropped. clickViews is then
     * emptied, so the views no longer hold this Binding, or the activity, through their listeners.
     */
    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind throws instead of quietly doing nothing, because the first unbind leaves
      // target null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.ivStatusbg = null;
      target.ivBoy = null;
      target.tvBoy = null;
      target.llBoy = null;
      target.ivGirl = null;
      target.tvGirl = null;
      target.llGirl = null;
      target.et_nickname = null;
      target.tv_choose_age = null;
      target.cbHint = null;
      target.imgInvateTipsOff = null;
      target.imgInvateTipsOn = null;
      target.layoutInvateClick = null;
      target.etInvieationcode = null;
      target.layoutInvateCode = null;
      target.tvUseagreement2 = null;
      target.tvCommit = null;
      target.layoutUseagreement = null;
      for (View view : clickViews) {
        view.setOnClickListener(null);
      }
      clickViews.clear();
      this.target = null;
    }
  }
}
