/*
 * Binds MainFragment's layout views to its fields and clears them again. bind wraps the work in a
 * Binding, whose constructor looks up twelve views by id in source and writes each into the
 * fragment. unbind later nulls the same twelve fields, detaches any listeners recorded in
 * clickViews and forgets the target. The Binding object is the only place holding the target
 * between the two calls, and unbind must come after bind and run only once.
 */
package com.mm.michat.home.ui.fragment;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.mm.framework.widget.CircleImageView;
import com.mm.michat.R;
import com.mm.michat.app.MiChatApplication;
import com.mm.michat.collect.dialog.ScreenDialog;
import com.mm.michat.collect.fragment.MarriageSquareFragment;
import com.mm.michat.collect.utils.ScaleTransitionPagerTitleView2;
import com.mm.michat.common.base.MichatBaseFragment;
import com.mm.michat.home.entity.SearchLabelBean;
import com.mm.michat.home.params.OtherUserInfoReqParam;
import com.mm.michat.personal.model.SysParamBean;
import com.umeng.analytics.MobclickAgent;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import org.greenrobot.eventbus.ThreadMode;
import com.bumptech.glide.Glide;
import unnamed.BaseViewHolder2;
import unnamed.RecyclerArrayAdapter;
import unnamed.AppLogger;
import unnamed.LiveEvent;
import unnamed.TitlePaddingUtils;
import unnamed.AvatarResUtil;
import unnamed.MessageCallback;
import unnamed.TrackManager;
import unnamed.Router;
import unnamed.KnapsackPagerAdapter;
import unnamed.AnimationToggleEvent;
import unnamed.SearchFilter;
import unnamed.SearchLabelRemovedEvent;
import unnamed.StringPosition;
import unnamed.UserPrefs;
import unnamed.Navigator;
import unnamed.ApiClient;
import unnamed.UrlUtil;
import unnamed.DensityUtil;
import unnamed.ClickFilter;
import unnamed.StringUtil;
import unnamed.ToastUtil;
import unnamed.StatsTracker;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/** Binds MainFragment's views and clicks (written in the shape of the ButterKnife binders in the tree). */
public final class MainFragment_ViewBinder implements ViewBinder<MainFragment> {
  @Override
  public Unbinder bind(Finder finder, MainFragment target, Object source) {
    // Source is the object the Finder searches for views; the returned Binding is the Unbinder the
    // fragment keeps until its view is torn down.
    return new Binding<>(target, finder, source);
  }

  /**
   * Holds the fragment between bind and unbind; a null target marks the binding as already
   * cleared.
   */
  static final class Binding<T extends MainFragment> implements Unbinder {
    private T target;
    /**
     * Views given click listeners by this binding, kept so unbind can detach them.
     */
    private final java.util.List<View> clickViews = new java.util.ArrayList<>();

    Binding(final T target, Finder finder, Object source) {
      this.target = target;
      // findRequiredViewAsType throws if the id is absent or the view has another type, naming the
      // field in the message. A layout change therefore surfaces here at bind time rather than as
      // a null later.
      target.viewPager = finder.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
      // The quoted strings only label error messages; they do not affect which view is found.
      target.mainMagicIndicator = finder.findRequiredViewAsType(source, R.id.main_magic_indicator, "field 'mainMagicIndicator'", MagicIndicator.class);
      target.singletitle = finder.findRequiredViewAsType(source, R.id.singletitle, "field 'singletitle'", TextView.class);
      target.iv_toprank = finder.findRequiredViewAsType(source, R.id.iv_toprank, "field 'iv_toprank'", ImageView.class);
      target.iv_search = finder.findRequiredViewAsType(source, R.id.iv_search, "field 'iv_search'", ImageView.class);
      // view_red_task is kept as a plain View, so no type check or cast is made for it.
      target.view_red_task = finder.findRequiredView(source, R.id.view_red_task, "field 'view_red_task'");
      target.ll_select = finder.findRequiredViewAsType(source, R.id.ll_select, "field 'll_select'", LinearLayout.class);
      target.ll_publish_blind = finder.findRequiredViewAsType(source, R.id.ll_publish_blind, "field 'll_publish_blind'", LinearLayout.class);
      target.rl_task = finder.findRequiredViewAsType(source, R.id.rl_task, "field 'rl_task'", RelativeLayout.class);
      target.horizontal_recyclerView = finder.findRequiredViewAsType(source, R.id.horizontal_recyclerView, "field 'horizontal_recyclerView'", RecyclerView.class);
      target.search_recyclerView = finder.findRequiredViewAsType(source, R.id.search_recyclerView, "field 'search_recyclerView'", RecyclerView.class);
      target.ivStatusbg = finder.findRequiredViewAsType(source, R.id.iv_statusbg, "field 'ivStatusbg'", ImageView.class);
    }

    @Override
    public void unbind() {
      // Copying to a local lets the null check and the clears use one read of the field.
      T target = this.target;
      // A second unbind throws, since the first one dropped the target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Nulling the fields drops the fragment's references to the destroyed view tree, so those
      // views can be freed while the fragment lives on.
      target.viewPager = null;
      target.mainMagicIndicator = null;
      target.singletitle = null;
      target.iv_toprank = null;
      target.iv_search = null;
      target.view_red_task = null;
      target.ll_select = null;
      target.ll_publish_blind = null;
      target.rl_task = null;
      target.horizontal_recyclerView = null;
      target.search_recyclerView = null;
      target.ivStatusbg = null;
      // Listeners are removed before the list is cleared, so no view keeps a listener pointing
      // back at the fragment.
      for (View view : clickViews) {
        view.setOnClickListener(null);
      }
      clickViews.clear();
      // Dropping the target last also arms the check above for any later call.
      this.target = null;
    }
  }
}
