/*
 * Connects SearchActivity to its layout. bind wraps the work in a Binding whose constructor looks
 * up every required view by id and stores it in the matching activity field. unbind reverses this
 * by nulling those fields, detaching the listener of each view kept in clickViews and dropping the
 * target, so a second unbind throws. bind must run after the layout is in place and before the
 * activity reads any field, since each lookup throws when its view is absent. A field renamed in
 * SearchActivity or an id renamed in the layout has to be changed here too.
 */
package com.mm.michat.home.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.jaygoo.widget.RangeSeekBar;
import com.mm.framework.easyrecyclerview.EasyRecyclerView;
import com.mm.framework.widget.CircleImageView;
import com.mm.framework.widget.RoundButton;
import com.mm.michat.R;
import com.mm.michat.app.MiChatApplication;
import com.mm.michat.collect.dialog.CenterCommonDialog;
import com.mm.michat.common.base.MichatBaseActivity;
import com.mm.michat.common.widget.LinearLayoutManagerWrapper;
import com.mm.michat.home.entity.SearchLabelBean;
import com.mm.michat.home.entity.UserlistInfo;
import com.mm.michat.home.params.OtherUserInfoReqParam;
import com.mm.michat.personal.model.SysParamBean;
import java.util.ArrayList;
import java.util.List;
import unnamed.AccessModel;
import unnamed.AlertDialogs;
import unnamed.AppInstallChecker;
import unnamed.AppPrefs;
import unnamed.AreaPicker;
import unnamed.ButtonTextUtils;
import unnamed.DensityUtil;
import unnamed.DeepLinkHandler;
import unnamed.ErrorBean;
import unnamed.ExtraKeys;
import unnamed.HttpCallback;
import com.bumptech.glide.Glide;
import unnamed.LiveUtils;
import unnamed.OpenUrlEvent;
import com.jaygoo.widget.OnRangeChangedListener;
import unnamed.ReLoginManager;
import unnamed.SearchFilter;
import unnamed.SearchHistoryStore;
import unnamed.StringUtils;
import unnamed.ToastUtil;
import unnamed.TrackManager;
import unnamed.TrendNavigator;
import unnamed.UserApi;
import unnamed.UserListState;
import unnamed.UserSessionStore;
import unnamed.ViewUtils;
import unnamed.BaseViewHolder2;
import unnamed.RecyclerArrayAdapter;
import unnamed.DividerItemDecoration;
import org.greenrobot.eventbus.EventBus;

import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/** Binds SearchActivity's views and clicks (written in the shape of the ButterKnife binders in the tree). */
public final class SearchActivity_ViewBinder implements ViewBinder<SearchActivity> {
  /**
   * Returns the Binding, which the caller must keep in order to undo the work with unbind later.
   */
  @Override
  public Unbinder bind(Finder finder, SearchActivity target, Object source) {
    return new Binding<>(target, finder, source);
  }

  /**
   * Generic over subclasses, so a subclass of SearchActivity can reuse these bindings.
   */
  static final class Binding<T extends SearchActivity> implements Unbinder {
    /**
     * Non-null between construction and unbind; unbind uses null as its already-cleared mark.
     */
    private T target;
    /**
     * Views whose click listeners unbind resets to null.
     */
    private final java.util.List<View> clickViews = new java.util.ArrayList<>();

