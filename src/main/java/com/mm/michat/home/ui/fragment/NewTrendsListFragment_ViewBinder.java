/*
 * Binds NewTrendsListFragment's go-to-top button and list, and routes the button's taps to the
 * fragment's onViewClick. The constructor fills the two fields and registers one debounced
 * listener, remembering the button in clickViews. unbind nulls the fields, removes that listener
 * and drops the target, and may run only once after bind.
 */
package com.mm.michat.home.ui.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import com.mm.framework.easyrecyclerview.EasyRecyclerView;
import com.mm.framework.widget.RoundButton;
import com.mm.michat.R;
import com.mm.michat.collect.bean.TopicListBean;
import com.mm.michat.common.base.MichatBaseActivity;
import com.mm.michat.common.base.MichatBaseFragment;
import com.mm.michat.home.adapter.UserTrendsPhotoViewHolder;
import com.mm.michat.home.adapter.UserTrendsVideoViewHolder;
import com.mm.michat.personal.model.TrendsModel;
import com.mm.michat.zego.widgets.AdjustLinearLayoutManager;
import java.util.ArrayList;
import java.util.List;
import org.greenrobot.eventbus.ThreadMode;
import unnamed.BaseRecyclerAdapter;
import unnamed.BaseViewHolder2;
import unnamed.RecyclerArrayAdapter;
import unnamed.Logger;
import unnamed.PermissionHelper;
import unnamed.AppState;
import unnamed.RefreshEvent;
import unnamed.DeepLinkHandler;
import unnamed.HttpCallback;
import unnamed.NearTrendsEvent;
import unnamed.CacheUtil;
import unnamed.TrendNavigator;
import unnamed.TopicAdapter;
import unnamed.PermissionGrantedEvent;
import unnamed.StringPosition;
import unnamed.TrendsListState;
import unnamed.UserApi;
import unnamed.MainTabSwitchEvent;
import unnamed.UserSessionStore;
import unnamed.PageNavigator;
import unnamed.FollowEvent;
import unnamed.StringUtils;
import unnamed.ToastUtil;
import unnamed.VideoPlayer;
import unnamed.ScreenUtil2;
import unnamed.ScrollPlayHelper;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import unnamed.AlertDialogs;

import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/** Binds NewTrendsListFragment's views and clicks (written in the shape of the ButterKnife binders in the tree). */
public final class NewTrendsListFragment_ViewBinder implements ViewBinder<NewTrendsListFragment> {
  @Override
  public Unbinder bind(Finder finder, NewTrendsListFragment target, Object source) {
    return new Binding<>(target, finder, source);
  }

  static final class Binding<T extends NewTrendsListFragment> implements Unbinder {
    private T target;
    private final java.util.List<View> clickViews = new java.util.ArrayList<>();

    Binding(final T target, Finder finder, Object source) {
      this.target = target;
      target.iv_go_top = finder.findRequiredViewAsType(source, R.id.iv_go_top, "field 'iv_go_top'", ImageView.class);
      target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EasyRecyclerView.class);
      // The same iv_go_top view is looked up twice: once to store it in a field and once to attach
      // the click handler. The description string differs only for error messages.
      View ivGoTopView = finder.findRequiredView(source, R.id.iv_go_top, "method 'onViewClick'");
      // Recording the view first means unbind can later remove its listener.
      clickViews.add(ivGoTopView);
      // DebouncingOnClickListener drops a click that arrives before the previous one has been
      // handled, so a quick double tap calls onViewClick once.
      ivGoTopView.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // target is the final constructor parameter, so the listener keeps the fragment
          // reachable until unbind removes it.
          target.onViewClick();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Throws on a second call because the first one cleared target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.iv_go_top = null;
      target.recyclerView = null;
      // Detaches the tap handler so the view no longer leads back to the fragment.
      for (View view : clickViews) {
        view.setOnClickListener(null);
      }
      clickViews.clear();
      this.target = null;
    }
  }
}
