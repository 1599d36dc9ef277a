/*
 * Wires TopicTrendListActivity's views and click handlers, and undoes that wiring on request. bind
 * builds a Binding. Its constructor looks up each required view, stores it into the activity's
 * field, and gives four views a debouncing listener that sends the clicked view to the same
 * onViewClick. Each view given a listener is remembered in clickViews. unbind reverses all of it:
 * it nulls the seven fields, removes the listeners, and clears the target so that a second unbind
 * throws. Because every lookup is required, the views must already exist in source when Binding is
 * built.
 */
package com.mm.michat.personal.ui.activity;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.mm.framework.easyrecyclerview.EasyRecyclerView;
import com.mm.framework.widget.RoundButton;
import com.mm.michat.R;
import com.mm.michat.collect.adapter.DynamicPhotoViewHolder;
import com.mm.michat.collect.adapter.DynamicVideoViewHolder;
import com.mm.michat.collect.bean.TopicListBean;
import com.mm.michat.common.base.MichatBaseActivity;
import com.mm.michat.common.widget.LinearLayoutManagerWrapper;
import com.mm.michat.personal.model.TrendsModel;
import com.mm.michat.zego.dialog.CenterTipsDialog;
import java.util.ArrayList;
import java.util.List;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import unnamed.AppLogger;
import unnamed.BlindDateHelper;
import unnamed.LiveUtils;
import unnamed.RecyclerArrayAdapter;
import unnamed.AvatarResUtil;
import unnamed.BaseViewHolder2;
import unnamed.BlurTransformation;
import unnamed.DensityUtil;
import org.greenrobot.eventbus.Subscribe;
import unnamed.FollowEvent;
import com.bumptech.glide.Glide;
import unnamed.MessageCallback;
import unnamed.Navigator;
import unnamed.NetworkStateEvent;
import unnamed.ClickFilter;
import unnamed.Router;
import unnamed.ScreenUtil2;
import unnamed.ScrollPlayHelper;
import unnamed.StatusBarHelper;
import unnamed.ToastUtil;
import unnamed.TrendLikeEvent;
import unnamed.TrendLockEvent;
import unnamed.TrendsListState;
import unnamed.UserApi;
import unnamed.VideoPlayer;

import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/** Binds TopicTrendListActivity's views and clicks (written in the shape of the ButterKnife binders in the tree). */
public final class TopicTrendListActivity_ViewBinder implements ViewBinder<TopicTrendListActivity> {
  @Override
  public Unbinder bind(Finder finder, TopicTrendListActivity target, Object source) {
    // unbind is reached only through the Binding returned here.
    return new Binding<>(target, finder, source);
  }

  /**
   * Bound to T rather than the activity type, so a subclass of TopicTrendListActivity is accepted.
   */
  static final class Binding<T extends TopicTrendListActivity> implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null, which is how a repeated unbind is detected.
     */
    private T target;
    /**
     * Views that were given a click listener here, so that unbind can remove exactly those.
     */
    private final java.util.List<View> clickViews = new java.util.ArrayList<>();

    Binding(final T target, Finder finder, Object source) {
      this.target = target;
      // Each required lookup fails with an exception naming the quoted field if the id is not in
      // source; the AsType form also casts to the given class.
      target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EasyRecyclerView.class);
      target.iv_go_top = finder.findRequiredViewAsType(source, R.id.iv_go_top, "field 'iv_go_top'", ImageView.class);
      target.rl_top = finder.findRequiredViewAsType(source, R.id.rl_top, "field 'rl_top'", RelativeLayout.class);
      target.ll_back = finder.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
      // Kept as a plain View, so no cast is done.
      target.view_temp = finder.findRequiredView(source, R.id.view_temp, "field 'view_temp'");
      target.ll_join = finder.findRequiredViewAsType(source, R.id.ll_join, "field 'll_join'", LinearLayout.class);
      target.tv_topic_name_has_bg = finder.findRequiredViewAsType(source, R.id.tv_topic_name_has_bg, "field 'tv_topic_name_has_bg'", TextView.class);
      // This view gets only a click listener; no field holds it.
      View ivBackHasBgView = finder.findRequiredView(source, R.id.iv_back_has_bg, "method 'onViewClick'");
      clickViews.add(ivBackHasBgView);
      // ButterKnife's debouncing listener ignores a click that arrives before the previous click's
      // frame has passed, and calls doClick otherwise.
      ivBackHasBgView.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClick(p0);
        }
      });
      // Same id as the ll_back field above, so the stored LinearLayout and this click view are one
      // view.
      View llBackView = finder.findRequiredView(source, R.id.ll_back, "method 'onViewClick'");
      clickViews.add(llBackView);
      llBackView.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClick(p0);
        }
      });
      // iv_go_top is likewise both a field and a click target, as is ll_join below.
      View ivGoTopView = finder.findRequiredView(source, R.id.iv_go_top, "method 'onViewClick'");
      clickViews.add(ivGoTopView);
      ivGoTopView.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClick(p0);
        }
      });
      View llJoinView = finder.findRequiredView(source, R.id.ll_join, "method 'onViewClick'");
      clickViews.add(llJoinView);
      llJoinView.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClick(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind throws instead of silently passing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Fields are nulled so the activity no longer points at its views once unbound.
      target.recyclerView = null;
      target.iv_go_top = null;
      target.rl_top = null;
      target.ll_back = null;
      target.view_temp = null;
      target.ll_join = null;
      target.tv_topic_name_has_bg = null;
      // Removing the listeners drops their hold on target, which each anonymous listener captured.
      for (View view : clickViews) {
        view.setOnClickListener(null);
      }
      clickViews.clear();
      // Set last, after all clearing, so the guard above trips on any later call.
      this.target = null;
    }
  }
}