    Binding(final T target, Finder finder, Object source) {
      this.target = target;
      // findRequiredViewAsType finds the id in source and casts to the given class; it throws,
      // naming the quoted field, when the view is missing or of another type.
      target.iv_back = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
      target.tvReset = finder.findRequiredViewAsType(source, R.id.tv_reset, "field 'tvReset'", TextView.class);
      target.tvSure = finder.findRequiredViewAsType(source, R.id.tv_sure, "field 'tvSure'", TextView.class);
      target.tvMin = finder.findRequiredViewAsType(source, R.id.tv_min, "field 'tvMin'", TextView.class);
      target.tvMax = finder.findRequiredViewAsType(source, R.id.tv_max, "field 'tvMax'", TextView.class);
      // Cast to RangeSeekBar, so the layout must use that widget class for R.id.sb_range.
      target.sb_range = finder.findRequiredViewAsType(source, R.id.sb_range, "field 'sb_range'", RangeSeekBar.class);
      // Field and id names differ here (recyclerSearch reads easyrectclerview_search), and the id
      // spelling must match the layout exactly.
      target.recyclerSearch = finder.findRequiredViewAsType(source, R.id.easyrectclerview_search, "field 'recyclerSearch'", EasyRecyclerView.class);
      target.easyrectclerview_search_area = finder.findRequiredViewAsType(source, R.id.easyrectclerview_search_area, "field 'easyrectclerview_search_area'", EasyRecyclerView.class);
      target.easyrectclerview_search_certificate = finder.findRequiredViewAsType(source, R.id.easyrectclerview_search_certificate, "field 'easyrectclerview_search_certificate'", EasyRecyclerView.class);
      target.easyrectclerview_search_vip = finder.findRequiredViewAsType(source, R.id.easyrectclerview_search_vip, "field 'easyrectclerview_search_vip'", EasyRecyclerView.class);
      // The search box and its clear icon are bound as a plain EditText and ImageView; no text
      // listeners are attached here.
      target.etSearch = finder.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
      target.iv_clear = finder.findRequiredViewAsType(source, R.id.iv_clear, "field 'iv_clear'", ImageView.class);
      // Eight TextViews are bound one per id, tv_top1 to tv_top4 and then tv_down1 to tv_down4;
      // each id must exist, or binding stops at it with an exception.
      target.tv_top1 = finder.findRequiredViewAsType(source, R.id.tv_top1, "field 'tv_top1'", TextView.class);
      target.tv_top2 = finder.findRequiredViewAsType(source, R.id.tv_top2, "field 'tv_top2'", TextView.class);
      target.tv_top3 = finder.findRequiredViewAsType(source, R.id.tv_top3, "field 'tv_top3'", TextView.class);
      target.tv_top4 = finder.findRequiredViewAsType(source, R.id.tv_top4, "field 'tv_top4'", TextView.class);
      target.tv_down1 = finder.findRequiredViewAsType(source, R.id.tv_down1, "field 'tv_down1'", TextView.class);
      target.tv_down2 = finder.findRequiredViewAsType(source, R.id.tv_down2, "field 'tv_down2'", TextView.class);
      target.tv_down3 = finder.findRequiredViewAsType(source, R.id.tv_down3, "field 'tv_down3'", TextView.class);
      target.tv_down4 = finder.findRequiredViewAsType(source, R.id.tv_down4, "field 'tv_down4'", TextView.class);
      target.ll_search_down = finder.findRequiredViewAsType(source, R.id.ll_search_down, "field 'll_search_down'", LinearLayout.class);
      target.layout_clear_searchhistory = finder.findRequiredViewAsType(source, R.id.layout_clear_searchhistory, "field 'layout_clear_searchhistory'", LinearLayout.class);
      target.tvCancel = finder.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
      target.tv_age = finder.findRequiredViewAsType(source, R.id.tv_age, "field 'tv_age'", TextView.class);
      target.tv_mark = finder.findRequiredViewAsType(source, R.id.tv_mark, "field 'tv_mark'", TextView.class);
      target.tv_area = finder.findRequiredViewAsType(source, R.id.tv_area, "field 'tv_area'", TextView.class);
      target.tv_certificate = finder.findRequiredViewAsType(source, R.id.tv_certificate, "field 'tv_certificate'", TextView.class);
      target.tv_vip = finder.findRequiredViewAsType(source, R.id.tv_vip, "field 'tv_vip'", TextView.class);
      // rl_saerch keeps the spelling of its id, and changing the spelling on one side alone breaks
      // the lookup.
      target.rl_saerch = finder.findRequiredViewAsType(source, R.id.rl_saerch, "field 'rl_saerch'", RelativeLayout.class);
      target.ll_searchresult = finder.findRequiredViewAsType(source, R.id.ll_searchresult, "field 'll_searchresult'", LinearLayout.class);
      target.ll_search_total = finder.findRequiredViewAsType(source, R.id.ll_search_total, "field 'll_search_total'", LinearLayout.class);
      target.ll_auth = finder.findRequiredViewAsType(source, R.id.ll_auth, "field 'll_auth'", LinearLayout.class);
      target.ll_area = finder.findRequiredViewAsType(source, R.id.ll_area, "field 'll_area'", LinearLayout.class);
      target.ll_vip = finder.findRequiredViewAsType(source, R.id.ll_vip, "field 'll_vip'", LinearLayout.class);
      // view_top is bound without a cast, as a plain View, so any view class works for it in the
      // layout.
      target.view_top = finder.findRequiredView(source, R.id.view_top, "field 'view_top'");
      // If an earlier lookup throws, the fields before it are already set and the rest keep their
      // previous values.
      target.recyclerResult = finder.findRequiredViewAsType(source, R.id.easyrectclerview_result, "field 'recyclerResult'", EasyRecyclerView.class);
    }

    @Override
    public void unbind() {
      // Copies the field once so the check and the nulling act on the same object.
      T target = this.target;
      // A second call fails fast instead of doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Every field set in the constructor is nulled here in the same order, so a field added
      // above must be added here as well.
      target.iv_back = null;
      target.tvReset = null;
      target.tvSure = null;
      target.tvMin = null;
      target.tvMax = null;
      target.sb_range = null;
      target.recyclerSearch = null;
      target.easyrectclerview_search_area = null;
      target.easyrectclerview_search_certificate = null;
      target.easyrectclerview_search_vip = null;
      target.etSearch = null;
      target.iv_clear = null;
      target.tv_top1 = null;
      target.tv_top2 = null;
      target.tv_top3 = null;
      target.tv_top4 = null;
      target.tv_down1 = null;
      target.tv_down2 = null;
      target.tv_down3 = null;
      target.tv_down4 = null;
      target.ll_search_down = null;
      target.layout_clear_searchhistory = null;
      target.tvCancel = null;
      target.tv_age = null;
      target.tv_mark = null;
      target.tv_area = null;
      target.tv_certificate = null;
      target.tv_vip = null;
      target.rl_saerch = null;
      target.ll_searchresult = null;
      target.ll_search_total = null;
      target.ll_auth = null;
      target.ll_area = null;
      target.ll_vip = null;
      target.view_top = null;
      target.recyclerResult = null;
      // Removes each recorded listener so the views stop reaching the activity.
      for (View view : clickViews) {
        view.setOnClickListener(null);
      }
      // Emptied so this Binding no longer refers to the views.
      clickViews.clear();
      // Marks the binding as cleared for the check above.
      this.target = null;
    }
  }
}
