/*
 * Binds the marriage-profile screen's views to the target activity's fields and sends clicks on
 * six of them to onViewClick(View): the head image, the update row, and the plain and background
 * variants of the back and more icons. The constructor does each lookup through the Finder and
 * keeps the raw View of every clickable one in a private field. That lets unbind() detach the
 * listeners after the typed target fields are nulled. unbind() clears the fields, then the
 * listeners, then the target, and throws if it is called again.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.mm.michat.R;
import com.mm.michat.collect.activity.MarriageInfoActivity;
import com.mm.michat.home.ui.widget.BlindObservableScrollView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class MarriageInfoActivityBinder<T extends MarriageInfoActivity> implements Unbinder {
  protected T target;

  /**
   * These raw views of the clickable widgets are kept apart from the target fields, so listener
   * removal in unbind() does not depend on the target still holding them.
   */
  private View ivHeadView;

  private View llUpdateView;

  private View ivBackView;

  private View ivBackHasBgView;

  private View ivMoreView;

  private View ivMoreHasBgView;

  /**
   * Lookups run in order, and a missing ID or a wrong view class throws partway through. Fields
   * and listeners assigned before that point stay in place, and no Unbinder exists to undo them.
   */
  public MarriageInfoActivityBinder(final T target, Finder finder, Object source) {
    this.target = target;

    // view_temp and top_view use findRequiredView without a cast, so a view of any class satisfies
    // them.
    target.view_temp = finder.findRequiredView(source, R.id.view_temp, "field 'view_temp'");
    View view;
    view = finder.findRequiredView(source, R.id.iv_head, "field 'iv_head' and method 'onViewClick'");
    target.iv_head = finder.castView(view, R.id.iv_head, "field 'iv_head'", ImageView.class);
    ivHeadView = view;
    // Like the other five listeners here, this one is debounced through ButterKnife's shared flag.
    // A burst of taps across these views triggers onViewClick once, until the reset posted to the
    // view runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All six listeners call the same onViewClick, so the handler tells the sources apart only
        // through v.
        target.onViewClick(v);
      }
    });
    target.tv_user_num = finder.findRequiredViewAsType(source, R.id.tv_user_num, "field 'tv_user_num'", TextView.class);
    target.iv_checking = finder.findRequiredViewAsType(source, R.id.iv_checking, "field 'iv_checking'", ImageView.class);
    view = finder.findRequiredView(source, R.id.ll_update, "field 'll_update' and method 'onViewClick'");
    target.ll_update = finder.castView(view, R.id.ll_update, "field 'll_update'", LinearLayout.class);
    llUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.tv_hello = finder.findRequiredViewAsType(source, R.id.tv_hello, "field 'tv_hello'", TextView.class);
    target.tv_sub_desc = finder.findRequiredViewAsType(source, R.id.tv_sub_desc, "field 'tv_sub_desc'", TextView.class);
    target.iv_left = finder.findRequiredViewAsType(source, R.id.iv_left, "field 'iv_left'", ImageView.class);
    target.recycle_view = finder.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycle_view'", RecyclerView.class);
    // The cast requires the view under myScrollview to be a BlindObservableScrollView or a
    // subclass of it.
    target.myScrollview = finder.findRequiredViewAsType(source, R.id.myScrollview, "field 'myScrollview'", BlindObservableScrollView.class);
    target.ll_header = finder.findRequiredViewAsType(source, R.id.ll_header, "field 'll_header'", LinearLayout.class);
    target.tv_introduce = finder.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tv_introduce'", TextView.class);
    target.tv_dream_label = finder.findRequiredViewAsType(source, R.id.tv_dream_label, "field 'tv_dream_label'", TextView.class);
    target.tv_dream = finder.findRequiredViewAsType(source, R.id.tv_dream, "field 'tv_dream'", TextView.class);
    target.flow_layout = finder.findRequiredViewAsType(source, R.id.flow_layout, "field 'flow_layout'", TagFlowLayout.class);
    target.tv_name = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_info = finder.findRequiredViewAsType(source, R.id.tv_info, "field 'tv_info'", TextView.class);
    target.top_view = finder.findRequiredView(source, R.id.top_view, "field 'top_view'");
    target.ll_title = finder.findRequiredViewAsType(source, R.id.ll_title, "field 'll_title'", LinearLayout.class);
    target.rl_base_top = finder.findRequiredViewAsType(source, R.id.rl_base_top, "field 'rl_base_top'", RelativeLayout.class);
    target.tvNickname = finder.findRequiredViewAsType(source, R.id.tvnickname, "field 'tvNickname'", TextView.class);
    // iv_back and iv_back_has_bg are separate IDs with separate listeners and fields. onViewClick
    // learns which of the two was tapped through v, and the same applies to iv_more and
    // iv_more_has_bg below.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_back_has_bg, "field 'iv_back_has_bg' and method 'onViewClick'");
    target.iv_back_has_bg = finder.castView(view, R.id.iv_back_has_bg, "field 'iv_back_has_bg'", ImageView.class);
    ivBackHasBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onViewClick'");
    target.ivMore = finder.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
    ivMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_more_has_bg, "field 'iv_more_has_bg' and method 'onViewClick'");
    target.iv_more_has_bg = finder.castView(view, R.id.iv_more_has_bg, "field 'iv_more_has_bg'", ImageView.class);
    ivMoreHasBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Reading this.target into a local and checking it for null makes a repeated unbind() fail
    // fast with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The nulled fields must match those assigned in the constructor, or a binding added there
    // would keep the activity holding its view after unbind().
    target.view_temp = null;
    target.iv_head = null;
    target.tv_user_num = null;
    target.iv_checking = null;
    target.ll_update = null;
    target.tv_hello = null;
    target.tv_sub_desc = null;
    target.iv_left = null;
    target.recycle_view = null;
    target.myScrollview = null;
    target.ll_header = null;
    target.tv_introduce = null;
    target.tv_dream_label = null;
    target.tv_dream = null;
    target.flow_layout = null;
    target.tv_name = null;
    target.tv_info = null;
    target.top_view = null;
    target.ll_title = null;
    target.rl_base_top = null;
    target.tvNickname = null;
    target.ivBack = null;
    target.iv_back_has_bg = null;
    target.ivMore = null;
    target.iv_more_has_bg = null;

    // Removing each listener releases the anonymous DebouncingOnClickListener, which captures
    // target, from its view. The saved reference is then dropped.
    ivHeadView.setOnClickListener(null);
    ivHeadView = null;
    llUpdateView.setOnClickListener(null);
    llUpdateView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivBackHasBgView.setOnClickListener(null);
    ivBackHasBgView = null;
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
    ivMoreHasBgView.setOnClickListener(null);
    ivMoreHasBgView = null;

    // target is cleared last, after all the work that reads it, and this is what the guard at the
    // top checks on the next call.
    this.target = null;
  }
}
