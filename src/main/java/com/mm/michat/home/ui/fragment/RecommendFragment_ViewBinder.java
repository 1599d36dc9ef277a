/*
 * Binds five RecommendFragment views to its fields and sends taps on the area and age buttons to
 * its onViewClick(View). The Binding constructor does all lookups and listener registration,
 * recording each clickable view in clickViews. unbind reverses this by nulling the fields,
 * removing the listeners and dropping the target. Both buttons share one handler, so the fragment
 * tells them apart by the view passed in.
 */
package com.mm.michat.home.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;
import cn.qqtheme.framework.widget.WheelView;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.mm.framework.easyrecyclerview.EasyRecyclerView;
import com.mm.framework.widget.RoundButton;
import com.mm.michat.R;
import com.mm.michat.ad_notice.widets.NewAdLayout;
import com.mm.michat.app.MiChatApplication;
import com.mm.michat.collect.adapter.LiveAdInfoViewHolder;
import com.mm.michat.collect.adapter.LiveAdListInfoViewHolder;
import com.mm.michat.collect.dialog.NearListTipDialog;
import com.mm.michat.common.base.MichatBaseFragment;
import com.mm.michat.common.widget.LinearLayoutManagerWrapper;
import com.mm.michat.home.entity.SearchLabelBean;
import com.mm.michat.home.entity.UserlistInfo;
import com.mm.michat.home.ui.activity.HomeActivity;
import com.mm.michat.personal.model.SysParamBean;
import com.mm.michat.zego.dialog.CenterTipsDialog;
import java.util.ArrayList;
import java.util.List;
import org.greenrobot.eventbus.ThreadMode;
import unnamed.AppInstallChecker;
import unnamed.AppRouter;
import unnamed.AppState;
import unnamed.AreaPickerDialog;
import unnamed.BaseViewHolder2;
import unnamed.CacheUtil;
import unnamed.CircleImageItemViewHolder;
import unnamed.ClickFilter;
import unnamed.DeepLinkHandler;
import unnamed.DensityUtils;
import unnamed.ErrorBean;
import org.greenrobot.eventbus.EventBus;
import unnamed.FilterChangeEvent;
import unnamed.GridSpanSizeLookup;
import unnamed.HttpCallback;
import com.bumptech.glide.Glide;
import unnamed.ItemCountAware;
import unnamed.ListItemViewHolder;
import unnamed.LabelChangedEvent;
import unnamed.LoadingEvent;
import unnamed.LoginModeHolder;
import unnamed.Logger;
import unnamed.LiveUtils;
import unnamed.LoopingDrawable;
import unnamed.MainTabSwitchEvent;
import unnamed.NetworkStateEvent;
import unnamed.NumberPickerDialog;
import unnamed.OpenUrlEvent;
import unnamed.PercentData;
import unnamed.PickerDialogBase;
import unnamed.RecyclerArrayAdapter;
import unnamed.RefreshEvent;
import unnamed.RefreshTimeStore;
import unnamed.ReLoginManager;
import unnamed.SearchFilter;
import unnamed.StringPosition;
import unnamed.StringUtils;
import org.greenrobot.eventbus.Subscribe;
import unnamed.ToastUtil;
import unnamed.TrendNavigator;
import unnamed.UserApi;
import unnamed.UserListState;
import unnamed.UserSessionStore;
import unnamed.ViewUtils;
import unnamed.AccessModel;
import unnamed.AlertDialogs;

import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/** Binds RecommendFragment's views and clicks (written in the shape of the ButterKnife binders in the tree). */
public final class RecommendFragment_ViewBinder implements ViewBinder<RecommendFragment> {
  @Override
  public Unbinder bind(Finder finder, RecommendFragment target, Object source) {
    // The generic argument lets the Binding keep the exact fragment subtype it was given.
    return new Binding<>(target, finder, source);
  }

  static final class Binding<T extends RecommendFragment> implements Unbinder {
    /**
     * Non-null from construction until unbind; null afterwards marks the binding as cleared.
     */
    private T target;
    /**
     * Ends up holding the two button views, in registration order.
     */
    private final java.util.List<View> clickViews = new java.util.ArrayList<>();

    Binding(final T target, Finder finder, Object source) {
      this.target = target;
      // Each required lookup throws with the quoted field name if the layout lacks the id or holds
      // another view type, so a mismatched layout fails during bind.
      target.iv_blind_square = finder.findRequiredViewAsType(source, R.id.iv_blind_square, "field 'iv_blind_square'", ImageView.class);
      target.ll_condition = finder.findRequiredViewAsType(source, R.id.ll_condition, "field 'll_condition'", LinearLayout.class);
      // rb_area and rb_age are stored as fields here and found again below for their listeners;
      // both lookups use the same id and so return the same view.
      target.rb_area = finder.findRequiredViewAsType(source, R.id.rb_area, "field 'rb_area'", RoundButton.class);
      target.rb_age = finder.findRequiredViewAsType(source, R.id.rb_age, "field 'rb_age'", RoundButton.class);
      target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EasyRecyclerView.class);
      // The third argument only labels the error if the view is missing.
      View rbAreaView = finder.findRequiredView(source, R.id.rb_area, "method 'onViewClick'");
      clickViews.add(rbAreaView);
      // Debouncing ignores a second tap delivered before the first has been handled, so a quick
      // double tap calls onViewClick once.
      rbAreaView.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // p0 is the tapped view, passed through so the fragment can check whether the area or
          // the age button was hit.
          target.onViewClick(p0);
        }
      });
      View rbAgeView = finder.findRequiredView(source, R.id.rb_age, "method 'onViewClick'");
      clickViews.add(rbAgeView);
      // Same handler as the area button; only the view passed in differs.
      rbAgeView.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClick(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Unbinding twice throws, because the first call sets target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Clearing the fields lets the view tree be collected after the fragment's view is
      // destroyed, while the fragment itself may live on.
      target.iv_blind_square = null;
      target.ll_condition = null;
      target.rb_area = null;
      target.rb_age = null;
      target.recyclerView = null;
      // Removing both listeners breaks the path from the buttons back to the fragment, which the
      // anonymous listeners hold.
      for (View view : clickViews) {
        view.setOnClickListener(null);
      }
      // Clearing the list makes a repeated loop harmless, though the null check stops a second
      // unbind first.
      clickViews.clear();
      this.target = null;
    }
  }
}
