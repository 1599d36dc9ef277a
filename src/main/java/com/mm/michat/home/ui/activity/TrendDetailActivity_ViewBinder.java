/*
 * Connects TrendDetailActivity to its layout. Fourteen views are stored in activity fields, and
 * seven views (iv_topback, iv_more, tv_follow, ll_root, iv_emoticon, et_chat, rb_send) get click
 * listeners that all call target.onViewClick. Each clickable view is also kept in clickViews so
 * that unbind can detach it. unbind then nulls the fields and drops the target, and a second call
 * throws. Lookups throw when a required view is missing, so bind must run after the layout is set.
 */
package com.mm.michat.home.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.mm.framework.easyrecyclerview.EasyRecyclerView;
import com.mm.framework.shinebutton.ShineButton;
import com.mm.framework.widget.CircleImageView;
import com.mm.framework.widget.RoundButton;
import com.mm.michat.R;
import com.mm.michat.app.MiChatApplication;
import com.mm.michat.chat.ui.emoticons.QqEmoticonsToolBarView;
import com.mm.michat.chat.ui.keyboard.data.PageSetEntity;
import com.mm.michat.chat.ui.keyboard.widget.EmoticonsFuncView;
import com.mm.michat.chat.ui.keyboard.widget.EmoticonsIndicatorView;
import com.mm.michat.chat.ui.keyboard.widget.EmoticonsToolBarView;
import com.mm.michat.collect.activity.MarriageSquareActivity;
import com.mm.michat.collect.bean.BlindChatCheckBean;
import com.mm.michat.collect.dialog.OnMicTimeOutDialog;
import com.mm.michat.collect.widget.NewMultiImageView;
import com.mm.michat.collect.widget.musicmove.SLoadingIndicatorView;
import com.mm.michat.common.base.MichatBaseActivity;
import com.mm.michat.common.share.ShareBottomDialog;
import com.mm.michat.home.adapter.UserTrendsPhotoViewHolder2;
import com.mm.michat.home.params.OtherUserInfoReqParam;
import com.mm.michat.home.ui.fragment.AccusationDialog;
import com.mm.michat.personal.model.TrendsModel;
import com.mm.michat.utils.FileUtil;
import com.mm.michat.videoplayer.view.TrendVideoView;
import com.mm.michat.zego.model.TrendDetailEntity;
import com.umeng.analytics.MobclickAgent;
import java.util.ArrayList;
import java.util.List;
import unnamed.BaseRecyclerAdapter;
import unnamed.CommonDialogBuilder;
import unnamed.ChatLauncher;
import unnamed.EmoticonInputWatcher;
import unnamed.EmoticonItem;
import unnamed.EmoticonClickListener;
import unnamed.EmoticonType;
import unnamed.EmoticonsAdapter;
import unnamed.EmojiItem;
import com.bumptech.glide.Glide;
import unnamed.InputWatcher;
import unnamed.KeyboardUtils;
import unnamed.ListDialog;
import unnamed.RelationApi;
import unnamed.TextSpanUtil;
import unnamed.TrendDiscussAdapter;
import unnamed.TrendNoticeApi;
import unnamed.ActionEvent;
import unnamed.BlindDateHttpApi;
import unnamed.ViewUtils;
import unnamed.DeepLinkHandler;
import unnamed.BaseResponse;
import unnamed.HttpCallback;
import unnamed.ExtraKeys;
import unnamed.TrackManager;
import unnamed.TrendLockEvent;
import unnamed.UserInfoCache;
import unnamed.TrendNavigator;
import unnamed.LiveUtils;
import unnamed.UserSessionStore;
import unnamed.PageNavigator;
import unnamed.TrendLikeEvent;
import unnamed.FollowEvent;
import unnamed.AccessModel;
import unnamed.AppInstallChecker;
import unnamed.DensityUtils;
import unnamed.ChatManager;
import unnamed.StringUtils;
import unnamed.ToastUtil;
import unnamed.VideoPlayer;
import org.greenrobot.eventbus.EventBus;

import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/** Binds TrendDetailActivity's views and clicks (written in the shape of the ButterKnife binders in the tree). */
public final class TrendDetailActivity_ViewBinder implements ViewBinder<TrendDetailActivity> {
  /**
   * Returns the Binding, which the caller must keep in order to undo the work with unbind.
   */
  @Override
  public Unbinder bind(Finder finder, TrendDetailActivity target, Object source) {
    return new Binding<>(target, finder, source);
  }

  static final class Binding<T extends TrendDetailActivity> implements Unbinder {
    /**
     * Null only after unbind, which uses that as its already-cleared mark.
     */
    private T target;
    /**
     * Every view given a click listener in the constructor, in the order wired; unbind walks this
     * list to remove the listeners.
     */
    private final java.util.List<View> clickViews = new java.util.ArrayList<>();

