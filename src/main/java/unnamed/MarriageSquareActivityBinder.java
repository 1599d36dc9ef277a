/*
 * Looks up the activity's views by resource id through a Finder and stores them in the target's
 * fields, then routes clicks on four of them to the target's onViewClick through debouncing
 * listeners. The constructor does all binding at once and unbind undoes it, so unbind must follow
 * construction and may run only once. The binder and its listeners share one target reference, and
 * unbind clears it so the activity and its views can be released.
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

import com.mm.framework.widget.RoundButton;
import com.mm.michat.R;
import com.mm.michat.collect.activity.MarriageSquareActivity;
import com.mm.michat.collect.widget.RadarView;

public class MarriageSquareActivityBinder<T extends MarriageSquareActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared at the end of unbind, so a null here means the bindings are
   * already gone.
   */
  protected T target;

  /**
   * Kept apart from target.ll_perfect_data because unbind nulls the target fields first and still
   * needs this view to remove its listener.
   */
  private View viewPerfectData;

  private View viewDislikeBtn;

  private View viewLikeBtn;

  private View viewYinDao;

  /**
   * Every lookup is required and throws if the id is absent from source, or if the view is not of
   * the requested class; the quoted text goes into that error. Binding stops at the first failure,
   * leaving the fields set before it in place.
   */
  public MarriageSquareActivityBinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.ll_scan = finder.findRequiredViewAsType(source, R.id.ll_scan, "field 'll_scan'", LinearLayout.class);
    target.radar_view = finder.findRequiredViewAsType(source, R.id.radar_view, "field 'radar_view'", RadarView.class);
    target.ll_publish_blind = finder.findRequiredViewAsType(source, R.id.ll_publish_blind, "field 'll_publish_blind'", LinearLayout.class);
    // Fetched untyped so the same View can be cast into the field and also kept for listener
    // removal.
    view = finder.findRequiredView(source, R.id.ll_perfect_data, "field 'll_perfect_data' and method 'onViewClick'");
    target.ll_perfect_data = finder.castView(view, R.id.ll_perfect_data, "field 'll_perfect_data'", LinearLayout.class);
    viewPerfectData = view;
    // The debouncing listener ignores further clicks until it re-enables itself, so a quick double
    // tap reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four clickable views call this one handler, passing the clicked view so the handler
        // can tell them apart by id.
        target.onViewClick(v);
      }
    });
    target.tv_perfect_data = finder.findRequiredViewAsType(source, R.id.tv_perfect_data, "field 'tv_perfect_data'", TextView.class);
    target.rb_to_perfect = finder.findRequiredViewAsType(source, R.id.rb_to_perfect, "field 'rb_to_perfect'", RoundButton.class);
    target.rv_card = finder.findRequiredViewAsType(source, R.id.rv_card, "field 'rv_card'", RecyclerView.class);
    target.iv_dislike = finder.findRequiredViewAsType(source, R.id.iv_dislike, "field 'iv_dislike'", ImageView.class);
    target.iv_like = finder.findRequiredViewAsType(source, R.id.iv_like, "field 'iv_like'", ImageView.class);
    target.ll_btn = finder.findRequiredViewAsType(source, R.id.ll_btn, "field 'll_btn'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.iv_dislike_btn, "field 'iv_dislike_btn' and method 'onViewClick'");
    target.iv_dislike_btn = finder.castView(view, R.id.iv_dislike_btn, "field 'iv_dislike_btn'", ImageView.class);
    viewDislikeBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_like_btn, "field 'iv_like_btn' and method 'onViewClick'");
    target.iv_like_btn = finder.castView(view, R.id.iv_like_btn, "field 'iv_like_btn'", ImageView.class);
    viewLikeBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_yin_dao, "field 'rl_yin_dao' and method 'onViewClick'");
    target.rl_yin_dao = finder.castView(view, R.id.rl_yin_dao, "field 'rl_yin_dao'", RelativeLayout.class);
    viewYinDao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.ll_yin_dao_bottom2 = finder.findRequiredViewAsType(source, R.id.ll_yin_dao_bottom2, "field 'll_yin_dao_bottom2'", LinearLayout.class);
    target.rb_yin_dao2 = finder.findRequiredViewAsType(source, R.id.rb_yin_dao2, "field 'rb_yin_dao2'", RoundButton.class);
    target.iv_yin_dao2 = finder.findRequiredViewAsType(source, R.id.iv_yin_dao2, "field 'iv_yin_dao2'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and fails loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll_scan = null;
    target.radar_view = null;
    target.ll_publish_blind = null;
    target.ll_perfect_data = null;
    target.tv_perfect_data = null;
    target.rb_to_perfect = null;
    target.rv_card = null;
    target.iv_dislike = null;
    target.iv_like = null;
    target.ll_btn = null;
    target.iv_dislike_btn = null;
    target.iv_like_btn = null;
    target.rl_yin_dao = null;
    target.ll_yin_dao_bottom2 = null;
    target.rb_yin_dao2 = null;
    target.iv_yin_dao2 = null;

    // Clearing listeners drops the anonymous classes that hold target, so these views no longer
    // keep the activity reachable.
    viewPerfectData.setOnClickListener(null);
    viewPerfectData = null;
    viewDislikeBtn.setOnClickListener(null);
    viewDislikeBtn = null;
    viewLikeBtn.setOnClickListener(null);
    viewLikeBtn = null;
    viewYinDao.setOnClickListener(null);
    viewYinDao = null;

    // Done last so the null check above sees the binder as unbound only after all cleanup has run.
    this.target = null;
  }
}
