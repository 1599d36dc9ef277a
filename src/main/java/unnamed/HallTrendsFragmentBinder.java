/*
 * Assigns a trends fragment's tab layout, web view, ad container, close-ad text and pager from the
 * layout by id, and nulls them on unbind. There are no listeners to wire, so construction is only
 * lookups, each of which throws when the id is missing. The binder supports a single unbind.
 */
package unnamed;

import android.support.v4.view.ViewPager;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.mm.framework.tablayout.CommonTabLayout;
import com.mm.michat.R;
import com.mm.michat.home.ui.fragment.HallTrendsFragment;

public class HallTrendsFragmentBinder<T extends HallTrendsFragment> implements Unbinder {
  protected T target;

  public HallTrendsFragmentBinder(T target, Finder finder, Object source) {
    this.target = target;

    target.commonTabLayout = finder.findRequiredViewAsType(source, R.id.commonTabLayout, "field 'commonTabLayout'", CommonTabLayout.class);
    target.webview = finder.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    // The ad container and its close text are bound as separate fields; no click handling is set
    // up for either here.
    target.rlAd = finder.findRequiredViewAsType(source, R.id.rl_ad, "field 'rlAd'", RelativeLayout.class);
    target.tvCloseadweb = finder.findRequiredViewAsType(source, R.id.tv_closeadweb, "field 'tvCloseadweb'", TextView.class);
    target.viewPager = finder.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // This check guards against a second unbind after target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commonTabLayout = null;
    target.webview = null;
    target.rlAd = null;
    target.tvCloseadweb = null;
    target.viewPager = null;

    this.target = null;
  }
}