    Binding(final T target, Finder finder, Object source) {
      this.target = target;
      // Views that have both a field and a click listener are looked up twice, once for each role,
      // and both lookups find the same view.
      target.iv_topback = finder.findRequiredViewAsType(source, R.id.iv_topback, "field 'iv_topback'", ImageView.class);
      target.iv_more = finder.findRequiredViewAsType(source, R.id.iv_more, "field 'iv_more'", ImageView.class);
      target.iv_emoticon = finder.findRequiredViewAsType(source, R.id.iv_emoticon, "field 'iv_emoticon'", ImageView.class);
      target.et_chat = finder.findRequiredViewAsType(source, R.id.et_chat, "field 'et_chat'", EditText.class);
      // Cast to RoundButton, so the layout must use that class for rb_send.
      target.rb_send = finder.findRequiredViewAsType(source, R.id.rb_send, "field 'rb_send'", RoundButton.class);
      target.recycler_view = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", EasyRecyclerView.class);
      target.ll_empty = finder.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
      // view_bottom is stored as a plain View with no cast.
      target.view_bottom = finder.findRequiredView(source, R.id.view_bottom, "field 'view_bottom'");
      target.rl_bottom = finder.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rl_bottom'", RelativeLayout.class);
      target.rl_emoticon = finder.findRequiredViewAsType(source, R.id.rl_emoticon, "field 'rl_emoticon'", RelativeLayout.class);
      // The three emoticon fields have names that differ from their ids (view_eiv, view_etv,
      // view_epv), so renaming either side means changing this binder.
      target.mEmoticonsIndicatorView = finder.findRequiredViewAsType(source, R.id.view_eiv, "field 'mEmoticonsIndicatorView'", EmoticonsIndicatorView.class);
      // The cast is to QqEmoticonsToolBarView, so the view at view_etv must be of that class.
      target.mEmoticonsToolBarView = finder.findRequiredViewAsType(source, R.id.view_etv, "field 'mEmoticonsToolBarView'", QqEmoticonsToolBarView.class);
      target.mEmoticonsFuncView = finder.findRequiredViewAsType(source, R.id.view_epv, "field 'mEmoticonsFuncView'", EmoticonsFuncView.class);
      target.tv_follow = finder.findRequiredViewAsType(source, R.id.tv_follow, "field 'tv_follow'", TextView.class);
      // The quoted text names the method in the error when the view is missing.
      View ivTopbackView = finder.findRequiredView(source, R.id.iv_topback, "method 'onViewClick'");
      // Recorded so that unbind can remove this listener.
      clickViews.add(ivTopbackView);
      // DebouncingOnClickListener drops further clicks on any debounced view until its re-enable
      // runs on the main thread, so a double tap gives one call.
      ivTopbackView.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // Calls through the captured constructor argument, not the field, so without being
          // detached these listeners would keep reaching the activity after unbind.
          target.onViewClick(p0);
        }
      });
      // Same pattern for iv_more: it is recorded, then routed to onViewClick.
      View ivMoreView = finder.findRequiredView(source, R.id.iv_more, "method 'onViewClick'");
      clickViews.add(ivMoreView);
      ivMoreView.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClick(p0);
        }
      });
      // tv_follow is both a field and a click source.
      View tvFollowView = finder.findRequiredView(source, R.id.tv_follow, "method 'onViewClick'");
      clickViews.add(tvFollowView);
      tvFollowView.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClick(p0);
        }
      });
      // ll_root has no field; it is looked up only to route its clicks.
      View llRootView = finder.findRequiredView(source, R.id.ll_root, "method 'onViewClick'");
      clickViews.add(llRootView);
      llRootView.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClick(p0);
        }
      });
      // iv_emoticon's clicks take the same route as the buttons.
      View ivEmoticonView = finder.findRequiredView(source, R.id.iv_emoticon, "method 'onViewClick'");
      clickViews.add(ivEmoticonView);
      ivEmoticonView.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClick(p0);
        }
      });
      // et_chat is an EditText, yet its clicks are routed the same way as the buttons.
      View etChatView = finder.findRequiredView(source, R.id.et_chat, "method 'onViewClick'");
      clickViews.add(etChatView);
      etChatView.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClick(p0);
        }
      });
      // Last of the seven; onViewClick receives the clicked view, which is all it has to tell the
      // seven sources apart.
      View rbSendView = finder.findRequiredView(source, R.id.rb_send, "method 'onViewClick'");
      clickViews.add(rbSendView);
      rbSendView.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClick(p0);
        }
      });
    }

    @Override
    public void unbind() {
      // Copies the field so the check and the clearing use one object.
      T target = this.target;
      // A second unbind fails fast.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // All fourteen fields set above are nulled here in the same order; ll_root has no field to
      // clear.
      target.iv_topback = null;
      target.iv_more = null;
      target.iv_emoticon = null;
      target.et_chat = null;
      target.rb_send = null;
      target.recycler_view = null;
      target.ll_empty = null;
      target.view_bottom = null;
      target.rl_bottom = null;
      target.rl_emoticon = null;
      target.mEmoticonsIndicatorView = null;
      target.mEmoticonsToolBarView = null;
      target.mEmoticonsFuncView = null;
      target.tv_follow = null;
      // The listeners hold the activity through the captured argument, so removing them cuts that
      // link.
      for (View view : clickViews) {
        view.setOnClickListener(null);
      }
      // Drops this Binding's references to the views.
      clickViews.clear();
      // Marks this binding as cleared.
      this.target = null;
    }
  }
}
