package unnamed;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.mm.framework.widget.RoundButton;
import com.mm.michat.R;
import com.mm.michat.common.widget.ninegrid.preview.HackyViewPager;
import com.mm.michat.personal.ui.activity.HeadPhoPreviewActivity;

/**
 * Binds the views of HeadPhoPreviewActivity into the target's fields
 * and routes its clickable views to the target's click method.
 * Each instance serves one bind, and unbind may be called only once.
 */
public class HeadPhoPreviewActivityUnbinder<T extends HeadPhoPreviewActivity> implements Unbinder {
  protected T target;

  private View viewIvTopback;

  /**
   * Every lookup is required: a missing id or a view of another class throws while binding.
   */
  public HeadPhoPreviewActivityUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    viewIvTopback = finder.findRequiredView(source, R.id.iv_topback, "field 'ivTopback' and method 'onViewClicked'");
    target.ivTopback = finder.castView(viewIvTopback, R.id.iv_topback, "field 'ivTopback'", ImageView.class);
    viewIvTopback.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.viewPager = finder.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", HackyViewPager.class);
    target.tvPager = finder.findRequiredViewAsType(source, R.id.tv_pager, "field 'tvPager'", RoundButton.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivTopback = null;
    target.viewPager = null;
    target.tvPager = null;

    viewIvTopback.setOnClickListener(null);
    viewIvTopback = null;

    this.target = null;
  }
}
